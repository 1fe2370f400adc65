/*
 * Holds one competition's start and end timestamps, its per-weekday time ranges and its
 * date-specific Time entries, which BaseMonthView reads to build its calendar bars. The day bounds
 * come from formatting a timestamp, keeping its date part and parsing that back.
 */
package com.xh.abrustu.competition.view.monthView;

import com.xh.abrustu.competition.bean.Time;
import com.xh.common.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GameTimeBean {
    private long startTime;
    private long endTime;

    private List<WeekBean> weekBeanList;

    /**
     * Creates and stores an empty list on first use, so additions by callers persist. getTimeList
     * instead returns a new empty list each time without storing it.
     */
    public List<WeekBean> getWeekBeanList() {
        if (weekBeanList == null) {
            return weekBeanList = new ArrayList<>();
        }
        return weekBeanList;
    }

    public void setWeekBeanList(List<WeekBean> weekBeanList) {
        this.weekBeanList = weekBeanList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    private List<Time> timeList;

    public List<Time> getTimeList() {
        if (timeList == null) {
            return new ArrayList<>();
        }
        return timeList;
    }

    public void setTimeList(List<Time> timeList) {
        this.timeList = timeList;
    }

    public long getStartDayTime() {
        return CalendarUtil.strToDate(getSpecialStartDate()).getTime();
    }

    public long getEndDayTime() {
        return CalendarUtil.strToDate(getSpecialEndDate()).getTime();
    }

    /**
     * Date part of the start timestamp's formatted text, empty when that text has no space.
     * getStartDayTime parses it with CalendarUtil.strToDate.
     */
    public String getSpecialStartDate() {
        String strStartTime = TimeUtil.getYear2MinuteFromDate(new Date(startTime));
        String[] parts = strStartTime.split(" ");
        String specStartTime = parts.length > 1 ? parts[0] : "";
        return specStartTime;
    }

    public String getSpecialEndDate() {
        String strEndTime = TimeUtil.getYear2MinuteFromDate(new Date(endTime));
        String[] parts = strEndTime.split(" ");
        String specEndTime = parts.length > 1 ? parts[0] : "";
        return specEndTime;
    }
}
