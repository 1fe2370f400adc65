/*
 * Holds one PK game's state as plain mutable fields. The fifteen-argument constructor fills the
 * scalar fields and the user list. It does not fill questions, pkQuestionDtoList or
 * robotQuestionRightList, which stay null until their setters run. Getters return the stored
 * objects and setters replace them without checks or copies, so lists are shared with callers.
 */
package com.xh.common.pk;

import java.util.List;

/**
 * Row of table PK_STUDENT_GAME_BEAN (columns as PkStudentGameBeanDao gives them).
 */
public class PkStudentGameBean {
    private Long kId;
    private String pkId;
    /**
     * Per PkUserBean, an entry whose userId is -1 is the robot.
     */
    private List<PkUserBean> users;
    private Integer pkPattern;
    /**
     * A Boolean, so it can be null as well as true or false. A plain if on it unboxes and throws
     * NullPointerException when it is null; Boolean.TRUE.equals(getRobotPk()) is the null-safe
     * test.
     */
    private Boolean robotPk;
    private Integer subjectId;
    private Integer studentId;
    private Integer status;
    private Long createTime;
    private Long endTime;
    private Long countTimer;
    private Integer rivalProgress;
    private Long rivalQuestionTime;
    private Long robotTimeConsuming;
    private Integer robotRightCount;
    /** The game's questions, as the match push and the restore give them; kept in their own table. */
    private List<PkQuestionBean> questions;
    /** The restore's question list, which replaces questions once their word details are joined in. */
    private List<PkQuestionBean> pkQuestionDtoList;
    /** For a game against the robot: 1 for each question the robot answers right, else 0. */
    private List<Integer> robotQuestionRightList;

    /**
     * Takes arguments by position, and five of them are Long (createTime, endTime, countTimer,
     * rivalQuestionTime, robotTimeConsuming), so swapping any two still compiles.
     */
    public PkStudentGameBean(Long kId, String pkId, List<PkUserBean> users, Integer pkPattern, Boolean robotPk, Integer subjectId, Integer studentId, Integer status, Long createTime, Long endTime, Long countTimer, Integer rivalProgress, Long rivalQuestionTime, Long robotTimeConsuming, Integer robotRightCount) {
        this.kId = kId;
        this.pkId = pkId;
        this.users = users;
        this.pkPattern = pkPattern;
        this.robotPk = robotPk;
        this.subjectId = subjectId;
        this.studentId = studentId;
        this.status = status;
        this.createTime = createTime;
        this.endTime = endTime;
        this.countTimer = countTimer;
        this.rivalProgress = rivalProgress;
        this.rivalQuestionTime = rivalQuestionTime;
        this.robotTimeConsuming = robotTimeConsuming;
        this.robotRightCount = robotRightCount;
    }

    /**
     * Leaves every field null; code filling the bean through setters must set each list before
     * iterating it.
     */
    public PkStudentGameBean() {
    }

    public Long getKId() {
        return kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public List<PkUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<PkUserBean> users) {
        this.users = users;
    }

    public Integer getPkPattern() {
        return pkPattern;
    }

    public void setPkPattern(Integer pkPattern) {
        this.pkPattern = pkPattern;
    }

    public Boolean getRobotPk() {
        return robotPk;
    }

    public void setRobotPk(Boolean robotPk) {
        this.robotPk = robotPk;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getCountTimer() {
        return countTimer;
    }

    public void setCountTimer(Long countTimer) {
        this.countTimer = countTimer;
    }

    public Integer getRivalProgress() {
        return rivalProgress;
    }

    public void setRivalProgress(Integer rivalProgress) {
        this.rivalProgress = rivalProgress;
    }

    public Long getRivalQuestionTime() {
        return rivalQuestionTime;
    }

    public void setRivalQuestionTime(Long rivalQuestionTime) {
        this.rivalQuestionTime = rivalQuestionTime;
    }

    public Long getRobotTimeConsuming() {
        return robotTimeConsuming;
    }

    public void setRobotTimeConsuming(Long robotTimeConsuming) {
        this.robotTimeConsuming = robotTimeConsuming;
    }

    public Integer getRobotRightCount() {
        return robotRightCount;
    }

    public void setRobotRightCount(Integer robotRightCount) {
        this.robotRightCount = robotRightCount;
    }

    /**
     * Null until setQuestions is called, even after the full constructor.
     */
    public List<PkQuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PkQuestionBean> questions) {
        this.questions = questions;
    }

    public List<PkQuestionBean> getPkQuestionDtoList() {
        return pkQuestionDtoList;
    }

    /**
     * Only stores the list; this setter neither touches questions nor joins word details.
     */
    public void setPkQuestionDtoList(List<PkQuestionBean> pkQuestionDtoList) {
        this.pkQuestionDtoList = pkQuestionDtoList;
    }

    /**
     * Each element is 1 or 0 by the field's rule; for [1, 0, 1] the robot answers the first and
     * third questions right and the second wrong.
     */
    public List<Integer> getRobotQuestionRightList() {
        return robotQuestionRightList;
    }

    public void setRobotQuestionRightList(List<Integer> robotQuestionRightList) {
        this.robotQuestionRightList = robotQuestionRightList;
    }
}
