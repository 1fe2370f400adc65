/*
 * A time window, given as a start time and an end time, read through getters only.
 */
package com.xh.abrustu.networkapi.entity;

public class EnrollTimeBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
