/*
 * Builds the rows of a list of uploaded exam results, and binds each row from one
 * ExamGameUploadedResponseBean. The adapter only creates a new view holder when asked. The holder
 * inflates item_test_history and passes row clicks and indicator clicks back through
 * onItemChildViewClick with codes 1 and 2. On each update it sets the row number, stripe colour,
 * report or pending label, score, submit time and result. Holders are reused across rows, so
 * update sets or resets every colour and visibility it touches.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.main.beans.ExamGameUploadedResponseBean;
import com.xh.brush.adapter.BaseListViewAdapter;
import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.common.util.KotlinUtils;
import com.xh.common.util.TextViewLook;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;

import java.util.Date;

public class TestHistoryListAdapter extends BaseListViewAdapter<ExamGameUploadedResponseBean> {

    public TestHistoryListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected BaseViewHolder<ExamGameUploadedResponseBean> getViewHolder(int viewType) {
        AppMethodBeat.i(1915);
        // context is the adapter field that the constructor passes to its base class.
        TestHistoryListViewHolder holder = new TestHistoryListViewHolder(context);
        AppMethodBeat.o(1915);
        return holder;
    }

    class TestHistoryListViewHolder extends BaseViewHolder<ExamGameUploadedResponseBean> {

        @BindView(R.id.item_game_index)
        TextView itemGameIndex;
        @BindView(R.id.item_game_submit_time)
        TextView itemGameSubmitTime;
        @BindView(R.id.item_game_score)
        TextView itemGameScore;
        @BindView(R.id.item_game_result)
        TextView itemGameResult;
        @BindView(R.id.tv_wait_refer)
        TextView waitRefer;
        @BindView(R.id.item_upload_indicate)
        ImageView mItemUploadIndicate;
        private ExamGameUploadedResponseBean mData;
        private ColorStateList mResultTextColors;
        private TextViewLook mWaitReferLook;

        TestHistoryListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(1908);
            super.initListener();
            // Both listeners read mData at click time, so they report the bean from the last
            // update; before any update it is null.
            rootView.setOnClickListener(view -> {
                AppMethodBeat.i(1914);
                onItemChildViewClick(rootView, 1, mData);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(1914);
            });
            mItemUploadIndicate.setOnClickListener(view -> {
                AppMethodBeat.i(1913);
                onItemChildViewClick(mItemUploadIndicate, 2, mData);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(1913);
            });
            AppMethodBeat.o(1908);
        }

        @Override
        protected void update(ExamGameUploadedResponseBean bean) {
            AppMethodBeat.i(1911);
            mData = bean;
            // gameStatus 3 is checked twice: here for the indicator, and again at the end of
            // update, where it overrides the score and result text set in between.
            int gameStatus = mData.getGameStatus();
            if (gameStatus == 3) {
                mItemUploadIndicate.setVisibility(View.VISIBLE);
            } else {
                mItemUploadIndicate.setVisibility(View.GONE);
            }
            // position is zero-based and i is the one-based number shown. Position 0 gives i 1,
            // the label "1" and a white background. Position 1 gives i 2 and the f9f9fb stripe.
            int i = position + 1;
            if (i % 2 == 0) {
                rootView.setBackgroundColor(Utils.getColor(context,R.color.color_f9f9fb));
            } else {
                rootView.setBackgroundColor(Utils.getColor(context,R.color.color_ffffff));
            }
            itemGameIndex.setText(String.valueOf(i));
            // A non-null report count takes precedence over pending questions. This branch sets
            // the label's text and colours; the pending branch restores the layout's own.
            if (mWaitReferLook == null) {
                mWaitReferLook = new TextViewLook(waitRefer);
            }
            if (mData.getReportCount() != null) {
                waitRefer.setVisibility(View.VISIBLE);
                waitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
                waitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
                waitRefer.setText("被举报");
            } else {
                if (mData.getPenddingQuestionCount() > 0) {
                    waitRefer.setVisibility(View.VISIBLE);
                    mWaitReferLook.restore(waitRefer);
                } else {
                    waitRefer.setVisibility(View.GONE);
                }
            }
            double testExamScore = mData.getTestExamScore();
            double examScore = mData.getExamScore();
            String sc = KotlinUtils.getScore(testExamScore);
            itemGameScore.setText(sc);
            // The order matters: reaching the full score wins even when examScore is 0. With
            // examScore 100, a score of 100 is green, 59 is below 60.0 and shows red, and 75 shows
            // 333333.
            if (testExamScore >= examScore) {
                itemGameScore.setTextColor(Utils.getColor(context, R.color.brush_color_4ABF50));
            } else if (testExamScore < (examScore * 0.6)) {
                itemGameScore.setTextColor(Utils.getColor(context, R.color.color_f05b5b));
            } else {
                itemGameScore.setTextColor(Utils.getColor(context, R.color.color_333333));
            }
            Date date = new Date(mData.getCreateTime());
            itemGameSubmitTime.setText(TimeUtil.getMonthDayWeekTimeStr(date));
            int status = mData.getStatus();
            // The first bind saves the layout's default result colours. Every later update applies
            // them again, so a grey left by a status-3 or gameStatus-3 row does not carry over to
            // this one.
            if (mResultTextColors == null) {
                mResultTextColors = itemGameResult.getTextColors();
            }
            itemGameResult.setTextColor(mResultTextColors);
            // Status codes 0, 1 and 3 each have their own text. Any other value, including a
            // negative one, shows the failure text.
            if (status == 3) {
                itemGameResult.setText("—");
                itemGameResult.setTextColor(Utils.getColor(context, R.color.color_999999));
            } else if (status == 0) {
                itemGameResult.setText("成功");
            } else if (status == 1) {
                itemGameResult.setText("继续加油");
            } else {
                itemGameResult.setText("失败");
            }
            // This runs last, so it overrides the status text above and the score colour chosen
            // earlier.
            if (gameStatus == 3) {
                itemGameResult.setText("—");
                itemGameResult.setTextColor(Utils.getColor(context, R.color.color_999999));
                itemGameScore.setText("—");
                itemGameScore.setTextColor(Utils.getColor(context, R.color.color_999999));
            }
            AppMethodBeat.o(1911);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_test_history;
        }
    }
}
