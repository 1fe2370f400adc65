/*
 * Shows a numbered list of StudentGameBean records, one row per game. Each row has an alternating
 * background, book name, date, accuracy, score and a state badge. getViewHolder creates the row
 * holder, and update stores the item in mData so the click listeners can pass it on. A row click
 * reports code 2 with the item; a badge click reports code 1 unless the status is 5 or 6.
 */
package com.xh.abrustu.competition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.brush.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.TopicUtil;
import com.xh.common.util.Utils;

import java.util.Date;

public class AuditionHistoryAdapter extends BaseLoadMoreRecyclerViewAdapter {

    public AuditionHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder<StudentGameBean> getViewHolder(int viewType) {
        AppMethodBeat.i(1170);
        // context and parent come from the base adapter. viewType is ignored, so every row uses
        // the same holder type.
        AuditionHistoryViewHolder holder = new AuditionHistoryViewHolder(context, parent);
        AppMethodBeat.o(1170);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        AppMethodBeat.i(1173);
        super.onBindViewHolder(holder, position);
        AppMethodBeat.o(1173);
    }

    /**
     * Appends a percent sign, so 85 becomes "85%". It is used only when the record carries no
     * accuracy text of its own.
     */
    private String getRightAccuracy(int accuracy) {
        AppMethodBeat.i(1174);
        AppMethodBeat.o(1174);
        return (accuracy + "%");
    }

    class AuditionHistoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.txt_number)
        TextView txtNumber;

        @BindView(R.id.txt_book_name)
        TextView txtBookName;

        @BindView(R.id.txt_time)
        TextView txtTime;

        @BindView(R.id.txt_accuracy)
        TextView txtAccuracy;

        @BindView(R.id.txt_score)
        TextView txtScore;

        @BindView(R.id.txt_state)
        TextView txtState;

        /**
         * Holds the last item passed to update, which the click listeners read. It becomes null
         * when update receives null.
         */
        private StudentGameBean mData;

        AuditionHistoryViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }


        @Override
        public void initListener() {
            AppMethodBeat.i(1167);
            super.initListener();
            itemView.setOnClickListener(v -> {
                AppMethodBeat.i(1186);
                // Code 2 marks a whole-row click. It is passed with the current item so the
                // listener need not look the item up by position.
                onItemChildViewClick(v, 2, mData);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1186);
            });
            txtState.setOnClickListener( v -> {
                AppMethodBeat.i(1185);
                int status = mData.getStatus();
                // Statuses 5 and 6 swallow the badge click; any other status forwards it with code
                // 1.
                if (status != 6 && status != 5) {
                    onItemChildViewClick(v, 1, mData);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(1185);
            });
            AppMethodBeat.o(1167);
        }

        @Override
        public int layoutId() {
            return R.layout.item_audition_history;

        }

        @Override
        public void update(Object data) {
            AppMethodBeat.i(1171);
            // Casts and delegates, so an item that is not a StudentGameBean throws
            // ClassCastException.
            update((StudentGameBean) data);
            AppMethodBeat.o(1171);
        }

        public void update(StudentGameBean data) {
            AppMethodBeat.i(1169);
            mData = data;
            // mData is set before the null check, so a null item also clears what the listeners
            // receive, while the row's views keep their previous contents.
            if (data == null) {
                AppMethodBeat.o(1169);
                return;
            }

            // 隔行设置背景色
            if (getAdapterPosition()%2 == 0) {
                itemView.setBackgroundColor(Utils.getColor(AuditionHistoryAdapter.this.context, R.color.color_1a668bff));
            } else {
                itemView.setBackgroundColor(Utils.getColor(AuditionHistoryAdapter.this.context, R.color.color_33668bff));
            }
            // The book type is stored as text, so a non-numeric value throws NumberFormatException
            // here, after the background but before any text is set.
            int bookType = Integer.parseInt(data.getBookType());
            // Row numbers start at 1: position 0 shows 1.
            int num = getAdapterPosition() + 1;
            txtNumber.setText(String.valueOf(num));
            txtBookName.setText(data.getBookName());
            Date tempDate = new Date(data.getCreateTime());
            txtTime.setText(TimeUtil.getMonthDayWeekTimeStr(tempDate));
            int rightAccuracy = TopicUtil.getTmpAccuracy(data, bookType);
            // Accuracy is coloured in bands: exactly 100 gets one colour, values below 60 get
            // another, and everything else is white. So 59 counts as low, while 60 to 99 are
            // white.
            if (rightAccuracy == 100) {
                txtAccuracy.setTextColor(Utils.getColor(AuditionHistoryAdapter.this.context, R.color.color_3adf1b));
            } else if (rightAccuracy < 60) {
                txtAccuracy.setTextColor(Utils.getColor(AuditionHistoryAdapter.this.context, R.color.color_ff5300));
            } else {
                txtAccuracy.setTextColor(Utils.getColor(AuditionHistoryAdapter.this.context, R.color.white));
            }
            String sortLevel;
            String showScore;
            // A non-empty accuracy text on the record takes priority over the computed value, so
            // the text shown can differ from the number used for the colour.
            if (!TextUtils.isEmpty(data.getShowAccuracy())) {
                sortLevel = data.getShowAccuracy();
            } else {
                sortLevel = AuditionHistoryAdapter.this.getRightAccuracy(rightAccuracy);
            }
            txtAccuracy.setText(sortLevel);
            String currentScore = String.valueOf(data.getNewScore());
            // English books show score; every other book type shows newScore.
            if (BookUtil.isEnglish(bookType)){
                currentScore = String.valueOf(data.getScore());
            }
            showScore = currentScore;
            txtScore.setText(showScore);

            // The badge is reset to hidden with the liebiao_daicanpan image on every bind, because
            // recycled holders would otherwise keep the previous row's badge. Status 2, 3 or 4
            // switches to liebiao_shangchuan and shows it. Otherwise, a science book shows the
            // default image only when upLevelPenddingScore is above zero.
            txtState.setVisibility(View.INVISIBLE);
            int stateResId = R.mipmap.liebiao_daicanpan;
            int status = data.getStatus();
            if (status == 2
                    || status == 3
                    || status == 4) {

                stateResId = R.mipmap.liebiao_shangchuan;
                txtState.setVisibility(View.VISIBLE);
            } else if (BookUtil.isScience(bookType)) {
                if (data.getUpLevelPenddingScore() > 0 ){
                    txtState.setVisibility(View.VISIBLE);
                }
            }
            txtState.setBackgroundResource(stateResId);
            AppMethodBeat.o(1169);
        }
    }
}
