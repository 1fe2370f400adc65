package com.xh.common.pk;

/**
 * A player of a PK or contest game: the user id (-1 for the robot), the name shown for the
 * logged-in user, the title shown for the opponent, and the head portrait and school shown in the
 * contest waiting room.
 */
public class PkUserBean {
    private Integer userId;
    private String userName;
    private String title;
    private String portraitUrl;
    private String schoolName;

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

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
