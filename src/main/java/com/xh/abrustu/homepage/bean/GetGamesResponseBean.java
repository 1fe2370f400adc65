/*
 * Response wrapper with a status code, a message and a body that is a list of StudentGameBean;
 * each setter returns this for chaining.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

public class GetGamesResponseBean {

    private int code;
    private String message;
    /**
     * Null until set, and handed out as the same list by the getter.
     */
    private List<StudentGameBean> responseBody;

    public int getCode() {
        return code;
    }

    public GetGamesResponseBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public GetGamesResponseBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<StudentGameBean> getResponseBody() {
        return responseBody;
    }

    public GetGamesResponseBean setResponseBody(List<StudentGameBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }


}
