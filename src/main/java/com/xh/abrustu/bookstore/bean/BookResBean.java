/*
 * Carries one book's listing data: name, cover link, introduction, counts, size, grade, subject,
 * type and two version numbers. It also holds a transient download state kept apart from the
 * stored columns. Callers build it either from the twelve-value constructor or empty, then fill it
 * through setters.
 */
package com.xh.abrustu.bookstore.bean;

/**
 * Row of table BOOK_RES_BEAN (columns as BookResBeanDao gives them).
 */
public class BookResBean {
    private String bookId;
    private String bookName;
    private String bookCoverUrl;
    private String bookIntroduction;
    private String remark;
    private int count;
    private int downloadCount;
    /**
     * Size is a double, so it can hold a fraction; the class itself sets no unit.
     */
    private double size;
    private int gradeId;
    private int subjectId;
    private int bookType;
    private int textBookVersion;
    /**
     * A long, unlike the int textBookVersion, and left out of the twelve-value constructor, so it
     * reads 0 until setLibraryBookVersion is called.
     */
    private long libraryBookVersion;

    /**
     * Takes the values in field order from bookId to textBookVersion; libraryBookVersion and
     * fileDownloadStatus stay at 0 and null.
     */
    public BookResBean(String bookId, String bookName, String bookCoverUrl, String bookIntroduction, String remark, int count, int downloadCount, double size, int gradeId, int subjectId, int bookType, int textBookVersion) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookCoverUrl = bookCoverUrl;
        this.bookIntroduction = bookIntroduction;
        this.remark = remark;
        this.count = count;
        this.downloadCount = downloadCount;
        this.size = size;
        this.gradeId = gradeId;
        this.subjectId = subjectId;
        this.bookType = bookType;
        this.textBookVersion = textBookVersion;
    }

    /**
     * Leaves every string and the download state null and every number at 0, for callers that fill
     * the fields one by one.
     */
    public BookResBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public String getBookIntroduction() {
        return bookIntroduction;
    }

    public void setBookIntroduction(String bookIntroduction) {
        this.bookIntroduction = bookIntroduction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public int getTextBookVersion() {
        return textBookVersion;
    }

    public void setTextBookVersion(int textBookVersion) {
        this.textBookVersion = textBookVersion;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

    /** The stored download state of the book; not a column, filled in on this side. */
    private transient FileDownloadStatus fileDownloadStatus;

    /**
     * Null until setFileDownloadStatus is called; the field is transient, so Java serialization
     * skips it and it has to be set again on each deserialized object.
     */
    public FileDownloadStatus getFileDownloadStatus() {
        return fileDownloadStatus;
    }

    /**
     * Stores the given object itself, so later changes to that status object show through this
     * book.
     */
    public void setFileDownloadStatus(FileDownloadStatus fileDownloadStatus) {
        this.fileDownloadStatus = fileDownloadStatus;
    }
}
