/*
 * Pairs a question id with a list of QTResultEntity results; both setters return this, so the two
 * values can be set in one chain.
 */
package com.xh.common.http.beans;

import com.xh.questiontype.bean.QTResultEntity;

import java.util.List;

public class StudentAnswerBean {

    private String questionId;
    /**
     * Stored by reference, so the getter returns the caller's own list, or null if it was never
     * set.
     */
    private List<QTResultEntity> mQTResultEntities;


    public String getQuestionId() {
        return questionId;
    }

    public StudentAnswerBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public List<QTResultEntity> getQTResultEntities() {
        return mQTResultEntities;
    }

    public StudentAnswerBean setQTResultEntities(List<QTResultEntity> questionTypeResults) {
        this.mQTResultEntities = questionTypeResults;
        return this;
    }
}
