/*
 * Records one answered question as plain fields: id, catalog id, book id, question id, an int
 * named right and an update time, set through the six-argument constructor or the setters.
 */
package com.xh.common.db.tableBean;

/**
 * Row of table QUESTION_DONE_BEAN (columns as QuestionDoneBeanDao gives them).
 */
public class QuestionDoneBean {
    private Long id;
    private String catalogId;
    private String bookId;
    private String questionId;
    /**
     * right is an int, not a boolean, and reads 0 until set.
     */
    private int right;
    /**
     * updateTime is a primitive long, so it is never null and reads 0 until set; only id, a Long,
     * can be null.
     */
    private long updateTime;

    /**
     * catalogId, bookId and questionId are all Strings, so passing them in the wrong order
     * compiles without error.
     */
    public QuestionDoneBean(Long id, String catalogId, String bookId, String questionId, int right, long updateTime) {
        this.id = id;
        this.catalogId = catalogId;
        this.bookId = bookId;
        this.questionId = questionId;
        this.right = right;
        this.updateTime = updateTime;
    }

    public QuestionDoneBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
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

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
