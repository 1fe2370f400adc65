package com.xh.abrustu.networkapi.entity;

/** Answer of the audition questions request; its callers read nothing from it. */
public class AuditionMatchQuestionResponse {
}
