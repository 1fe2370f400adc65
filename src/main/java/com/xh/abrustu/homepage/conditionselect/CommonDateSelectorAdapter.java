/*
 * Shows a scrolling list of months for picking a date range, each month holding its own nested
 * DaySelectorAdapter laid out seven days to a row. The outer adapter holds the shared state: the
 * lower bound shitDay, the picked startDay and stopDay, and whether today can be picked. Dates are
 * compared as integer keys, year*10000 + month*100 + day, which order the same way as the dates
 * themselves. A day tap flows from the inner adapter through the month holder to the outer
 * adapter's child-click listener with the DayEntity as its tag; the caller sets the new start or
 * stop and rebinds.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.brush.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.entity.DayEntity;
import com.xh.brush.entity.MonthEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The months of the date range dialog, each with its grid of days (Sunday first). A day can be
 * picked when it is after shitDay and not in the future (today only when todayEnable); the picked
 * start and stop days and the days between them are marked.
 */
public class CommonDateSelectorAdapter extends BaseLoadMoreRecyclerViewAdapter<MonthEntity> {
    /**
     * Days up to and including this one cannot be picked; null means no lower bound.
     */
    private DayEntity shitDay;
    private DayEntity startDay;
    private DayEntity stopDay;
    private boolean todayEnable;

    public CommonDateSelectorAdapter(Context context) {
        super(context);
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

    public void setTodayEnable(boolean todayEnable) {
        this.todayEnable = todayEnable;
    }

    @Override
    protected BaseRecyclerViewHolder<MonthEntity> getViewHolder(int viewType) {
        return new DateSelectorViewHolder(context, parent);
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int key(DayEntity day) {
        // A missing day gets key -1, which matches no real day.
        return day == null ? -1 : key(day.getYear(), day.getMonth(), day.getDay());
    }

    /** The days of one month. */
    class DaySelectorAdapter extends BaseLoadMoreRecyclerViewAdapter<DayEntity> {

        DaySelectorAdapter(Context context) {
            super(context);
        }

        @Override
        protected BaseRecyclerViewHolder<DayEntity> getViewHolder(int viewType) {
            return new DaySelectorViewHolder(context, parent);
        }

        class DaySelectorViewHolder extends BaseRecyclerViewHolder<DayEntity> {
            TextView dayText;
            View dayLayout;
            View rightView;
            View leftView;

            DaySelectorViewHolder(Context context, ViewGroup parent) {
                super(context, parent);
            }

            @Override
            protected int layoutId() {
                return R.layout.brush_item_day_selector;
            }

            @Override
            protected void update(final DayEntity data) {
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                // Backgrounds and range bars are reset first because holders are recycled and
                // would otherwise keep the last day's marks.
                dayLayout.setBackgroundResource(0);
                dayText.setBackgroundResource(0);
                // Day 0 is a blank padding cell before the month's first weekday: no text and no
                // click.
                if (data.getDay() == 0) {
                    dayText.setText("");
                    dayLayout.setEnabled(false);
                    dayLayout.setOnClickListener(null);
                    return;
                }
                dayText.setText(data.isToday() ? "今天" : String.valueOf(data.getDay()));
                dayLayout.setEnabled(data.isEnable());
                dayText.setTextColor(data.isEnable()
                        ? context.getResources().getColor(R.color.brush_color_474747) : Color.parseColor("#BEBEBE"));
                // The enabled check is repeated at tap time; a picked day is reported with view
                // type 0 and the DayEntity as its tag.
                dayLayout.setOnClickListener(v -> {
                    if (data.isEnable()) {
                        onItemChildViewClick(v, 0, data);
                    }
                });
                int day = key(data);
                int start = key(startDay);
                // A stopDay with year -1 counts as not picked, like null.
                int stop = stopDay == null || stopDay.getYear() == -1 ? -1 : key(stopDay);
                // The start and stop days get white text on their own end-cap backgrounds.
                if (day == start || day == stop) {
                    dayText.setTextColor(context.getResources().getColor(R.color.brush_white));
                    dayText.setBackgroundResource(day == start ? R.drawable.brush_bg_time_start : R.drawable.brush_bg_time_stop);
                    // Connector bars only appear when the range spans several days: to the right
                    // of the start, to the left of the stop.
                    if (stop > start && day == start) {
                        rightView.setBackgroundResource(R.drawable.brush_bg_time__end);
                        rightView.setVisibility(View.VISIBLE);
                    } else if (stop > start) {
                        leftView.setBackgroundResource(R.drawable.brush_bg_time_start_);
                        leftView.setVisibility(View.VISIBLE);
                    }
                } else if (start > 0 && stop > start && day > start && day < stop) {
                    dayLayout.setBackgroundResource(R.color.brush_color_C3D7FA);
                }
            }
        }
    }

    /** One month: its title and its day grid. */
    class DateSelectorViewHolder extends BaseRecyclerViewHolder<MonthEntity> {
        RecyclerView dayRecyclerView;
        TextView monthText;

        DateSelectorViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        protected int layoutId() {
            return R.layout.brush_item_month_selector;
        }

        @Override
        protected void update(MonthEntity data) {
            monthText.setText(String.format("%s 年 %s 月", data.getYear(), data.getMonth()));
            Calendar month = Calendar.getInstance();
            // clear() drops the current time so only the month's first day is set; Calendar months
            // are 0-based, hence the -1.
            month.clear();
            month.set(data.getYear(), data.getMonth() - 1, 1);
            List<DayEntity> dayList = new ArrayList<>();
            // DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) gets three
            // blank cells.
            for (int i = 1; i < month.get(Calendar.DAY_OF_WEEK); i++) {
                dayList.add(new DayEntity(0, data.getMonth(), data.getYear(), getAdapterPosition()));
            }
            Calendar now = Calendar.getInstance();
            int today = key(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            // With no lower bound, first is 0 and every real day key is above it.
            int first = shitDay == null ? 0 : key(shitDay);
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= days; i++) {
                DayEntity dayEntity = new DayEntity(i, data.getMonth(), data.getYear(), getAdapterPosition());
                int day = key(data.getYear(), data.getMonth(), i);
                dayEntity.setToday(day == today);
                // A day is enabled when it is after shitDay and before today, or today itself when
                // todayEnable; with shitDay null and todayEnable false, every past day is enabled
                // but today is not.
                dayEntity.setEnable(day > first && (day < today || (day == today && todayEnable)));
                dayList.add(dayEntity);
            }
            // A new inner adapter is built on every bind; it forwards each day click, with the day
            // as tag, to this holder's own child-click handling.
            DaySelectorAdapter adapter = new DaySelectorAdapter(context);
            adapter.setOnItemChildViewClickListener((view, position, viewType, tag) ->
                    DateSelectorViewHolder.this.onItemChildViewClick(view, viewType, tag));
            // Seven columns so each grid row is one week, Sunday first.
            dayRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            adapter.setList(dayList);
            dayRecyclerView.setAdapter(adapter);
        }
    }
}
