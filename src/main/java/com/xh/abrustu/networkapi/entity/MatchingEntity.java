/*
 * A code and a message; both may be null, so check code before unboxing it.
 */
package com.xh.abrustu.networkapi.entity;

public class MatchingEntity {
    private Integer code;
    private String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
