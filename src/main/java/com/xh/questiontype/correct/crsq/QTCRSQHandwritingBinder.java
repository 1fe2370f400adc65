/*
 * Binds one handwriting sub-question row in the correction list and splits the work between bind
 * and attach. Bind fills the cheap parts: the sub-question number, the proofread icon and the
 * optional answer image. It also stores the student info and result entity as tags on the
 * teacher's handwriting view. On attach the code reads those tags back, restores the background
 * strokes asynchronously, resets the teacher's view, loads the teacher's revise strokes and adds a
 * change listener. Because attach and detach depend on the tags, a row must be bound before it is
 * attached.
 */
package com.xh.questiontype.correct.crsq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTCRSQStuResultEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class QTCRSQHandwritingBinder extends QTItemViewBinder<QTCRSQStuResultEntity,
        QTCRSQHandwritingBinder.HandwritingHolder> {
    private static final String TAG = QTCRSQHandwritingBinder.class.getSimpleName();

    @Override
    protected HandwritingHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AppMethodBeat.i(110406);
        HandwritingHolder holder = new HandwritingHolder(inflater.inflate(R.layout.qt_item_revise_handwriting
                , parent, false));
        AppMethodBeat.o(110406);
        return holder;
    }

    @Override
    protected void onBindViewHolder(HandwritingHolder holder, QTCRSQStuResultEntity data) {
        AppMethodBeat.i(110413);
        QTResultEntity stuResultEntity = data.getResultEntity();
        // The index is zero-based, so the first sub-question (index 0) shows "1".
        holder.indexTv.setText(String.valueOf(stuResultEntity.getIndex() + 1));

        QTProofreadFactor.initShowProofreadResult(holder.proofreadIv, stuResultEntity);
        // When the flag is off the image view is GONE, so it takes no space in the row. When it is
        // on, the image is looked up by this sub-question's index within the whole question.
        if (stuResultEntity.isShowAnswerImg()) {
            holder.drawingIv.setVisibility(View.VISIBLE);
            // If the lookup returns null, the image view stays visible but is cleared and nothing is
            // loaded into it.
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(getQTQuestion(), stuResultEntity.getIndex());
            if (null != answerImg) {
                QTDoingFactor.loadAnswerImg(holder.drawingIv, answerImg.getAnswerImgUrl(),
                        answerImg.getAnswerImgWidth(), answerImg.getAnswerImgHeight(), stuResultEntity);
            } else {
                holder.drawingIv.setImageDrawable(null);
            }
        } else {
            holder.drawingIv.setVisibility(View.GONE);
        }
        // Attach and detach receive only the holder, so they read these two tags back under the
        // same keys. A holder attached without a prior bind would find no entity here.
        holder.correctReviseHw.setTag(R.id.qt_tag_stu_info, data.getStuInfo());
        holder.correctReviseHw.setTag(R.id.qt_tag_result_entity, stuResultEntity);
        AppMethodBeat.o(110413);
    }

    @Override
    protected void onViewAttachedToWindow(HandwritingHolder holder) {
        AppMethodBeat.i(110420);
        super.onViewAttachedToWindow(holder);
        HandWritingView correctReviseHw = holder.correctReviseHw;
        // Reading the entity from the tag ties the strokes loaded below to the data from the most
        // recent bind of this recycled holder.
        QTResultEntity stuResultEntity = (QTResultEntity) correctReviseHw.getTag(R.id.qt_tag_result_entity);
        QTStuInfo stuInfo = (QTStuInfo) correctReviseHw.getTag(R.id.qt_tag_stu_info);

        // 获取背景笔记的高度
        int bgStuReplyHeight = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(holder.stuReplyHwBg,
                stuResultEntity, holder.getAdapterPosition(), QTHandWriteViewFactor.sDefSubHeight,
                new String[]{stuResultEntity.getStuReviseData(), stuResultEntity.getTchCorrect()});
        // The background is restored from the student's revise strokes and the teacher's
        // correction strokes. The adapter position and sDefSubHeight are passed in, and the height
        // the call returns is reused below. The pens are reset to red before the teacher's strokes
        // are loaded into this view.
        QTHWHelper.resetHW(correctReviseHw, QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        // The teacher's revise strokes are loaded at the background's height. The listener is
        // added after that, and it receives the entity, the student info and the fixed code 2056.
        HandWritingViewHelper.getHandWriteViewByStroke(correctReviseHw, stuResultEntity.getTchCorrectReviseData(),
                bgStuReplyHeight, true);
        // 添加内容监听器
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctReviseHw, stuResultEntity,
                2056, stuInfo);
        AppMethodBeat.o(110420);
    }

    @Override
    protected void onViewDetachedFromWindow(HandwritingHolder holder) {
        AppMethodBeat.i(110428);
        // No teardown is done on detach. Debug builds only log the student name, the teacher's
        // revise strokes and the adapter position, all read from the tags set in bind.
        super.onViewDetachedFromWindow(holder);
        HandWritingView correctReviseHw = holder.correctReviseHw;
        if (QTUtils.IS_DEBUG) {
            QTStuInfo stuInfo = (QTStuInfo) correctReviseHw.getTag(R.id.qt_tag_stu_info);
            QTResultEntity stuResultEntity = (QTResultEntity) correctReviseHw.getTag(R.id.qt_tag_result_entity);
            QTLogUtils.i(TAG, "name : [" + stuInfo.getStuName()
                    + "]; 批订笔迹 : [" + stuResultEntity.getTchCorrectReviseData()
                    + "]; position : [" + holder.getAdapterPosition() + "].");
        }
        AppMethodBeat.o(110428);
    }

    /**
     * Looks up the row's views once per inflation. closeHandWrite is called on the background view
     * here, not on each bind. Only correctReviseHw later gets a change listener.
     */
    static class HandwritingHolder extends RecyclerView.ViewHolder {
        TextView indexTv;
        ImageView drawingIv;
        HandWritingView correctReviseHw;// 教师批订
        HandWritingView stuReplyHwBg;
        public ImageView proofreadIv;

        HandwritingHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(110053);
            drawingIv = itemView.findViewById(R.id.qt_drawing_img);
            stuReplyHwBg = itemView.findViewById(R.id.qt_stu_revise_bg_hw);
            stuReplyHwBg.closeHandWrite();
            correctReviseHw = itemView.findViewById(R.id.qt_correct_revise_hw);
            indexTv = itemView.findViewById(R.id.qt_num_tv);
            proofreadIv = itemView.findViewById(R.id.qt_proofread_result_iv);
            // 设置大小
            QTDoingFactor.initDrawingImgMaxSize(drawingIv);
            AppMethodBeat.o(110053);
        }
    }
}
