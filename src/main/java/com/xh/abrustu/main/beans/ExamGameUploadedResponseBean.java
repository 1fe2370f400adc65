/*
 * Describes an uploaded exam game's result. It adds accuracy text, a capture type, two exam
 * scores, per-question scores, a student game record, a game status and a report count to the
 * WrongTranscript fields it inherits.
 */
package com.xh.abrustu.main.beans;

import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

/**
 * Inheriting WrongTranscript brings its counts, game id, exercise list and getWrongCaptureType,
 * which reads 1 when that field is unset.
 */
public class ExamGameUploadedResponseBean extends WrongTranscript {

    /**
     * Kept as a String, unlike the double score fields, so any formatting comes from whoever sets
     * it.
     */
    private String accuracy;
    private int examCaptureType;
    private double testExamScore;

    private List<QuestionScoreListBean> questionScoreList;
    private StudentGameBean studentGameBean;
    private int gameStatus;

    private double examScore;

    /**
     * An Integer, not int: it stays null when never set, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer reportCount;//	报告生成个数

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getExamCaptureType() {
        return examCaptureType;
    }

    public void setExamCaptureType(int examCaptureType) {
        this.examCaptureType = examCaptureType;
    }

    public double getTestExamScore() {
        return testExamScore;
    }

    public void setTestExamScore(double testExamScore) {
        this.testExamScore = testExamScore;
    }

    public List<QuestionScoreListBean> getQuestionScoreList() {
        return questionScoreList;
    }

    public void setQuestionScoreList(List<QuestionScoreListBean> questionScoreList) {
        this.questionScoreList = questionScoreList;
    }

    public StudentGameBean getStudentGameBean() {
        return studentGameBean;
    }

    public void setStudentGameBean(StudentGameBean studentGameBean) {
        this.studentGameBean = studentGameBean;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public double getExamScore() {
        return examScore;
    }

    public void setExamScore(double examScore) {
        this.examScore = examScore;
    }

    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * Pairs a question id with its score; score is a Double and can be null.
     */
    public static class QuestionScoreListBean {
        private String questionId;
        private Double score;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }
    }

}
