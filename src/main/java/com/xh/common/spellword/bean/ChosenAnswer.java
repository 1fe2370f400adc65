package com.xh.common.spellword.bean;

/**
 * Mutable record of one answer attempt: selected index, recorded file path, answer type, result,
 * time-out and exit flags, answer text and score. The String getters return "" when the field is
 * unset. Only setTimeOver returns this for chaining; the other setters return nothing.
 */
public class ChosenAnswer {
    private int selectedIndex;
    private String sayFilePath;
    private int answerType;
    private boolean result;
    private boolean isTimeOver;
    private String answerContext;
    /**
     * Defaults to 0 until setScore is called.
     */
    private float score;
    private boolean isExit;

    public boolean isTimeOver() {
        return isTimeOver;
    }

    /**
     * Returns this, so the flag can be set inline on a newly built instance.
     */
    public ChosenAnswer setTimeOver(boolean timeOver) {
        isTimeOver = timeOver;
        return this;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns "" instead of null when no text was set.
     */
    public String getAnswerContext() {
        return answerContext == null ? "" : answerContext;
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
        return sayFilePath == null ? "" : sayFilePath;
    }

    public void setSayFilePath(String sayFilePath) {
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
}
