package com.xh.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xh.brush.entity.DayEntity;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * The rules the history lists and the date selectors rest on: durations split into the units
 * that SpannableStringBuilderUtil enlarges, and selector positions that start at the first
 * selectable month.
 */
public class TimeUtilTest {

    @Test
    public void durationsKeepOnlyTheUnitsThatCount() {
        assertEquals("1时2分3秒", TimeUtil.getFormatTimeLength(3723));
        assertEquals("5秒", TimeUtil.getFormatTimeLength(5));
        assertEquals("62分3秒", TimeUtil.getFormatTimeLength3(3_723_000L));
        assertEquals("01:02:03", TimeUtil.getHourMinuSecond(3_723_000L));
        assertEquals("01:05", TimeUtil.getFormatTime2(65));
        // the PK ban's countdown counts seconds
        assertEquals("1时30分0秒", TimeUtil.getFormatTimeLength2(5400));
        assertEquals("1天0时0分5秒", TimeUtil.getFormatTimeLength2(86_405));
    }

    @Test
    public void dateSelectorStartsAtTheMonthOfTheFirstSelectableDay() {
        DayEntity first = TimeUtil.getLastOneYearDayEntity();
        Calendar c = Calendar.getInstance();
        c.set(first.getYear(), first.getMonth() - 1, first.getDay());
        // the first selectable day's month is position 0, the current month the last of 13
        assertEquals(1, TimeUtil.monthsRangeOfDateSelector(c.getTimeInMillis()));
        assertEquals(13, TimeUtil.monthsRangeOfDateSelector(System.currentTimeMillis()));
    }

    @Test
    public void configDayIsStaleOnlyBeforeToday() {
        assertFalse(TimeUtil.isBeforeToday(TimeUtil.getDayDateFromStr(TimeUtil.getCurrentDayStr())));
        assertTrue(TimeUtil.isBeforeToday(TimeUtil.getDayDateFromStr("2020-01-01")));
        assertTrue(TimeUtil.isBeforeToday(TimeUtil.getDayDateFromStr("not a day")));
        assertEquals("2020.01.02", TimeUtil.getYearMonthDayFromDate(new Date(120, 0, 2), "."));
    }

    /** The PK config's weekDay: 1 Monday .. 7 Sunday (PkHomeTimerHelper matches today against it). */
    @Test
    public void theDayOfTheWeekCountsFromMondayToSunday() {
        assertEquals(1, TimeUtil.getWeekOfDate(new Date(126, 11, 14)));
        assertEquals(7, TimeUtil.getWeekOfDate(new Date(126, 11, 20)));
    }
}
