/*
 * Holds grade, book version, subject, student id, book id and update time. Only the three boxed
 * Integer setters return this; the other setters return void, so a chain has to end before they
 * are called.
 */
package com.xh.common.http.requestBean;

public class BookKnowledgeGraphReqBean {
    /**
     * Grade, bookVersion and subject are boxed, so they read as null when unset, while studentId
     * and updateTime default to 0.
     */
    private Integer grade;
    private Integer bookVersion;
    private Integer subject;
    private int studentId;
    private String bookId;
    private long updateTime;

    public Integer getGrade() {
        return grade;
    }

    public BookKnowledgeGraphReqBean setGrade(Integer grade) {
        this.grade = grade;
        return this;
    }

    public Integer getBookVersion() {
        return bookVersion;
    }

    public BookKnowledgeGraphReqBean setBookVersion(Integer bookVersion) {
        this.bookVersion = bookVersion;
        return this;
    }

    public Integer getSubject() {
        return subject;
    }

    public BookKnowledgeGraphReqBean setSubject(Integer subject) {
        this.subject = subject;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getBookId() {
        // A null bookId reads back as an empty string, so setBookId(null) is never seen as null by
        // callers.
        return bookId == null ? "" : bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
