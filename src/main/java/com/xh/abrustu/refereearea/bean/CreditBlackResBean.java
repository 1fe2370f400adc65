/*
 * Holds one blacklist entry for a student: name, ids, credit, badge image address and justice
 * value, plus the portrait list the answer carries. The full constructor fills every stored field
 * in column order. The empty constructor leaves them all for the setters.
 */
package com.xh.abrustu.refereearea.bean;

import com.xh.abrustu.pk.PkPortraitBean;

import java.util.List;

/**
 * Row of table CREDIT_BLACK_RES_BEAN (columns as CreditBlackResBeanDao gives them).
 */
public class CreditBlackResBean {
    /**
     * This is a boxed Long, unlike the int ids, so it can be null and getId may return null.
     */
    private Long id;
    private String studentName;
    private int studentId;
    private int classId;
    private int credit;
    private String badgeUrl;
    private int justice;

    /**
     * Arguments follow the field order. studentId and classId are both int, so swapping them still
     * compiles and only shows up as wrong data.
     */
    public CreditBlackResBean(Long id, String studentName, int studentId, int classId, int credit, String badgeUrl, int justice) {
        this.id = id;
        this.studentName = studentName;
        this.studentId = studentId;
        this.classId = classId;
        this.credit = credit;
        this.badgeUrl = badgeUrl;
        this.justice = justice;
    }

    public CreditBlackResBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public int getJustice() {
        return justice;
    }

    public void setJustice(int justice) {
        this.justice = justice;
    }

    /** The student's portrait entries as the blacklist answer sends them; not a column. */
    private List<PkPortraitBean> studentHeaderInfoList;

    /**
     * There is no setter, so this list stays null unless something fills the field directly;
     * callers should expect null.
     */
    public List<PkPortraitBean> getStudentHeaderInfoList() {
        return studentHeaderInfoList;
    }
}
