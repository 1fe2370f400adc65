/*
 * Holds one checked question as a mutable record: topic id, checkout type, game type, save flag,
 * and references to the student record, catalog tag, chosen answer, question and question info.
 * The String getters turn null into "", while the object getters return whatever was stored, null
 * included. WrongQuestionListAdapter reads only the question info and the student record from it.
 */
package com.xh.common.spellword.bean;

import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;
import com.xh.common.spellword.common.db.spellwordbean.QuestionBean;

public class CheckOutBean {
    private String topicId;
    private String checkoutType;
    private int gameType;
    private boolean saveStatus;
    /**
     * Supplies the adapter with the right flag (1 means correct), the user type and the
     * JSON-encoded student answer.
     */
    private StudentSpellWordQuestionBean studentSpellWordQuestionBean;
    /**
     * Held apart from the tag inside questionInfoBean; the adapter reads the copy inside
     * questionInfoBean, not this one.
     */
    private CatalogTagBean catalogTagBean;
    private ChosenAnswer chosenAnswer;
    private QuestionBean questionBean;
    /**
     * If this is null, the adapter's row binding returns without filling the row.
     */
    private QuestionInfoBean questionInfoBean;

    public String getCheckoutType() {
        // Callers never see null here, though the field itself may still hold null.
        return checkoutType == null ? "" : checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getTopicId() {
        return topicId == null ? "" : topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public boolean isSaveStatus() {
        return saveStatus;
    }

    public void setSaveStatus(boolean saveStatus) {
        this.saveStatus = saveStatus;
    }

    public StudentSpellWordQuestionBean getStudentSpellWordQuestionBean() {
        return studentSpellWordQuestionBean;
    }

    public void setStudentSpellWordQuestionBean(StudentSpellWordQuestionBean bean) {
        this.studentSpellWordQuestionBean = bean;
    }


    public ChosenAnswer getChosenAnswer() {
        return chosenAnswer;
    }

    public void setChosenAnswer(ChosenAnswer chosenAnswer) {
        this.chosenAnswer = chosenAnswer;
    }


    public CatalogTagBean getCatalogTagBean() {
        return catalogTagBean;
    }

    public void setCatalogTagBean(CatalogTagBean catalogTagBean) {
        this.catalogTagBean = catalogTagBean;
    }

    public QuestionBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public QuestionInfoBean getQuestionInfoBean() {
        return questionInfoBean;
    }

    public void setQuestionInfoBean(QuestionInfoBean questionInfoBean) {
        this.questionInfoBean = questionInfoBean;
    }
}
