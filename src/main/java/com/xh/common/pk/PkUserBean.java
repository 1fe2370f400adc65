package com.xh.common.pk;

/**
 * A player of a PK or contest game: the user id (-1 for the robot), the name shown for the
 * logged-in user and the title shown for the opponent.
 */
public class PkUserBean {
    private Integer userId;
    private String userName;
    private String title;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
