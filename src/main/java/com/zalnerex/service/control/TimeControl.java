/*
 * Holds one row of the usage-control provider: a status code, the message to show, and two
 * epoch-millisecond times. fromCursor reads the row by column name, and isRefused and isControlled
 * turn the status into the two decisions callers need.
 */
package com.zalnerex.service.control;

import android.database.Cursor;

/**
 * The usage-control answer for one app: allowed, refused now, or refused from beginTime on (a
 * warning). Times are epoch milliseconds, 0 when unknown.
 */
public class TimeControl {

    public static final int ALLOWED = 0;
    public static final int REFUSED = 1;
    public static final int WARNING = 2;

    private int status;
    private String message;
    private long beginTime;
    private long endTime;

    /**
     * Throws IllegalArgumentException when any of the four columns is missing; a default instance
     * keeps status 0, which counts as allowed.
     */
    static TimeControl fromCursor(Cursor c) {
        TimeControl t = new TimeControl();
        t.status = c.getInt(c.getColumnIndexOrThrow("status"));
        t.message = c.getString(c.getColumnIndexOrThrow("message"));
        t.beginTime = c.getLong(c.getColumnIndexOrThrow("beginTime"));
        t.endTime = c.getLong(c.getColumnIndexOrThrow("endTime"));
        return t;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isRefused() {
        return status == REFUSED;
    }

    /**
     * Both a refusal and a warning count; a status outside 0 to 2 counts as neither.
     */
    public boolean isControlled() {
        return status == REFUSED || status == WARNING;
    }

    @Override
    public String toString() {
        return "TimeControl{status=" + status + ", message=" + message + ", beginTime=" + beginTime
                + ", endTime=" + endTime + '}';
    }
}
