/*
 * Response wrapper whose body is a single long; it has no setter.
 */
package com.xh.abrustu.bookstore.bean;

public class BookDownloadResBean {
    private long responseBody;

    public long getResponseBody() {
        return responseBody;
    }
}
