/*
 * Builds the foot of a credit record's detail from a CreditDetailEntity: one grey line per failure
 * reason and two optional buttons. Taps on the buttons go out through onChildViewClick with codes
 * 2 and 3. initView must find the views before update runs. update can be called again because it
 * clears the old lines first.
 */
package com.xh.abrustu.refereearea.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.CreditDetailEntity;
import com.xh.brush.view.base.BaseFrameLayout;

import java.util.List;

/**
 * Foot of a credit record's detail: why the appeal failed, blank by blank, and the ways on from
 * there. "再次申诉" reports child click type 2, "举报判题理由" type 3; each shows only when the record
 * allows it.
 */
public class CreditDetailFooterView extends BaseFrameLayout {
    private LinearLayout reasonLayout;
    private TextView twiceAppealText;
    private TextView reportText;

    public CreditDetailFooterView(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.layout_credit_detail_footer;
    }

    @Override
    protected void initView() {
        reasonLayout = rootView.findViewById(R.id.layout_credit_detail_reasons);
        twiceAppealText = rootView.findViewById(R.id.tv_credit_detail_twice_appeal);
        reportText = rootView.findViewById(R.id.tv_credit_detail_report);
    }

    @Override
    protected void initListener() {
        // The codes 2 and 3 are how a listener tells the two buttons apart.
        twiceAppealText.setOnClickListener(v -> onChildViewClick(v, 2));
        reportText.setOnClickListener(v -> onChildViewClick(v, 3));
    }

    public void update(CreditDetailEntity data) {
        // Cleared first, so calling update again replaces the reason lines instead of adding to
        // them.
        reasonLayout.removeAllViews();
        List<CreditDetailEntity.QuestionAppealReason> reasons = data.getFailureReasonList();
        for (CreditDetailEntity.QuestionAppealReason reason : reasons) {
            TextView text = new TextView(getContext());
            // Index 2 with reason "x" reads "第2空：x". A null index drops the prefix, and a null
            // reason leaves only the prefix.
            String index = reason.getIndex() == null ? "" : "第" + reason.getIndex() + "空：";
            text.setText(index + (reason.getDifferentReason() == null ? "" : reason.getDifferentReason()));
            text.setTextColor(getResources().getColor(R.color.color_666666));
            reasonLayout.addView(text);
        }
        // Each flag is read again on every update, so a button hidden earlier can show again.
        twiceAppealText.setVisibility(data.getCanTwiceAppeal() ? View.VISIBLE : View.GONE);
        reportText.setVisibility(data.isReportJudgeReasonEnabled() ? View.VISIBLE : View.GONE);
    }
}
