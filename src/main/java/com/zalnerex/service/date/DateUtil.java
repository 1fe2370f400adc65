package com.zalnerex.service.date;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Times of the usage-control data, which the platform keeps in the UTC+8 zone.
 */
public class DateUtil {

    private static final long ZONE_8 = 8 * 60 * 60 * 1000L;

    /** Local midnight of the day of time. */
    public static long getDayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A local time as the same wall-clock time in UTC+8. */
    public static long transTimeZoneTo8(long time) {
        return time + TimeZone.getDefault().getOffset(time) - ZONE_8;
    }

    /** A UTC+8 time as the same wall-clock time in the local zone. */
    public static long transTimeZoneFrom8(long time) {
        return time - TimeZone.getDefault().getOffset(time) + ZONE_8;
    }

    /** The time of day of time, on today's date. */
    public static long transTodayMillis(long time) {
        return getDayStart(System.currentTimeMillis()) + (time - getDayStart(time));
    }
}
