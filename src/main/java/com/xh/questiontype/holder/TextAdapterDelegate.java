/*
 * Binds one keyboard-answered sub-question: it picks the answer at the item's index from its
 * answer list, then shows the 1-based number, the shared proofread icon and the student's reply.
 * The reply is rendered as a LaTeX span when that answer is a formula, through replaceJudgeAnswer
 * for question system type 2, and as plain text otherwise.
 */
package com.xh.questiontype.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.TextAnswerResultInfo;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

/**
 * 已出题-题型校对结果-键盘类题型结果
 */
public class TextAdapterDelegate extends BaseAdapterDelegate {

    public TextAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof TextAnswerResultInfo;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //键盘类结果
        return new TextViewHolder(inflater.inflate(R.layout.qt_item_proofread_reply_keyboard, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        //具体某一小题的作答和判卷结果
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        TextAnswerResultInfo resultInfo = (TextAnswerResultInfo) items.get(position);
        QTResultEntity resultEntity = resultInfo.getResultEntity();
        List<QTQuestionAnswer> answerList = resultInfo.getAnswerList();

        // An empty answer list or a null entry at the index ends binding before any view is
        // touched.
        if (QTUtils.isListEmpty(answerList)) {
            return;
        }
        // getIndex is zero-based and must lie inside answerList; it also drives the number shown
        // below.
        QTQuestionAnswer questionAnswer = answerList.get(resultInfo.getIndex());
        if (questionAnswer == null) {
            return;
        }
        //标题
        textViewHolder.indexTv.setSelected(false);
        // Index 0 displays as "1", index 4 as "5".
        textViewHolder.indexTv.setText(String.valueOf(resultInfo.getIndex() + 1));
        //判卷结果图
        QTProofreadFactor.initShowProofreadResult(textViewHolder.proofreadIv, resultEntity);
        //学生答案
        if (questionAnswer.isAnswerLatex()) {
            //公式
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The builder starts empty, so the span holds only the student's reply, sized by the
            // item's text size.
            QTLatexUtils.appendLatexStuReplySpan(ssb, resultEntity.getStuReply(), resultInfo.getTextSize());
            textViewHolder.replyTv.setText(ssb);
        } else {
            if (resultInfo.getQuestionSystemType() == 2) {
                //判断题替换√、×
                textViewHolder.replyTv.setText(QTStringUtils.replaceJudgeAnswer(resultEntity.getStuReply()));
            } else {
                // Other question types show the stored reply unchanged.
                textViewHolder.replyTv.setText(resultEntity.getStuReply());
            }
        }
    }

    /**
     * Holds the three views found once when the row is inflated.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        public ImageView proofreadIv;
        public TextView indexTv;
        public TextView replyTv;

        public TextViewHolder(View view) {
            super(view);
            proofreadIv = view.findViewById(R.id.qt_proofread_iv);
            indexTv = view.findViewById(R.id.qt_num_rb);
            replyTv = view.findViewById(R.id.qt_reply_tv);
        }
    }
}
