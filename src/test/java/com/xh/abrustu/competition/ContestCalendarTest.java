/*
 * Exercises MonthView directly with the application context, with no activity involved.
 * updateMonthHeight gives a month's height from its Monday-first week rows plus half a row for the
 * weekday header. The contest-day test sets a GameTimeBean, builds the month's dates with
 * initDateList, then measures, lays out and draws the view into a bitmap.
 */
package com.xh.abrustu.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.xh.abrustu.competition.view.monthView.GameTimeBean;
import com.xh.abrustu.competition.view.monthView.MonthView;
import com.xh.abrustu.competition.view.monthView.WeekBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * The contest calendar (LookCptCalenderDialog's MonthView): a month shows as many week rows,
 * Monday first, as its days span, and the contest days of the month are drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestCalendarTest {

    /**
     * clear() zeroes every field, so the minutes, seconds and milliseconds not set below are 0.
     * The month is 1-based here, while Calendar's is 0-based, hence the minus one. The default
     * time zone applies.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void monthHeightFollowsItsWeekRows() {
        MonthView view = new MonthView(RuntimeEnvironment.getApplication());
        // A 28-day month that starts on a Monday fills exactly 4 rows. A 30-day month from a
        // Saturday gives 2 days, then four full weeks: 5 rows. A 30-day month from a Sunday gives
        // 1 day, four weeks and 1 day left over: 6 rows.
        int fourRows = view.updateMonthHeight(2021, 2);   // Monday 1st, 28 days
        int fiveRows = view.updateMonthHeight(2024, 6);   // Saturday 1st, 30 days
        int sixRows = view.updateMonthHeight(2024, 9);    // Sunday 1st, 30 days
        // The difference between consecutive row counts gives one row's height.
        int row = fiveRows - fourRows;
        assertTrue(row > 0);
        assertEquals(row, sixRows - fiveRows);
        // Half a row more than the rows, for the weekday header.
        assertEquals(4 * row + row / 2, fourRows);
    }

    @Test
    public void contestDaysOfTheMonthAreDrawn() {
        GameTimeBean game = new GameTimeBean();
        game.setStartTime(at(2024, 6, 3, 8));
        game.setEndTime(at(2024, 6, 20, 20));
        WeekBean monday = new WeekBean();
        // A weekly slot with week value 1, from 18:00 to 20:00; timeList is left empty.
        monday.setWeek(1);
        monday.setTimeFrom("18:00");
        monday.setTimeTo("20:00");
        game.setWeekBeanList(new ArrayList<>(Collections.singletonList(monday)));
        game.setTimeList(new ArrayList<>());

        MonthView view = new MonthView(RuntimeEnvironment.getApplication());
        view.setGameTimeBean(game);
        // The dates of the month are built before the height is read. getmHeight must match
        // updateMonthHeight for the same month.
        view.initDateList(2024, 6);
        assertEquals(view.updateMonthHeight(2024, 6), view.getmHeight());

        // Measured and laid out at exactly 800 by the month's height, then drawn into a bitmap of
        // that size. Nothing is asserted about the pixels, so the draw only has to complete.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getmHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, view.getmHeight());
        Bitmap bitmap = Bitmap.createBitmap(800, view.getmHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
    }
}
