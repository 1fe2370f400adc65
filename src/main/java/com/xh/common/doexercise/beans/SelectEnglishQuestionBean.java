/*
 * One question entry within an English catalog: section and question ids, an int type, an int
 * accuracy and an int topic. All setters return this for chaining, and the getters return stored
 * values unchanged, so unset ids read as null and unset ints as 0.
 */
package com.xh.common.doexercise.beans;

public class SelectEnglishQuestionBean {
    private String sectionId;
    private String questionId;
    private int type;
    private int accuracy;
    /**
     * A plain int code; no range is checked here.
     */
    private int topic; //话题


    public String getSectionId() {
        return sectionId;
    }

    public SelectEnglishQuestionBean setSectionId(String sectionId) {
        this.sectionId = sectionId;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public SelectEnglishQuestionBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }

    public int getType() {
        return type;
    }

    public SelectEnglishQuestionBean setType(int type) {
        this.type = type;
        return this;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public SelectEnglishQuestionBean setAccuracy(int accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public int getTopic() {
        return topic;
    }

    public SelectEnglishQuestionBean setTopic(int topic) {
        this.topic = topic;
        return this;
    }
}
