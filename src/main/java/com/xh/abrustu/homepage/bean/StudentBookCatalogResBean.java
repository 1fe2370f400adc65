/*
 * Holds one server response for a student's book catalog: a status code, a message and a list of
 * catalog entries, with setters that return this so a response can be built in one chained
 * expression.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.StudentCatalogBean;

import java.util.List;

public class StudentBookCatalogResBean {
    private int code;
    private String message;
    private List<StudentCatalogBean> responseBody;
    public static final int TEACHER_TYPE = 202;

    public int getCode() {
        return code;
    }

    /**
     * Returns this, so calls like setCode(0).setMessage(m).setResponseBody(list) chain into one
     * statement.
     */
    public StudentBookCatalogResBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public StudentBookCatalogResBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<StudentCatalogBean> getResponseBody() {
        return responseBody;
    }

    public StudentBookCatalogResBean setResponseBody(List<StudentCatalogBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }
}
