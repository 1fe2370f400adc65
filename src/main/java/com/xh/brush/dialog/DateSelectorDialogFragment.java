/*
 * Shows a dialog where the user picks a start day and a stop day from a vertical list of the
 * current month and the two before it. When the confirm view is pressed, it hands the pair to an
 * OnDateSelectedListener. initView builds the adapter and layout manager; initData then reads the
 * arguments, fills the month list and scrolls toward the start month, so initData relies on the
 * adapter that initView creates. The startDay, stopDay and shitDay objects are passed to the
 * adapter, and the click handlers change them in place before calling notifyDataSetChanged to
 * redraw. A range is accepted only when the stop day falls less than 14 days after the start day.
 */
package com.xh.brush.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.brush.adapter.DateSelectorAdapter;
import com.xh.brush.entity.DayEntity;
import com.xh.brush.entity.MonthEntity;
import com.xh.brush.listener.OnItemChildViewClickListener;
import com.xh.brush.util.BrushToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSelectorDialogFragment extends BaseDialogFragment {

    protected RecyclerView contentView;
    protected TextView leftText;
    protected TextView rightText;


    /**
     * Holds three MonthEntity items, oldest first, which initData fills and passes to the adapter.
     */
    private List<MonthEntity> datas=new ArrayList<>();
    /**
     * A year of 0 marks the start day as not chosen, and the item and confirm handlers test for
     * it. setArguments replaces this object before any click can happen.
     */
    public  DayEntity startDay=new DayEntity(0,0,0,0);
    /**
     * A year, month or day of -1 marks the stop day as not chosen; resetDay writes the same
     * markers back.
     */
    public DayEntity stopDay=new DayEntity(-1,-1,-1,-1);
    /**
     * setArguments sets this to the date 60 days before today and passes it to the adapter; the
     * click handlers here never change it.
     */
    public  DayEntity shitDay=new DayEntity(-1,-1,-1,-1);
    private DateSelectorAdapter dateSelectorAdapter;
    private LinearLayoutManager layoutManager;
    private OnDateSelectedListener onDateSelectedListener;

    /**
     * Parses the "year-month-day" strings built from DayEntity parts; unpadded parts such as
     * 2024-3-5 parse to the same date as padded ones.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");

    public DateSelectorDialogFragment() {
        AppMethodBeat.i(40820);
        AppMethodBeat.o(40820);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.onDateSelectedListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.brush_dialog_date_selector;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(40825);
        super.initView();
        // The adapter must exist before initData runs, because setArguments hands the three days
        // to it.
        dateSelectorAdapter=new DateSelectorAdapter(getContext());
        // Uses SmoothScrollLayoutManager, so the smoothScrollToPosition call in initData scrolls
        // at that class's fixed speed.
        layoutManager = new SmoothScrollLayoutManager(getContext(),RecyclerView.VERTICAL,false) ;
        contentView.setLayoutManager(layoutManager);
        contentView.setHasFixedSize(true);
        contentView.setFocusable(false);
        contentView.setFocusableInTouchMode(false);
        contentView.setAdapter(dateSelectorAdapter);
        AppMethodBeat.o(40825);
    }


    @Override
    public void initData() {
        AppMethodBeat.i(40839);
        super.initData();
        setArguments();

        Calendar calendar =Calendar.getInstance();
        int year= calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range that MonthEntity and
        // the date strings use.
        int month= calendar.get(Calendar.MONTH)+1;
        if ( month ==0){
            month=12;
            year-=1;
        }
        // the current month and the two before it, oldest first
        for (int i=0;i<3;i++){
             datas.add(0,new MonthEntity(year,month));
             month-=1;
             if (month ==0){
                 month =12;
                 year-=1;
             }
        }

        dateSelectorAdapter.setList(datas);
        dateSelectorAdapter.notifyDataSetChanged();
        try {
            // maxMonth is the current month at index 2. When it is January or February and the
            // start month is November or December, 12 is added so the difference spans the year
            // end; for example, current 1 and start 11 give 13 - 11 = 2.
            int maxMonth=datas.get(2).getMonth();
            int startMonth=startDay.getMonth();
            if (maxMonth<3&&startMonth>10){
                maxMonth+=12;
            }
            int offset=(maxMonth-startMonth);
            int index=2;
            // An offset of 0 or 1 keeps the current month (index 2) as the target. A larger offset
            // moves back that many entries; for example, current March with start January gives
            // offset 2 and index 0, the oldest month.
            if (offset==0||offset==1){
                index=2;
            }else{
                index=2-offset;
            }

            contentView.smoothScrollToPosition(index);
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(40839);
    }

    /**
     * Reads the start and end days from the "startEntity" and "endEntity" arguments, so arguments
     * must be set before initData runs. If either key is absent, both days fall back to today. It
     * then sets shitDay to 60 days before today and gives all three objects to the adapter,
     * replacing the initial field values.
     */
    private void setArguments() {
        AppMethodBeat.i(40857);
        Bundle bundle = getArguments();
        DayEntity start= (DayEntity) bundle.getSerializable("startEntity");
        DayEntity end= (DayEntity) bundle.getSerializable("endEntity");
        if (start==null||end==null){
            Calendar calendar =Calendar.getInstance();
            int year= calendar.get(Calendar.YEAR);
            int month= calendar.get(Calendar.MONTH)+1;
            int day= calendar.get(Calendar.DAY_OF_MONTH);
            if ( month ==0){
                month=12;
                year-=1;
            }

            start=new DayEntity(day,month,year);
            end=new DayEntity(day,month,year);
        }
        Calendar calendar =Calendar.getInstance();
        // Moving back 60 days crosses month and year ends; for example, 28 February lands on 30
        // December of the year before.
        calendar.setTime(dayAddNum(calendar.getTime(),-60));
        int year= calendar.get(Calendar.YEAR);
        int month= calendar.get(Calendar.MONTH)+1;
        int day= calendar.get(Calendar.DAY_OF_MONTH);
        if ( month ==0){
            year-=1;
            month=12;
        }

        startDay=start;
        stopDay=end;

        shitDay=new DayEntity(day,month,year);
        dateSelectorAdapter.setShitDay(shitDay);
        dateSelectorAdapter.setStartDay(startDay);
        dateSelectorAdapter.setStopDay(stopDay);
        AppMethodBeat.o(40857);
    }
    @Override
    public void initListener() {
        AppMethodBeat.i(40861);
        super.initListener();
        // The left view only dismisses the dialog; the right view validates the range and confirms
        // it.
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(40744);
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(40744);
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(40765);
                // Confirm first checks that no part of the start day is 0 and no part of the stop
                // day is -1. Each early return still records the click and calls AppMethodBeat.o
                // with the entry id, so entry and exit stay paired.
                int year=startDay.getYear();
                int month=startDay.getMonth();
                int day=startDay.getDay();
                if (year==0||month==0||day==0){
                    BrushToastUtil.showErrorToast(context,"请选择开始日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(40765);
                    return;
                }
                int year2=stopDay.getYear();
                int month2=stopDay.getMonth();
                int day2=stopDay.getDay();
                if (year2==-1||month2==-1||day2==-1){
                    BrushToastUtil.showErrorToast(context,"请选择结束日期");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(40765);
                    return;
                }

                try {
                    // The limit excludes day 14: with a start on the 1st, sub is midnight on the
                    // 15th, so a stop on the 14th passes and a stop on the 15th is refused with an
                    // error toast.
                    Date startDate = format.parse(String.format("%s-%s-%s",startDay.getYear(),startDay.getMonth(),startDay.getDay()));
                    long sub=dayAddNum(startDate,14).getTime();
                    Date stopDate = format.parse(String.format("%s-%s-%s",stopDay.getYear(),stopDay.getMonth(),stopDay.getDay()));
                    if (stopDate.getTime()>=sub) {
                        BrushToastUtil.showErrorToast(context, "不能超过14天");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(40765);
                        return;
                    }

                    // The listener is optional, and the dialog closes only after every check
                    // passes. A parse failure is printed and leaves the dialog open.
                    if (onDateSelectedListener!=null)
                        onDateSelectedListener.onDateSelected(startDay,stopDay);
                    dismissDialog();
                }catch (Exception e){
                    e.printStackTrace();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(40765);
            }
        });

        dateSelectorAdapter.setOnItemChildViewClickListener(new OnItemChildViewClickListener() {
            @Override
            public void onItemChildViewClick(View childView, int position, int actionId, Object obj) {
                AppMethodBeat.i(40788);
                // obj is cast to the clicked DayEntity, and position is stored as its day position
                // by setDay.
                DayEntity data= (DayEntity) obj;

                // If no start day is chosen yet, the clicked day becomes the start.
                if (startDay.getYear()==0){
                    setDay(startDay,data,position);
                    dateSelectorAdapter.notifyDataSetChanged();
                    AppMethodBeat.o(40788);
                    return;
                }

                // The start day is chosen but the stop day is not.
                if (stopDay.getYear()==-1){
                    // a day before the start day becomes the new start day
                    if (data.getYear()< startDay.getYear()||(data.getYear()==startDay.getYear()&&data.getMonth()<startDay.getMonth())||(data.getYear()==startDay.getYear()&&data.getMonth()==startDay.getMonth()&&data.getDay()<startDay.getDay())){
                        setDay(startDay,data,position);
                        resetDay(stopDay);
                        dateSelectorAdapter.notifyDataSetChanged();
                        AppMethodBeat.o(40788);
                        return;
                    }

                    // The clicked day is first written as the stop day so its date can be parsed.
                    // It is cleared again if it lies 14 or more days after the start, which is the
                    // same rule the confirm view applies.
                    try {
                        setDay(stopDay,data,position);

                        Date startDate = format.parse(String.format("%s-%s-%s",startDay.getYear(),startDay.getMonth(),startDay.getDay()));
                        long sub=dayAddNum(startDate,14).getTime();
                        Date stopDate = format.parse(String.format("%s-%s-%s",stopDay.getYear(),stopDay.getMonth(),stopDay.getDay()));
                        if (stopDate.getTime()>=sub) {
                            BrushToastUtil.showErrorToast(context, "不能超过14天");
                            resetDay(stopDay);
                        }else{
                            setDay(stopDay,data,position);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    dateSelectorAdapter.notifyDataSetChanged();

                    AppMethodBeat.o(40788);
                    return;
                }

                // With both days chosen, a click begins a new range: the clicked day becomes the
                // start and the stop day is cleared. A start year of 0 or 1 leaves the selection
                // as it is, but the list still redraws.
                if ( startDay.getYear()>1 ) {
                    setDay(startDay, data, position);
                    resetDay(stopDay);
                }
                dateSelectorAdapter.notifyDataSetChanged();
                AppMethodBeat.o(40788);
            }
        });
        AppMethodBeat.o(40861);
    }

    /**
     * Copies the date and month position from the clicked entity into the target and records the
     * adapter position as the day position. It changes the target in place, so startDay and
     * stopDay keep the objects that setArguments passed to the adapter.
     */
    private void setDay(DayEntity start,DayEntity end,int position){
        AppMethodBeat.i(40864);
        start.setDay(end.getDay());
        start.setMonth(end.getMonth());
        start.setYear(end.getYear());
        start.setMonthPosition(end.getMonthPosition());
        start.setDayPosition(position);
        AppMethodBeat.o(40864);
    }
    /**
     * Writes -1 into every part, which the stopDay.getYear()==-1 check and the confirm check treat
     * as not chosen.
     */
    private void resetDay(DayEntity start){
        AppMethodBeat.i(40867);
        start.setDay(-1);
        start.setMonth(-1);
        start.setYear(-1);
        start.setMonthPosition(-1);
        start.setDayPosition(-1);
        AppMethodBeat.o(40867);
    }

    /**
     * Returns the date num days after date, or before it when num is negative; Calendar.add
     * carries across month and year ends, so 25 January plus 14 gives 8 February.
     */
    private Date dayAddNum(Date date,Integer num) {
        AppMethodBeat.i(40868);
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(Calendar.DATE, num);
        Date time = now.getTime();
        AppMethodBeat.o(40868);
        return time;
    }

    /**
     * A LinearLayoutManager whose smooth scroll spends a fixed time per pixel, scaled by screen
     * density.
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
            AppMethodBeat.i(40805);
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()){
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // At 480 dpi this gives 150 / 480 = 0.3125 ms per pixel, so a 1000-pixel
                    // scroll takes about 312 ms; denser screens spend less time per pixel.
                    return 150f / displayMetrics.densityDpi;//返回滑动一个pixel需要多少毫秒
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
            AppMethodBeat.o(40805);
        }
    }


    /**
     * Receives the confirmed range. Both arguments are the fragment's own startDay and stopDay
     * objects.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(DayEntity start, DayEntity stop);
    }
}
