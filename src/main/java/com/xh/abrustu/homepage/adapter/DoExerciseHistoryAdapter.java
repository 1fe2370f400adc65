/*
 * Shows a student's exercise history as a list with one row per StudentGameBean, and uses
 * CustomLoadMoreModule for paging. Each bind goes through convert into ViewHolder.init, which gets
 * the row position, the bean, the shared click listener and the adapter's two mode flags. init
 * turns the bean into display values: a zebra background, the duration, the score, a report or
 * pending tag, a source label, the date, a coloured accuracy and an upload indicator.
 * getTmpAccuracy turns the bean's accuracy fields into a whole percentage. Because init reads the
 * flags and listener on every bind, rows bound before a setter call keep their old look until they
 * are rebound.
 */
package com.xh.abrustu.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.user.UserManager;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.TextViewLook;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;

public class DoExerciseHistoryAdapter extends BaseQuickAdapter<StudentGameBean, DoExerciseHistoryAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * This listener is shared by every row and is attached only to the upload indicator, with the
     * row's bean stored as the view tag.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Both mode flags start false, and the shown code only ever sets them to true; nothing resets
     * them.
     */
    private boolean isForStrengthen = false;
    private boolean isForSpellWords = false;

    public DoExerciseHistoryAdapter() {
        // The list starts with null data, so rows appear only after items are supplied to the
        // adapter.
        super(R.layout.item_do_exercise_history, null);
    }

    public DoExerciseHistoryAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    /**
     * The library's default load-more module is replaced with CustomLoadMoreModule for this
     * adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new CustomLoadMoreModule(baseQuickAdapter);
    }

    public void setForStrengthen() {
        this.isForStrengthen = true;
    }

    @Override
    protected void convert(ViewHolder helper, StudentGameBean item) {
        // The adapter position, not the bean, decides the row number and the background stripe.
        helper.init(helper, helper.getAdapterPosition(), item, mOnClickListener, isForStrengthen, isForSpellWords);
    }

    public void setForSpellWords() {
        this.isForSpellWords = true;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_time)
        TextView mItemTime;
        @BindView(R.id.item_question_count)
        TextView mItemQuestionCount;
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
        @BindView(R.id.flex_item_score)
        ViewGroup mFlexItemScore;
        /**
         * 上传等状态
         */
        ImageView mItemUploadIndicate;
        TextView waitRefer, mItemStrengthenWaitRefer;
        ViewGroup flStrengthen;
        private final TextViewLook mDefaultWaitReferLook, mDefaultStrengthenLook;

        /**
         * The two TextViewLook snapshots are taken here, before init can change the tag views.
         * This lets a recycled row that showed the report colours go back to the layout's look.
         */
        ViewHolder(View view) {
            super(view);
            mDefaultWaitReferLook = new TextViewLook(view.findViewById(R.id.item_wait_refer));
            mDefaultStrengthenLook = new TextViewLook(view.findViewById(R.id.item_strengthen_wait_refer));
        }

        /**
         * init looks up every view again on each bind, so the fields are set whether or not
         * anything filled them earlier. It overwrites only what the bean and flags call for, in
         * order, and the high-school check at the end has the last word on the score group.
         */
        public void init(ViewHolder holder, int position, StudentGameBean studentGameBean, View.OnClickListener onClickListener, boolean isForStrengthen, boolean isForSpellWords) {
            mItemGameNewIndex = holder.getView(R.id.item_game_new_index);
            mItemGameIndex = holder.getView(R.id.item_game_index);
            mItemTime = holder.getView(R.id.item_time);
            mItemQuestionCount = holder.getView(R.id.item_question_count);
            mItemAccuracy = holder.getView(R.id.item_accuracy);
            mItemConsumingTime = holder.getView(R.id.item_consuming_time);
            mItemScore = holder.getView(R.id.item_score);
            mItemUploadIndicate = holder.getView(R.id.item_upload_indicate);
            waitRefer = holder.getView(R.id.item_wait_refer);
            mFlexItemScore = holder.getView(R.id.flex_item_score);
            mItemStrengthenWaitRefer = holder.getView(R.id.item_strengthen_wait_refer);
            flStrengthen = holder.getView(R.id.fl_strengthen);

            Context context = itemView.getContext();
            // The stripe is counted from one: position 0 gives (0+1)%2=1 and a white row, and
            // position 1 gives 2%2=0 and the f9f9fb row.
            if ((position + 1) % 2 == 0) {
                itemView.setBackgroundColor(Utils.getColor(context, R.color.color_f9f9fb));
            } else {
                itemView.setBackgroundColor(Utils.getColor(context, R.color.color_ffffff));
            }

            CharSequence timeStr = SpannableStringBuilderUtil.create(new String[]{"时", "分", "秒"},
                    TimeUtil.getFormatTimeLength(studentGameBean.getTimeConsuming()), 10);
            mItemConsumingTime.setText(timeStr);
            // In spell-words mode the row shows getScore, otherwise getNewScore; the int cast
            // drops any fraction, so 87.9 shows as 87.
            mItemScore.setText(String.format(Locale.getDefault(), "%s", (int) (isForSpellWords ? studentGameBean.getScore() : studentGameBean.getNewScore())));

            // A non-null report count takes priority over the pending score. This branch sets the
            // tag's text and colours; the pending branch restores the layout's own.
            if (studentGameBean.getReportCount() != null) {//被举报
                waitRefer.setVisibility(View.VISIBLE);
                waitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
                waitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
                waitRefer.setText("被举报");
            } else if (studentGameBean.getUpLevelPenddingScore() == 0) {
                waitRefer.setVisibility(View.GONE);
            } else {
                waitRefer.setVisibility(View.VISIBLE);
                mDefaultWaitReferLook.restore(waitRefer);
            }
            // Strengthen mode gives its own tag the same report/pending/none choice as above. A
            // zero pending score makes this tag INVISIBLE rather than GONE, so it keeps its space.
            if (isForStrengthen) {
                mItemStrengthenWaitRefer.setVisibility(View.VISIBLE);
                flStrengthen.setVisibility(View.VISIBLE);
                if (studentGameBean.getReportCount() != null) {//被举报
                    mItemStrengthenWaitRefer.setBackgroundColor(Utils.getColor(context, R.color.color_f2e6e8));
                    mItemStrengthenWaitRefer.setTextColor(Utils.getColor(context, R.color.color_c56f7a));
                    mItemStrengthenWaitRefer.setText("被举报");
                } else if (studentGameBean.getUpLevelPenddingScore() == 0) {
                    mItemStrengthenWaitRefer.setVisibility(View.INVISIBLE);
                } else {
                    mItemStrengthenWaitRefer.setVisibility(View.VISIBLE);
                    mDefaultStrengthenLook.restore(mItemStrengthenWaitRefer);
                }
                // In strengthen mode the score views are hidden; the shown code never makes them
                // visible again.
                mFlexItemScore.setVisibility(View.GONE);
                mItemScore.setVisibility(View.GONE);
            } else {
                mItemStrengthenWaitRefer.setVisibility(View.GONE);
                flStrengthen.setVisibility(View.GONE);
            }

            mItemGameNewIndex.setText(String.format(Locale.getDefault(), "%d", position + 1));
            // The source label is chosen by getIsHomeWork: 2 gives the strengthen label, 0 the
            // homework label, and any other value the self-practice label.
            if (studentGameBean.getIsHomeWork() == 2) {
                mItemGameIndex.setText("强化");
            } else if (studentGameBean.getIsHomeWork() == 0) {
                mItemGameIndex.setText("作业");
            } else {
                mItemGameIndex.setText("自练");
            }

            Date date = new Date(studentGameBean.getCreateTime());
            mItemTime.setText(TimeUtil.getMonthDayWeekTimeStr(date));
            // When showAccuracy is a parseable number, this value comes from that text; otherwise
            // it is computed from the bean's counts.
            int accuracy = getTmpAccuracy(studentGameBean, isForSpellWords);

            // For colour, 100 is green, below 60 is rose red and anything else is grey. A fallback
            // value of -1 counts as below 60.
            if (accuracy == 100) {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_green2));
            } else {
                if (accuracy < 60) {
                    mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_rose_red));
                } else {
                    mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_666666));
                }
            }
            // A "-" accuracy text always ends up grey, whatever colour the parsed fallback value
            // would give.
            if ("-".equals(studentGameBean.getShowAccuracy())) {
                mItemAccuracy.setTextColor(Utils.getColor(mItemAccuracy.getContext(), R.color.color_666666));
            }
            // A non-empty showAccuracy is shown exactly as stored. Only an empty one shows the
            // computed value, e.g. 70 becomes "70%".
            mItemAccuracy.setText(TextUtils.isEmpty(studentGameBean.getShowAccuracy()) ? getRightAccuracy(accuracy) : studentGameBean.getShowAccuracy());
            if (isForSpellWords) {
                mItemQuestionCount.setVisibility(View.VISIBLE);
                mItemQuestionCount.setText(String.valueOf(studentGameBean.getQuestionCount()));
            } else {
                mItemQuestionCount.setVisibility(View.GONE);
            }

            int status = studentGameBean.getStatus();
            // Status 5 or 6 hides the indicator and removes its listener. Any other status shows
            // it with the bean as its tag, so the shared listener can tell which row was tapped.
            if (status == 6 || status == 5) {

                mItemUploadIndicate.setVisibility(View.GONE);
                mItemUploadIndicate.setOnClickListener(null);
            } else {
                mItemUploadIndicate.setVisibility(View.VISIBLE);
                mItemUploadIndicate.setTag(studentGameBean);
                mItemUploadIndicate.setOnClickListener(onClickListener);
            }
            // This runs last, so for a high-school user the score group is hidden even when the
            // earlier steps left it visible.
            if (UserManager.getInstance().isHighSchool()) {
                mFlexItemScore.setVisibility(View.GONE);
            }
        }

        private View.OnClickListener onItemGameIndexClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(XHApplication.getXHApplication(), "点我干嘛", Toast.LENGTH_SHORT).show();
            }
        };

        /**
         * The percentage is taken from showAccuracy when that text parses. Otherwise it falls back
         * to counts, or to the stored accuracy in spell-words mode. The method can also hide the
         * question-count view.
         */
        private int getTmpAccuracy(StudentGameBean dbStudentGameInfo, boolean isForSpellWords) {
            // 优先使用 showAccuracy 中的准确率
            int percent = -1;
            // Empty text and "--" skip parsing and go straight to the fallback.
            if (!TextUtils.isEmpty(dbStudentGameInfo.getShowAccuracy()) && !TextUtils.equals(dbStudentGameInfo.getShowAccuracy(), "--")) {
                try {
                    // "85.6%" becomes "85.6", and intValue truncates it to 85. Text that does not
                    // parse, such as "-", throws; the exception is caught and percent stays -1.
                    percent = new BigDecimal(dbStudentGameInfo.getShowAccuracy().replace("%", "")).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (percent == -1) {
                // A question count of zero is treated as 10 to avoid dividing by zero; for
                // example, 7 right answers give 7*100/10 = 70.
                int questionCount = dbStudentGameInfo.getQuestionCount() == 0 ? 10 : dbStudentGameInfo.getQuestionCount();
                percent = (int) (dbStudentGameInfo.getNewQuestionRight() * 100 / questionCount);
                // Outside spell-words mode the question-count view is hidden, as init also does.
                // In spell-words mode the computed value is replaced by getAccuracy.
                if (!isForSpellWords) {
                    mItemQuestionCount.setVisibility(View.GONE);
                } else {
                    percent = dbStudentGameInfo.getAccuracy();
                }
            }
            return percent;
        }

        private String getRightAccuracy(int accuracy) {
            return accuracy + "%";
        }

    }
}
