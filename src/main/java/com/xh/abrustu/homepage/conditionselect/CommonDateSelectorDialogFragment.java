/*
 * A dialog that lets the user pick a start and end day from a vertical list of months ending with
 * the current month, then hands the pair to a listener. initView builds the RecyclerView and
 * adapter and applies the title argument; initData then reads the other arguments through
 * setArguments, fills the month list and scrolls toward the month of shitDay. setArguments uses
 * dateSelectorAdapter, so initView has to run before initData. startDay and stopDay are passed to
 * the adapter, changed in place on each tap, and followed by notifyDataSetChanged. Confirming
 * requires both days and a range shorter than 365 days.
 */
package com.xh.abrustu.homepage.conditionselect;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.xh.brush.activity.BaseDialogFragment;
import com.xh.brush.entity.DayEntity;
import com.xh.brush.entity.MonthEntity;
import com.xh.brush.listener.OnItemChildViewClickListener;
import com.xh.brush.util.BrushToastUtil;
import com.xh.common.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonDateSelectorDialogFragment extends BaseDialogFragment {
    /**
     * Months shown by the adapter, oldest first, because initData inserts each earlier month at
     * index 0.
     */
    private List<MonthEntity> datas = new ArrayList<>();
    /**
     * Default of 3 is replaced in setArguments by the "monthCount" argument, which reads as 0 when
     * the key is absent and then leaves the list empty.
     */
    private int monthCount = 3;//年月日选择框 月份计算
    private LinearLayoutManager layoutManager;
    /**
     * Parses the "year-month-day" strings built from DayEntity fields; single-digit months and
     * days parse as well.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A year of 0 means no start has been chosen; the tap handler checks the year and the confirm
     * handler checks all three fields.
     */
    public DayEntity startDay = new DayEntity(0,0,0,0);
    /**
     * -1 in the fields means no end has been chosen, which is the same value resetDay writes.
     */
    public DayEntity stopDay = new DayEntity(-1,-1,-1,-1);
    /**
     * Optional entity from the "shitEntity" argument; it goes to the adapter and sets the initial
     * scroll offset in initData.
     */
    public DayEntity shitDay;
    private boolean todayEnable;
    private CommonDateSelectorAdapter dateSelectorAdapter;

    @BindView(R.id.contentView)
    protected RecyclerView contentView;

    @BindView(com.xh.abrustu.R.id.leftText)
    protected TextView leftText;
    @BindView(com.xh.abrustu.R.id.rightText)
    protected TextView rightText;
    @BindView(com.xh.abrustu.R.id.titleText)
    protected TextView titleText;


    /**
     * May stay null; confirm then just closes the dialog.
     */
    private OnDateSelectedListener onDateSelectedListener;
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }
    @Override public void initView() {
        super.initView();

        dateSelectorAdapter = new CommonDateSelectorAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        contentView.setLayoutManager(layoutManager);
        contentView.setHasFixedSize(true);
        contentView.setFocusable(false);
        contentView.setFocusableInTouchMode(false);
        contentView.setAdapter(dateSelectorAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing title keeps the layout's own text, and an empty string hides the title
            // view.
            String title = bundle.getString("titleText", null);
            if (title != null) {
                if (title.isEmpty()) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setText(title);
                }
            }
        }
    }

    @Override public void initData() {
        super.initData();

        // Runs first because it sets monthCount and the adapter's days, which the loop below and
        // the adapter depend on.
        setArguments();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        if (month == 0) {
            month = 12;
            year = year - 1;
        }
        // Walks backward from the current month and inserts each month at the front. Example: in
        // March with monthCount 3 the loop adds March, then February, then January, giving
        // January, February, March; stepping below January wraps to December of the previous year.
        for (int i = 0; i < monthCount; i++) {
            datas.add(0, new MonthEntity(year, month));
            month = month - 1;
            if (month == 0) {
                month = 12;
                year = year - 1;
            }
        }
        dateSelectorAdapter.setList(datas);
        dateSelectorAdapter.notifyDataSetChanged();
        try {
            // The offset is the number of months from shitDay's month up to startDay's month.
            // Example: same year with months 5 and 2 gives 3; startDay in month 1 of the next year
            // and shitDay in month 11 gives 12 + 1 - 11 = 2. Without shitDay it stays 0.
            int position = 0;
            if (shitDay != null) {
                int shitYear = shitDay.getYear();
                int shitMonth = shitDay.getMonth();
                if (startDay.getYear() == shitYear) {
                    position = startDay.getMonth() - shitMonth;
                } else {
                    position = (startDay.getYear() - shitYear) * 12 + startDay.getMonth() - shitMonth;
                }
            }
            // The list scrolls to the offset minus one, so a zero offset gives -1.
            final int finalPosition = position-1;
            Log.d("CommonDateSelector", "finalPosition:" + finalPosition);
            // The scroll runs 20 ms later on the view's handler, after this method and the data
            // change notification have returned.
            contentView.postDelayed(new Runnable() {
                @Override public void run() {
                    //移动到特定位置-1
                    contentView.scrollToPosition(finalPosition);
                }
            }, 20);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the dialog arguments, so getArguments must be non-null here. If either the start or
     * the end entity is missing, both are set to today with the three-argument DayEntity
     * constructor. The results become startDay and stopDay and are then passed to the adapter.
     */
    private void setArguments() {
        Bundle bundle = getArguments();
        monthCount = bundle.getInt("monthCount");
        DayEntity argStartDayEntity = (DayEntity) bundle.getSerializable("startEntity");
        DayEntity argEndDayEntity = (DayEntity) bundle.getSerializable("endEntity");
        todayEnable = bundle.getBoolean("todayEnable", false);
        shitDay = (DayEntity) bundle.getSerializable("shitEntity");
        if (argStartDayEntity == null || argEndDayEntity == null) {
            Calendar myCal = Calendar.getInstance();
            int year = myCal.get(Calendar.YEAR);
            int month = myCal.get(Calendar.MONTH) + 1;
            int day = myCal.get(Calendar.DAY_OF_MONTH);

            if (month == 0) {
                month = 12;
                year = year - 1;
            }
            argStartDayEntity = new DayEntity(day, month, year);
            argEndDayEntity = new DayEntity(day, month, year);
        }
        Calendar myCal = Calendar.getInstance();
        Date date = dayAddNum(myCal.getTime(), -60);
        myCal.setTime(date);
        int year = myCal.get(Calendar.YEAR);
        int month = myCal.get(Calendar.MONTH) + 1;
        int day = myCal.get(Calendar.DAY_OF_MONTH);

        startDay = argStartDayEntity;
        stopDay = argEndDayEntity;
                dateSelectorAdapter.setShitDay(shitDay);
        dateSelectorAdapter.setTodayEnable(todayEnable);
        dateSelectorAdapter.setStartDay(startDay);
        dateSelectorAdapter.setStopDay(stopDay);
    }

    @Override public void initListener() {
        super.initListener();

        // Cancel closes the dialog without calling the listener.
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismissDialog();
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // A zero in any start field or a -1 in any end field shows an error toast asking
                // for that day and keeps the dialog open.
                int year = startDay.getYear();
                int month = startDay.getMonth();
                int day = startDay.getDay();
                if (year == 0 || month == 0 || day == 0) {
                    BrushToastUtil.showErrorToast(context,"请选择开始日期");
                } else {
                    int stopYear = stopDay.getYear();
                    int stopMonth = stopDay.getMonth();
                    int stopDayOfMonth = stopDay.getDay();
                    if (stopYear == -1 || stopMonth == -1 || stopDayOfMonth == -1) {
                        BrushToastUtil.showErrorToast(context,"请选择结束日期");
                    } else {
                        try {
                            // Both days are parsed to local midnight, and the range is refused
                            // when the end falls 365 or more days after the start. Example: an end
                            // 364 days after the start passes, while an end 365 days after it
                            // shows the limit toast.
                            Date startDate = format.parse(String.format("%s-%s-%s", startDay.getYear(), startDay.getMonth(), startDay.getDay()));

                            Date futureDate = dayAddNum(startDate, 365);
                            long limitTime = futureDate.getTime();
                            Date stopDate = format.parse(String.format("%s-%s-%s", stopDay.getYear(), stopDay.getMonth(), stopDay.getDay()));
                            long stopTime = stopDate.getTime();
                            if (stopTime >= limitTime) {
                                BrushToastUtil.showErrorToast(context,"不能超过365天");
                            } else {
                                if (onDateSelectedListener != null) {
                                    onDateSelectedListener.onDateSelected(startDay, stopDay);
                                }
                                dismissDialog();
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged, so the dialog stays open with no
                            // message.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Taps follow three states. With no start, the tapped day becomes the start. With a start
        // but no end, an earlier day moves the start and any other day is tried as the end. With
        // both set, the tapped day starts a new range.
        dateSelectorAdapter.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override public void onItemChildViewClick(View view, int position, int childPosition, Object item) {
                DayEntity dayEntity = (DayEntity) item;
                if (startDay.getYear() == 0) {
                    setDay(startDay, dayEntity, position);
                    dateSelectorAdapter.notifyDataSetChanged();
                } else if (stopDay.getYear() == -1) {
                    // the picked day lies before the start day
                    if (dayEntity.getYear() <= startDay.getYear() && (dayEntity.getYear() != startDay.getYear() || dayEntity.getMonth() <= startDay.getMonth()) && (dayEntity.getYear() != startDay.getYear() || dayEntity.getMonth() != startDay.getMonth() || dayEntity.getDay() < startDay.getDay())) {
                        // Moving the start back also clears the end, so the start is never later
                        // than the end.
                        setDay(startDay, dayEntity, position);
                        resetDay(stopDay);
                    } else {
                        try {
                            // The end is written first so its fields can be formatted, then
                            // cleared again with a toast if it is too far from the start. Tapping
                            // the start day itself lands here and gives a one-day range.
                            setDay(stopDay, dayEntity, position);
                            Date startDate = format.parse(String.format("%s-%s-%s", startDay.getYear(), startDay.getMonth(), startDay.getDay()));

                            Date futureDate = dayAddNum(startDate, 365);
                            long limitTime = futureDate.getTime();
                            Date stopDate = format.parse(String.format("%s-%s-%s", stopDay.getYear(), stopDay.getMonth(), stopDay.getDay()));
                            long stopTime = stopDate.getTime();
                            if (stopTime >= limitTime) {
                                BrushToastUtil.showErrorToast(context,"不能超过365天");
                                resetDay(stopDay);
                            } else {
                                setDay(stopDay, dayEntity, position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // With a full range, a tap restarts from the tapped day and clears the end,
                    // provided the start year is above 1.
                    if (startDay.getYear() > 1) {
                        setDay(startDay, dayEntity, position);
                        resetDay(stopDay);
                    }
                }
                // Redraws every month so the adapter shows the new start and end.
                dateSelectorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies the tapped day into the target in place instead of replacing the reference.
     * dayPosition comes from the adapter's position argument, not from the tapped entity.
     */
    private void setDay(DayEntity dateEntity, DayEntity dayEntity, int position) {
        dateEntity.setDay(dayEntity.getDay());
        dateEntity.setMonth(dayEntity.getMonth());
        dateEntity.setYear(dayEntity.getYear());
        dateEntity.setMonthPosition(dayEntity.getMonthPosition());
        dateEntity.setDayPosition(position);
    }

    /**
     * Sets every field to -1, the value the handlers read as no day chosen.
     */
    private void resetDay(DayEntity dayEntity) {
        dayEntity.setDay(-1);
        dayEntity.setMonth(-1);
        dayEntity.setYear(-1);
        dayEntity.setMonthPosition(-1);
        dayEntity.setDayPosition(-1);
    }

    @Override public int getLayoutId() {
        return com.xh.abrustu.R.layout.layout_calendar;
    }

    /**
     * Adding whole calendar days crosses month and year ends, and a negative count moves back.
     */
    private Date dayAddNum(Date date, Integer number) {//指定日期加上指定天数
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, number);
        return calendar.getTime();
    }


    /**
     * Called once on a valid confirm with the current start and end entities, just before the
     * dialog is dismissed.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DayEntity startDayEntity, DayEntity endDayEntity);
    }

    public int getMonthCount() {
        return monthCount;
    }

    /**
     * Any value set here is replaced by the "monthCount" argument when initData runs.
     */
    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    /**
     * Smooth scrolls move at 150 / densityDpi milliseconds per pixel. Example: a 450 dpi screen
     * gives about 0.33 ms per pixel.
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    //控制移动速度
                    return 150f / displayMetrics.densityDpi;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

}
