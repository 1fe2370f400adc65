/*
 * Binds a QTCRSQStuResultEntity row, showing the blank's number, its proofread mark and the
 * student's reply. The reply is rendered as LaTeX spans when the matching answer is flagged as
 * LaTeX. Otherwise it is plain text, passed through QTStringUtils.replaceJudgeAnswer for one
 * question system type.
 */
package com.xh.questiontype.correct.crsq;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQStuResultEntity;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTStringUtils;

/**
 * 复杂题型 填空，文本
 */
public class QTCRSQTextBinder extends QTItemViewBinder<QTCRSQStuResultEntity, QTCRSQTextBinder.TextHolder> {

    @Override
    protected TextHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextHolder(inflater.inflate(R.layout.qt_item_proofread_reply_keyboard, parent, false));
    }

    @Override
    protected void onBindViewHolder(TextHolder holder, QTCRSQStuResultEntity stuResultEntity) {
        final QTResultEntity resultEntity = stuResultEntity.getResultEntity();
        // The result's index selects the matching answer. When there is no answer at that index,
        // the bind returns early and the recycled views keep their previous contents.
        final int index = resultEntity.getIndex();
        QTQuestionAnswer answer = getQuestionAnswer(index);
        if (null == answer) {
            return;
        }
        holder.indexTv.setSelected(false);
        // Shown one-based: index 0 displays as 1.
        holder.indexTv.setText(String.valueOf(index + 1));
        QTProofreadFactor.initShowProofreadResult(holder.proofreadIv, resultEntity);
        if (answer.isAnswerLatex()) {
            final SpannableStringBuilder replyBuilder = new SpannableStringBuilder();
            // The LaTeX spans are sized by the question's text size.
            QTLatexUtils.appendLatexStuReplySpan(replyBuilder, resultEntity.getStuReply(), getQTQuestion().getTextSize());
            holder.replyTv.setText(replyBuilder);
        } else {
            // For question system type 2, the reply goes through replaceJudgeAnswer, with isJudge
            // set when the subject type is 3; any other type shows the raw reply.
            final boolean isJudge = getQuestionContent().getSubjectType() == 3;
            if (getQuestionContent().getQuestionSystemType() == 2) {
                holder.replyTv.setText(QTStringUtils.replaceJudgeAnswer(resultEntity.getStuReply(), isJudge));
            } else {
                holder.replyTv.setText(resultEntity.getStuReply());
            }
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        public ImageView proofreadIv;
        TextView replyTv;

        TextHolder(View itemView) {
            super(itemView);
            proofreadIv = itemView.findViewById(R.id.qt_proofread_iv);
            indexTv = itemView.findViewById(R.id.qt_num_rb);
            replyTv = itemView.findViewById(R.id.qt_reply_tv);
        }
    }
}
