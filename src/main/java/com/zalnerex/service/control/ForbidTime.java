/*
 * Holds a curfew window and a list of per-app usage periods, and works out whether a moment falls
 * inside the curfew and how many minutes remain before a curfew or a period starts. In both nested
 * types, the To8TimeZone setters store times through DateUtil.transTimeZoneTo8. The getters read
 * them back through transTimeZoneFrom8 and then transTodayMillis, so a stored field and its getter
 * result differ. The default factories build a 22:30 to 06:00 curfew, and two periods for one
 * package, from the current day's start.
 */
package com.zalnerex.service.control;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.zalnerex.service.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁用时间
 */
@Deprecated
public class ForbidTime {

    /**
     * Lead window for start notices: 5 minutes, or 300,000 ms; both getForwardMinute methods
     * report only when a begin lies strictly less than this far ahead.
     */
    private static final long TIP_OFFSET = 5 * 60 * 1000;

    private NightForbid curfew;  // 宵禁
    private List<LongTime> periods; // 应用使用时段列表

    public NightForbid getCurfew() {
        return curfew;
    }

    public void setCurfew(NightForbid curfew) {
        this.curfew = curfew;
    }

    public List<LongTime> getPeriods() {
        return periods;
    }

    public void setPeriods(List<LongTime> periods) {
        this.periods = periods;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(41156);
        String s = "ForbidTime{" +
                "curfew=" + curfew +
                ", periods=" + periods +
                '}';
        AppMethodBeat.o(41156);
        return s;
    }

    /**
     * 宵禁类
     */
    public static class NightForbid {
        /**
         * These hold the converted form only when set through the To8TimeZone setters; plain
         * setBeginTime and setEndTime store the value unchanged, and both stay 0 until set.
         */
        private long beginTime = 0; // 8小时时区
        private long endTime = 0;   // 8小时时区

        public NightForbid() {
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(41117);
            String s = "NightForbid{" +
                    "beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    '}';
            AppMethodBeat.o(41117);
            return s;
        }

        public void setBeginTimeTo8TimeZone(long beginTime) {
            AppMethodBeat.i(41121);
            this.beginTime = DateUtil.transTimeZoneTo8(beginTime);
            AppMethodBeat.o(41121);
        }

        public void setEndTimeTo8TimeZone(long endTime) {
            AppMethodBeat.i(41124);
            this.endTime = DateUtil.transTimeZoneTo8(endTime);
            AppMethodBeat.o(41124);
        }

        public long getFormatBeginTime() {
            AppMethodBeat.i(41128);
            long format = DateUtil.transTodayMillis(DateUtil.transTimeZoneFrom8(beginTime));
            AppMethodBeat.o(41128);
            return format;
        }

        public long getFormatEndTime() {
            AppMethodBeat.i(41130);
            // 结束时间在次日
            long format = DateUtil.transTodayMillis(DateUtil.transTimeZoneFrom8(endTime)) + 24 * 60 * 60 * 1000L;
            AppMethodBeat.o(41130);
            return format;
        }

        /**
         * True when now is past the begin, or when now moved one day ahead is still before the
         * shifted end, meaning now lies before this morning's end. Example, with the getters
         * giving today 22:30 and tomorrow 06:00: 23:00 is past the begin, so true; 05:00 plus a
         * day is tomorrow 05:00, before tomorrow 06:00, so true; 12:00 meets neither, so false. A
         * now exactly equal to the begin is not yet counted.
         */
        public boolean isInCurfew(long now) {
            AppMethodBeat.i(41133);
            boolean  inCurfew = false;
            //今天已经成为宵禁之后 或者 明天将成为宵禁之前
            if (now > getFormatBeginTime() || now + 24 * 60 * 60 * 1000L < getFormatEndTime()) {
                inCurfew = true;
            }
            AppMethodBeat.o(41133);
            return inCurfew;
        }

        /**
         * Returns the whole minutes, rounded up, until the curfew begins when that begin is
         * strictly within the next 5 minutes, else -1; a moment already in curfew also gives -1.
         */
        public int getForwardMinute(long now) {
            AppMethodBeat.i(41136);
            // 已处于宵禁中，不算作宵禁的提前通知
            if (isInCurfew(now)) {
                AppMethodBeat.o(41136);
                return -1;
            }
            long beginTime = getFormatBeginTime();
            if (beginTime > now && now + TIP_OFFSET > beginTime) {
                // 5分钟内宵禁
                int offset = (int) (Math.ceil((beginTime - now) * 1f / (60 * 1000)));
                AppMethodBeat.o(41136);
                return offset;
            }
            AppMethodBeat.o(41136);
            return -1;
        }

        /**
         * Builds the curfew from the start of the current day, with both times going through the
         * converting setters; the end lands earlier in the day than the begin, and
         * getFormatEndTime moves it to the next day.
         */
        public static NightForbid getDefaultNightForbid() {
            AppMethodBeat.i(41140);
            NightForbid nightForbid = new NightForbid();
            nightForbid.setBeginTimeTo8TimeZone(DateUtil.getDayStart(System.currentTimeMillis()) + 22*60*60*1000 + 30*60*1000);
            nightForbid.setEndTimeTo8TimeZone(DateUtil.getDayStart(System.currentTimeMillis()) + 6*60*60*1000);
            AppMethodBeat.o(41140);
            return nightForbid;
        }
    }

    /**
     * 时间段类
     */
    public static class LongTime {
        /**
         * As in NightForbid, these hold the converted form only when set through the To8TimeZone
         * setters; getBeginTime and getEndTime apply the inverse conversion with no day shift for
         * the end.
         */
        private long beginTime = 0; // 8小时时区
        private long endTime = 0;   // 8小时时区
        private long classId;
        private String packageName;
        private long schoolId;
        private long status;

        public LongTime() {
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public long getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(long schoolId) {
            this.schoolId = schoolId;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public void setBeginTimeTo8TimeZone(long beginTime) {
            AppMethodBeat.i(41077);
            this.beginTime = DateUtil.transTimeZoneTo8(beginTime);
            AppMethodBeat.o(41077);
        }

        public void setEndTimeTo8TimeZone(long endTime) {
            AppMethodBeat.i(41079);
            this.endTime = DateUtil.transTimeZoneTo8(endTime);
            AppMethodBeat.o(41079);
        }

        public long getBeginTime() {
            AppMethodBeat.i(41082);
            long format = DateUtil.transTodayMillis(DateUtil.transTimeZoneFrom8(beginTime));
            AppMethodBeat.o(41082);
            return format;
        }

        public long getEndTime() {
            AppMethodBeat.i(41084);
            long format = DateUtil.transTodayMillis(DateUtil.transTimeZoneFrom8(endTime));
            AppMethodBeat.o(41084);
            return format;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(41090);
            String s = "LongTime{" +
                    "beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", classId=" + classId +
                    ", packageName='" + packageName + '\'' +
                    ", schoolId=" + schoolId +
                    ", status=" + status +
                    '}';
            AppMethodBeat.o(41090);
            return s;
        }

        /**
         * Returns a new list holding the two built-in periods for one fixed package name.
         */
        public static List<LongTime> getDefaultLongTime() {
            AppMethodBeat.i(41094);
            List<LongTime> list = new ArrayList<>();
            loadIntoLongTime(list, "com.xh.aartunc");
            AppMethodBeat.o(41094);
            return list;
        }

        private static void loadIntoLongTime(List<LongTime> list, String packageName) {
            AppMethodBeat.i(41097);
            // The offsets added below give the clock times in the existing comment and stay within
            // int range; the largest, 17:50, is 64,200,000 ms.
            long now = DateUtil.getDayStart(System.currentTimeMillis());
            // 7:50-11:50 与 13:10-17:50
            list.add(createLongTime(packageName, now + 7 * 60 * 60 * 1000 + 50 * 60 * 1000, now + 11 * 60 * 60 * 1000 + 50 * 60 * 1000));
            list.add(createLongTime(packageName, now + 13 * 60 * 60 * 1000 + 10 * 60 * 1000, now + 17 * 60 * 60 * 1000 + 50 * 60 * 1000));
            AppMethodBeat.o(41097);
        }

        /**
         * Sets both times through the converting setters so that the getters' inverse conversion
         * applies to them.
         */
        private static LongTime createLongTime(String packageName, long begin, long end) {
            AppMethodBeat.i(41099);
            LongTime longTime = new LongTime();
            longTime.setBeginTimeTo8TimeZone(begin);
            longTime.setEndTimeTo8TimeZone(end);
            longTime.setPackageName(packageName);
            AppMethodBeat.o(41099);
            return longTime;
        }

        /**
         * Same 5-minute rule as NightForbid.getForwardMinute, giving the whole minutes up to the
         * period's begin, rounded up, or -1. There is no in-period check, so any moment at or
         * after the begin gives -1.
         */
        public int getForwardMinute(long now) {
            AppMethodBeat.i(41104);
            long beginTime = getBeginTime();
            if (beginTime > now && now + TIP_OFFSET > beginTime) {
                // 5分钟内开始
                int offset = (int) (Math.ceil((beginTime - now) * 1f / (60 * 1000)));
                AppMethodBeat.o(41104);
                return offset;
            }
            AppMethodBeat.o(41104);
            return -1;
        }
    }
}
