/*
 * Shows the date range a leaderboard covers. update maps a timeKind code to one of five text
 * builders. The current-week and current-month builders read the device Calendar and end the range
 * the day before today. The others use fixed text or last month's full span. Exceptions in the
 * date builders are only printed, leaving the previous text.
 */
package com.xh.abrutch.rank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrutchrank.R;
import com.xh.abrutchrank.R2;
import com.xh.brush.view.base.BaseFrameLayout;

import java.util.Calendar;

public class RankTipsView extends BaseFrameLayout {

    @BindView(R2.id.rootLayout)
    View rootLayout;
    @BindView(R2.id.tipText)
    TextView tipText;



    public RankTipsView(Context context) {
        super(context);
    }

    public RankTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected int layoutId() {
        return R.layout.item_rank_tips;
    }


    public View getRootLayout() {
        return rootLayout;
    }


    /**
     * Indexed from Sunday at 0, so a Calendar DAY_OF_WEEK value d maps to index d - 1, and
     * yesterday maps to d - 2.
     */
    private static String[] weekDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    public void update(String timeKind){
        // Switching on a null String throws a NullPointerException. Codes other than the five
        // listed leave the text unchanged.
        switch (timeKind){
            case "3":
                setThisWeekText();
                break;
            case "2":
                setLastWeekText();
                break;
            case "5":
                setThisMonthText();
                break;
            case "6":
                setLastMonthText();
                break;
            case "1":
                setAllText();
                break;
        }
    }


    //3
    private void setThisWeekText(){
        try {
            Calendar calendar = Calendar.getInstance();
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            // On Monday the week has no finished day, so the tip is blank. On Tuesday only Monday
            // is covered.
            if (weekDay == Calendar.MONDAY){
                tipText.setText("");
                return;
            }

            if (weekDay == Calendar.TUESDAY){
                tipText.setText("榜单时间: 本周一");
                return;
            }

            // This is the index of yesterday. Thursday (DAY_OF_WEEK 5) gives 3, the Wednesday
            // label; Sunday (1) gives -1, which wraps to 6, Saturday.
            int endIndex = weekDay - 2;
            if (endIndex == -1) {
                endIndex = 6;
            }

            tipText.setText(String.format("榜单时间: 本周一至本%s", weekDays[endIndex]));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //2
    private void setLastWeekText(){
        tipText.setText("榜单时间: 上周一至上周日");
    }



    //5
    private void setThisMonthText(){
        try {
            Calendar calendar = Calendar.getInstance();

            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // On the first of the month no day has finished, so the tip is blank.
            if (day == 1){
                tipText.setText("");
                return;
            }

            // 获取当前是月中的第几周
            int dayWeek = calendar.get(Calendar.WEEK_OF_MONTH);
            int today = calendar.get(Calendar.DAY_OF_WEEK);
            // Weeks one and two of the month, counted by the default Calendar's week rules, get
            // identical weekday-based text. From week three on, the date form below is used.
            if (dayWeek == 1){
                Calendar firstDayCalendar = Calendar.getInstance();
                firstDayCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                int firstDayWeek = firstDayCalendar.get(Calendar.DAY_OF_WEEK);
                int firstDay = firstDayCalendar.get(Calendar.DAY_OF_MONTH);

                int endWeekDayIndex = today - 2;
                if (endWeekDayIndex == -1) {
                    endWeekDayIndex = 6;
                }

                String month5Text = "上";
                // firstDay is always 1, so this picks the prefix by whether today falls within the
                // first seven days of the month.
                if (day - firstDay < 7) {
                    month5Text = "本";
                }


                int starWeekDayIndex = firstDayWeek - 1;
                if (starWeekDayIndex == -1) {
                    starWeekDayIndex = 6;
                }
                // Example: a month starts on Wednesday (DAY_OF_WEEK 4, start index 3) and today is
                // Friday the 3rd (end index 4, and 3 - 1 < 7). The range then runs from 本周三 to
                // 本周四.
                tipText.setText(String.format("榜单时间: %s周%s 至 %s周%s", month5Text, weekDays[starWeekDayIndex], "本", weekDays[endWeekDayIndex]));
                return;
            }else if (dayWeek == 2){
                Calendar firstDayCalendar = Calendar.getInstance();
                firstDayCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                int firstDayWeek = firstDayCalendar.get(Calendar.DAY_OF_WEEK);
                int firstDay = firstDayCalendar.get(Calendar.DAY_OF_MONTH);

                int endWeekDayIndex = today - 2;
                if (endWeekDayIndex == -1) {
                    endWeekDayIndex = 6;
                }

                String month5Text = "上";
                if (day - firstDay < 7) {
                    month5Text = "本";
                }


                int starWeekDayIndex = firstDayWeek - 1;
                if (starWeekDayIndex == -1) {
                    starWeekDayIndex = 6;
                }
                tipText.setText(String.format("榜单时间: %s周%s 至 %s周%s", month5Text, weekDays[starWeekDayIndex], "本", weekDays[endWeekDayIndex]));
                return;
            }
            // Later weeks show a plain date span ending yesterday. On March 20, month is 2, so the
            // text runs from 3月1日 to 3月19日.
            tipText.setText(String.format("榜单时间: %d月1日 至 %d月%d日", month + 1 == 0 ? 12: month + 1, month + 1, day - 1));//月份是从0开始的
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //6
    private void setLastMonthText(){
        try {
            Calendar calendar = Calendar.getInstance();
            // Stepping back a month also rolls the year, so in January the month becomes 11 and
            // the span is 12月1日 to 12月31日. getActualMaximum gives that month's real length, e.g.
            // 28 or 29 for February.
            calendar.add(Calendar.MONTH, -1);
            int month = calendar.get(Calendar.MONTH);
            int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tipText.setText(String.format("榜单时间: %d月1日 至 %d月%d日", month + 1 == 0 ? 12: month + 1, month + 1, lastDay));//月份是从0开始的
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAllText(){
        tipText.setText("榜单时间: 截止至昨日23点59分");
    }

}
