/*
 * Holds the filters for selecting questions: homework and book ids, a type, a version code, a
 * question type, the textbook version and an optional student id. Several setters return this for
 * chaining. The studentId, libraryBookVersion and questionType setters return void.
 */
package com.xh.common.http.requestBean;

public class SelectQuestionReqBean {

    private String homeWorkId;
    private String bookId;
    private int type;
    private int versionCode;
    /**
     * 题型，没有内容的时候为“”空字符串
     */
    private String questionType;
    /**
     * 教材本版本字段
     */
    private long libraryBookVersion;

    /**
     * Boxed Long, so it stays null until set, unlike the primitive fields, which default to 0.
     */
    private Long studentId;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public SelectQuestionReqBean setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public SelectQuestionReqBean setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public SelectQuestionReqBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public int getType() {
        return type;
    }

    public SelectQuestionReqBean setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * 题型筛选
     *
     * @return {@link #questionType}
     */
    public String getQuestionType() {
        // Maps null to an empty string, so callers need no null check. A question type that was
        // never set, or was set to null, reads the same as an explicitly empty one.
        return questionType == null ? "" : questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
