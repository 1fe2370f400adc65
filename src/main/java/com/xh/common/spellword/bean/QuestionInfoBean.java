package com.xh.common.spellword.bean;

import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionAnswer;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;

import java.io.Serializable;

/**
 * Groups one question's catalog tag, answer, question data, question id and tag code, plus a flag
 * for whether it came from the network. Each constructor fills only the fields it takes and leaves
 * the rest null. The class is Serializable, so Java serialization of an instance also needs the
 * field types to be serializable. getQuestionAnswer never returns null, but the QuestionAnswer it
 * builds for a missing field is not stored back.
 */
public class QuestionInfoBean implements Serializable {

     /**
      * Package-private, so other classes in this package can read these fields directly and bypass
      * the getters.
      */
     CatalogTagBean mCatalogTagBean;
     QuestionAnswer mQuestionAnswer;
     QuestionBean mQuestionBean;
     String questionId;
     String tagCode;
    private boolean fromNet;

    public QuestionInfoBean(QuestionAnswer mQuestionAnswer, QuestionBean mQuestionBean, String tagCode, String questionId) {
        this.mQuestionAnswer = mQuestionAnswer;
        this.mQuestionBean = mQuestionBean;
        this.tagCode = tagCode;
        this.questionId = questionId;
    }

    /**
     * Leaves the answer and the question null, and getQuestionBean then returns null.
     */
    public QuestionInfoBean(CatalogTagBean tagBean) {
        this.mCatalogTagBean = tagBean;
    }

    public QuestionInfoBean(QuestionAnswer questionAnswer, QuestionBean questionBean,
                            CatalogTagBean catalogTagBean, String tagCode, String questionId) {
        this.mQuestionAnswer = questionAnswer;
        this.mQuestionBean = questionBean;
        this.mCatalogTagBean = catalogTagBean;
        this.tagCode = tagCode;
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public QuestionAnswer getQuestionAnswer() {
        // A fresh empty QuestionAnswer is built on each call when the field is null. Changes made
        // to it are lost, because the field stays null.
        return mQuestionAnswer != null ? mQuestionAnswer : new QuestionAnswer();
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

    /**
     * Stores the argument as given, including null, but returns "" in place of null.
     */
    public String setQuestionId(String questionId) {
        this.questionId = questionId;
        return questionId == null ? "" : questionId;
    }
}
