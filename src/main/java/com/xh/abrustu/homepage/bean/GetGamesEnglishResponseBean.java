/*
 * Response wrapper with a status code, a message and a body that is a list of
 * StudentEnglishGameBean; each setter returns this so a response can be built in one chained
 * expression.
 */
package com.xh.abrustu.homepage.bean;

import com.xh.common.db.tableBean.StudentEnglishGameBean;

import java.util.List;

public class GetGamesEnglishResponseBean {

    private int code;
    private String message;
    /**
     * Null until set; the getter returns the field itself, so callers share the same list.
     */
    private List<StudentEnglishGameBean> responseBody;

    public int getCode() {
        return code;
    }

    public GetGamesEnglishResponseBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public GetGamesEnglishResponseBean setMessage(String message) {
        this.message = message;
        return this;
    }

    public List<StudentEnglishGameBean> getResponseBody() {
        return responseBody;
    }

    public GetGamesEnglishResponseBean setResponseBody(List<StudentEnglishGameBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }


}
