/*
 * Shows a student's English exercise history as a list, one row per StudentEnglishGameBean
 * inflated from item_do_exercise_english_history. For each row, convert passes the holder, its
 * position and the listener stored by setOnClickListener to ViewHolder.init. init looks up every
 * view, stripes the rows, formats time taken, score, date, accuracy and failure count, and picks
 * the report or pending badge and the row kind (subscription, self-practice or homework). The
 * upload indicator carries the bean as its tag so the one shared listener can tell which record
 * was tapped. Load-more comes from CustomLoadMoreModule.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xh.abrustu.R;
import com.xh.common.base.CustomLoadMoreModule;
import com.xh.common.base.XHApplication;
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.tableBean.StudentEnglishGameBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TextViewLook;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

public class DoExerciseEnglishHistoryAdapter extends BaseQuickAdapter<StudentEnglishGameBean, DoExerciseEnglishHistoryAdapter.ViewHolder> implements LoadMoreModule {

    public DoExerciseEnglishHistoryAdapter() {
        // No initial list is given, so rows appear only once data is handed to the base adapter.
        super(R.layout.item_do_exercise_english_history, null);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    @Override
    protected void convert(ViewHolder holder, StudentEnglishGameBean item) {
        // The listener is read at bind time, so rows bound before setOnClickListener keep the
        // earlier value until they are bound again.
        holder.init(holder, holder.getAdapterPosition(), item, mOnClickListener);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_accuracy)
        TextView mItemAccuracy;
        @BindView(R.id.item_consuming_time)
        TextView mItemConsumingTime;
        @BindView(R.id.item_score)
        TextView mItemScore;
        @BindView(R.id.item_game_index)
        TextView mItemGameIndex;
        @BindView(R.id.item_game_new_index)
        TextView mItemGameNewIndex;
        ImageView mItemUploadIndicate;
        TextView homeWorkType;
        TextView failedCount;
        TextView waitRefer;
        private TextViewLook waitReferLook;
        private View.OnClickListener onItemGameIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(XHApplication.getXHApplication(), "点我干嘛", Toast.LENGTH_SHORT).show();
            }
        };

        ViewHolder(View view) {
            super(view);
            // The badge's look is captured once, before any bind can restyle it, so the pending
            // case can undo a report style left on a recycled holder.
            waitReferLook = new TextViewLook(view.findViewById(R.id.item_wait_refer));
        }

        public void init(ViewHolder holder, int position, StudentEnglishGameBean item, View.OnClickListener tmpClickListener) {
            mItemGameNewIndex = holder.getView(R.id.item_game_new_index);
            mItemGameIndex = holder.getView(R.id.item_game_index);
            mItemTime = holder.getView(R.id.item_time);
            mItemAccuracy = holder.getView(R.id.item_accuracy);
            mItemConsumingTime = holder.getView(R.id.item_consuming_time);
            mItemScore = holder.getView(R.id.item_score);
            mItemUploadIndicate = holder.getView(R.id.item_upload_indicate);
            homeWorkType = holder.getView(R.id.tv_home_work_type);
            failedCount = holder.getView(R.id.tv_failed_count);
            waitRefer = holder.getView(R.id.item_wait_refer);
            Context context = itemView.getContext();
            // Rows are striped from the zero-based position: position 0 gives 1 % 2 = 1 and a
            // white row, and position 1 gives 2 % 2 = 0 and a grey row.
            if ((position + 1) % 2 == 0) {
                itemView.setBackgroundColor(Utils.getColor(context, R.color.color_f9f9fb));
            } else {
                itemView.setBackgroundColor(Utils.getColor(context, R.color.color_ffffff));
            }
            // The duration from getTimeConsuming is formatted and then styled with the hour,
            // minute and second labels.
            CharSequence chars = SpannableStringBuilderUtil.create(new String[]{"时", "分", "秒"},
                    TimeUtil.getFormatTimeLength(item.getTimeConsuming()), 10);
            mItemConsumingTime.setText(chars);
            // The cast truncates the score, so 87.9 shows as 87.
            mItemScore.setText(String.format(Locale.getDefault(), "%s", (int) item.getScore()));
            // A report takes precedence over a pending score. The reported case sets the badge's
            // colours and text; the pending case restores the layout's own.
            if (item.getReportCount() != null) {
                waitRefer.setVisibility(View.VISIBLE);
                waitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
                waitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
                waitRefer.setText("被举报");
            } else {
                // Without a report, a pending score of zero hides the badge, and any other value
                // shows it.
                if (item.getPenddingScore() == 0) {
                    waitRefer.setVisibility(View.GONE);
                } else {
                    waitRefer.setVisibility(View.VISIBLE);
                    waitReferLook.restore(waitRefer);
                }
            }
            // The score frame is hidden on every bind because holders are reused, and only
            // subscription books show it again below.
            holder.setGone(R.id.fl_score, true);
            // The visible index is one-based, so position 0 shows "1".
            mItemGameNewIndex.setText(String.format(Locale.getDefault(), "%d", position + 1));
            if (BookUtil.isAncientSubscription(item.getBookId())) {
                // 订阅
                mItemGameIndex.setText("订阅");
                holder.setGone(R.id.fl_score, false);
            } else if (TextUtils.isEmpty(item.getHomeWorkId())) {
                // 自练
                mItemGameIndex.setText("自练");
            } else {
                // 作业
                mItemGameIndex.setText("作业");
            }

            Date date = new Date(item.getCreateTime());
            mItemTime.setText(TimeUtil.getMonthDayWeekTimeStr(date));

            int tmpAccuracy = getTmpAccuracy(item);
            // The colour is chosen from the parsed accuracy: 100 is green, below 60 is rose red,
            // and 60 to 99 is grey.
            if (tmpAccuracy == 100) {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_green2));
            } else if (tmpAccuracy < 60) {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_rose_red));
            } else {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_666666));
            }

            // A "-" cannot be parsed, so the colour above came from the stored accuracy; this
            // resets it to neutral grey.
            if ("-".equals(item.getShowAccuracy())) {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_666666));
            }

            // A non-empty showAccuracy is shown as it stands, dashes included; otherwise the
            // number gets a percent sign, so 85 becomes "85%".
            mItemAccuracy.setText(TextUtils.isEmpty(item.getShowAccuracy()) ? getRightAccuracy(tmpAccuracy) : item.getShowAccuracy());

            // status 6 and 5 need no upload indicator
            if (item.getStatus() == 6 || item.getStatus() == 5) {
                mItemUploadIndicate.setVisibility(View.INVISIBLE);
                // its word (上传) with it
                ((View) mItemUploadIndicate.getParent()).setVisibility(View.INVISIBLE);
                // Hidden indicators drop their listener so a reused row cannot fire with a stale
                // tag.
                mItemUploadIndicate.setOnClickListener(null);
            } else {
                mItemUploadIndicate.setVisibility(View.VISIBLE);
                ((View) mItemUploadIndicate.getParent()).setVisibility(View.VISIBLE);
                // The tag lets the shared listener read the tapped record from the view.
                mItemUploadIndicate.setTag(item);
                mItemUploadIndicate.setOnClickListener(tmpClickListener);
            }
            failedCount.setText(String.valueOf(item.getFailCount()));
            int questionType = item.getQuestionType();
            homeWorkType.setText(QuestionTypeMap.getQuestionTypeName(questionType));
        }


        /**
         * Strips "%" from showAccuracy and truncates it through BigDecimal, so "87.5%" gives 87.
         * An empty value, "--" or unparseable text (which is logged) leaves -1, and the stored
         * accuracy is used instead.
         */
        private int getTmpAccuracy(StudentEnglishGameBean item) {
            int tempAccuracy = -1;
            //如果showAccuracy值不是空，则用新的正确率
            if (!TextUtils.isEmpty(item.getShowAccuracy()) && !TextUtils.equals(item.getShowAccuracy(), "--")) {
                try {
                    tempAccuracy = new BigDecimal(item.getShowAccuracy().replace("%", "")).intValue();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            if (tempAccuracy == -1) {
                tempAccuracy = item.getAccuracy();
            }
            return tempAccuracy;
        }

        private String getRightAccuracy(int tmpAccuracy) {
            return tmpAccuracy + "%";
        }
    }

    /**
     * One listener is shared by the upload indicator of every row, and it stays null until set.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Returns the adapter so the call can be chained.
     */
    public DoExerciseEnglishHistoryAdapter setOnClickListener(View.OnClickListener clickListener) {
        this.mOnClickListener = clickListener;
        return this;
    }
}
