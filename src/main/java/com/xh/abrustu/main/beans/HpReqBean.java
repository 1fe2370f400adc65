/*
 * Request body carrying only a student id, write-only through its setter.
 */
package com.xh.abrustu.main.beans;

public class HpReqBean {
    private int studentId;

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
