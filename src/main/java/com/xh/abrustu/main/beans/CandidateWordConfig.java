/*
 * Plain config holder with two int fields and their getters and setters; no checks run, so an
 * unset field reads as 0.
 */
package com.xh.abrustu.main.beans;

public class CandidateWordConfig {

    private int questionUserType;//	题目对应的用户类型
    private int wordCount;//	每隔多少题推荐一次再来一组

    public int getQuestionUserType() {
        return questionUserType;
    }

    public void setQuestionUserType(int questionUserType) {
        this.questionUserType = questionUserType;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
