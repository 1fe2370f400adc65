package com.xh.common.doexercise.beans;

/**
 * One question of a selection the backend returns for an exercise (the exercise's question
 * list): its id, the question it was derived from, its pass rate, primary tags and how it was
 * selected.
 */
public class QuestionInfoDtoBean {
    private String questionId;
    private String sourceQuestionId;
    private Double passRate;
    private String primaryTags;
    private Integer selectType;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSourceQuestionId() {
        return sourceQuestionId;
    }

    public void setSourceQuestionId(String sourceQuestionId) {
        this.sourceQuestionId = sourceQuestionId;
    }

    public Double getPassRate() {
        return passRate;
    }

    public void setPassRate(Double passRate) {
        this.passRate = passRate;
    }

    public String getPrimaryTags() {
        return primaryTags;
    }

    public void setPrimaryTags(String primaryTags) {
        this.primaryTags = primaryTags;
    }

    public Integer getSelectType() {
        return selectType;
    }

    public void setSelectType(Integer selectType) {
        this.selectType = selectType;
    }
}
