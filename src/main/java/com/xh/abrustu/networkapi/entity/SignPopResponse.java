package com.xh.abrustu.networkapi.entity;

/** Answer of the sign-in pop-up request; its callers read nothing from it. */
public class SignPopResponse {
}
