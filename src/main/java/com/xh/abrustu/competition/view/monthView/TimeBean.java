/*
 * Holds one time slot for display: its start and end text, start and end flags, week numbers, a
 * drawing Path, a text color and flags for earlier days and for containing the current day.
 * toString joins the two times with a dash, or returns the all-day label when the slot runs from
 * 00:00 to 23:59.
 */
package com.xh.abrustu.competition.view.monthView;

import android.graphics.Path;

public class TimeBean {

    private boolean isStartTime;
    private boolean isEndTime;
    /**
     * Empty defaults make toString give "-" rather than "null-null" when the times are never set.
     */
    private String startTime = "";
    private String endTime = "";
    private int startWeek;
    private int endWeek;
    private Path path;

    private  int textColor;

    private boolean isBeforeDay;
    private boolean containCurrentDay;

    public boolean isStartTime() {
        return isStartTime;
    }

    /**
     * Overloads the String setter of the same name; a boolean argument sets the flag, a String
     * argument sets the text.
     */
    public void setStartTime(boolean startTime) {
        isStartTime = startTime;
    }

    public boolean isEndTime() {
        return isEndTime;
    }

    public void setEndTime(boolean endTime) {
        isEndTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(int startWeek) {
        this.startWeek = startWeek;
    }

    public int getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(int endWeek) {
        this.endWeek = endWeek;
    }

    @Override
    public String toString() {
        // Only these exact strings count as all day, and the constant-first equals avoids an
        // exception when a time was set to null.
        if ("00:00".equals(startTime) && "23:59".equals(endTime)) {
            return "全天";
        }
        return startTime + "-" + endTime;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Stores the reference passed, so the caller and this bean share one Path.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isBeforeDay() {
        return isBeforeDay;
    }

    public void setBeforeDay(boolean beforeDay) {
        isBeforeDay = beforeDay;
    }

    public boolean isContainCurrentDay() {
        return containCurrentDay;
    }

    public void setContainCurrentDay(boolean containCurrentDay) {
        this.containCurrentDay = containCurrentDay;
    }
}
