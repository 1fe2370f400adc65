/*
 * A mutable holder with one getter and one setter for each of its five fields and no checks:
 * studentId reads 0 and the four strings read null until their setters run.
 */
package com.xh.common.http.requestBean;

/**
 * Body of a student's appeal against a question of a game.
 */
public class AppealReqBean {

    /**
     * An int, so an id that was never set cannot be told apart from an id of 0.
     */
    private int studentId;
    private String gameId;
    private String questionId;
    /**
     * Kept as free text; nothing here limits which report types are accepted.
     */
    private String reportType;
    private String description;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
