/*
 * Binds one row per grouped answer: each QTSortedResult shows the students who gave that reply as
 * tappable names, how many there are, the reply text and a proofread icon. onBindViewHolder picks
 * the icon from the stored result and the help flag, and keeps the result in the icon's tag.
 * Tapping the icon moves that tag to the next state allowed by the question's system type. It then
 * writes the new value to the row and to the selected answer record of every student in the group,
 * so the adapter and mQuestionEntity share the grading state.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.bean.QTStuAnswerEntity;
import com.xh.questiontype.bean.innerbean.QTSortedResult;
import com.xh.questiontype.other.CustomClickableSpan;
import com.xh.questiontype.other.QTSpannableStringBuilder;
import com.xh.richtext.XHRichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 简答等文字题正确回答列表适配器
 */
public class TextAnswerAdapterOld extends RecyclerView.Adapter<TextAnswerAdapterOld.ViewHolder> {

    private Context context;
    private boolean mEnable;
    /**
     * The adapter's own list of rows; the constructor and setData copy into it, so later changes
     * to the caller's list only show after setData.
     */
    private List<QTSortedResult> mResults = new ArrayList<>();
    /**
     * Gives the question system type, which decides how replies are drawn and which proofread
     * states a tap steps through, and holds the per-student answer records that a tap updates.
     */
    private QTQuestionEntity mQuestionEntity;

    /**
     * @param enable 是否允许批阅
     */
    public TextAnswerAdapterOld(Context mContext, QTQuestionEntity entity, List<QTSortedResult> results, boolean enable) {
        // The AppMethodBeat.i and AppMethodBeat.o calls with the same id bracket each method body
        // for Matrix method tracing.
        AppMethodBeat.i(122051);
        context = mContext;
        mEnable = enable;
        mQuestionEntity = entity;
        mResults.clear();
        mResults.addAll(results);
        AppMethodBeat.o(122051);
    }

    /**
     * Read-only form: with mEnable false the proofread icon is never enabled for tapping.
     */
    public TextAnswerAdapterOld(Context mContext, QTQuestionEntity entity, List<QTSortedResult> results) {
        this(mContext, entity, results, false);
    }

    public void setData(List<QTSortedResult> list) {
        AppMethodBeat.i(122055);
        mResults.clear();
        mResults.addAll(list);
        notifyDataSetChanged();
        AppMethodBeat.o(122055);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(122057);
        // Uses the default, so every row shares the single layout inflated in onCreateViewHolder.
        int itemViewType = super.getItemViewType(position);
        AppMethodBeat.o(122057);
        return itemViewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(122063);
        View view = LayoutInflater.from(context).inflate(R.layout.qt_item_single_question_correct_text_old, parent, false);
        ViewHolder holder = new ViewHolder(view);
        AppMethodBeat.o(122063);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppMethodBeat.i(122095);
        final QTSortedResult sortedResult = mResults.get(position);
        // Result 1 shows a tick and 3 a half tick; any other value, wrong or not yet proofread,
        // shows a cross. isShowProofreadRed chooses the red or black version.
        if (sortedResult.getProofreadResult() == 1) {//老师批阅标记正确
            if (sortedResult.isShowProofreadRed()) {//红色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_right_red);
            } else {//黑色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_right_black);
            }
        } else if (sortedResult.getProofreadResult() == 3) {//老师批阅标记半对
            if (sortedResult.isShowProofreadRed()) {//红色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_half_right_red);
            } else {//黑色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_half_right_black);
            }
        } else {//老师批阅标记错误或未批阅
            if (sortedResult.isShowProofreadRed()) {//红色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
            } else {//黑色图标
                holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_wrong_black);
            }
        }

        //求助中图标特殊处理显示紫色d(*╹▽╹*)b
        if (sortedResult.isHelped()) {
            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_wrong_violet);
        }

        // The click handler reads this tag back as a byte and stores the new value here again.
        holder.proofImg.setTag(sortedResult.getProofreadResult());
        final List<QTSortedResult.StuInfo> infoList = sortedResult.getStuInfoList();
        QTSpannableStringBuilder sb = new QTSpannableStringBuilder();
        for (QTSortedResult.StuInfo stuInfo : infoList) {
            // Followed students get a gold star before their name, and each name is a span that
            // reports that student's name and id when tapped.
            if (stuInfo.isAttention()) {
                sb.append("★ ", new ForegroundColorSpan(Color.parseColor("#FFD700")));
            }
            sb.append(stuInfo.getStuName() + "，", new CustomClickableSpan(stuInfo.getStuName(),stuInfo.getStuId()));
        }
        // Removes the comma after the last name, so "A，B，" becomes "A，B".
        sb.delete(sb.length() - 1, sb.length());
        holder.stuListTv.setText(sb);
        // Without LinkMovementMethod the clickable name spans would not get taps.
        holder.stuListTv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.personNumTv.setText(String.valueOf(infoList.size()) + "人");
        if (TextUtils.isEmpty(sortedResult.getStuReply())) {
            // With no reply the icon is disabled whatever mEnable says, and the placeholder is
            // shown in dark grey.
            holder.proofImg.setEnabled(false);
            holder.answerTv.setText("无回答");
            holder.answerTv.setTextColor(context.getResources().getColor(R.color.qt_color_333333));
        } else {
            // Enabled only when grading is allowed and the row is not in help.
            holder.proofImg.setEnabled(sortedResult.isHelped() ? false : (mEnable ? true : false));
            // System type 10 uses XHRichText's own rendering; other types strip the HTML to plain
            // text and show it in blue.
            if (mQuestionEntity.getQuestionContent().getQuestionSystemType() == 10) {
                holder.answerTv.text(sortedResult.getStuReply());
            } else {
                holder.answerTv.setText(Html.fromHtml(sortedResult.getStuReply()).toString());
                holder.answerTv.setTextColor(context.getResources().getColor(R.color.qt_color_3f80ea));
            }
        }

        holder.proofImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(122000);
                // Only this local copy changes in the branches below, until it is written back to
                // the tag at the end.
                byte tag = (byte) v.getTag();
                //切换批阅结果，并同步到该答案下的所有学生
                if (mQuestionEntity != null) {
                    // Type 5 goes from 1 to 3 to 2 and back to 1, so a tick becomes a half tick;
                    // type 3 goes from 1 to 2 and back. A value outside the cycle, or another
                    // type, keeps its value but is still written to the students and marked red
                    // below.
                    if (mQuestionEntity.getQuestionContent().getQuestionSystemType() == 5) {//正确、半对、错误三种状态轮换
                        if (tag == 1) {
                            tag = 3;
                            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_half_right_red);
                        } else if (tag == 3) {
                            tag = 2;
                            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                        } else if (tag == 2) {
                            tag = 1;
                            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                        }
                    } else if (mQuestionEntity.getQuestionContent().getQuestionSystemType() == 3) {//正确、错误两种状态轮换
                        if (tag == 1) {
                            tag = 2;
                            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_wrong_red);
                        } else if (tag == 2) {
                            tag = 1;
                            holder.proofImg.setImageResource(R.mipmap.qt_ic_proofread_right_red);
                        }
                    }

                    // Each student's index points into getStuAnswerDataList, and getSelectedIndex
                    // picks the record inside that student's sparse array, so every student who
                    // gave this reply gets the same result and the red flag.
                    for (int i = 0; i < infoList.size(); i++) {
                        QTStuAnswerEntity stuAnswerEntity = mQuestionEntity.getStuAnswerDataList().get(infoList.get(i).getIndex());
                        //获取到选中的那条记录
                        QTResultEntity resultEntity = stuAnswerEntity.getStuResultDataSparse().get(mQuestionEntity.getSelectedIndex());
                        resultEntity.setProofreadResult(tag);
                        resultEntity.setShowProofreadRed(true);
                    }

                    // The row and the view tag change too, so a later rebind and the next tap
                    // start from the new value.
                    sortedResult.setShowProofreadRed(true);
                    sortedResult.setProofreadResult(tag);
                    v.setTag(tag);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(122000);
            }
        });
        AppMethodBeat.o(122095);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(122098);
        int size = mResults.size();
        AppMethodBeat.o(122098);
        return size;
    }

    /**
     * Holds the row's views, found once for each inflated layout and reused on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout detailedRecordLl;    //点击查看作答数据的条目
        TextView stuListTv;               //正确作答的学生列表
        TextView personNumTv;             //正确作答学生人数
        XHRichText answerTv;              //正确作答的答案
        ImageView proofImg;               //是否批阅标识图片

        ViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(122018);
            detailedRecordLl = itemView.findViewById(R.id.detailed_record_ll);
            stuListTv = itemView.findViewById(R.id.qt_tv_stu_info_list);
            personNumTv = itemView.findViewById(R.id.qt_tv_reply_correct_num);
            answerTv = itemView.findViewById(R.id.qt_tv_correct_reply);
            proofImg = itemView.findViewById(R.id.qt_proofed_img);
            AppMethodBeat.o(122018);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(122020);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(122020);
        }
    }
}
