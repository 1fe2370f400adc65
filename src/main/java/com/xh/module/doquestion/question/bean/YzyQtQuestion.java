/*
 * Extends QTQuestion with view and correction state: an expand flag, a per-item revise state,
 * flags for a revise tips bubble and a similar-question hint, and answer image URLs. It holds
 * these as plain fields with getters and setters and no further logic.
 */
package com.xh.module.doquestion.question.bean;

import com.xh.questiontype.bean.QTQuestion;

import java.util.List;

/**
 * QTQuestion 的 YZY 扩展。
 */
public class YzyQtQuestion extends QTQuestion {

    /**
     * Under Java serialization, changing this value makes previously serialized instances of this
     * class fail to deserialize.
     */
    private static final long serialVersionUID = -3322364308310810347L;

    /**
     * 是否扩展编辑框，true：扩展，false：未扩展
     */
    private boolean isExpand;
    /**
     * 订正当前试题的状态
     */
    private int reviseItemState;
    /**
     * 订正 是否展示 温馨提示气泡，true：展示，false，不展示
     */
    private boolean showRevisePopTips;
    /**
     * 是否展示 &相似试题&提示
     */
    private boolean showSimilarQuestion;
    /**
     * 答案图片URL列表
     */
    private List<String> answerUrlList;

    public boolean isShowRevisePopTips() {
        return showRevisePopTips;
    }

    public void setShowRevisePopTips(boolean showRevisePopTips) {
        this.showRevisePopTips = showRevisePopTips;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public int getReviseItemState() {
        return reviseItemState;
    }

    public void setReviseItemState(int reviseItemState) {
        this.reviseItemState = reviseItemState;
    }

    public boolean isShowSimilarQuestion() {
        return showSimilarQuestion;
    }

    public void setShowSimilarQuestion(boolean showSimilarQuestion) {
        this.showSimilarQuestion = showSimilarQuestion;
    }

    /**
     * Returns the stored list reference, null until set.
     */
    public List<String> getAnswerUrlList() {
        return answerUrlList;
    }

    public void setAnswerUrlList(List<String> answerUrlList) {
        this.answerUrlList = answerUrlList;
    }
}
