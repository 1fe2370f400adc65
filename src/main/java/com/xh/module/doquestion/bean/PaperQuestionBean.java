/*
 * Serializable paper with an id that starts as an empty string and a list of its questions that
 * stays null until set.
 */
package com.xh.module.doquestion.bean;

import java.io.Serializable;
import java.util.List;

public class PaperQuestionBean implements Serializable {
    private static final long serialVersionUID = 6497292089006674662L;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    /**
     * 试卷编号
     */
    private String paperId = "";

    public List<PaperQuestionRes> getPaperQuestions() {
        return paperQuestions;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setPaperQuestions(List<PaperQuestionRes> paperQuestions) {
        this.paperQuestions = paperQuestions;
    }

    private List<PaperQuestionRes> paperQuestions;
}
