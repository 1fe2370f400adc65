/*
 * Holds one subject's wrong-question count and is the element type of the list that
 * wrongQuestionList delivers. Both fields are boxed Integers, so either can be null when unset,
 * and the setters and the two-argument constructor store values without checks.
 */
package com.xh.abrustu.networkapi;

public class WrongQuestionResponse {
    private Integer subjectId;
    private Integer wrongQuestionCount;

    public WrongQuestionResponse() {
    }

    public WrongQuestionResponse(Integer subjectId, Integer wrongQuestionCount) {
        this.subjectId = subjectId;
        this.wrongQuestionCount = wrongQuestionCount;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    public void setWrongQuestionCount(Integer wrongQuestionCount) {
        this.wrongQuestionCount = wrongQuestionCount;
    }
}
