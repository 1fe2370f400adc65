package com.xh.abrustu.competition.view.monthView;

/**
 * The contest hours of one weekday (week 1 = Monday ... 7 = Sunday) or of one special date, as
 * "HH:mm" texts. It prints like TimeBean, so a day can be matched with the bar before it.
 */
public class WeekBean {
    private int week;
    private String timeFrom = "";
    private String timeTo = "";

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    @Override
    public String toString() {
        if ("00:00".equals(timeFrom) && "23:59".equals(timeTo)) {
            return "全天";
        }
        return timeFrom + "-" + timeTo;
    }
}
