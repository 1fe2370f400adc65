package com.xh.common.http.requestBean;

/**
 * Query of the book-store config: type 1 for the teacher app, 0 for the student app.
 */
public class BookStoreReqBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
