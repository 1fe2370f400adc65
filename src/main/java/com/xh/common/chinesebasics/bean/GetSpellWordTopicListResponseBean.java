package com.xh.common.chinesebasics.bean;

import com.xh.common.db.tableBean.StudentChineseBasicGameBean;

/**
 * The backend's answer with one finished Chinese-basics game and its questions, as the report of another
 * device's game reads it.
 */
public class GetSpellWordTopicListResponseBean {
    private int code;
    private String message;
    private StudentChineseBasicGameBean responseBody;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public StudentChineseBasicGameBean getResponseBody() {
        return responseBody;
    }
}
