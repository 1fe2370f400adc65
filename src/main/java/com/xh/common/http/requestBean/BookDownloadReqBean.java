package com.xh.common.http.requestBean;

/**
 * Query of the book package versions: the book and the package version the app holds.
 */
public class BookDownloadReqBean {

    private String bookId;
    private long packageVersion;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public long getPackageVersion() {
        return packageVersion;
    }

    public void setPackageVersion(long packageVersion) {
        this.packageVersion = packageVersion;
    }
}
