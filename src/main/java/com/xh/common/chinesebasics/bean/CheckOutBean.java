/*
 * Holds the state of one checked question in a plain mutable object: its topic id, game type, save
 * flag, the question, the student's record for it, its catalog tag and the chosen answer. No
 * method checks or links the fields, so each one reads back exactly as its setter left it, apart
 * from the topic id.
 */
package com.xh.common.chinesebasics.bean;

import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.questionBean.QuestionBean;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

public class CheckOutBean {

    private String topicId;
    private int gameType;
    private boolean saveStatus;
    /**
     * This QuestionBean comes from the db.questionBean package, a different type from the
     * spellword QuestionBean that QuestionInfoBean holds.
     */
    private QuestionBean questionBean;
    private StudentChineseBasicQuestionBean studentChineseBasicQuestionBean;
    private CatalogTagBean catalogTagBean;
    private ChosenAnswer chosenAnswer;

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getTopicId() {
        // Returns "" in place of a null id so callers can compare or concatenate without a check;
        // the object getters below still return null until set.
        return topicId == null? "":topicId;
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

    public StudentChineseBasicQuestionBean getStudentChineseBasicQuestionBean() {
        return studentChineseBasicQuestionBean;
    }

    public void setStudentChineseBasicQuestionBean(StudentChineseBasicQuestionBean studentChineseBasicQuestionBean) {
        this.studentChineseBasicQuestionBean = studentChineseBasicQuestionBean;
    }
}
