/*
 * Holds a response code and message with chainable setters, plus a public questionIds list that
 * has no accessor and stays null until assigned.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class BaseCodeBean {
    private int code;
    private String message;
    public List<String> questionIds;

    public String getMessage() {
        return message;
    }

    public BaseCodeBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getCode() {
        return code;
    }

    public BaseCodeBean setCode(int code) {
        this.code = code;
        return this;
    }
}
