/*
 * Carries one collected-question record as plain fields, filled by the five-argument constructor
 * or the setters, with no checks on any value.
 */
package com.xh.common.db.tableBean;

/**
 * Row of table COLLECT_QUESTION_BEAN (columns as CollectQuestionBeanDao gives them).
 */
public class CollectQuestionBean {
    /**
     * id and updateTime are Long and may be null; subjectId and collect are primitive ints and
     * read 0 until set.
     */
    private Long id;
    private String questionId;
    private int subjectId;
    /**
     * collect is an int rather than a boolean, so it can hold any number the caller stores.
     */
    private int collect;
    private Long updateTime;

    public CollectQuestionBean(Long id, String questionId, int subjectId, int collect, Long updateTime) {
        this.id = id;
        this.questionId = questionId;
        this.subjectId = subjectId;
        this.collect = collect;
        this.updateTime = updateTime;
    }

    public CollectQuestionBean() {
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

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
