/*
 * Shows a non-cancelable dialog in which the user picks one stored reason from a single-choice
 * list, then returns the chosen reason's key through a callback. The reasons are read as JSON from
 * PagerDBManager and parsed with Gson. The adapter keeps the highlighted row index while the
 * dialog keeps the matching key in defaultPosition. The selection listener updates both, and the
 * confirm button reads the key.
 */
package com.xh.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.xh.common.R;
import com.xh.common.managers.PagerDBManager;
import com.xh.common.util.DialogUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChooseJudgeWrongDialog {


    private List<String> choiceIds = new ArrayList<>();
    /**
     * Holds a reason key, not a row index. It starts at 0 and is reassigned only when the list is
     * non-empty or a row is tapped. Because it is a field, it keeps its last value across repeated
     * calls on the same instance.
     */
    private int defaultPosition = 0;


    public void showChooseJudgeWrongDialog(Activity context, DialogUtil.CallBack callBack) {


        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(R.layout.dialog_choose_judge);
        // The dialog cannot be cancelled, so only the confirm button closes it.
        dialog.setCancelable(false);
        RadioButtonGroup radioGroup = ButterKnife.findById(dialog, R.id.choose_wrong_radio_group);
        radioGroup.setMode(1);
        radioGroup.setIsItemViewCilck(true);
        List<RefereeReportDialog.JudgeReportRes> reportResList = new ArrayList<>();
        String appealReasonList = PagerDBManager.getAppealReasonList();
        if (!TextUtils.isEmpty(appealReasonList)) {
            // If the JSON is malformed, the stack trace is printed and reportResList keeps the
            // empty list it was created with, so the dialog shows no rows.
            try {
                reportResList = new Gson().fromJson(appealReasonList, new TypeToken<List<RefereeReportDialog.JudgeReportRes>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // The adapter highlights row 0 at first, so the first reason's key is taken here to match.
        // Confirming without tapping then sends that key, e.g. 5 if the first item's key is 5.
        if (!Utils.isListEmpty(reportResList)) {
            defaultPosition = reportResList.get(0).getKey();
        }
        final AnswerAdapter adapter = new AnswerAdapter();
        radioGroup.setAdapter(adapter);
        // Adding after setAdapter lets addAll's notifyDataSetChanged draw the rows in the group.
        adapter.addAll(reportResList);
        // A tap moves the highlight and redraws through setPos, and the key is updated only when
        // the tapped item is a JudgeReportRes.
        radioGroup.setOnTagSelectListener((parent, position) -> {
            adapter.setPos(position);
            if (parent.getAdapter().getItem(position) instanceof RefereeReportDialog.JudgeReportRes) {
                defaultPosition = ((RefereeReportDialog.JudgeReportRes) parent.getAdapter().getItem(position)).getKey();
            }
        });
        // The dialog is dismissed before the callback runs, and the key is sent as its decimal
        // string together with -2.
        ButterKnife.findById(dialog, R.id.tv_confirm).setOnClickListener(v -> {
            Utils.dismissDialog(dialog);
            if (callBack != null) {
                callBack.back(-2, defaultPosition + "");
            }
        });
        dialog.show();

    }


    /**
     * A list adapter with a single selected row index. getView renders the selected row and the
     * other rows with different colours and images.
     */
    public class AnswerAdapter<T> extends BaseAdapter {
        private static final int TYPE_TAG = 0;
        /**
         * Index of the highlighted row, 0 until setPos changes it. No bounds check is applied, so
         * an index past the end highlights nothing.
         */
        private int position = 0;
        private final List<T> mDataList = new ArrayList<>();

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_TAG;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == TYPE_TAG) {
                AnswerViewHolder viewHolder;
                // A new row gets its holder stored as the view tag, and a recycled row reads it
                // back, so the findViewById work happens once per row view.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_wrong_reson, parent, false);
                    viewHolder = new AnswerViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (AnswerViewHolder) convertView.getTag();
                }

                T data = mDataList.get(position);
                // Only JudgeReportRes items are filled in. Both branches set the same text and
                // differ only in colour (color_6ca1ff vs color_999999) and image
                // (danxuan_xuanzhong vs danxuan_weixuanzhong).
                if (data instanceof RefereeReportDialog.JudgeReportRes) {
                    RefereeReportDialog.JudgeReportRes reportRes = (RefereeReportDialog.JudgeReportRes) data;
                    if (position == this.position) {
                        viewHolder.mTvChoose.setText(reportRes.getValue());
                        viewHolder.mTvChoose.setTextColor(viewHolder.mTvChoose.getContext().getResources().getColor(R.color.color_6ca1ff));
                        viewHolder.mTvStatus.setImageResource(R.mipmap.danxuan_xuanzhong);
                    } else {
                        viewHolder.mTvChoose.setText(reportRes.getValue());
                        viewHolder.mTvChoose.setTextColor(viewHolder.mTvChoose.getContext().getResources().getColor(R.color.color_999999));
                        viewHolder.mTvStatus.setImageResource(R.mipmap.danxuan_weixuanzhong);
                    }
                }
            }
            return convertView;
        }

        public void addAll(List<T> list) {
            mDataList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Clears the rows and refills them; the single redraw comes from addAll.
         */
        public void clearAndAddAll(List<T> list) {
            mDataList.clear();
            addAll(list);
        }

        void setPos(int position) {
            this.position = position;
            notifyDataSetChanged();
        }


        /**
         * ButterKnife.bind fills the two annotated fields from the row view by id.
         */
        class AnswerViewHolder {
            @BindView(R.id.sp_img_status)
            ImageView mTvStatus;
            @BindView(R.id.sp_tv_choose)
            TextView mTvChoose;

            AnswerViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
