/*
 * Shows English homework records in a RecyclerView, built from the same kind of flagged
 * StudentGameBean list: titles, an empty-data placeholder and record rows. getItemViewType picks
 * the row type, onCreateViewHolder creates the matching holder, and onBindViewHolder fills only
 * record rows. A record row shows duration, score, accuracy, question type name and fail count,
 * and is numbered per section as 第N篇. Taps are posted through EventBusUtil under this class's own
 * two keys, which differ from those of HomeWorkDoingRecordAdapter. The question-type flag is read
 * on every bind, so it can be changed between binds.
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
import com.xh.common.constants.QuestionTypeMap;
import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.util.EventBusUtil;
import com.xh.common.util.EventMsg;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.common.util.StringUtils;
import com.xh.common.util.TimeUtil;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeWorkDoingRecordEnglishAdapter extends AbstractHomeWorkDoingRecordAdapter {
    /**
     * The first key is posted on a tap anywhere on a record row, the second only on a tap on the
     * upload icon.
     */
    public final static String HOME_WORK_DOING_RECORD_ENGLISH_ITEM_CLICK = "homeWorkDoingRecordEnglishItemClick";
    public final static String HOME_WORK_DOING_RECORD_ENGLISH_UPLOAD_ITEM_CLICK = "homeWorkDoingRecordEnglishUploadItemClick";
    /**
     * Shared by reference with the caller of setListBeanList; each adapter position is a direct
     * index into it, titles and placeholder included.
     */
    private List<StudentGameBean> listBeanList;
    /**
     * Read on each bind, so a change reaches only rows bound afterwards; rows already on screen
     * keep their state until rebound.
     */
    private boolean isHiddenQuestionType;

    public void setHiddenQuestionType(boolean hiddenQuestionType) {
        isHiddenQuestionType = hiddenQuestionType;
    }

    @Override
    public List<StudentGameBean> getListBeanList() {
        return listBeanList;
    }

    /**
     * Only swaps the reference, with no notify call, so the caller must tell RecyclerView the data
     * changed. Null must not be passed, since getItemCount calls size() on it.
     */
    @Override
    public void setListBeanList(List<StudentGameBean> gameBeanList) {
        this.listBeanList = gameBeanList;
    }

    public HomeWorkDoingRecordEnglishAdapter() {
        super();
        AppMethodBeat.i(3530);
        listBeanList = new ArrayList<>();
        AppMethodBeat.o(3530);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each return path closes the trace with AppMethodBeat.o and the same id as the i call
        // above; a new branch must do the same.
        AppMethodBeat.i(3531);
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 10001-标题 10003-空数据 其余-做题记录
        switch (viewType) {
            case 10001:
                view = inflater.inflate(R.layout.item_homework_game_title, parent, false);
                LinearLayout titleView = (LinearLayout) view;
                // Unlike the spelling-mode title in the other adapter, this header is added
                // unchanged, with no column toggled.
                View gameTitleHeadView = inflater.inflate(gameTitleHeadResId, titleView, false);
                titleView.addView(gameTitleHeadView);
                AppMethodBeat.o(3531);
                return new HomeworkGameTitleHolder(view);
            case 10003:
                view = inflater.inflate(R.layout.item_empty_data, parent, false);
                AppMethodBeat.o(3531);
                return new HomeworkEmptyDataHolder(view);
            // Any other type, in practice 10002, gets a record row.
            default:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_work_doing_record_english, parent, false);
                AppMethodBeat.o(3531);
                return new HomeWorkDoingRecordEnglishListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        AppMethodBeat.i(3532);
        // Title and empty-data holders have nothing to bind.
        if (!(viewHolder instanceof HomeWorkDoingRecordEnglishListViewHolder)) {
            AppMethodBeat.o(3532);
            return;
        }

        HomeWorkDoingRecordEnglishListViewHolder holder = (HomeWorkDoingRecordEnglishListViewHolder) viewHolder;

        StudentGameBean currentData = listBeanList.get(layoutPosition);
        // The message is built once per bind, so every tap until the next bind posts this EventMsg
        // with this bean. The listener itself is reset on each bind, so recycled holders never
        // post a stale bean.
        EventMsg msg = new EventMsg(HOME_WORK_DOING_RECORD_ENGLISH_ITEM_CLICK);
        msg.setObject(currentData);
        holder.itemView.setOnClickListener(v -> {
            AppMethodBeat.i(3537);
            EventBusUtil.sendMsg(msg);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(3537);
        });
        Context context = holder.itemView.getContext();
        long timeConsuming = currentData.getTimeConsuming();
        CharSequence charSequence = SpannableStringBuilderUtil
            .create(new String[] {"时", "分", "秒"}, TimeUtil.getFormatTimeLength(timeConsuming), 12,
                Utils.getColor(context, R.color.color_666666));
        holder.tvRecordTime.setText(charSequence);
        // This always uses getScore; the int cast means no decimal part is shown.
        holder.tvScore.setText(String
            .format(Locale.getDefault(), "%s", (int) currentData.getScore()));

        // The states are checked in order. A non-null report count wins and repaints the view as
        // reported; otherwise a zero pending score hides the marker; any other value shows it as
        // pending.
        if (currentData.getReportCount() != null){
            holder.waitRefer.setVisibility(View.VISIBLE);
            int color = Utils.getColor(context, R.color.color_f2e6e8);
            holder.waitRefer.setBackgroundColor(color);
            int textColor = Utils.getColor(context, R.color.color_c56f7a);
            holder.waitRefer.setTextColor(textColor);
            holder.waitRefer.setText("被举报");
        } else if (currentData.getPenddingScore() == 0) {
            holder.waitRefer.setVisibility(View.GONE);
        } else {
            holder.waitRefer.setVisibility(View.VISIBLE);
            // restore undoes the background, text colour and text that the reported branch may
            // have left on this recycled view.
            holder.waitReferLook.restore(holder.waitRefer);
        }

        // The flag is applied on every bind, so a recycled row always follows its current value.
        if (isHiddenQuestionType) {
            holder.homeWorkType.setVisibility(View.GONE);
        } else {
            holder.homeWorkType.setVisibility(View.VISIBLE);
        }

        //遍数从1开始
        int doingNumber = layoutPosition + 1;
        // Numbering restarts per section. With no position returned, position 4 becomes 第5篇; with
        // 2 returned, the rows at 3 and 4 become 第1篇 and 第2篇.
        Integer headPosition = getTitlePositionAbove(layoutPosition);
        if (headPosition != null) {
            doingNumber = layoutPosition - headPosition;
        }

        holder.tvDoingTimes.setText(String.format("第%s篇", doingNumber));
        setAccuracy(currentData, holder);

        // Odd per-section numbers are white and even ones light grey, so the stripes restart with
        // the numbering.
        int bgId = doingNumber % 2 == 1 ? R.color.color_white : R.color.color_f9f9fb;
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(bgId));

        long createTime = currentData.getCreateTime();
        holder.tvHomeWorkDoingTime.setText(StringUtils.formatTime(createTime));

        // QuestionTypeMap turns the bean's question type into a display name; the text is set even
        // while the view is hidden.
        String questionTypeName = QuestionTypeMap.getQuestionTypeName(currentData.getQuestionType());
        holder.homeWorkType.setText(questionTypeName);
        holder.failedCount.setText(String.valueOf(currentData.getFailCount()));

        // 状态为 2、3、4 时显示上传指示
        int status = currentData.getStatus();
        // Other statuses use INVISIBLE, not GONE, so the icon and its parent keep their space in
        // the row.
        if (status == 3 || status == 4 || status == 2) {
            holder.mItemUploadIndicate.setVisibility(View.VISIBLE);
            ((View) holder.mItemUploadIndicate.getParent()).setVisibility(View.VISIBLE);
            holder.mItemUploadIndicate.setTag(currentData);
            // Built once per bind, so every upload tap until the next bind posts this same message
            // carrying this bean.
            EventMsg uploadMsg = new EventMsg(HOME_WORK_DOING_RECORD_ENGLISH_UPLOAD_ITEM_CLICK);
            uploadMsg.setObject(currentData);
            holder.mItemUploadIndicate.setOnClickListener(view -> {
                AppMethodBeat.i(3536);
                EventBusUtil.sendMsg(uploadMsg);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(3536);
            });
        } else {
            holder.mItemUploadIndicate.setVisibility(View.INVISIBLE);
            // its word (上传) with it
            ((View) holder.mItemUploadIndicate.getParent()).setVisibility(View.INVISIBLE);
            // Clearing the listener keeps a recycled row without an upload icon from posting an
            // earlier bean.
            holder.mItemUploadIndicate.setOnClickListener(null);
        }
        AppMethodBeat.o(3532);
    }

    /**
     * Picks the text colour from the number before "%": below 60 is red, exactly 100 is green, and
     * anything else is dark grey. For "59.5%" it parses 59.5 and turns red; for "80%" it parses 80
     * and stays default.
     */
    private void setAccuracy(StudentGameBean currentData, HomeWorkDoingRecordEnglishListViewHolder holder) {
        AppMethodBeat.i(3533);
        Resources resources = holder.tvAccuracy.getResources();
        float accuracy = 60;
        String showAccuracy = currentData.getShowAccuracy();
        if (showAccuracy != null) {
            holder.tvAccuracy.setText(showAccuracy);
            // Text without "%" makes substring throw, and a non-numeric prefix makes parseFloat
            // throw. Either way the catch leaves accuracy at 60, which maps to the default colour.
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
            // A null accuracy shows a dash in the default colour, which also clears a colour left
            // over from an earlier bind.
            holder.tvAccuracy.setTextColor(resources.getColor(R.color.color_333333));
            holder.tvAccuracy.setText("-");
        }
        AppMethodBeat.o(3533);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(3534);
        // An empty list returns the record type without indexing; RecyclerView only asks for
        // positions below getItemCount.
        if (!Utils.isListEmpty(listBeanList)) {
            StudentGameBean gameBean = listBeanList.get(position);
            if (gameBean.isTitle) {
                AppMethodBeat.o(3534);
                return 10001;
            } else if (gameBean.isEmptyDataView) {
                AppMethodBeat.o(3534);
                return 10003;
            }
        }
        AppMethodBeat.o(3534);
        return 10002;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(3535);
        int size = listBeanList.size();
        AppMethodBeat.o(3535);
        return size;
    }
}
