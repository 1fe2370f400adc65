/*
 * Shows a student's homework play records in a RecyclerView, built from one list of
 * StudentGameBean that mixes section titles, an empty-data placeholder and record rows.
 * getItemViewType reads each bean's isTitle and isEmptyDataView flags to pick a type code.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills only
 * record rows. Taps on a row or on its upload icon are not handled here; they are posted through
 * EventBusUtil as an EventMsg carrying the bean, keyed by the two public constants.
 * setForSpellWords switches on the spelling mode, which adds a question-count column and takes the
 * score from getScore instead of getNewScore.
 */
package com.xh.abrustu.homework.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.BookUtil;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeWorkDoingRecordAdapter extends AbstractHomeWorkDoingRecordAdapter {
    /**
     * Subscribers match on these keys: the first is posted on a tap anywhere on a record row, the
     * second only on a tap on the upload icon.
     */
    public final static String HOME_WORK_DOING_RECORD_ITEM_CLICK = "homeWorkDoingRecordItemClick";
    public final static String HOME_WORK_DOING_RECORD_UPLOAD_ITEM_CLICK = "homeWorkDoingRecordUploadItemClick";
    // 拼字作业 选题做题记录不一样，多了个题量 与 得分
    private boolean isForSpellWords;
    /**
     * Shared by reference with whoever passed it to setListBeanList; each adapter position is a
     * direct index into it, titles and placeholder included.
     */
    private List<StudentGameBean> listBeanList;

    @Override
    public List<StudentGameBean> getListBeanList() {
        return listBeanList;
    }

    /**
     * Only swaps the reference and notifies no observer, so the caller must tell RecyclerView the
     * data changed. It must not be given null, because getItemCount calls size() on it directly.
     */
    @Override
    public void setListBeanList(List<StudentGameBean> gameBeanList) {
        this.listBeanList = gameBeanList;
    }

    public HomeWorkDoingRecordAdapter() {
        super();
        AppMethodBeat.i(3521);
        listBeanList = new ArrayList<>();
        AppMethodBeat.o(3521);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every return path below calls AppMethodBeat.o with the same id as the i call on entry,
        // which keeps the trace paired; a new branch must do the same.
        AppMethodBeat.i(3522);
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 10001-标题 10003-空数据 其余-做题记录
        switch (viewType) {
            case 10001:
                view = inflater.inflate(R.layout.item_homework_game_title, parent, false);
                // The title layout is cast to LinearLayout, so the header inflated from
                // gameTitleHeadResId is appended as its last child.
                LinearLayout titleView = (LinearLayout) view;
                // 拼字作业 Title 需要增加一个题量的 TextView
                View gameTitleHeadView = inflater.inflate(gameTitleHeadResId, titleView, false);
                // isForSpellWords is read here, when a title holder is created, not on bind.
                // setForSpellWords must be called before the list is first laid out, or titles
                // already created keep the question-count column hidden while record rows show it.
                View questionHintView = gameTitleHeadView.findViewById(R.id.tv_title_question_count);
                questionHintView.setVisibility(isForSpellWords?View.VISIBLE:View.GONE);
                titleView.addView(gameTitleHeadView);
                AppMethodBeat.o(3522);
                return new HomeworkGameTitleHolder(view);
            case 10003:
                view = inflater.inflate(R.layout.item_empty_data, parent, false);
                AppMethodBeat.o(3522);
                return new HomeworkEmptyDataHolder(view);
            // Any other type, in practice 10002 from getItemViewType, gets a record row.
            default:
                view = inflater.inflate(R.layout.item_home_work_doing_record, parent, false);
                AppMethodBeat.o(3522);
                return new HomeWorkDoingRecordListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        AppMethodBeat.i(3524);
        // Title and empty-data holders carry no per-item data, so binding stops here for them.
        if (!(viewHolder instanceof HomeWorkDoingRecordListViewHolder)) {
            AppMethodBeat.o(3524);
            return;
        }

        HomeWorkDoingRecordListViewHolder holder = (HomeWorkDoingRecordListViewHolder) viewHolder;

        StudentGameBean currentData = listBeanList.get(layoutPosition);
        // The listener is set again on every bind, so a recycled holder posts the bean it now
        // shows and not one from an earlier bind.
        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(3529);
            EventMsg msg = new EventMsg(HOME_WORK_DOING_RECORD_ITEM_CLICK);
            msg.setObject(currentData);
            EventBusUtil.sendMsg(msg);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(3529);
        });
        Context context = holder.itemView.getContext();
        long timeConsuming = currentData.getTimeConsuming();
        CharSequence charSequence = SpannableStringBuilderUtil
            .create(new String[] {"时", "分", "秒"}, TimeUtil.getFormatTimeLength(timeConsuming), 12,
                Utils.getColor(context, R.color.color_666666));
        holder.tvRecordTime.setText(charSequence);
        // When BookUtil.isWrongRepository is true for the bean's book, the whole score layout is
        // hidden, though the score text below is still filled in.
        boolean isWrongRepository = BookUtil.isWrongRepository(currentData.getBookId());
        holder.layoutScore.setVisibility(isWrongRepository ? View.GONE : View.VISIBLE);
        // Spelling mode shows getScore and other modes show getNewScore; the int cast means no
        // decimal part is ever shown.
        holder.tvScore.setText(String
            .format(Locale.getDefault(), "%s", (int) (isForSpellWords ? currentData.getScore() : currentData.getNewScore())));

        // The marker's states are checked in order. A non-null report count wins and repaints the
        // view with the reported colours and text; otherwise a zero up-level pending score hides
        // the marker; any other value shows it as pending.
        if (currentData.getReportCount() != null){
            holder.waitRefer.setVisibility(View.VISIBLE);
            int color = Utils.getColor(context, R.color.color_f2e6e8);
            holder.waitRefer.setBackgroundColor(color);
            int textColor = Utils.getColor(context, R.color.color_c56f7a);
            holder.waitRefer.setTextColor(textColor);
            holder.waitRefer.setText("被举报");
        } else if (currentData.getUpLevelPenddingScore() == 0){
            holder.waitRefer.setVisibility(View.GONE);
        } else {
            holder.waitRefer.setVisibility(View.VISIBLE);
            // The reported branch overwrites the background, text colour and text of this recycled
            // view, so without restore a pending row could keep the reported look from an earlier
            // bind.
            holder.waitReferLook.restore(holder.waitRefer);
        }
        //遍数从1开始
        int doingNumber = layoutPosition + 1;
        // Rows are numbered within their section. With no position returned, counting starts at 1
        // from the list top, so position 4 becomes 第5局. If position 2 is returned, the rows at 3
        // and 4 become 第1局 and 第2局.
        Integer headPosition = getTitlePositionAbove(layoutPosition);
        if (headPosition != null) {
            doingNumber = layoutPosition - headPosition;
        }

        holder.tvDoingTimes.setText(String.format("第%s局", doingNumber));
        setAccuracy(currentData, holder);

        // Stripes follow the per-section number: odd numbers get white and even numbers light
        // grey, so the pattern restarts wherever the numbering does.
        int bgId = doingNumber % 2 == 1 ? R.color.color_white : R.color.color_f9f9fb;
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(bgId));

        long createTime = currentData.getCreateTime();
        holder.tvHomeWorkDoingTime.setText(StringUtils.formatTime(createTime));

        // This cell mirrors the question-count column that spelling mode adds to title headers.
        if (isForSpellWords) {
            holder.tvQuestionCount.setVisibility(View.VISIBLE);
            holder.tvQuestionCount.setText(String.valueOf(currentData.getQuestionCount()));
        } else {
            holder.tvQuestionCount.setVisibility(View.GONE);
        }

        // 状态为 2、3、4 时显示上传指示
        int status = currentData.getStatus();
        // Other statuses use INVISIBLE rather than GONE, so the icon and its parent keep their
        // space in the row.
        if (status == 3 || status == 4 || status == 2) {
            holder.mItemUploadIndicate.setVisibility(View.VISIBLE);
            ((View) holder.mItemUploadIndicate.getParent()).setVisibility(View.VISIBLE);
            holder.mItemUploadIndicate.setTag(currentData);
            // The message is built once per bind, so every tap until the next bind posts this same
            // EventMsg carrying this bean.
            EventMsg msg = new EventMsg(HOME_WORK_DOING_RECORD_UPLOAD_ITEM_CLICK);
            msg.setObject(currentData);
            holder.mItemUploadIndicate.setOnClickListener(view -> {
                AppMethodBeat.i(3528);
                EventBusUtil.sendMsg(msg);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(3528);
            });
        } else {
            holder.mItemUploadIndicate.setVisibility(View.INVISIBLE);
            // its word (上传) with it
            ((View) holder.mItemUploadIndicate.getParent()).setVisibility(View.INVISIBLE);
            // Clearing the listener stops a recycled row whose status no longer shows the icon
            // from posting an earlier bean.
            holder.mItemUploadIndicate.setOnClickListener(null);
        }
        AppMethodBeat.o(3524);
    }

    /**
     * Colours the accuracy by the number before the percent sign: below 60 is red, exactly 100 is
     * green, and anything else, 60 to 99.9 included, keeps the default dark grey. For "45%" it
     * parses 45 and turns red; for "100.0%" it parses 100.0, which equals 100, and turns green.
     */
    private void setAccuracy(StudentGameBean currentData, HomeWorkDoingRecordListViewHolder holder) {
        AppMethodBeat.i(3525);
        Resources resources = holder.tvAccuracy.getResources();
        float accuracy = 60;
        String showAccuracy = currentData.getShowAccuracy();
        if (showAccuracy != null) {
            holder.tvAccuracy.setText(showAccuracy);
            // With no "%" in the text, indexOf returns -1 and substring throws. The catch, like
            // any other parse failure, leaves accuracy at its starting 60, so the colour stays
            // default.
            try {
                //65%
                accuracy =
                    Float.parseFloat(showAccuracy.substring(0, showAccuracy.indexOf("%")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            int colorId = R.color.color_333333;
            if (accuracy < 60) {
                colorId = R.color.color_d0021b;
            } else if (accuracy == 100) {
                colorId = R.color.color_5ab948;
            }
            holder.tvAccuracy.setTextColor(resources.getColor(colorId));
        } else {
            // A missing accuracy shows a dash in the default colour, which also resets any colour
            // left on a recycled view.
            holder.tvAccuracy.setTextColor(resources.getColor(R.color.color_333333));
            holder.tvAccuracy.setText("-");
        }
        AppMethodBeat.o(3525);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(3526);
        // With an empty list the record type is returned without indexing; RecyclerView only asks
        // for positions below getItemCount.
        if (!Utils.isListEmpty(listBeanList)) {
            StudentGameBean gameBean = listBeanList.get(position);
            if (gameBean.isTitle) {
                AppMethodBeat.o(3526);
                return 10001;
            } else if (gameBean.isEmptyDataView) {
                AppMethodBeat.o(3526);
                return 10003;
            }
        }
        AppMethodBeat.o(3526);
        // 10002 is the record-row type, which onCreateViewHolder reaches through its default case.
        return 10002;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(3527);
        int size = listBeanList.size();
        AppMethodBeat.o(3527);
        return size;
    }

    /**
     * This only switches spelling mode on; the same adapter has no way back to false.
     */
    public void setForSpellWords() {
        isForSpellWords = true;
    }
}
