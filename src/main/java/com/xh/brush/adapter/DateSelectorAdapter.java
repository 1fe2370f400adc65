/*
 * Shows a scrolling list of months, each drawn as a 7-column grid of day cells, with a
 * start-to-stop range highlighted. Each month holder builds that month's DayEntity list on bind,
 * pads the first week with day-0 blanks, and marks days enabled or disabled from shitYear,
 * shitMonth, today's date and shitDay. It hands the list to a new DaySelectorAdapter, whose cells
 * read startDay and stopDay to draw the range and send clicks back to the month holder. shitDay,
 * startDay and stopDay are dereferenced without null checks, so they must be set before binding.
 */
package com.xh.brush.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.brush.R;
import com.xh.brush.R2;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.entity.DayEntity;
import com.xh.brush.entity.MonthEntity;
import com.xh.brush.listener.OnItemChildViewClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateSelectorAdapter extends BaseLoadMoreRecyclerViewAdapter<MonthEntity> {
    /**
     * Compared with the Calendar.YEAR value, and shitMonth with the 0-based Calendar.MONTH value,
     * in the month holder's first enable pass.
     */
    private int shitYear = 2018;
    private int shitMonth = 10;
    /**
     * Its month is 1-based, because the month holder compares it with Calendar.MONTH plus one. In
     * its year, days on or before it are disabled.
     */
    private DayEntity shitDay;
    /**
     * Read by every day cell in update without a null check, so set both ends before the grid
     * binds. A one-day range has startDay equal to stopDay.
     */
    private DayEntity startDay;
    private DayEntity stopDay;

    public DateSelectorAdapter(Context context) {
        super(context);

    }

    public DayEntity getShitDay() {
        return shitDay;
    }

    public void setShitDay(DayEntity shitDay) {
        this.shitDay = shitDay;
    }

    public void setStartDay(DayEntity startDay) {
        this.startDay = startDay;
    }

    public void setStopDay(DayEntity stopDay) {
        this.stopDay = stopDay;
    }

    @Override
    protected BaseRecyclerViewHolder getViewHolder(int viewType) {
        return new DateSelectorViewHolder(context, parent);
    }

    /**
     * Adapter for the day cells of one month. It is an inner (non-static) class so its holders can
     * read the outer startDay and stopDay.
     */
    class DaySelectorAdapter extends BaseLoadMoreRecyclerViewAdapter<DayEntity> {

        public DaySelectorAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder<DayEntity> getViewHolder(int viewType) {
            return new DaySelectorViewHolder(context, parent);
        }

        class DaySelectorViewHolder extends BaseRecyclerViewHolder<DayEntity> {

            @BindView(R2.id.dayText)
            TextView dayText;
            @BindView(R2.id.dayLayout)
            View dayLayout;
            @BindView(R2.id.rightView)
            View rightView;
            @BindView(R2.id.leftView)
            View leftView;

            public DaySelectorViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            protected int layoutId() {
                return R.layout.brush_item_day_selector;
            }

            @Override
            protected void update(final DayEntity data) {

                // Day 0 marks a padding cell before the 1st. It gets no number and a disabled
                // layout.
                if (data.getDay() != 0) {
                    if (!data.isEnable()) {
                        dayText.setText(data.getDay() + "");
                        dayLayout.setEnabled(false);
                        dayText.setTextColor(Color.parseColor("#BEBEBE"));
                    } else {
                        dayText.setText(data.getDay() + "");
                        dayLayout.setEnabled(true);
                    }

                    // Today's cell shows a text label instead of its number, whether it is enabled
                    // or not.
                    if (data.isToday()) {
                        dayText.setText("今天");
                    }
                } else {
                    dayLayout.setEnabled(false);
                }
                // The listener is set on every cell. A disabled layout does not perform clicks, so
                // only enabled days pass data to onItemChildViewClick.
                dayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemChildViewClick(view, 0, data);
                    }
                });
                // Reset the connectors and text colour first, because a recycled holder may still
                // show the previous cell's range styling. The branches below then set what this
                // cell needs.
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                dayText.setTextColor(context.getResources().getColor(R.color.brush_white));
                // Branch order matters: a day that is both start and stop must be caught here
                // first, or the start-only branch would add a right connector to a one-day range.
                if (startDay.getYear() == data.getYear()
                        && startDay.getMonth() == data.getMonth()
                        && startDay.getDay() == data.getDay()
                        && stopDay.getYear() == data.getYear()
                        && stopDay.getMonth() == data.getMonth()
                        && stopDay.getDay() == data.getDay()) {
                    dayText.setTextColor(context.getResources().getColor(R.color.brush_white));
                    dayText.setBackgroundResource(R.drawable.brush_bg_time_start);
                    rightView.setVisibility(View.GONE);

                } else if (startDay.getYear() == data.getYear()
                        && startDay.getMonth() == data.getMonth()
                        && startDay.getDay() == data.getDay()) {
                    // Start of a longer range: the visible rightView connector joins it to the
                    // highlighted cells that follow.
                    dayText.setBackgroundResource(R.drawable.brush_bg_time_start);
                    rightView.setBackgroundResource(R.drawable.brush_bg_time__end);
                    rightView.setVisibility(View.VISIBLE);

                } else if (stopDay.getYear() == data.getYear()
                        && stopDay.getMonth() == data.getMonth()
                        && stopDay.getDay() == data.getDay()) {
                    // Stop of a longer range: the leftView connector joins it to the highlighted
                    // cells before it.
                    leftView.setBackgroundResource(R.drawable.brush_bg_time_start_);
                    leftView.setVisibility(View.VISIBLE);
                    dayText.setBackgroundResource(R.drawable.brush_bg_time_stop);

                } else if (data.getMonthPosition() >= startDay.getMonthPosition()
                        && data.getMonthPosition() <= stopDay.getMonthPosition()) {
                    // Start and stop in one month: only days strictly between them get the range
                    // colour. For example, start 5 and stop 9 highlight 6, 7 and 8, and other days
                    // in that month get normal or grey text.
                    if (data.getMonthPosition() == startDay.getMonthPosition()
                            && data.getMonthPosition() == stopDay.getMonthPosition()) {
                        if (data.getDay() > startDay.getDay()
                                && data.getDay() < stopDay.getDay()) {
                            dayLayout.setBackgroundResource(R.color.brush_color_C3D7FA);
                        } else if (data.isEnable()) {
                            dayText.setTextColor(context.getResources().getColor(R.color.brush_color_474747));
                            dayText.setBackgroundResource(R.color.brush_white);
                        } else {
                            dayText.setTextColor(Color.parseColor("#BEBEBE"));
                        }

                    } else if (startDay.getMonthPosition() != stopDay.getMonthPosition()
                            && data.getDay() != 0) {
                        if (data.getMonthPosition() == startDay.getMonthPosition()
                                && data.getDay() > startDay.getDay()) {
                            dayLayout.setBackgroundResource(R.color.brush_color_C3D7FA);
                        } else if (data.getMonthPosition() == stopDay.getMonthPosition()
                                && data.getDay() < stopDay.getDay()) {
                            dayLayout.setBackgroundResource(R.color.brush_color_C3D7FA);
                        } else if (data.getMonthPosition() == startDay.getMonthPosition()
                                || data.getMonthPosition() == stopDay.getMonthPosition()) {
                            if (data.isEnable()) {
                                dayText.setTextColor(context.getResources().getColor(R.color.brush_color_474747));
                                dayText.setBackgroundResource(R.color.brush_white);
                            } else {
                                dayText.setTextColor(Color.parseColor("#BEBEBE"));
                            }

                        } else {
                            dayLayout.setBackgroundResource(R.color.brush_color_C3D7FA);
                        }
                    }
                } else {
                    dayText.setTextColor(context.getResources().getColor(R.color.brush_color_474747));
                    if (data.isEnable()) {
                        dayText.setBackgroundResource(R.color.brush_white);
                    } else {
                        dayText.setTextColor(Color.parseColor("#BEBEBE"));
                    }
                }

            }
        }
    }


    /**
     * Holder for one month. It shows the month title and rebuilds the day grid on every bind, so a
     * recycled holder keeps no days from a previous month.
     */
    protected class DateSelectorViewHolder extends BaseRecyclerViewHolder<MonthEntity> {

        @BindView(R2.id.dayRecyclerView)
        protected RecyclerView dayRecyclerView;
        @BindView(R2.id.monthText)
        protected TextView monthText;

        public DateSelectorViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected int layoutId() {
            return R.layout.brush_item_month_selector;
        }

        @Override
        protected void update(MonthEntity data) {
            monthText.setText(String.format("%s 年 %s 月", data.getYear(), data.getMonth()));

            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.YEAR, data.getYear());
            // Calendar.MONTH is 0-based, so the entity's 1-based month is reduced by one. Setting
            // DATE to 1 puts the calendar on the first day of the month.
            instance.set(Calendar.MONTH, data.getMonth() - 1);
            instance.set(Calendar.DATE, 1);

            // DAY_OF_WEEK counts from Sunday = 1, so the grid starts on Sunday. If the 1st is a
            // Wednesday (4), three blank cells come first.
            int dayOfWeekOfMonth = instance.get(Calendar.DAY_OF_WEEK);
            List<DayEntity> dayList = new ArrayList<DayEntity>();

            // Empty cells before the first day of the month
            for (int i = 0; i < dayOfWeekOfMonth - 1; i++) {
                dayList.add(new DayEntity(0, data.getMonth(), data.getYear(), getAdapterPosition()));
            }

            // Move to the last day of the month
            instance.add(Calendar.MONTH, 1);
            // The first of next month minus one day gives this month's last day, which is also the
            // number of day cells: February 2020 gives 29. itemMonth stays 0-based.
            instance.add(Calendar.DAY_OF_MONTH, -1);
            int itemYear = instance.get(Calendar.YEAR);
            int itemMonth = instance.get(Calendar.MONTH);
            int itemDay = instance.get(Calendar.DAY_OF_MONTH);
            Log.e("TAG", "itemYear:" + itemYear + "itemMonth:" + itemMonth + "itemDay:" + itemDay);
            for (int i = 1; i <= itemDay; i++) {
                Calendar now = Calendar.getInstance();
                int curyear = now.get(Calendar.YEAR);
                int curmonth = now.get(Calendar.MONTH);
                int curday = now.get(Calendar.DAY_OF_MONTH);
                DayEntity dayEntity = new DayEntity(i, data.getMonth(), data.getYear(), getAdapterPosition());
                dayEntity.setToday(curyear == itemYear && itemMonth == curmonth && i == curday);
                // First pass by fixed year and month: years before shitYear, and months before
                // shitMonth within it, are disabled, and other months start enabled apart from the
                // case noted below.
                if (itemYear == shitYear) {

                    // Within shitYear, in the current month when it is after shitMonth, days after
                    // today are disabled.
                    if (itemMonth == curmonth && itemMonth > shitMonth) {
                        dayEntity.setEnable(i <= curday);
                    } else if (itemMonth < shitMonth) {
                        dayEntity.setEnable(false);
                    } else {
                        dayEntity.setEnable(true);
                    }
                } else if (itemYear < shitYear) {
                    dayEntity.setEnable(false);
                } else {
                    dayEntity.setEnable(true);
                }

                // In the current month, days after today are disabled, whatever the first pass
                // decided.
                if (curyear == itemYear) {
                    if (curmonth == itemMonth) {
                        if (i > curday) {
                            dayEntity.setEnable(false);
                        }
                    }
                }

                Log.e("TAG", "shitDayYear=>"+shitDay.getYear()+"shitDayMonth=>"+shitDay.getMonth()+"shitDayDay=>"+shitDay.getDay());

                // Last pass against shitDay, in its own year only. In shitDay's month, days 1 up
                // to its day are disabled, and earlier months of that year are disabled whole. For
                // example, shitDay 15 March disables 1 to 15 March and all of January and
                // February. Other years keep the earlier result.
                if (itemYear == shitDay.getYear()) {
                    if (itemMonth + 1 == shitDay.getMonth()) {
                        if (i <= shitDay.getDay()) {
                            dayEntity.setEnable(false);
                        }
                    } else if (itemMonth + 1 < shitDay.getMonth()) {
                        dayEntity.setEnable(false);
                    }
                } else if (itemYear > shitDay.getYear()) {
                    Log.e("TAG", "???");
                }

                dayList.add(dayEntity);
            }

            // A new adapter is made on each bind. Its listener passes the view, viewType and tag
            // on to this month holder's onItemChildViewClick and leaves out the day position.
            DaySelectorAdapter adapter = new DaySelectorAdapter(context);
            adapter.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
                @Override
                public void onItemChildViewClick(View view, int position, int viewType, Object tag) {
                    DateSelectorViewHolder.this.onItemChildViewClick(view, viewType, tag);
                }
            });

            // Seven columns, one per weekday, to match the Sunday-first padding above.
            dayRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            adapter.setList(dayList);
            dayRecyclerView.setAdapter(adapter);

        }
    }

}
