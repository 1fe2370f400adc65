/*
 * Carries the summary of one exam attempt as plain fields with getters and setters and no logic of
 * its own. The getters return each field unchanged, so an unset count, time or score reads as 0.
 */
package com.xh.abrustu.exam.bean;

/**
 * 考试信息
 */

public class ExamGameInfoResBean {

    private int penddingQuestionCount;
    private int wrongCount;//错题数量
    private long createTime;
    private int accuracy;
    private int consuming;
    private int status;
    private double score;
    /**
     * The int and double fields default to 0, but result is an Integer and stays null if it is
     * never set. Unboxing it without a check throws NullPointerException.
     */
    private Integer result;

    public int getPenddingQuestionCount() {
        return penddingQuestionCount;
    }

    public void setPenddingQuestionCount(int penddingQuestionCount) {
        this.penddingQuestionCount = penddingQuestionCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public int getConsuming() {
        return consuming;
    }

    public void setConsuming(int consuming) {
        this.consuming = consuming;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
