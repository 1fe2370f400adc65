/*
 * Takes a student id, a package name and a new-question id through its only constructor; no
 * accessors are declared.
 */
package com.xh.common.http.requestBean;

public class OriginQuestionReqBean {
    private int studentId;
    private String packageName;
    private String newQuestionId;

    public OriginQuestionReqBean(int studentId, String packageName, String newQuestionId) {
        this.studentId = studentId;
        this.packageName = packageName;
        this.newQuestionId = newQuestionId;
    }


}
