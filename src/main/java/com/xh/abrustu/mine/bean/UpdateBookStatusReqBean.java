package com.xh.abrustu.mine.bean;

/**
 * The status change of a downloaded book (PATCH /api/v1/books/{book}/book/{user}/status).
 */
public class UpdateBookStatusReqBean {
    private int status;
    private int type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
