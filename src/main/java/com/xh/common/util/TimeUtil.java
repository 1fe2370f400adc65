package com.xh.common.util;

import com.xh.brush.entity.DayEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

/**
 * Date and duration formatting used by the lists, timers and date selectors.
 * Durations named "timeConsuming" are milliseconds; "seconds" parameters are seconds.
 */
public class TimeUtil {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String two(long value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /** Time left from now until end, as "x小时x分x秒" (larger units only when not zero). */
    public static String compareTimeInterval(long now, long end) {
        long left = Math.max(0, end - now);
        long hours = left / HOUR;
        long minutes = left % HOUR / MINUTE;
        long seconds = left % MINUTE / SECOND;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) sb.append(hours).append("小时");
        if (hours > 0 || minutes > 0) sb.append(minutes).append("分");
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    /** Today as yyyy-MM-dd, the form {@link #getDayDateFromStr} reads back. */
    public static String getCurrentDayStr() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /** Parses yyyy-MM-dd; null when the text is empty or not in that form. */
    public static Date getDayDateFromStr(String day) {
        if (day == null || day.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** True when date lies before the start of today; a null date counts as before. */
    public static boolean isBeforeToday(Date date) {
        return date == null || date.getTime() < startOfDay(System.currentTimeMillis());
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** {now - days, now}. */
    public static long[] getCurrentTimeIntervalOfPastDays(int days) {
        long now = System.currentTimeMillis();
        return new long[]{now - days * DAY, now};
    }

    /** From the start of the day `days` days ago to the end of today. */
    public static long[] getTimeIntervalOfPastDays(int days) {
        long today = startOfDay(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(today);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new long[]{c.getTimeInMillis(), today + DAY - 1};
    }

    /** The first day the date selectors reach: one year before today. */
    private static Calendar selectorStart() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return c;
    }

    /** The day one year ago: days up to it are disabled in the date selector. */
    public static DayEntity getLastOneYearDayEntity() {
        Calendar c = selectorStart();
        return new DayEntity(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR), 0);
    }

    /** The same bound for the collection selector. */
    public static DayEntity getCustomCollectDayEntity() {
        return getLastOneYearDayEntity();
    }

    /** Months from the selector's first month to the month of millis, both counted. */
    public static int monthsRangeOfDateSelector(long millis) {
        Calendar start = selectorStart();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return (c.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + c.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
    }

    public static int monthsCollectRangeOfDateSelector(long millis) {
        return monthsRangeOfDateSelector(millis);
    }

    /** "MM月dd日 周x". */
    public static String getDateAndWeek(long millis) {
        Date date = new Date(millis);
        return format(date, "MM月dd日") + " " + WEEK_DAYS[getWeekOfDate(date) % 7];
    }

    /** Day of week, 1 = Monday .. 7 = Sunday (the PK config's weekDay). */
    public static int getWeekOfDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_WEEK) - 1;
        return day == 0 ? 7 : day;
    }

    /** Seconds as mm:ss (minutes grow past 59). */
    public static String getFormatMiniteAndSeconds(int seconds) {
        return two(seconds / 60) + ":" + two(seconds % 60);
    }

    /** Seconds as mm:ss, or HH:mm:ss from an hour on. */
    public static String getFormatTime2(int seconds) {
        if (seconds >= 3600) {
            return two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
        }
        return getFormatMiniteAndSeconds(seconds);
    }

    /** Seconds as mm:ss. */
    public static String getFormatTimeOfSeconds(int seconds) {
        return getFormatMiniteAndSeconds(seconds);
    }

    /** Seconds as "x时x分x秒", leading zero units left out. */
    public static String getFormatTimeLength(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds %= 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) sb.append(hours).append("时");
        if (hours > 0 || minutes > 0) sb.append(minutes).append("分");
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    /** Seconds as "x天x时x分x秒", leading zero units left out. */
    public static String getFormatTimeLength2(long seconds) {
        long millis = seconds * SECOND;
        long days = millis / DAY;
        if (days == 0) return getFormatTimeLength(seconds);
        return days + "天" + millis % DAY / HOUR + "时" + millis % HOUR / MINUTE + "分" + millis % MINUTE / SECOND + "秒";
    }

    /** Milliseconds as "x分x秒" (minutes grow past 59). */
    public static String getFormatTimeLength3(long millis) {
        return millis / MINUTE + "分" + millis % MINUTE / SECOND + "秒";
    }

    /** Milliseconds as HH:mm:ss. */
    public static String getHourMinuSecond(long millis) {
        long left = Math.max(0, millis);
        return two(left / HOUR) + ":" + two(left % HOUR / MINUTE) + ":" + two(left % MINUTE / SECOND);
    }

    /** Milliseconds as "HH时mm分ss秒". */
    public static String showHourMinuteSecond(long millis) {
        long left = Math.max(0, millis);
        return two(left / HOUR) + "时" + two(left % HOUR / MINUTE) + "分" + two(left % MINUTE / SECOND) + "秒";
    }

    /** Milliseconds as (minutes, seconds). */
    public static Pair<Integer, Integer> getMinAndSecOfTimeInterval(long millis) {
        return new Pair<>((int) (millis / MINUTE), (int) (millis % MINUTE / SECOND));
    }

    /** Whole days from now until end, rounded up; 0 once end has passed. */
    public static long timeIntervalFromNow(long end) {
        long left = end - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    /** "MM月dd日 周x HH:mm". */
    public static String getMonthDayWeekTimeStr(Date date) {
        return format(date, "MM月dd日") + " " + WEEK_DAYS[getWeekOfDate(date) % 7] + " " + format(date, "HH:mm");
    }

    /** "MM月dd日 HH:mm", or "" without a date. */
    public static String getMonthDayWeekTimeStr2(Date date) {
        if (date == null) return "";
        return format(date, "MM月dd日 HH:mm");
    }

    /** "yyyy年MM月dd日 HH:mm". */
    public static String getTimeDetail(long millis) {
        return format(new Date(millis), "yyyy年MM月dd日 HH:mm");
    }

    /** Today's time of day "HH:mm" (or "HH:mm:ss") in milliseconds; 0 when it cannot be read. */
    public static long getTimeMillByHour(String hour) {
        if (hour == null) return 0;
        String[] parts = hour.trim().split(":");
        try {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            c.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
            c.set(Calendar.SECOND, parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 0);
            c.set(Calendar.MILLISECOND, 0);
            return c.getTimeInMillis();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when start is 00:00 and end 23:59 or later of the same day. */
    public static boolean isWholeDay(long start, long end) {
        long dayStart = startOfDay(start);
        return start == dayStart && end >= dayStart + DAY - MINUTE && end < dayStart + DAY;
    }

    public static String getHour2MinuFromDate(Date date) {
        return format(date, "HH:mm");
    }

    public static String getYea2DayCHNFromDate(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    public static String getYea2DayFromDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String getYear2MinuteFromDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** Compact form for file names: yyyyMMddHHmmss. */
    public static String getYear2Second2FromDate(Date date) {
        return format(date, "yyyyMMddHHmmss");
    }

    public static String getYear2SecondFromDate(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy, MM and dd joined by separator. */
    public static String getYearMonthDayFromDate(Date date, String separator) {
        return format(date, "yyyy'" + separator + "'MM'" + separator + "'dd");
    }
}
