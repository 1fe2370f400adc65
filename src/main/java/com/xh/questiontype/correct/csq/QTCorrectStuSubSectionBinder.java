/*
 * Binds one row of grouped marking results, in which every student who gave the same section
 * answer is listed together. The row shows the group's proofread result as an icon the teacher
 * cannot click, a list of students that can be tapped, the number of students, and the shared
 * reply text. If the reply is empty, the text "无回答" is shown instead.
 */
package com.xh.questiontype.correct.csq;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTCorrectStuSectionResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTCorrectUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;
import java.util.Locale;

public class QTCorrectStuSubSectionBinder extends QTItemViewBinder<QTCorrectStuSectionResultEntity, QTCorrectStuSubSectionBinder.SubSectionHolder> {

    @Override
    protected SubSectionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.qt_item_single_question_correct_text_sub_section, parent, false);
        return new SubSectionHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(SubSectionHolder holder, QTCorrectStuSectionResultEntity item) {

        List<QTStuInfo> stuInfoList = item.getStuInfoList();
        QTResultEntity qtResultEntity = item.getResultEntity();
        // A row with a null or empty student list binds nothing at all.
        if (QTUtils.isListEmpty(stuInfoList)) {
            return;
        }
        QTProofreadFactor.initShowProofreadResult(holder.proofreadResultImg, qtResultEntity);
        // The icon only displays the stored result, so clicks are turned off here.
        QTProofreadFactor.initIvCannotClick(holder.proofreadResultImg);

        holder.stuListTv.setText(QTCorrectUtils.formatStuInfoListBuilder(stuInfoList, true));
        // A LinkMovementMethod is needed for any clickable spans in the formatted student list to
        // respond to taps.
        holder.stuListTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Counts students in the group; for example, 3 students gives "3人". The locale is fixed so
        // digit formatting does not depend on the device.
        holder.correctNum.setText(String.format(Locale.CHINA, "%d人", stuInfoList.size()));
        
        SpannableStringBuilder sectionBuilder = item.getSectionBuilder();
        // TextUtils.isEmpty treats both null and zero-length builders as no reply.
        if (TextUtils.isEmpty(sectionBuilder)) {
            holder.correctReply.setText("无回答");
            holder.correctReply.setTextColor(QTConstants.QTColor.STEM_CONTENT_COLOR);
        } else {
            holder.correctReply.setText(sectionBuilder);
        }
    }

    /**
     * Caches the four views of the grouped-result row layout.
     */
    static class SubSectionHolder extends RecyclerView.ViewHolder {

        TextView correctReply;
        TextView stuListTv;
        TextView correctNum;
        ImageView proofreadResultImg;

        SubSectionHolder(View itemView) {
            super(itemView);

            correctReply = itemView.findViewById(R.id.qt_tv_correct_reply);
            stuListTv = itemView.findViewById(R.id.qt_tv_stu_info_list);
            correctNum = itemView.findViewById(R.id.qt_tv_reply_correct_num);
            proofreadResultImg = itemView.findViewById(R.id.qt_proofread_result_iv);
        }
    }
}
