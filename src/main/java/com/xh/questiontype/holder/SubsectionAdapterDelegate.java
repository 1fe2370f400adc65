/*
 * Binds a per-subsection result row: the proofread icon comes from QTProofreadFactor using the
 * row's result entity, and the subsection text is shown beside it. Only SubsectionAnswerResultInfo
 * items are claimed, which the casts in onBindViewHolder rely on.
 */
package com.xh.questiontype.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.model.DisplayableItem;
import com.xh.questiontype.model.SubsectionAnswerResultInfo;

import java.util.List;

/**
 * 已出题-题型校对结果-分题型作答结果
 */
public class SubsectionAdapterDelegate extends BaseAdapterDelegate {

    public SubsectionAdapterDelegate(Context context) {
        super(context);
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof SubsectionAnswerResultInfo;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        //分题型作答结果
        return new SubsectionViewHolder(inflater.inflate(R.layout.qt_item_revise_subsection, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        SubsectionViewHolder subsectionViewHolder = (SubsectionViewHolder) holder;
        SubsectionAnswerResultInfo resultInfo = (SubsectionAnswerResultInfo) items.get(position);
        QTResultEntity resultEntity = resultInfo.getResultEntity();
        //判卷结果图
        QTProofreadFactor.initShowProofreadResult(subsectionViewHolder.proofreadIv, resultEntity);
        // The text is set on every bind, so a recycled holder never keeps the previous row's
        // subsection content.
        subsectionViewHolder.subsectionTv.setText(resultInfo.getSubsectionContent());
    }

    static class SubsectionViewHolder extends RecyclerView.ViewHolder {
        ImageView proofreadIv;
        TextView subsectionTv;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public SubsectionViewHolder(@NonNull View view) {
            super(view);
            proofreadIv = view.findViewById(R.id.qt_proofread_iv);
            subsectionTv = view.findViewById(R.id.qt_item_stu_subsection_tv);
        }
    }
}
