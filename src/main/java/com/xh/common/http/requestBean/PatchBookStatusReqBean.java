/*
 * Both values are fixed in the constructor and there are no setters, so a different user type or
 * status needs a new instance.
 */
package com.xh.common.http.requestBean;

/**
 * Body of the book status change (PATCH .../books/{bookId}/book/{userId}/status).
 */
public class PatchBookStatusReqBean {
    private int userType;
    private int status;

    public PatchBookStatusReqBean(int userType, int status) {
        this.userType = userType;
        this.status = status;
    }

    public int getUserType() {
        return userType;
    }

    public int getStatus() {
        return status;
    }
}
