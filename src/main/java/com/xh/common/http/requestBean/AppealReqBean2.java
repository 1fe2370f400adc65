/*
 * Matches AppealReqBean field for field except that the game is named by gameJudgeId instead of
 * gameId, so the two bodies cannot stand in for each other. It is filled the same way, through
 * setters, and reads 0 and null until then.
 */
package com.xh.common.http.requestBean;

/**
 * Body of a student's appeal against a question of a judged game (by gameJudgeId).
 */
public class AppealReqBean2 {

    private int studentId;
    /**
     * Takes the place of gameId in AppealReqBean; nothing checks that it is set before the body is
     * used.
     */
    private String gameJudgeId;
    private String questionId;
    private String reportType;
    private String description;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getGameJudgeId() {
        return gameJudgeId;
    }

    public void setGameJudgeId(String gameJudgeId) {
        this.gameJudgeId = gameJudgeId;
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
