/*
 * Holds the data for a single student inside a ranking: name, class name and id, student id, rank
 * and several counters, accuracy text and praise values. It is a plain bean with getters and
 * setters and no validation or derived values. RankEntity uses it both for a single entry and for
 * the rows of its list.
 */
package com.xh.abrutch.rank.entity;

import com.xh.brush.entity.BaseEntity;

public class StudentRankEntity extends BaseEntity {
    /**
     * Every numeric field is a boxed Integer, so an unset value reads as null. Unboxing it, for
     * example int r = getRank(), then throws NullPointerException.
     */
    private Integer levelPoint;
    private String className;
    private Integer isPraise;
    private String studentName;
    private Integer wordsCount;
    private Integer levelOrCount;
    private Integer rank;
    private Integer integral;
    private Integer rankFloat;
    /**
     * The class id is an Integer here, while RankListController compares class ids as Strings, so
     * any comparison between them needs a conversion.
     */
    private Integer classId;
    private Integer studentId;
    /**
     * Accuracy is kept as text, not as a number, and is not parsed or checked in this class.
     */
    private String accuracy;
    /**
     * praise and isPraise are separate fields. Setting one never changes the other, and nothing
     * here keeps them consistent.
     */
    private Integer praise;

    public Integer getLevelPoint() {
        return levelPoint;
    }

    public void setLevelPoint(Integer levelPoint) {
        this.levelPoint = levelPoint;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getWordsCount() {
        return wordsCount;
    }

    public void setWordsCount(Integer wordsCount) {
        this.wordsCount = wordsCount;
    }

    public Integer getLevelOrCount() {
        return levelOrCount;
    }

    public void setLevelOrCount(Integer levelOrCount) {
        this.levelOrCount = levelOrCount;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public Integer getRankFloat() {
        return rankFloat;
    }

    public void setRankFloat(Integer rankFloat) {
        this.rankFloat = rankFloat;
    }

    public Integer getClassId() {
        return classId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getPraise() {
        return praise;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }
}
