/*
 * Holds one collected-question record: question and subject ids, type id, collect status,
 * timestamps and the saved answer with its type and scene. Only id is marked @Expose.
 * getCollectStatus, getTypeId and getStudentAnswer normalize the stored values, and the other
 * accessors read and write fields directly.
 */
package com.xh.common.db.tableBean;

import com.google.gson.annotations.Expose;

public class StudentCollectQuestionBean {
    /**
     * Public and not set by either constructor, so it starts false and is changed only by direct
     * assignment.
     */
    public boolean existLesson;
    @Expose
    private Long id;
    private String questionId;
    private int subjectId;
    private String typeId;
    private int collectStatus;
    /**
     * Boxed Long, so updateTime and createTime can be null and unboxing them without a check
     * throws NullPointerException.
     */
    private Long updateTime;
    private Long createTime;
    private String studentAnswer;
    private int answerType;
    private int scene;

    /**
     * Every field except existLesson is assigned in parameter order.
     */
    public StudentCollectQuestionBean(Long id, String questionId, int subjectId, String typeId, int collectStatus, Long updateTime, Long createTime, String studentAnswer, int answerType, int scene) {
        this.id = id;
        this.questionId = questionId;
        this.subjectId = subjectId;
        this.typeId = typeId;
        this.collectStatus = collectStatus;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.studentAnswer = studentAnswer;
        this.answerType = answerType;
        this.scene = scene;
    }

    public StudentCollectQuestionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getCollectStatus() {
        // Any stored value other than 1 is reported as 2. For example, 0 (the default), 3 or -1
        // all read as 2, so callers only ever see 1 or 2.
        return collectStatus == 1 ? collectStatus : 2;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTypeId() {
        // Returns an empty string for a null typeId.
        return this.typeId == null ? "" : this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getStudentAnswer() {
        // Returns an empty string for a null studentAnswer.
        return studentAnswer == null ? "" : studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getScene() {
        // Unlike StudentCollectAnswerBean, this field has no initializer, so the no-argument
        // constructor leaves it at 0.
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
