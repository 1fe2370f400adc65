/*
 * Holds one row of the launcher's user provider as a plain object. fromCursor fills every field
 * through two helpers that look each column up by name. A column the provider lacks or leaves null
 * yields null for text and 0 for numbers instead of an exception. The getters only return the
 * stored values. The cursor must already sit on a row, as CPVDUserData.getUser ensures by calling
 * moveToFirst first.
 */
package com.zalnerex.provider.core.dto;

import android.database.Cursor;

/**
 * The user logged in to the launcher. environment: 1 production, 2 test, 3 development.
 */
public class CPVDUser {

    private long userId;
    private String username;
    private long schoolId;
    private String schoolName;
    private int environment;
    /**
     * Public as well as returned by getAccessToken, so callers can overwrite the token directly.
     */
    public String accessToken;
    private String avatarMd5;
    private String avatarPath;
    private boolean schoolFabricated;
    private String openId;
    private String parentMobile;
    private String activateDate;
    private int grade;
    private int sex;

    /**
     * Reads the current row of the launcher's user cursor; absent columns keep their defaults.
     */
    public static CPVDUser fromCursor(Cursor c) {
        CPVDUser u = new CPVDUser();
        u.userId = getLong(c, "userId");
        u.username = getString(c, "username");
        u.schoolId = getLong(c, "schoolId");
        u.schoolName = getString(c, "schoolName");
        // Every numeric column is read as a long; environment, grade and sex are then narrowed to
        // int, keeping only the low 32 bits.
        u.environment = (int) getLong(c, "environment");
        u.accessToken = getString(c, "accessToken");
        u.avatarMd5 = getString(c, "avatarMd5");
        u.avatarPath = getString(c, "avatarPath");
        // Stored as an integer flag: any non-zero value such as 1 means true, and a missing or
        // null column means false.
        u.schoolFabricated = getLong(c, "schoolFabricated") != 0;
        u.openId = getString(c, "openId");
        u.parentMobile = getString(c, "parentMobile");
        u.activateDate = getString(c, "activateDate");
        u.grade = (int) getLong(c, "grade");
        u.sex = (int) getLong(c, "sex");
        return u;
    }

    private static String getString(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        // getColumnIndex gives -1 for an unknown column name, which the i < 0 test catches before
        // any read.
        return i < 0 || c.isNull(i) ? null : c.getString(i);
    }

    private static long getLong(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        // 0 stands for absent, null and genuinely zero columns alike, so callers cannot tell them
        // apart.
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getEnvironment() {
        return environment;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarMd5() {
        return avatarMd5;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public boolean isSchoolFabricated() {
        return schoolFabricated;
    }

    public String getOpenId() {
        return openId;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public String getActivateDate() {
        return activateDate;
    }

    public int getGrade() {
        return grade;
    }

    public int getSex() {
        return sex;
    }
}
