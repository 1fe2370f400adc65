package com.xh.abrustu.homepage.bean;

/** The subject and time range last chosen for the strengthening history, kept as JSON. */
public class StrengthenCacheBean {
    private int subjectId;
    private long startTime;
    private long endTime;

    public StrengthenCacheBean(int subjectId, long startTime, long endTime) {
        this.subjectId = subjectId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
