/*
 * Carries the package name, book id and user id of a bookstore download; it exposes setters only.
 */
package com.xh.abrustu.bookstore.bean;

public class AddBookStoreDownloadInfoReq {
    private String packageName;
    private String bookId;
    private int userId;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
