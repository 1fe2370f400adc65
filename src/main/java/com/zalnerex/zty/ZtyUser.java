/*
 * Collects a user's profile fields through setters only; the class itself offers no getters.
 */
package com.zalnerex.zty;

/**
 * The launcher user as the open platform hands it to partner apps.
 */
public class ZtyUser {

    private String openId;
    private String mobile;
    /**
     * Held as a string, in whatever form the setter receives.
     */
    private String activateDate;
    /**
     * Plain int codes, here and for sex; no range is checked.
     */
    private int grade;
    private int sex;
    private String userName;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setActivateDate(String activateDate) {
        this.activateDate = activateDate;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
