/*
 * Shows a list of uploaded exam and game records. Each row gives its 1-based index, a capture-type
 * label, the accuracy coloured by band, the time used, the submit time and a tag for reported or
 * pending items. The adapter only creates holders. The holder's update binds one
 * ExamGameUploadedResponseBean and keeps it in mData, so the two click listeners from initListener
 * report the item bound last. A row click passes code 1 and an upload-indicator click passes code
 * 2 to onItemChildViewClick.
 */
package com.xh.abrustu.exam.adapter;

import android.content.Context;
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
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TextViewLook;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.Date;

public class CaptureHistoryListAdapter extends BaseListViewAdapter<ExamGameUploadedResponseBean> {


    public CaptureHistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder<ExamGameUploadedResponseBean> getViewHolder(int type) {
        AppMethodBeat.i(1995);
        // Every request gets a new holder; the type argument is ignored.
        CaptureHistoryListViewHolder captureHistoryListViewHolder = new CaptureHistoryListViewHolder(context);
        AppMethodBeat.o(1995);
        return captureHistoryListViewHolder;
    }

    class CaptureHistoryListViewHolder extends BaseViewHolder<ExamGameUploadedResponseBean> {

        /**
         * 序号
         */
        @BindView(R.id.item_game_index)
        TextView itemGameIndex;

        /**
         * 攻克类型
         */
        @BindView(R.id.item_game_type)
        TextView itemGameType;

        /**
         * 上传指示按钮
         */

        @BindView(R.id.item_upload_indicate)
        ImageView mItemUploadIndicate;

        /**
         * 提交时间
         */
        @BindView(R.id.item_game_submit_time)
        TextView itemGameSubmitTime;
        /**
         * 正确率
         */
        @BindView(R.id.item_game_accuracy)
        TextView itemGameAccuracy;
        /**
         * 用时
         */
        @BindView(R.id.item_game_consuming)
        TextView itemGameConsuming;

        @BindView(R.id.tv_wait_refer)
        TextView waitRefer;

        /**
         * Replaced on each update and read by the click lambdas. A click therefore sends the most
         * recently bound bean, and null before the first update.
         */
        private ExamGameUploadedResponseBean mData;

        /**
         * The layout's own text, text colours and background of waitRefer, saved on the first bind.
         */
        private TextViewLook mWaitReferLook;

        CaptureHistoryListViewHolder(Context context) {
            super(context);
        }

        @Override
        protected void initListener() {
            AppMethodBeat.i(1890);
            super.initListener();
            rootView.setOnClickListener(v -> {
                AppMethodBeat.i(1898);
                // The codes 1 and 2 let the item listener tell a row click from an
                // upload-indicator click, since both pass the same bean.
                onItemChildViewClick(rootView, 1, mData);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1898);
            });
            mItemUploadIndicate.setOnClickListener(v -> {
                AppMethodBeat.i(1897);
                onItemChildViewClick(mItemUploadIndicate, 2, mData);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1897);
            });
            AppMethodBeat.o(1890);
        }

        @Override
        protected int layoutId() {
            return R.layout.item_capture_history;
        }

        @Override
        protected void update(ExamGameUploadedResponseBean data) {
            AppMethodBeat.i(1894);
            mData = data;
            //状态为3时显示上传指示按钮
            if (data.getGameStatus() == 3) {
                mItemUploadIndicate.setVisibility(View.VISIBLE);
            } else {
                mItemUploadIndicate.setVisibility(View.GONE);
            }
            // position is 0-based and the shown index is 1-based. Position 0 shows "1" on
            // color_ffffff and position 1 shows "2" on color_f9f9fb, which gives alternating
            // stripes.
            int currentPosition = position + 1;
            if (currentPosition % 2 == 0) {
                rootView.setBackgroundColor(Utils.getColor(context, R.color.color_f9f9fb));
            } else {
                rootView.setBackgroundColor(Utils.getColor(context, R.color.color_ffffff));
            }
            itemGameIndex.setText(String.valueOf(currentPosition));
            // A non-null report count wins over pending questions. That case sets the "被举报" text
            // and its colours; the pending case restores the layout's own. A holder may be reused,
            // so the visibility is set on every path.
            if (mWaitReferLook == null) {
                // The look must be captured before the report branch below recolours waitRefer.
                // Otherwise restore would bring back the reported colours instead of the layout's
                // own.
                mWaitReferLook = new TextViewLook(waitRefer);
            }
            if (data.getReportCount() != null) {
                waitRefer.setVisibility(View.VISIBLE);
                waitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
                waitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
                waitRefer.setText("被举报");
            } else if (data.getPenddingQuestionCount() > 0) {
                waitRefer.setVisibility(View.VISIBLE);
                mWaitReferLook.restore(waitRefer);
            } else {
                waitRefer.setVisibility(View.GONE);
            }

            // Label choice: with a StudentGameBean whose isHomeWork is 4, a wrong-repository book
            // gives "错题重答" and any other book keeps "错题攻克". Otherwise a wrongCaptureType of 2
            // gives "错题重答". With any other wrongCaptureType, an examCaptureType of 0 keeps the
            // default, 1 gives "知识点攻克" and any other value leaves the label empty.
            String captureType = "错题攻克";
            StudentGameBean studentGameBean = data.getStudentGameBean();
            if (studentGameBean != null && data.getStudentGameBean().getIsHomeWork() == 4) {
                //错题库中的书为错题重答，否则为错题攻克
                captureType = BookUtil.isWrongRepository(data.getStudentGameBean().getBookId()) ? "错题重答" : captureType;
            } else if (data.getWrongCaptureType() != 2) {
                if (data.getExamCaptureType() != 0) {
                    captureType = data.getExamCaptureType() == 1 ? "知识点攻克" : "";
                }
            } else {
                captureType = "错题重答";
            }

            itemGameType.setText(captureType);
            String accuracy = data.getShowAccuracy();
            itemGameAccuracy.setText(accuracy);

            // The shown accuracy text is turned into an int for banding. 100 or more is green, 61
            // to 99 is dark grey, and 60 or less is red. Example: 60 falls to the last branch and
            // turns red, while 61 stays dark grey. The "-" text, when it reaches the last branch,
            // is light grey instead.
            int tempAccuracy = TopicUtil.getTmpAccuracy(accuracy);
            if (tempAccuracy >= 100) {
                itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.brush_color_4ABF50));
            } else if (tempAccuracy > 60) {
                itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_333333));
            } else {
                if ("-".equals(accuracy)) {
                    itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_999999));
                } else {
                    itemGameAccuracy.setText(accuracy);
                    itemGameAccuracy.setTextColor(Utils.getColor(context, R.color.color_f05b5b));
                }
            }


            // getFormatTimeLength formats this duration, and SpannableStringBuilderUtil.create
            // combines that result with the hour, minute and second marks.
            long time = data.getTimeConsuming();
            //设置用时"时", "分", "秒"
            CharSequence ch = SpannableStringBuilderUtil.create(new String[]{"时", "分", "秒"},
                    TimeUtil.getFormatTimeLength(time), 10);
            itemGameConsuming.setText(ch);

            // Date treats createTime as milliseconds since the epoch.
            Date date = new Date(data.getCreateTime());
            itemGameSubmitTime.setText(TimeUtil.getMonthDayWeekTimeStr(date));
            AppMethodBeat.o(1894);
        }

    }

}
