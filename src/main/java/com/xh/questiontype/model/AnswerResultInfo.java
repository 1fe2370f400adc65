/*
 * Carries one question's answer data for display: the question system type, the answer list, an
 * index and a text size, on top of what ResultInfo holds. The choice, text, subsection and
 * handwriting subclasses pass the system type through the one-argument constructor.
 */
package com.xh.questiontype.model;

import com.xh.questiontype.bean.QTQuestionAnswer;

import java.util.List;

public class AnswerResultInfo extends ResultInfo {

    private int questionSystemType;
    private List<QTQuestionAnswer> answerList;
    private int index;
    private int textSize;

    public AnswerResultInfo(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    /**
     * With this constructor the system type stays 0 and the answer list stays null until they are
     * set.
     */
    public AnswerResultInfo() {
    }

    public int getQuestionSystemType() {
        return questionSystemType;
    }

    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    public List<QTQuestionAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<QTQuestionAnswer> answerList) {
        this.answerList = answerList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
