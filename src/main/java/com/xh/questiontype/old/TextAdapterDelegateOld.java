/*
 * Adapter delegate that draws text-answer result items in the revise list. It claims only
 * TextAnswerResultInfo items and inflates the old keyboard-reply layout for them. Binding shows
 * the item's number, a proofread mark set by QTProofreadFactor from the result entity, and the
 * student's reply as text.
 */
package com.xh.questiontype.old;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.holder.BaseAdapterDelegate;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.TextAnswerResultInfo;
import com.xh.questiontype.utils.QTStringUtils;

import java.util.List;

public class TextAdapterDelegateOld extends BaseAdapterDelegate {

    public TextAdapterDelegateOld(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(List<DisplayableItem> items, int position) {
        // Only TextAnswerResultInfo items are claimed; all other item types are left to other
        // delegates.
        return items.get(position) instanceof TextAnswerResultInfo;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextViewHolder(inflater.inflate(R.layout.qt_item_proofread_reply_keyboard_old, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<DisplayableItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        TextViewHolder viewHolder = (TextViewHolder) holder;
        TextAnswerResultInfo item = (TextAnswerResultInfo) items.get(position);
        QTResultEntity resultEntity = item.getResultEntity();
        // Cleared on every bind so a recycled view does not keep a selected state from an earlier
        // item.
        viewHolder.indexTv.setSelected(false);
        // The stored index is zero-based, so index 0 is shown as "1".
        viewHolder.indexTv.setText(String.valueOf(item.getIndex()+1));
        // The proofread mark is set from the same result entity whose reply is shown below.
        QTProofreadFactor.initShowProofreadResult(viewHolder.proofreadIv, resultEntity);
        // For judge questions, the reply goes through replaceJudgeAnswer. For every other type,
        // the reply is parsed as HTML and only its text is shown, e.g. "&lt;" shows as "<".
        if(item.getQuestionSystemType()== 2){
            viewHolder.replyTv.setText(QTStringUtils.replaceJudgeAnswer(resultEntity.getStuReply()));
        }else{
            viewHolder.replyTv.setText(Html.fromHtml(resultEntity.getStuReply()).toString());
        }
    }

    /**
     * Holds the three views looked up once from the keyboard-reply layout, so binding does not
     * search the view tree again.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {

        public ImageView proofreadIv;
        public TextView indexTv;
        public TextView replyTv;

        public TextViewHolder(View itemView) {
            super(itemView);
            proofreadIv = itemView.findViewById(R.id.qt_proofread_iv);
            indexTv = itemView.findViewById(R.id.qt_num_rb);
            replyTv = itemView.findViewById(R.id.qt_reply_tv);
        }
    }
}
