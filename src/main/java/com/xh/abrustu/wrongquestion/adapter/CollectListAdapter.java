/*
 * Shows a list of collection categories where the checked item is highlighted and its radio button
 * marked. The adapter makes one ListViewHolder per row. The holder inflates item_dialog_base_list
 * and makes the whole row the click target. On each update it repaints the colour, count and radio
 * state from a ClassifyResponse.
 */
package com.xh.abrustu.wrongquestion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.networkapi.entity.ClassifyResponse;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.managers.WrongQuestionManager;

public class CollectListAdapter extends BaseListViewAdapter<ClassifyResponse> {

    public CollectListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<ClassifyResponse> getViewHolder(int viewType) {
        AppMethodBeat.i(4563);
        ListViewHolder listViewHolder = new ListViewHolder(context);
        AppMethodBeat.o(4563);
        return  listViewHolder;
    }

    class ListViewHolder extends BaseViewHolder<ClassifyResponse> {

        @BindView(R.id.contentText)
        TextView contentText;
        @BindView(R.id.sortNum)
        TextView sortNum;
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public ListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initView() {
            AppMethodBeat.i(4556);
            super.initView();
            // The radio button only mirrors data.isChecked(), so the row click below is the one
            // way to select and the button never changes state on its own.
            radioButton.setClickable(false);
            AppMethodBeat.o(4556);
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(4557);
            super.initListener();
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(4560);
                    // Row clicks go to the base holder's onItemChildViewClick with the value 11
                    // and are then passed to the analytics click tracker.
                    onItemChildViewClick(v, 11);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(4560);
                }
            });
            AppMethodBeat.o(4557);
        }

        @Override
        protected void update(ClassifyResponse data) {
            AppMethodBeat.i(4558);
            // Both branches set a colour because a holder is reused for other rows; without the
            // else a row would keep the highlight of a checked row bound to it earlier.
            if (data.isChecked()) {
                contentText.setTextColor(Color.parseColor("#6C9FFF"));
            } else {
                contentText.setTextColor(Color.parseColor("#333333"));
            }
            if (WrongQuestionManager.checkApplication()) {
                sortNum.setVisibility(View.VISIBLE);
            } else {
                sortNum.setVisibility(View.GONE);
            }
            // The count is followed by the character 题, so a count of 5 shows as 5题; the text is
            // set even when the count view is hidden.
            String num = data.getQuestionCount() + "题";
            sortNum.setText(num);
            contentText.setText(data.getTypeName());
            radioButton.setChecked(data.isChecked());
            AppMethodBeat.o(4558);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_dialog_base_list;
        }
    }
}
