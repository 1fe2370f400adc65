/*
 * Creates today's cell once from the device clock, marks it as today and in the current month, and
 * starts the selection on that same object. Mode and week start default to 1 and can be changed
 * later.
 */
package com.xh.abrustu.competition.view.monthView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month view's settings: cell height, side padding, which rows show (mode 1: always six;
 * mode 2: only the rows of the month) and the first weekday (1 Sunday, 2 Monday, 7 Saturday).
 */
public class CalendarViewDelegate {
    private int monthViewShowMode = 1;
    private int weekStart = 1;
    private final int calendarItemHeight;
    private final int calendarPadding;
    private final Calendar currentDay;
    /**
     * Package-private, so other classes of this package can read and change the selection
     * directly.
     */
    Calendar mSelectedCalendar;

    public CalendarViewDelegate(Context context, AttributeSet attrs) {
        // 56 dp rounded to pixels; at density 2 this gives 112.
        calendarItemHeight = CalendarUtil.dipToPx(context, 56);
        calendarPadding = 0;
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Adds 1 because java.util.Calendar months start at 0.
        currentDay = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        currentDay.setCurrentDay(true);
        currentDay.setCurrentMonth(true);
        // The same object as currentDay, not a copy, until another day is assigned.
        mSelectedCalendar = currentDay;
    }

    public int getMonthViewShowMode() {
        return monthViewShowMode;
    }

    public void setMonthViewShowMode(int monthViewShowMode) {
        this.monthViewShowMode = monthViewShowMode;
    }

    public int getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(int weekStart) {
        this.weekStart = weekStart;
    }

    public int getCalendarItemHeight() {
        return calendarItemHeight;
    }

    public int getCalendarPadding() {
        return calendarPadding;
    }

    public Calendar getCurrentDay() {
        return currentDay;
    }
}
