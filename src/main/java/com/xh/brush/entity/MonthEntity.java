package com.xh.brush.entity;

/**
 * One month row of the date selector; month is one-based.
 */
public class MonthEntity extends BaseEntity {
    private final int year;
    private final int month;

    public MonthEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
