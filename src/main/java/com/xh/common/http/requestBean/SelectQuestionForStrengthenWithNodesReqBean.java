/*
 * Carries the parameters for selecting strengthening questions by knowledge points: subject,
 * student id, a list of node ids, grade and textbook. The subject, student and node setters return
 * this for chaining. The grade and textbook setters return void, and grade is kept as a String
 * here.
 */
package com.xh.common.http.requestBean;

import java.util.List;

/**
 * 自动化选题，要点方法
 */
public class SelectQuestionForStrengthenWithNodesReqBean {
    private String subject;
    /**
     * 学生id
     */
    private int studentId;
    private List<String> nodeIds;
    private String gradeId;
    private String textBook;

    public String getSubject() {
        return subject;
    }

    public SelectQuestionForStrengthenWithNodesReqBean setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public SelectQuestionForStrengthenWithNodesReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public List<String> getNodeIds() {
        return nodeIds;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public SelectQuestionForStrengthenWithNodesReqBean setNodeIds(List<String> nodeIds) {
        this.nodeIds = nodeIds;
        return this;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setTextBook(String textBook) {
        this.textBook = textBook;
    }

}
