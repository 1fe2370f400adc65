/*
 * Bundles what a question needs: topic and question ids, the answer, the question and its catalog
 * tag, plus a flag for data that came from the network. The three constructors fill different
 * subsets; any field a constructor skips stays null, and fromNet starts false in each.
 */
package com.xh.common.chinesebasics.bean;

import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;

import java.io.Serializable;

/**
 * 必要的题目信息
 */
public class QuestionInfoBean implements Serializable {
    /**
     * Java serialization of an instance also writes the objects held in these fields, so each
     * non-null one must itself be serializable.
     */
    String topicId;
    String questionId;
    QuestionAnswer mQuestionAnswer;
    /**
     * This is the spellword QuestionBean, not the db.questionBean type used by CheckOutBean.
     */
    QuestionBean mQuestionBean;
    CatalogTagBean mCatalogTagBean;
    //是否来源于网络
    private boolean fromNet;

    public QuestionInfoBean(QuestionAnswer mQuestionAnswer, QuestionBean mQuestionBean, String topicId,String questionId) {
        this.mQuestionAnswer = mQuestionAnswer;
        this.mQuestionBean = mQuestionBean;
        this.topicId = topicId;
        this.questionId = questionId;
    }

    public QuestionInfoBean(CatalogTagBean catalogTagBean){
        mCatalogTagBean = catalogTagBean;
    }

    public QuestionInfoBean(QuestionAnswer mQuestionAnswer, QuestionBean mQuestionBean, CatalogTagBean mCatalogTagBean, String topicId,String questionId) {
        this.mQuestionAnswer = mQuestionAnswer;
        this.mQuestionBean = mQuestionBean;
        this.mCatalogTagBean = mCatalogTagBean;
        this.topicId = topicId;
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String setQuestionId(String questionId) {
        this.questionId = questionId;
        // Returns "" when given null, but the field still stores null, so getQuestionId afterwards
        // returns null.
        return questionId == null? "":questionId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public QuestionAnswer getQuestionAnswer() {
        // A null answer yields a new QuestionAnswer on every call, so changes made to it are lost
        // unless passed back through setQuestionAnswer.
        return mQuestionAnswer == null ? new QuestionAnswer() : mQuestionAnswer;
    }

    public void setQuestionAnswer(QuestionAnswer mQuestionAnswer) {
        this.mQuestionAnswer = mQuestionAnswer;
    }

    public QuestionBean getQuestionBean() {
        return mQuestionBean;
    }

    public void setQuestionBean(QuestionBean mQuestionBean) {
        this.mQuestionBean = mQuestionBean;
    }

    public CatalogTagBean getCatalogTagBean() {
        return mCatalogTagBean;
    }

    public void setCatalogTagBean(CatalogTagBean mCatalogTagBean) {
        this.mCatalogTagBean = mCatalogTagBean;
    }

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }
}
