/*
 * Holds one student's judge-related figures as mutable fields on top of BaseEntity: credit counts,
 * question and justice counts, season details, a time window and day counts. Every field is a
 * boxed type or String, so each reads null until its setter runs, and the getters return the
 * stored value unchanged, with no validation or derived values.
 */
package com.xh.abrustu.networkapi.entity;

import com.xh.brush.entity.BaseEntity;

public class JudgeInfoEntity extends BaseEntity {
    /**
     * creditCount is a Long while otherCreditCount is an Integer; adding the two unboxes both, so
     * a null in either throws NullPointerException.
     */
    private Long creditCount;

    private Long endTime;

    private Integer judgeQuestionCount;

    /**
     * Boxed Boolean; getJurisdiction can return null, so test it with Boolean.TRUE.equals instead
     * of unboxing.
     */
    private Boolean jurisdiction;

    private Integer justiceCount;

    /**
     * Kept as a String, not a number, so compare it with equals.
     */
    private String justiceNumber;

    private Integer otherCreditCount;

    private Integer seasonNumber;

    private String seasonTitle;

    /**
     * startTime and endTime are independent Longs; nothing here checks that start comes before end
     * or that either is set.
     */
    private Long startTime;

    private Long studentId;

    private String studentName;

    /**
     * weekDay and wardDayCount are stored as given, with no range check.
     */
    private Integer weekDay;

    private Integer wardDayCount;

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getSeasonTitle() {
        return seasonTitle;
    }

    public void setSeasonTitle(String seasonTitle) {
        this.seasonTitle = seasonTitle;
    }

    public Boolean getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(Boolean jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public Integer getOtherCreditCount() {
        return otherCreditCount;
    }

    public void setOtherCreditCount(Integer otherCreditCount) {
        this.otherCreditCount = otherCreditCount;
    }

    public String getStudentName() {

        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getJusticeNumber() {
        return justiceNumber;
    }

    public void setJusticeNumber(String justiceNumber) {
        this.justiceNumber = justiceNumber;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(Integer weekDay) {
        this.weekDay = weekDay;
    }

    public Integer getWardDayCount() {
        return wardDayCount;
    }

    public void setWardDayCount(Integer wardDayCount) {
        this.wardDayCount = wardDayCount;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getJusticeCount() {
        return justiceCount;
    }

    public void setJusticeCount(Integer justiceCount) {
        this.justiceCount = justiceCount;
    }

    public Integer getJudgeQuestionCount() {
        return judgeQuestionCount;
    }

    public void setJudgeQuestionCount(Integer judgeQuestionCount) {
        this.judgeQuestionCount = judgeQuestionCount;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Long getCreditCount() {
        return creditCount;
    }

    public void setCreditCount(Long creditCount) {
        this.creditCount = creditCount;
    }
}
