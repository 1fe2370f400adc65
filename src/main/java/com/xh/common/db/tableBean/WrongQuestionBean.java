/*
 * Data record for a question entry. It holds the book and question ids, result, answer content and
 * its type, collect type and modification time, plus lesson, status, note and scene fields. The
 * eight-argument constructor and the setters fill the first group; code, conquerStatus,
 * correctStatus, note and scene have only getters in this class.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;

public class WrongQuestionBean {
    @Expose
    private Long id;

    private String bookId;
    private String questionId;
    private int result;
    private String answersContent;
    private int answersContentType;
    private int collectType;
    private long modifyTime;
    private int existOldVersion;
    private boolean existLesson;
    private String code;
    private Integer conquerStatus;
    private Integer correctStatus;
    private String note;
    private Integer scene;

    /**
     * Sets eight fields; existOldVersion stays 0, existLesson stays false and the five getter-only
     * fields stay null. id is a boxed Long, so null may be passed.
     */
    public WrongQuestionBean(Long id, String bookId, String questionId,
            int result, String answersContent, int answersContentType,
            int collectType, long modifyTime) {
        this.id = id;
        this.bookId = bookId;
        this.questionId = questionId;
        this.result = result;
        this.answersContent = answersContent;
        this.answersContentType = answersContentType;
        this.collectType = collectType;
        this.modifyTime = modifyTime;
    }

    public WrongQuestionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getAnswersContent() {
        return answersContent;
    }

    public void setAnswersContent(String answersContent) {
        this.answersContent = answersContent;
    }

    public int getAnswersContentType() {
        return answersContentType;
    }

    public void setAnswersContentType(int answersContentType) {
        this.answersContentType = answersContentType;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getExistOldVersion() {
        return existOldVersion;
    }

    public void setExistOldVersion(int existOldVersion) {
        this.existOldVersion = existOldVersion;
    }


    public boolean isExistLesson() {
        return existLesson;
    }

    public void setExistLesson(boolean existLesson) {
        this.existLesson = existLesson;
    }

    public String getCode() {
        // Returns an empty string when code is null, so this getter never yields null; getNote
        // does the same.
        return code == null ? "" : code;
    }

    /**
     * Boxed Integer that returns null when unset, as do getCorrectStatus and getScene; unboxing
     * such a null to int throws NullPointerException.
     */
    public Integer getConquerStatus() {
        return conquerStatus;
    }

    public Integer getCorrectStatus() {
        return correctStatus;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public Integer getScene() {
        return scene;
    }
}
