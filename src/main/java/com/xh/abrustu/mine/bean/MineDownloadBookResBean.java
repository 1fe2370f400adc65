/*
 * Holds one downloaded book as the local table and the service carry it: identity, name and cover,
 * question count and rate, last week's count and class rank, type, status, subject, level, library
 * version and word total. The long constructor sets all thirteen of these fields in declaration
 * order, and the empty one leaves defaults for setters to fill. The two transient fields, the
 * download status and the batch download result, are filled in on this side and set by neither
 * constructor.
 */
package com.xh.abrustu.mine.bean;

/**
 * Row of table MINE_DOWNLOAD_BOOK_RES_BEAN (columns as MineDownloadBookResBeanDao gives them).
 */
public class MineDownloadBookResBean {
    private String bookId;
    private String bookName;
    private int questionCount;
    private int questionRate;
    /**
     * Boxed, like the next field and level, so it may be null; unboxing a null into an int throws.
     */
    private Integer lassWeekQuestionCount;
    private Integer lassWeekQuestClassRank;
    private int type;
    private int status;
    private int subject;
    private Integer level;
    private String bookCoverUrl;
    /**
     * A long, unlike the other numbers, so a version beyond the int range still fits.
     */
    private long libraryBookVersion;
    private int totalWords;

    /**
     * Arguments must follow field order; the run of adjacent ints from type to subject still
     * compiles when two are swapped.
     */
    public MineDownloadBookResBean(String bookId, String bookName, int questionCount, int questionRate, Integer lassWeekQuestionCount, Integer lassWeekQuestClassRank, int type, int status, int subject, Integer level, String bookCoverUrl, long libraryBookVersion, int totalWords) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.questionCount = questionCount;
        this.questionRate = questionRate;
        this.lassWeekQuestionCount = lassWeekQuestionCount;
        this.lassWeekQuestClassRank = lassWeekQuestClassRank;
        this.type = type;
        this.status = status;
        this.subject = subject;
        this.level = level;
        this.bookCoverUrl = bookCoverUrl;
        this.libraryBookVersion = libraryBookVersion;
        this.totalWords = totalWords;
    }

    /**
     * Leaves strings and boxed numbers null, other numbers 0.
     */
    public MineDownloadBookResBean() {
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

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionRate() {
        return questionRate;
    }

    public void setQuestionRate(int questionRate) {
        this.questionRate = questionRate;
    }

    /**
     * May be null; check before assigning to an int.
     */
    public Integer getLassWeekQuestionCount() {
        return lassWeekQuestionCount;
    }

    public void setLassWeekQuestionCount(Integer lassWeekQuestionCount) {
        this.lassWeekQuestionCount = lassWeekQuestionCount;
    }

    public Integer getLassWeekQuestClassRank() {
        return lassWeekQuestClassRank;
    }

    public void setLassWeekQuestClassRank(Integer lassWeekQuestClassRank) {
        this.lassWeekQuestClassRank = lassWeekQuestClassRank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    /**
     * Level may be null as well.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public long getLibraryBookVersion() {
        return libraryBookVersion;
    }

    public void setLibraryBookVersion(long libraryBookVersion) {
        this.libraryBookVersion = libraryBookVersion;
    }

    /**
     * Word total as a primitive int, 0 unless set.
     */
    public int getTotalWords() {
        return totalWords;
    }

    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }

    /** Filled in on this side: the stored download state of the book and its batch download. */
    private transient com.xh.abrustu.bookstore.bean.FileDownloadStatus fileDownloadStatus;
    /**
     * Java serialization skips transient fields, so neither this nor the status above travels with
     * the bean.
     */
    private transient com.xh.abrustu.batchdownload.BatchDownloadResult batchDownloadResult;

    /**
     * Null until set on this side.
     */
    public com.xh.abrustu.bookstore.bean.FileDownloadStatus getFileDownloadStatus() {
        return fileDownloadStatus;
    }

    public void setFileDownloadStatus(com.xh.abrustu.bookstore.bean.FileDownloadStatus fileDownloadStatus) {
        this.fileDownloadStatus = fileDownloadStatus;
    }

    /**
     * Null until a batch download result is set on this side.
     */
    public com.xh.abrustu.batchdownload.BatchDownloadResult getBatchDownloadResult() {
        return batchDownloadResult;
    }

    public void setBatchDownloadResult(com.xh.abrustu.batchdownload.BatchDownloadResult batchDownloadResult) {
        this.batchDownloadResult = batchDownloadResult;
    }
}
