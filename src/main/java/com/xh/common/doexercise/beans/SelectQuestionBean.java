/*
 * Holds one selected question: catalog and question ids, type, level integral, an optional
 * exercise id, a sort type, a JudgeQuestion result and a QuestionInfoDtoBean. Setters for
 * catalogId, questionId, type and levelIntegral return this for chaining, while the rest return
 * void, so any chain has to end before those are set.
 */
package com.xh.common.doexercise.beans;

import com.xh.common.db.tableBean.JudgeQuestion;

public class SelectQuestionBean {
    private String catalogId;
    private String questionId;
    private int type;
    private int levelIntegral;
    /**
     * A boxed Integer, so null means no exercise id was set, unlike the int fields, which default
     * to 0.
     */
    private Integer excerciseId;
    /**
     * Public as well as exposed through a getter and setter, so other code can read or replace it
     * directly without calling setQuestionResult.
     */
    public JudgeQuestion questionResult;
    private int sortType;
    private QuestionInfoDtoBean questionInfoDto;

    public QuestionInfoDtoBean getQuestionInfoDto() {
        return questionInfoDto;
    }

    public void setQuestionInfoDto(QuestionInfoDtoBean questionInfoDto) {
        this.questionInfoDto = questionInfoDto;
    }

    public Integer getExcerciseId() {
        return excerciseId;
    }

    public void setExcerciseId(Integer excerciseId) {
        this.excerciseId = excerciseId;
    }

    public JudgeQuestion getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(JudgeQuestion questionResult) {
        this.questionResult = questionResult;
    }

    public int getLevelIntegral() {
        return levelIntegral;
    }

    public SelectQuestionBean setLevelIntegral(int levelIntegral) {
        this.levelIntegral = levelIntegral;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public SelectQuestionBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public SelectQuestionBean setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public int getType() {
        return type;
    }

    public SelectQuestionBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
