/*
 * There are two ways to build it. The thirteen-argument constructor fills every table column in
 * declaration order and leaves portraitUrl and questions null. The empty constructor keeps the
 * field initialisers, so status is 0 and userProgress an empty list. The full constructor and the
 * setters assign their arguments as they are, so a null passed for status or userProgress replaces
 * those defaults. All other fields start null.
 */
package com.xh.common.pk;

import java.util.List;

/**
 * Row of table COMPETITION_GAME_BEAN (columns as CompetitionGameBeanDao gives them).
 */
public class CompetitionGameBean {
    private Long kId;
    private String pkId;
    /**
     * Integer here while studentId below is Long, so the two ids are not interchangeable types.
     */
    private Integer userId;
    private String userName;
    private String schoolName;
    /**
     * The constructor and setUsers both store the caller's list itself, not a copy.
     */
    private List<PkUserBean> users;
    private Integer pattern;
    private String matchId;
    /** 0 until played (1 finished, 2 uploaded, 3 given up): a game the app makes itself (extra time) starts at 0. */
    private Integer status = 0;
    private Long studentId;
    private Integer totalRight;
    /**
     * Double while totalRight is Integer, so the score can be fractional.
     */
    private Double totalScore;
    /** The players' progress as it comes; none yet in a game the app makes itself. */
    private List<PkUserProgressBean> userProgress = new java.util.ArrayList<>();
    /** The player's own head portrait, as the match push gives it; not a column of the table. */
    private String portraitUrl;
    /** The questions drawn for the game, as the match push gives them; kept in their own table. */
    private List<CompetitionQuestionBean> questions;

    /**
     * Order matters: pkId, userName, schoolName and matchId are all String, so swapped arguments
     * compile. status is boxed, so passing null makes getStatus return null, and unboxing that to
     * int then throws NullPointerException.
     */
    public CompetitionGameBean(Long kId, String pkId, Integer userId, String userName, String schoolName, List<PkUserBean> users, Integer pattern, String matchId, Integer status, Long studentId, Integer totalRight, Double totalScore, List<PkUserProgressBean> userProgress) {
        this.kId = kId;
        this.pkId = pkId;
        this.userId = userId;
        this.userName = userName;
        this.schoolName = schoolName;
        this.users = users;
        this.pattern = pattern;
        this.matchId = matchId;
        this.status = status;
        this.studentId = studentId;
        this.totalRight = totalRight;
        this.totalScore = totalScore;
        this.userProgress = userProgress;
    }

    /**
     * Leaves every column null apart from status, which is 0, and userProgress, which is an empty
     * ArrayList.
     */
    public CompetitionGameBean() {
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<PkUserBean> getUsers() {
        return users;
    }

    public void setUsers(List<PkUserBean> users) {
        this.users = users;
    }

    public Integer getPattern() {
        return pattern;
    }

    public void setPattern(Integer pattern) {
        this.pattern = pattern;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Integer getTotalRight() {
        return totalRight;
    }

    public void setTotalRight(Integer totalRight) {
        this.totalRight = totalRight;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    public List<PkUserProgressBean> getUserProgress() {
        return userProgress;
    }

    /**
     * Keeps the list passed in, so a null here replaces the empty default and getUserProgress then
     * returns null.
     */
    public void setUserProgress(List<PkUserProgressBean> userProgress) {
        this.userProgress = userProgress;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public List<CompetitionQuestionBean> getQuestions() {
        return questions;
    }

    /**
     * The list is held as given; only this setter and the getter touch it, and the constructors
     * never do.
     */
    public void setQuestions(List<CompetitionQuestionBean> questions) {
        this.questions = questions;
    }
}
