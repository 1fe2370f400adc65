/*
 * Holds one int grade, 0 until set; setGrade returns this for chaining.
 */
package com.xh.common.http.requestBean;

public class GetStudentLineUpReqBean {
    private int grade;

    public int getGrade() {
        return grade;
    }

    public GetStudentLineUpReqBean setGrade(int grade) {
        this.grade = grade;
        return this;
    }
}
