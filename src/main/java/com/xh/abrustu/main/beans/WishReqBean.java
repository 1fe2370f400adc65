/*
 * Request body carrying a user id and user type, both write-only through setters.
 */
package com.xh.abrustu.main.beans;

public class WishReqBean {
    private int userId;
    private int userType;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
