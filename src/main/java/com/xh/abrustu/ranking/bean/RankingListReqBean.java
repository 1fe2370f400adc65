package com.xh.abrustu.ranking.bean;

/**
 * The query of a book's ranking list: who asks, the class or school range and the ranking mode.
 */
public class RankingListReqBean {
    private long studentId;
    private long userId;
    private String classIds;
    private int schoolId;
    private int mode;

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setClassIds(String classIds) {
        this.classIds = classIds;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
