/*
 * Holds an answer's text with an integer answer type and a flag; the two setters for text and type
 * return this so calls can be chained, while the flag's setter returns nothing.
 */
package com.xh.abrustu.homepage.bean;

public class AnswerTypeContent {

    private String answerContent;
    private int answerType;

    /**
     * Not set by the constructor, so it stays false until setYunZuoYe is called.
     */
    private boolean isYunZuoYe;

    public AnswerTypeContent(String answerContent, int answerType) {
        this.answerContent = answerContent;
        this.answerType = answerType;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public AnswerTypeContent setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
        return this;
    }

    public int getAnswerType() {
        return answerType;
    }

    public AnswerTypeContent setAnswerType(int answerType) {
        this.answerType = answerType;
        return this;
    }

    public boolean isYunZuoYe() {
        return isYunZuoYe;
    }

    public void setYunZuoYe(boolean yunZuoYe) {
        isYunZuoYe = yunZuoYe;
    }
}
