/*
 * Holds a student id, an update time and a book id; each setter returns this, so all three can be
 * set in one chain.
 */
package com.xh.common.http.requestBean;

public class GetStudentBookReqBean {
    private int studentId;
    private long updateTime;
    /**
     * Null until set, and getBookId returns it as is, with no empty-string fallback.
     */
    private String bookId;

    public long getUpdateTime() {
        return updateTime;
    }

    public GetStudentBookReqBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public GetStudentBookReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public GetStudentBookReqBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }
}
