/*
 * Holds one answer as a mutable bean that the sender fills through setters. Every field is a boxed
 * type, so any value the sender never sets stays null instead of taking a 0 or false default. Only
 * pkId, userId and index can be read back through getters.
 */
package com.xh.common.socketv2.request;

/**
 * One answer of a PK or contest round as the socket carries it (header type 7): whose, which
 * question, its place in the round and its result. Unset values stay null and are left out of the
 * JSON.
 */
public class SocketMsgRequest {

    private String pkId;
    private String matchId;
    private Long userId;
    private Long createTime;
    /**
     * Integer rather than int, so an unset index stays null and cannot be mistaken for a real
     * value of 0.
     */
    private Integer index;
    private Integer result;
    private Long time;
    private String questionId;
    private String answer;
    private String totalLetters;
    private String selectedLetters;
    private String tagCode;
    private String tagName;
    /**
     * A Boolean has three states: true, false, or null when the sender leaves it unset.
     */
    private Boolean systemJudge;
    private Integer questionCount;
    /**
     * A Double can carry a fraction such as 92.5. Like the other fields, it stays null until
     * setScore is called.
     */
    private Double score;
    private Boolean homeExit;

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setTotalLetters(String totalLetters) {
        this.totalLetters = totalLetters;
    }

    public void setSelectedLetters(String selectedLetters) {
        this.selectedLetters = selectedLetters;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setSystemJudge(Boolean systemJudge) {
        this.systemJudge = systemJudge;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setHomeExit(Boolean homeExit) {
        this.homeExit = homeExit;
    }
}
