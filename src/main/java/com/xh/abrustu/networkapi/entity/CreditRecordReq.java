/*
 * Query of credit records between startTime and endTime, one page at a time, for a user and a
 * student. It is filled through setters only; the ids are ints here.
 */
package com.xh.abrustu.networkapi.entity;

public class CreditRecordReq {
    private long startTime;
    private long endTime;
    private int page;
    private int userId;
    private int studentId;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
