/*
 * Holds a response made of an integer code, a message and a list of JudgeStudentBean rows, with
 * plain getters and setters and no checks; each field keeps its default (0 or null) until its
 * setter is called.
 */
package com.xh.abrustu.refereearea.bean;

import com.xh.common.db.tableBean.JudgeStudentBean;

import java.util.List;

public class JudgeStudentRespBean {

    private int code;
    private String message;
    private List<JudgeStudentBean> responseBody;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<JudgeStudentBean> getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(List<JudgeStudentBean> responseBody) {
        this.responseBody = responseBody;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
