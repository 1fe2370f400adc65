/*
 * Holds a book id, a type and an int version code, which callers write through setters; the class
 * has no getters.
 */
package com.xh.abrustu.bookstore.bean;

public class StudentAddBookReqBean {
    private String bookId;
    private int type;
    private int versionCode;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
