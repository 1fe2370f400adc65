/*
 * Binds a sub-section result row, showing the student's formatted section text next to its
 * proofread mark, as built and inserted by QTCRSQStuInfoBinder.
 */
package com.xh.questiontype.correct.crsq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.correct.QTCRSQStuSectionResultEntity;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;

public class QTCRSQSubsectionBinder extends QTItemViewBinder<QTCRSQStuSectionResultEntity, QTCRSQSubsectionBinder.SubsectionHolder> {
    @Override
    protected SubsectionHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SubsectionHolder(inflater.inflate(R.layout.qt_item_revise_subsection, parent, false));
    }

    @Override
    protected void onBindViewHolder(SubsectionHolder holder, QTCRSQStuSectionResultEntity stuSectionResultEntity) {
        // The mark comes from QTProofreadFactor using the section's result entity. The text is the
        // SpannableStringBuilder already built when the row was inserted, so binding does no
        // formatting.
        final QTResultEntity resultEntity = stuSectionResultEntity.getResultEntity();
        QTProofreadFactor.initShowProofreadResult(holder.proofreadIv, resultEntity);
        holder.subsectionTv.setText(stuSectionResultEntity.getSectionBuilder());
    }

    static class SubsectionHolder extends RecyclerView.ViewHolder {
        TextView subsectionTv;
        ImageView proofreadIv;

        /**
         * Views are looked up once here and reused on every bind.
         */
        SubsectionHolder(View itemView) {
            super(itemView);
            proofreadIv = itemView.findViewById(R.id.qt_proofread_iv);
            subsectionTv = itemView.findViewById(R.id.qt_item_stu_subsection_tv);
        }
    }
}
