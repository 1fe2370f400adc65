/*
 * Holds student id, book id, update time, page size, type and book type; most setters return this,
 * so an instance can be filled in one chain.
 */
package com.xh.common.http.requestBean;



public class GetFinishGameReqBean {
    /**
     * TYPE_NEWLY (0) and TYPE_HISTORY (1) are the constants declared for the type field, and type
     * defaults to 0, which equals TYPE_NEWLY.
     */
    public static final int TYPE_NEWLY = 0;

    public static final int TYPE_HISTORY = 1;

    private int studentId;
    private String bookId;

    private long updateTime;

    /**
     * Defaults to 10 unless setPageSize replaces it, and any int is stored without a range check.
     */
    private int pageSize = 10;

    private int type;

    private int bookType;

    public int getStudentId() {
        return studentId;
    }

    public GetFinishGameReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getBookId() {
        return bookId;
    }

    public GetFinishGameReqBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GetFinishGameReqBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetFinishGameReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Returns void, so call it as a separate statement rather than inside the setter chain.
     */
    public void setBookType(int bookType) {
        this.bookType = bookType;

    }

    public int getType() {
        return type;
    }

    public GetFinishGameReqBean setType(int type) {
        this.type = type;
        return this;
    }
}
