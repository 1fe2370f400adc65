package com.xh.module.doquestion.bean;

import java.io.Serializable;

/**
 * One entry of a paper's question list (/api/v1/user/{uid}/paper/{paperId}/questions).
 * type 0 is a question; right is the score the paper gives it.
 */
public class PaperQuestionRes implements Serializable {
    private static final long serialVersionUID = 1L;

    private String questionId;
    private int type;
    private int sortIndex;
    private double right;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double right) {
        this.right = right;
    }
}
