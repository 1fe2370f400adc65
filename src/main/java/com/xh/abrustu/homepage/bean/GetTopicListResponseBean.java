/*
 * Response wrapper whose body is a single StudentGameBean, not a list, next to a status code and
 * message; setters return this for chaining.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.StudentGameBean;

public class GetTopicListResponseBean {

    private int code;
    private String message;
    /**
     * Null until set, and the getter applies no fallback.
     */
    private StudentGameBean responseBody;

    public int getCode() {
        return code;
    }

    public GetTopicListResponseBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public GetTopicListResponseBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public StudentGameBean getResponseBody() {
        return responseBody;
    }

    public GetTopicListResponseBean setResponseBody(StudentGameBean responseBody) {
        this.responseBody = responseBody;
        return this;
    }


}
