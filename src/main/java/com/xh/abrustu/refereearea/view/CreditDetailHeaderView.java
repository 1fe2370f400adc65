/*
 * Fills the head of a credit record's detail from the list item and the detail answer. The icon
 * and time come from RefereeAreaUtils and the type name comes from the item. The change is signed
 * and coloured here, and the appeal status becomes a label. Calling update again overwrites every
 * field it sets.
 */
package com.xh.abrustu.refereearea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.abrustu.networkapi.entity.CreditRecordResponse;
import com.xh.abrustu.refereearea.utils.RefereeAreaUtils;
import com.xh.brush.view.base.BaseFrameLayout;

/**
 * Head of a credit record's detail: what the record was, when, how the credit changed, and the
 * state of the judgement's appeal.
 */
public class CreditDetailHeaderView extends BaseFrameLayout {
    private ImageView icon;
    private TextView typeText;
    private TextView timeText;
    private TextView changeText;
    private TextView appealText;

    public CreditDetailHeaderView(Context context) {
        super(context);
    }

    public CreditDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_credit_detail_header;
    }

    @Override
    protected void initView() {
        icon = rootView.findViewById(R.id.iv_credit_detail_icon);
        typeText = rootView.findViewById(R.id.tv_credit_detail_type);
        timeText = rootView.findViewById(R.id.tv_credit_detail_time);
        changeText = rootView.findViewById(R.id.tv_credit_detail_change);
        appealText = rootView.findViewById(R.id.tv_credit_detail_appeal);
    }

    public void update(CreditRecordResponse.CreditListResponse item, CreditDetailEntity data) {
        // A null item leaves the icon, type, time and change as they were; only the appeal label
        // is still set.
        if (item != null) {
            RefereeAreaUtils.setIcon(item.getType(), item.getChange(), icon);
            typeText.setText(item.getTypeName());
            timeText.setText(RefereeAreaUtils.formatTime(item.getCreateTime()));
            Integer change = item.getChange();
            // A positive change gets a "+" and green, so 5 shows "+5". Zero or a negative shows as
            // is in red, so -3 shows "-3", and a null change shows empty text in red.
            if (change != null && change > 0) {
                changeText.setText("+" + change);
                changeText.setTextColor(getResources().getColor(R.color.color_58c35e));
            } else {
                changeText.setText(change == null ? "" : String.valueOf(change));
                changeText.setTextColor(getResources().getColor(R.color.color_f05b5b));
            }
        }
        appealText.setText(appealState(data));
    }

    /**
     * Status codes 1, 2 and 3 map to in appeal, appeal succeeded and appeal failed. A null
     * anywhere along the chain, or any other code, gives an empty label.
     */
    private static String appealState(CreditDetailEntity data) {
        if (data == null || data.getAppealStatus() == null || data.getAppealStatus().getStatus() == null) {
            return "";
        }
        switch (data.getAppealStatus().getStatus()) {
            case 1:
                return "申诉中";
            case 2:
                return "申诉成功";
            case 3:
                return "申诉失败";
            default:
                return "";
        }
    }
}
