/*
 * Mutable holder of a student's answer to one question, with a getter and setter per field and no
 * logic of its own. DaoSession registers StudentQuestionBeanDao for this class, which is how
 * instances are stored and read back.
 */
package com.xh.module.doquestion.bean;

import java.util.List;

/**
 * A student's answer to one question of a work, one row of "student_question_bean".
 */
public class StudentQuestionBean {
    /**
     * Boxed, so it stays null until set, while the int and double fields start at 0.
     */
    private Long id;
    // 标识作业
    private String workKey;
    private String questionId;
    private String parentQuestionId;
    private int questionSystemType;
    // 作答数据（QTResultEntity 列表的 JSON）
    private String studentAnswer;
    /**
     * Score kept as text, apart from the numeric score below; nothing here converts between the
     * two.
     */
    private String questionScore;
    private double score;
    /**
     * No list is created here, so this stays null until a setter supplies one.
     */
    private List<Double> studentScoreList;
    private int proof;
    // 题号（提交时带上，不入库）
    private String number;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWorkKey() {
        return workKey;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public int getQuestionSystemType() {
        return questionSystemType;
    }

    public void setQuestionSystemType(int questionSystemType) {
        this.questionSystemType = questionSystemType;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Returns the held list itself, so changes made through it alter this bean.
     */
    public List<Double> getStudentScoreList() {
        return studentScoreList;
    }

    public void setStudentScoreList(List<Double> studentScoreList) {
        this.studentScoreList = studentScoreList;
    }

    public int getProof() {
        return proof;
    }

    public void setProof(int proof) {
        this.proof = proof;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
