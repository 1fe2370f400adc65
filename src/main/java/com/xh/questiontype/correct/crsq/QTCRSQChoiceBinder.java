/*
 * Shows a student's answer to a choice sub-question in the correction list. onBindViewHolder first
 * picks a proofread icon from the result entity's proofread code, then rebuilds the answer row as
 * one disabled RadioButton per character of the student's reply. ChoiceHolder looks up the icon
 * view and the row container once, when a row is inflated, and every later bind reuses them.
 */
package com.xh.questiontype.correct.crsq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQStuResultEntity;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.xhcore.common.util.DensityUtil;

public class QTCRSQChoiceBinder extends QTItemViewBinder<QTCRSQStuResultEntity, QTCRSQChoiceBinder.ChoiceHolder> {
    @Override
    protected ChoiceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AppMethodBeat.i(110031);
        ChoiceHolder holder = new ChoiceHolder(inflater.inflate(R.layout.qt_item_revise_choice, parent, false));
        AppMethodBeat.o(110031);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ChoiceHolder holder, QTCRSQStuResultEntity data) {
        AppMethodBeat.i(110040);
        QTResultEntity stuResultEntity = data.getResultEntity();
        byte proofreadResult = stuResultEntity.getProofreadResult();
        // Each proofread code selects one icon. Code 2 also checks isSeekHelp to choose violet
        // over red. Any code other than 1, 2 or 3, such as 0, falls through to the grey icon.
        switch (proofreadResult) {
            case 1:
                holder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                break;
            case 2:
                if (stuResultEntity.isSeekHelp()) {
                    // 求助错题
                    holder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                } else {
                    // 错题
                    holder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                }
                break;
            case 3:
                holder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                break;
            default:
                holder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        String stuAnswer = QTStringUtils.replaceNull(stuResultEntity.getStuReply());
        // One params object is built per bind and passed to every button: no left margin, 5dp
        // above and below and 10dp on the right, so the letters sit in a spaced row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtil.dp2px(5.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(5.0F));
        // Rows are recycled, so buttons from the previously bound answer must be cleared first;
        // without this, binding a reply of "AB" after "CD" would leave four buttons.
        holder.resultLl.removeAllViews();
        // Each character becomes its own button, so a reply of "ACD" yields three buttons labelled
        // A, C and D. An empty reply leaves the row empty.
        for (int i = 0; i < stuAnswer.length(); i++) {
            char c = stuAnswer.charAt(i);
            RadioButton radioButton = (RadioButton) View.inflate(holder.resultLl.getContext(),
                    R.layout.qt_item_result_choice_btn, null);
            radioButton.setText(String.valueOf(c));
            // Disabling the button keeps the student's choice on display but stops it from being
            // clicked.
            radioButton.setEnabled(false);
            holder.resultLl.addView(radioButton, layoutParams);
        }
        AppMethodBeat.o(110040);
    }

    static class ChoiceHolder extends RecyclerView.ViewHolder {
        LinearLayout resultLl;
        ImageView proofreadIv;

        ChoiceHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(110019);
            proofreadIv = itemView.findViewById(R.id.qt_proofread_result_iv);
            resultLl = itemView.findViewById(R.id.qt__result_choice_ll);
            AppMethodBeat.o(110019);
        }
    }
}
