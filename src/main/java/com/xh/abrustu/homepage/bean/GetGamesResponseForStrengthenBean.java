/*
 * Same fields as GetGamesResponseBean: code, message and a StudentGameBean list, with setters
 * returning this for chaining. It is a separate class, so a value of one type cannot be assigned
 * to the other.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

public class GetGamesResponseForStrengthenBean {

    private int code;
    private String message;
    /**
     * Null until setResponseBody is called.
     */
    private List<StudentGameBean> responseBody;

    public List<StudentGameBean> getResponseBody() {
        return responseBody;
    }

    public GetGamesResponseForStrengthenBean setResponseBody(List<StudentGameBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }

    public int getCode() {
        return code;
    }

    public GetGamesResponseForStrengthenBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public GetGamesResponseForStrengthenBean setMessage(String message) {
        this.message = message;
        return this;
    }


}
