/*
 * Holds the parameters for choosing strengthening questions for one student: grade, subject,
 * student id, textbook and a list of book ranges. The setters for the first four fields return the
 * same instance, so they can be chained. setBookRange returns void and has to be called as a
 * separate statement.
 */
package com.xh.common.http.requestBean;

import java.util.List;

public class SelectQuestionForStrengthenReqBean {

    /*
     * 年级id
     */
    private int gradeId;

    private String subject;
    /*
     * studentId
     */
    private int studentId;

    /*
     * 教材id
     */
    private String textbook;

    /*
     * 书的范围
     */
    private List<String> bookRange;

    /**
     * Returns 0 when no grade was set, because the field is a primitive int.
     */
    public int getGradeId() {
        return gradeId;
    }

    public SelectQuestionForStrengthenReqBean setGradeId(int gradeId) {
        this.gradeId = gradeId;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public SelectQuestionForStrengthenReqBean setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public int getStudentId() {
        return studentId;
    }

    public SelectQuestionForStrengthenReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public String getTextbook() {
        return textbook;
    }

    public SelectQuestionForStrengthenReqBean setTextbook(String textbook) {
        this.textbook = textbook;
        return this;
    }


    public List<String> getBookRange() {
        return bookRange;
    }

    public void setBookRange(List<String> bookRange) {
        this.bookRange = bookRange;
    }


}
