package com.xh.common.http.requestBean;

/**
 * Body of the book type lookup: the ids of the books asked about.
 */
public class BookTypeReqBean {

    private java.util.List<String> bookIds;

    public java.util.List<String> getBookIds() {
        return bookIds;
    }

    public void setBookIds(java.util.List<String> bookIds) {
        this.bookIds = bookIds;
    }
}
