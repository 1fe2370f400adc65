package com.xh.brush.entity;

import java.io.Serializable;

/**
 * One day cell of the date selector. month is one-based; day 0 is a blank cell before the 1st.
 * monthPosition is the month row in the selector and dayPosition the cell within it.
 */
public class DayEntity extends BaseEntity implements Serializable {
    private int day;
    private int month;
    private int year;
    private int monthPosition;
    private int dayPosition;
    private boolean enable;
    private boolean today;

    public DayEntity(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public DayEntity(int day, int month, int year, int monthPosition) {
        this(day, month, year);
        this.monthPosition = monthPosition;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
