package com.xh.abrustu.competition.view.monthView;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month grid arithmetic of the contest calendar. Months are 1-based; weekStart 1 is Sunday, 2
 * Monday, 7 Saturday.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static int dipToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Date strToDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Cells before the 1st that belong to the previous month. */
    private static int leadingDays(int year, int month, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        return (dayOfWeek - weekStart + 7) % 7;
    }

    public static int getMonthViewLineCount(int year, int month, int weekStart, int mode) {
        if (mode != 2) {
            return 6;
        }
        int cells = leadingDays(year, month, weekStart) + daysInMonth(year, month);
        return (cells + 6) / 7;
    }

    public static int getMonthViewHeight(int year, int month, int itemHeight, int weekStart, int mode) {
        return getMonthViewLineCount(year, month, weekStart, mode) * itemHeight;
    }

    /**
     * The cells of a month's view: the end of the previous month, the month, the start of the
     * next one, as many full weeks as the month needs (at most six).
     */
    public static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDay, int weekStart) {
        int leading = leadingDays(year, month, weekStart);
        int days = daysInMonth(year, month);
        int cells = ((leading + days + 6) / 7) * 7;
        List<Calendar> items = new ArrayList<>(cells);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        for (int i = 0; i < cells; i++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.equals(currentDay));
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }
}
