/*
 * Carries one question's catalog, id, difficulty, error rate, owner type and delete flag as a
 * serializable value, and every setter returns the same instance so calls can be chained, as in
 * new QuestionPropertyBean().setQuestionId(id).setErrorRate(37).
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

public class QuestionPropertyBean implements Serializable {

    /**
     * Java serialization compares this fixed value when reading an instance back, so adding or
     * removing fields does not by itself make previously written instances unreadable.
     */
    private static final long serialVersionUID = -1;
    private String catalogId;
    private String questionId;
    private int difficulty;//题目难度 为 试题题型id
    /**
     * The setter stores any int without clamping, so the 0 to 100 range depends on callers; a
     * stored 37 would be displayed as 0.37.
     */
    private int errorRate;//错误率,最大为100，最小为0；展示时需要转换为0.00-1.00（百分制转换），保留两位小数位
    private int questionUserType; //title属于哪个用户；区分问题类型:0库题目 1工作人员 2 辅导老师 3 自己
    private int deleteType;

    public String getCatalogId() {
        return catalogId;
    }

    public QuestionPropertyBean setCatalogId(String catalogId) {
        this.catalogId = catalogId;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public QuestionPropertyBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public QuestionPropertyBean setDifficulty(int difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public int getErrorRate() {
        return errorRate;
    }

    public QuestionPropertyBean setErrorRate(int errorRate) {
        this.errorRate = errorRate;
        return this;
    }

    public int getQuestionUserType() {
        return questionUserType;
    }

    public QuestionPropertyBean setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
        return this;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public QuestionPropertyBean setDeleteType(int deleteType) {
        this.deleteType = deleteType;
        return this;
    }
}
