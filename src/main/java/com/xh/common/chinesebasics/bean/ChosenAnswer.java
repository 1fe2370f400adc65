/*
 * Records one answer given to a question: whether it was right, its text, type, picked index,
 * recording path and score, plus flags for time running out, leaving, and an answer not to be
 * saved. Every field starts at false, 0 or null until a setter runs.
 */
package com.xh.common.chinesebasics.bean;

public class ChosenAnswer {
    public boolean isTimeOver() {
        return isTimeOver;
    }

    /**
     * Only this setter returns the object, so a chain can begin with it, as in new
     * ChosenAnswer().setTimeOver(true).setResult(false), but it ends at the first void setter.
     */
    public ChosenAnswer setTimeOver(boolean timeOver) {
        isTimeOver = timeOver;
        return this;
    }

    private boolean isTimeOver;
    private boolean result;
    private String answerContext;
    private int answerType;
    private int selectedIndex;
    private String sayFilePath;
    private float score;
    private boolean isExit;

    private boolean isUnSaveAnswer;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getAnswerContext() {
        // Null text reads as "", the same rule getSayFilePath applies to the recording path.
        return answerContext == null? "":answerContext;
    }

    public void setAnswerContext(String answerContext) {
        this.answerContext = answerContext;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public String getSayFilePath() {
        return sayFilePath == null? "":sayFilePath;
    }

    public void setSayFilePath(String  sayFilePath) {
        this.sayFilePath = sayFilePath;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean exit) {
        isExit = exit;
    }


    public boolean isUnSaveAnswer() {
        return isUnSaveAnswer;
    }

    public void setUnSaveAnswer(boolean unSaveAnswer) {
        isUnSaveAnswer = unSaveAnswer;
    }
}
