/*
 * A header that shows a chosen date range and three credit totals from a response. The two update
 * methods are independent, so the range and the totals can be refreshed separately. A tap on the
 * date selector forwards code 88 to the parent through onChildViewClick.
 */
package com.xh.abrustu.refereearea.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.brush.view.base.BaseFrameLayout;

import java.text.SimpleDateFormat;

public class CreditRecordHeaderView extends BaseFrameLayout {
    /**
     * Created once in the constructor and reused by every range update; it formats with the
     * default locale and time zone.
     */
    private SimpleDateFormat showFormat;
    @BindView(R.id.dateText)
    protected TextView dateText;
    @BindView(R.id.totalCredit)
    protected TextView totalCredit;
    @BindView(R.id.positiveText)
    protected TextView positiveText ;
    @BindView(R.id.negativeText)
    protected TextView negativeText ;

    public CreditRecordHeaderView(Context context) {
        super(context);
        showFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_credit_record_header;
    }


    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick(R.id.selectDateLayout)
    protected void onSelectedClick(View view) {
        onChildViewClick(view, 88);
    }

    /**
     * Both arguments are epoch milliseconds; SimpleDateFormat formats a Long as a date, so each
     * becomes a yyyy-MM-dd string joined by "至".
     */
    public void update(long startTime, long endTime) {
        String startDate = showFormat.format(startTime);
        String endDate = showFormat.format(endTime);
        dateText.setText(String.format("%s 至 %s", startDate, endDate));
        // The colour is reset to the grey resource on every range update.
        dateText.setTextColor(getResources().getColor(R.color.brush_color_999999));
    }

    public void update(CreditRecordResponse response) {
        // A null figure leaves that TextView's current text unchanged, so the totals are not
        // cleared.
        if(response.getTotalCredit()!=null){
            totalCredit.setText(response.getTotalCredit().toString());
        }
        if(response.getPositive()!=null){
            positiveText.setText(response.getPositive().toString());
        }
        if(response.getNegative()!=null){
            negativeText.setText(response.getNegative().toString());
        }
    }
}
