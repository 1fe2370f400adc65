/*
 * A mutable holder of two student ids, the judge and question ids and the question type, filled
 * through setters with no checks. The ints read 0 and the strings null until they are set.
 */
package com.xh.common.http.requestBean;

/**
 * Body of a referee's report on a judged answer.
 */
public class StudentJudgeReportReqBean {

    /**
     * Same int type as studentId below, so passing the two ids to the wrong setters compiles
     * without complaint.
     */
    private int reportStudentId;
    private int studentId;
    private String judgeId;
    private String questionId;
    private int questionType;

    public int getReportStudentId() {
        return reportStudentId;
    }

    public void setReportStudentId(int reportStudentId) {
        this.reportStudentId = reportStudentId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getJudgeId() {
        return judgeId;
    }

    public void setJudgeId(String judgeId) {
        this.judgeId = judgeId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
