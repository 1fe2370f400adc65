/*
 * Holds a response made of an integer code, a message and a list of StudentGameBean records. The
 * getters never return null: a missing message reads as an empty string and a missing body as an
 * empty list.
 */
package com.xh.abrustu.competition.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentGameBean;

import java.util.ArrayList;
import java.util.List;

public class CptHistoryBean {

    private int code;
    private String message;
    private List<StudentGameBean> responseBody;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<StudentGameBean> getResponseBody() {
        AppMethodBeat.i(1301);
        // A null body yields a fresh ArrayList each call, so adding to the returned list stores
        // nothing on this bean.
        List<StudentGameBean> result = responseBody == null ? new ArrayList<>() : responseBody;
        AppMethodBeat.o(1301);
        return result;
    }

    public void setResponseBody(List<StudentGameBean> responseBody) {
        this.responseBody = responseBody;
    }

}
