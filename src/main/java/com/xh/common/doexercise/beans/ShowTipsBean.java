package com.xh.common.doexercise.beans;

/**
 * One entry of the configured tip list: for a subject and question type, the keywords whose
 * presence in a stem makes the question screen show its tip.
 */
public class ShowTipsBean {
    private Integer subjectId;
    private Integer questionUserType;
    private String keywords;

    public Integer getSubjectId() {
        return subjectId;
    }

    public Integer getQuestionUserType() {
        return questionUserType;
    }

    public String getKeywords() {
        return keywords;
    }
}
