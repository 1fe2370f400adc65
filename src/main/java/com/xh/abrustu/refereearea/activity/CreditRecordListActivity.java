/*
 * Shows a paged list of credit-score records for the current user within a chosen day range, with
 * a header view above the list. The refresh controller from the base activity calls the page
 * listener. That listener turns startEntity and endEntity into a start-of-day and end-of-day
 * timestamp pair, sends them with the page number to the referee-area API, and hands the returned
 * list to the controller. Picking a range in the date dialog stores it and starts a new refresh,
 * while a "compain_finish" broadcast only sets a flag that onResume acts on. initListener needs
 * the header view made in initView and listAdapter, which only createAdapter sets, so both must
 * run first.
 */
package com.xh.abrustu.refereearea.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.xh.abrustu.networkapi.RefereeAreaApiImpl;
import com.xh.abrustu.networkapi.entity.CreditRecordReq;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.abrustu.refereearea.adapter.CreditRecordListAdapter;
import com.xh.abrustu.refereearea.view.CreditRecordHeaderView;
import com.xh.brush.activity.BaseRefreshAbsListControllerActivity;
import com.xh.brush.adapter.IListAdapter;
import com.xh.brush.dialog.DateSelectorDialogFragment;
import com.xh.brush.entity.DayEntity;
import com.xh.common.R;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 诚信分记录列表页
 *
 */
public class CreditRecordListActivity extends BaseRefreshAbsListControllerActivity<CreditRecordResponse.CreditListResponse> {
    @BindView(R.id.contentView)
    protected ListView contentView;
    @BindView(com.xh.abrustu.R.id.titleText)
    protected TextView titleText;
    @BindView(com.xh.abrustu.R.id.leftImage)
    protected ImageButton leftImage;
    /**
     * Kept so initListener can attach the item click listener; it is the same adapter returned to
     * the base class.
     */
    private CreditRecordListAdapter listAdapter;

    /**
     * One bundle is reused for every date dialog; each opening overwrites both keys with the
     * current range, which holds nulls until a range has been picked.
     */
    private Bundle bundle = new Bundle();
    /**
     * Null until the dialog reports a range; while either end is null, formatDateForRequest uses
     * today for both ends.
     */
    private DayEntity startEntity;
    private DayEntity endEntity;
    /**
     * Parses the day-bound strings built in formatDateForRequest into full timestamps.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    CreditRecordHeaderView creditRecordHeaderView;
    /**
     * Set by the broadcast and cleared in onResume, so several broadcasts while the page is hidden
     * still cause only one refresh.
     */
    private boolean isUpdate;

    /**
     * 数据更新的广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only flags the change; the reload itself happens in onResume.
            isUpdate = true;
        }
    };

    @Override
    protected int getLayoutId() {
        return com.xh.abrustu.R.layout.activity_credit_record;
    }

    @Override
    protected IListAdapter<CreditRecordResponse.CreditListResponse> createAdapter() {
        return listAdapter = new CreditRecordListAdapter(context);
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("诚信分记录");
        creditRecordHeaderView = new CreditRecordHeaderView(context);
        contentView.addHeaderView(creditRecordHeaderView);
        View emptyView = View.inflate(context, com.xh.abrustu.R.layout.comm_layout_list_empty_credit, null);
        getRefreshController().setEmptyView(emptyView);
    }

    @Override
    public void initListener() {
        super.initListener();

        /**
         * 申诉/客诉完成的广播
         */
        IntentFilter complainFilter = new IntentFilter("compain_finish");
        // Unregistered in onDestroy, so the receiver stays registered while the activity is paused
        // and can set the flag for the next resume.
        registerReceiver(broadcastReceiver, complainFilter);

        leftImage.setOnClickListener(v -> {
            finish();
        });

        // Any click in the header opens the date dialog; the position and data passed in are
        // ignored.
        creditRecordHeaderView.setOnChildViewClickListener((view, position, data) -> {
            DateSelectorDialogFragment fragment = new DateSelectorDialogFragment();
            bundle.putSerializable("startEntity", startEntity);
            bundle.putSerializable("endEntity", endEntity);
            fragment.setArguments(bundle);
            fragment.setOnDateSelectedListener((startDayEntity, endDayEntity) -> {
                startEntity = startDayEntity;
                endEntity = endDayEntity;
                // Starting the refresh calls back into the page listener below, which reads the
                // range just stored.
                getRefreshController().refreshBegin();

            });
            fragment.show(getSupportFragmentManager());
        });

        setOnRefreshPageListener(page -> {
            // Null only when a date string fails to parse; then a toast is shown and no request is
            // sent.
            Date[] timeArray = formatDateForRequest();
            if (null != timeArray) {
                // With no user the page request ends here, and the controller is not told of any
                // result.
                if (UserManager.getInstance().isEmpty()) {
                    return;
                } else {
                    CreditRecordReq creditRecordReq = new CreditRecordReq();
                    creditRecordReq.setStartTime(timeArray[0].getTime());
                    creditRecordReq.setEndTime(timeArray[1].getTime());
                    // The header shows the requested range at once, before the server answers.
                    creditRecordHeaderView.update(timeArray[0].getTime(), timeArray[1].getTime());
                    creditRecordReq.setPage(page);
                    // The same long user id, cast to int, fills both the user and the student
                    // field.
                    creditRecordReq.setUserId((int) UserManager.getInstance().getLongUserId());
                    creditRecordReq.setStudentId((int) UserManager.getInstance().getLongUserId());
                    RefereeAreaApiImpl.getRefereeAreaApi().getCreditList(creditRecordReq, new AbstractOnApiListener<CreditRecordResponse>() {

                        @Override
                        public void onSuccess(CreditRecordResponse result) {
                            // A null result leaves both the header and the list unchanged.
                            if (result != null) {
                                creditRecordHeaderView.update(result);
                                getRefreshController().refreshComplete(result.getCreditList());
                            }
                        }

                        @Override
                        public void onError(RequestFailBean requestFailBean) {
                            // The controller gets an exception carrying the business error
                            // message, and Utils.httpFailed is then given the whole failure.
                            getRefreshController().refreshError(new Exception(requestFailBean.getBusinessErrorMsg()));
                            Utils.httpFailed(CreditRecordListActivity.this, requestFailBean);
                        }
                    });
                }
            } else {
                showToast("日期格式化失败");
            }
        });

        //列表item点击
        listAdapter.setOnItemChildViewClickListener((view, position, childPosition, data) -> {
            // Drops a second click that comes too soon after the first, so one tap opens at most
            // one detail page.
            if (Utils.isFastDoubleClickForSecond()) {
                return;
            }
            CreditRecordResponse.CreditListResponse item = listAdapter.getItem(position);
            // getDetails is a Boolean, so the null check keeps a null from being unboxed; records
            // without details do nothing on click.
            if (item.getDetails() != null && item.getDetails()) {
                Intent intent = new Intent(context, CreditRecordDetailActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after refreshBegin, so a broadcast arriving later sets it again for
        // the next resume.
        if (isUpdate) {
            getRefreshController().refreshBegin();
            isUpdate = false;
        }
    }

    /***
     * 格式化请求条件时间
     */
    private Date[] formatDateForRequest() {
        // Index 0 holds the start time and index 1 the end time.
        Date[] timeArray = new Date[2];
        try {
            // Both calendars start at the current time, so without a stored range the request
            // covers today only.
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            if (startEntity != null && endEntity != null) {
                // This local format exists only inside the block and reads plain day strings; the
                // time-bearing field of the same name is used below.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                // The pattern reads the month as 1 to 12, so DayEntity months must use that range.
                startCalendar.setTime(format.parse(String.format("%s-%s-%s", startEntity.getYear(), startEntity.getMonth(), startEntity.getDay())));

                endCalendar.setTime(format.parse(String.format("%s-%s-%s", endEntity.getYear(), endEntity.getMonth(), endEntity.getDay())));

            }
            int startYear = startCalendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1 when the strings are rebuilt: January
            // reads 0 here and is written as 1.
            int startMonth = startCalendar.get(Calendar.MONTH);
            int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

            int endYear = endCalendar.get(Calendar.YEAR);
            int endMonth = endCalendar.get(Calendar.MONTH);
            int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);


            // Start and end are widened to the first and last second of their days, so a one-day
            // range still spans 00:00:00 to 23:59:59.
            String startString = String.format("%s-%s-%s 00:00:00", startYear, startMonth + 1, startDay);
            String endString = String.format("%s-%s-%s 23:59:59", endYear, endMonth + 1, endDay);
            // The field format is used here, since the local one above is out of scope.
            timeArray[0] = format.parse(startString);
            timeArray[1] = format.parse(endString);
        } catch (ParseException e) {
            e.printStackTrace();
            // One failed parse discards the whole pair, and the caller then shows a toast.
            return null;
        }

        return timeArray;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

}
