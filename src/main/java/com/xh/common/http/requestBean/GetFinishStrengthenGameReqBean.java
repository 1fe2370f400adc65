/*
 * Holds student, subject, term, update time, paging, type and a start/end time pair. Every setter
 * returns this, so an instance can be built in one chained expression.
 */
package com.xh.common.http.requestBean;



public class GetFinishStrengthenGameReqBean {
    private int studentId;

    private int subjectId;

    /**
     * A plain int, so an unset term reads as 0.
     */
    private int term;
    /**
     * UpdateTime, startTime and endTime are longs, unlike the int ids, and all three read as 0
     * until set.
     */
    private long updateTime;

    /**
     * Defaults to 10; setPageSize stores any value, including zero or a negative, without
     * checking.
     */
    private int pageSize = 10;

    private int type;

    /**
     * StartTime and endTime are stored separately, and nothing here checks that startTime comes
     * before endTime.
     */
    private long startTime;

    private long endTime;

    public int getStudentId() {
        return studentId;
    }

    public GetFinishStrengthenGameReqBean setStudentId(int studentId) {
        this.studentId = studentId;
        return this;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public GetFinishStrengthenGameReqBean setSubjectId(int subjectId) {
        this.subjectId = subjectId;
        return this;
    }

    public int getTerm() {
        return term;
    }

    public GetFinishStrengthenGameReqBean setTerm(int term) {
        this.term = term;
        return this;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public GetFinishStrengthenGameReqBean setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GetFinishStrengthenGameReqBean setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public int getType() {
        return type;
    }

    public GetFinishStrengthenGameReqBean setType(int type) {
        this.type = type;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public GetFinishStrengthenGameReqBean setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public GetFinishStrengthenGameReqBean setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }
}
