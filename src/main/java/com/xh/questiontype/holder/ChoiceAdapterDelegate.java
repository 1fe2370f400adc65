/*
 * Binds a choice-question result row: the proofread code on the row's result entity picks the icon
 * shown in proofreadIv, and each character of the student's reply becomes one disabled RadioButton
 * in resultLl. The delegate claims only ChoiceAnswerResultInfo items, so the casts in
 * onBindViewHolder hold whenever the adapter routes by isForViewType.
 */
package com.xh.questiontype.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.model.ChoiceAnswerResultInfo;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.xhcore.common.util.XHDensityUtil;

import java.util.List;

/**
 * 已出题-题型校对结果-选择题结果
 */
public class ChoiceAdapterDelegate extends BaseAdapterDelegate {

    public ChoiceAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Positions holding any other DisplayableItem are left to the sibling delegates of the
        // same list.
        return items.get(position) instanceof ChoiceAnswerResultInfo;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //选择题结果
        return new ChoiceViewHolder(inflater.inflate(R.layout.qt_item_revise_choice, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ChoiceViewHolder choiceViewHolder = (ChoiceViewHolder) holder;
        ChoiceAnswerResultInfo resultInfo = (ChoiceAnswerResultInfo) items.get(position);
        QTResultEntity resultEntity = resultInfo.getResultEntity();
        //判卷结果图
        switch (resultEntity.getProofreadResult()) {
            // Codes 1, 2 and 3 each get their own icon; code 2 also splits on isSeekHelp, and
            // every other code, including 0, falls back to the gray icon.
            case 1:
                choiceViewHolder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_red);
                break;
            case 2:
                if (resultEntity.isSeekHelp()) {
                    choiceViewHolder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_violet);
                } else {
                    choiceViewHolder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_wrong_red);
                }
                break;
            case 3:
                choiceViewHolder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_half_right_red);
                break;
            default:
                choiceViewHolder.proofreadIv.setBackgroundResource(R.mipmap.qt_ic_proofread_right_gray);
                break;
        }
        //学生答案
        String stuReply = QTStringUtils.replaceNull(resultEntity.getStuReply());
        //显示学生答案
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every button, so each gets the same 5 dp top and bottom
        // margin and 10 dp right margin.
        layoutParams.setMargins(0, XHDensityUtil.dp2px(5), XHDensityUtil.dp2px(10), XHDensityUtil.dp2px(5));
        // Holders are recycled, so buttons from the previous binding are cleared first; without
        // this a reused row would stack old answers in front of the new ones.
        choiceViewHolder.resultLl.removeAllViews();
        // A reply of "AC" yields two buttons labelled A and C in reply order; an empty reply
        // leaves the row with no buttons.
        for (int i = 0; i < stuReply.length(); i++) {
            char c = stuReply.charAt(i);
            // Inflated without a parent, so the margins come only from the params passed to
            // addView.
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.qt_item_result_choice_btn, null);
            rb.setText(String.valueOf(c));
            rb.setEnabled(false);
            choiceViewHolder.resultLl.addView(rb, layoutParams);
        }
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public ImageView proofreadIv;
        public LinearLayout resultLl;

        public ChoiceViewHolder(View view) {
            super(view);
            proofreadIv = view.findViewById(R.id.qt_proofread_result_iv);
            resultLl = view.findViewById(R.id.qt__result_choice_ll);
        }
    }
}
