/*
 * Holds a book id and a class id; both setters return this.
 */
package com.xh.common.http.requestBean;

public class GetTeacherBookCatalogReqBean {

    private String bookId;

    /**
     * A plain int, so an unset classId reads as 0 rather than null.
     */
    private int classId;

    public String getBookId() {
        return bookId;
    }

    public GetTeacherBookCatalogReqBean setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public int getClassId() {
        return classId;
    }

    public GetTeacherBookCatalogReqBean setClassId(int classId) {
        this.classId = classId;
        return this;
    }
}
