package com.xh.common.spellword.bean;

import com.xh.common.db.tableBean.StudentSpellWordGameBean;

/**
 * The backend's answer with one finished spell-word game and its questions, as the report of another
 * device's game reads it.
 */
public class GetSpellWordTopicListResponseBean {
    private int code;
    private String message;
    private StudentSpellWordGameBean responseBody;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public StudentSpellWordGameBean getResponseBody() {
        return responseBody;
    }
}
