/*
 * Stores a day as 1-based year, month and day, plus flags for belonging to the shown month and for
 * being today, and an optional scheme text. It converts the day to midnight millis and to a
 * zero-padded date text.
 */
package com.xh.abrustu.competition.view.monthView;

import java.util.Locale;

/**
 * One day cell of the month view. Two cells are the same day when year, month and day agree.
 */
public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        // Null and empty both count as no scheme.
        return scheme != null && !scheme.isEmpty();
    }

    /** Midnight of this day, local time. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        // java.util.Calendar counts months from 0, so month 3 is set as 2; clear() beforehand
        // zeroes the time fields.
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** "yyyy-MM-dd", the date part of TimeUtil.getYear2MinuteFromDate. */
    public String getSpecificDate() {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        // The flags and scheme are ignored, so a cell built in another month's grid equals the
        // same day here.
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the date into decimal digits (for example, month 3 day 5 ends in 0305), so equal
        // days hash equal.
        return (year * 100 + month) * 100 + day;
    }
}
