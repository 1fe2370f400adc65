/*
 * Binds one revision row, where a teacher reviews a student's revised answer and can ask for
 * another revision. Bind shows the student's revise strokes in a background view, loads the
 * question's answer image and restores the rewrite button's state. It also stores the student info
 * and result entity as tags, which attach reads to size and fill the teacher's handwriting view
 * and add its change listener. The rewrite button's click listener toggles the repeat-revise flags
 * on the entity and reports the change through listeners that QTHelper looks up from the clicked
 * view.
 */
package com.xh.questiontype.correct.crsq;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTCRSQReviseEntity;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.multitype.QTItemViewBinder;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class QTCRSQReviseBinder extends QTItemViewBinder<QTCRSQReviseEntity, QTCRSQReviseBinder.ReviseHolder> {
    private static final String TAG = QTCRSQReviseBinder.class.getSimpleName();

    @Override
    protected ReviseHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        AppMethodBeat.i(110500);
        ReviseHolder holder = new ReviseHolder(inflater.inflate(R.layout.qt_item_resive_data, parent, false));
        AppMethodBeat.o(110500);
        return holder;
    }

    @Override
    protected void onBindViewHolder(ReviseHolder holder, QTCRSQReviseEntity reviseEntity) {
        AppMethodBeat.i(110699);
        QTResultEntity data = reviseEntity.getReviseData();

        // 显示笔迹
        String stuReviseData = data.getStuReviseData();
        // The student's strokes go into the background view with height -1. The teacher's view is
        // instead loaded on attach with a computed height.
        HandWritingViewHelper.getHandWriteViewByStroke(holder.strokesHwBg, stuReviseData, -1, true);
        // The tag carries the whole revise entity so the click listener can reach this row's
        // student and result after recycling. Selection is restored from isTchRepeatRevise so a
        // reused button shows this row's state.
        holder.rewriteBtn.setTag(reviseEntity);
        holder.rewriteBtn.setSelected(data.isTchRepeatRevise());

        // The image comes from the question content, not from this entity, so every row of the
        // question uses the same URL and size. It is shown only when the URL is non-empty and the
        // entity's flag is set; otherwise the view is GONE.
        QTQuestionContent questionContent = getQuestionContent();
        // 获取答题图片
        String fileDrawingUrl = questionContent.getFileDrawingUrl();
        int answerImgWidth = questionContent.getAnswerImgWidth();
        int answerImgHeight = questionContent.getAnswerImgHeight();
        // 显示图片
        if (!TextUtils.isEmpty(fileDrawingUrl) && data.isShowAnswerImg()) {
            holder.drawingIv.setVisibility(View.VISIBLE);
            QTDoingFactor.loadAnswerImg(holder.drawingIv, fileDrawingUrl, answerImgWidth, answerImgHeight, data);
        } else {
            holder.drawingIv.setVisibility(View.GONE);
        }
        // Same pattern as the tag on the rewrite button: attach and detach get only the holder, so
        // they read these tags back. The minimum height keeps the view at least sDefScienceHeight
        // tall before attach loads its strokes.
        holder.teacherCorrectHWV.setTag(R.id.qt_tag_stu_info, reviseEntity.getStuInfo());
        holder.teacherCorrectHWV.setTag(R.id.qt_tag_result_entity, reviseEntity.getReviseData());
        holder.teacherCorrectHWV.setMinimumHeight(QTHandWriteViewFactor.sDefScienceHeight);
        AppMethodBeat.o(110699);
    }

    @Override
    protected void onViewAttachedToWindow(ReviseHolder holder) {
        AppMethodBeat.i(110831);
        super.onViewAttachedToWindow(holder);
        HandWritingView teacherCorrectHWV = holder.teacherCorrectHWV;
        QTResultEntity resultEntity = (QTResultEntity) teacherCorrectHWV.getTag(R.id.qt_tag_result_entity);
        QTStuInfo stuInfo = (QTStuInfo) teacherCorrectHWV.getTag(R.id.qt_tag_stu_info);

        QTHWHelper.resetHW(teacherCorrectHWV, QTConstants.PenColor.RED, QTConstants.PenColor.RED);
        // Element 1 of the array returned for the two stroke strings is floored at
        // sDefScienceHeight. For example, if sDefScienceHeight is 500, an element of 300 gives 500
        // and an element of 800 gives 800.
        int[] heightArray = HandWritingViewHelper.getStrokesMaxHeights(resultEntity.getStuReviseData(), resultEntity.getTchCorrectReviseData());
        int maxHeight = Math.max(QTHandWriteViewFactor.sDefScienceHeight, heightArray[1]);

        // The pens are reset to red first, so the teacher's revise strokes are loaded into the
        // reset view at that height.
        HandWritingViewHelper.getHandWriteViewByStroke(teacherCorrectHWV, resultEntity.getTchCorrectReviseData(), maxHeight, true);

        // The listener is added last, after the strokes are in place, and receives the entity, the
        // student info and the fixed code 2064.
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(teacherCorrectHWV, resultEntity,
                2064, stuInfo);
        AppMethodBeat.o(110831);
    }

    @Override
    protected void onViewDetachedFromWindow(ReviseHolder holder) {
        AppMethodBeat.i(110838);
        // Only debug builds do anything beyond the super call. They log the student name, the
        // teacher's revise strokes and the adapter position from the tags set in bind.
        super.onViewDetachedFromWindow(holder);
        HandWritingView teacherCorrectHWV = holder.teacherCorrectHWV;
        if (QTUtils.IS_DEBUG) {
            QTStuInfo stuInfo = (QTStuInfo) teacherCorrectHWV.getTag(R.id.qt_tag_stu_info);
            QTResultEntity resultEntity = (QTResultEntity) teacherCorrectHWV.getTag(R.id.qt_tag_result_entity);
            QTLogUtils.i(TAG, "name : [" + stuInfo.getStuName() + "]; 批订笔迹 : [" + resultEntity.getTchCorrectReviseData() + "]; position : [" + holder.getAdapterPosition() + "].");
        }
        AppMethodBeat.o(110838);
    }

    static class ReviseHolder extends RecyclerView.ViewHolder {
        HandWritingView strokesHwBg, teacherCorrectHWV;
        Button rewriteBtn;
        ImageView drawingIv;

        ReviseHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(110469);
            teacherCorrectHWV = itemView.findViewById(R.id.qt_correct_revise_hwv);
            rewriteBtn = itemView.findViewById(R.id.qt_item_rewrite_btn);
            strokesHwBg = itemView.findViewById(R.id.qt_strokes_bg_hw);
            strokesHwBg.closeHandWrite();
            drawingIv = itemView.findViewById(R.id.qt_drawing_img);
            // setMaxHeight and setMaxWidth only take effect with adjustViewBounds on. The image
            // then scales with its aspect ratio kept, within twice sDefScienceHeight tall and one
            // screen wide.
            drawingIv.setMaxHeight(QTHandWriteViewFactor.sDefScienceHeight * 2);
            drawingIv.setMaxWidth(XHScreenUtil.getScreenWidth());
            drawingIv.setAdjustViewBounds(true);
            // The listener is set once per holder, so it finds the current row through the tag
            // written on each bind rather than capturing any data.
            rewriteBtn.setOnClickListener(view -> {
                AppMethodBeat.i(110480);
                QTCRSQReviseEntity reviseEntity = (QTCRSQReviseEntity) view.getTag();
                // A button that has never been bound has no tag. The click is still tracked, and
                // AppMethodBeat.o runs before the early return so the i/o calls stay paired.
                if (null == reviseEntity) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    AppMethodBeat.o(110480);
                    return;
                }
                QTStuInfo stuInfo = reviseEntity.getStuInfo();
                QTResultEntity entity = reviseEntity.getReviseData();
                // The new state is the inverse of the button's current state. Both repeat-revise
                // flags get the same value, and the button then reads it back from the entity so
                // the two stay in step.
                boolean selected = !view.isSelected();
                entity.setTchRepeatRevise(selected);
                entity.setRepeatRevise(selected);
                view.setSelected(entity.isTchRepeatRevise());
                // The revise listener gets the student id and the new selected state. A missing
                // listener is skipped.
                QTQuestionView.IQTOnReviseClickListener qtOnReviseClickListener = QTHelper.getQTOnReviseClickListener(view);
                if (null != qtOnReviseClickListener) {
                    qtOnReviseClickListener.onClick(stuInfo.getStuId(), view.isSelected());
                }
                // The question change listener gets the question, the fixed code 49152, the
                // changed entity and the student. A missing listener is skipped here too.
                QTQuestionView.IQtQuestionChangeListener qtQuestionChangeListener = QTHelper
                        .getQtQuestionChangeListener(view);
                if (null != qtQuestionChangeListener) {
                    qtQuestionChangeListener.onChange(QTHelper
                            .getQtQuestion(view), 49152, entity, stuInfo);
                }
                // Tracking runs on both exits of the handler, here and in the null-tag branch
                // above.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(110480);
            });
            AppMethodBeat.o(110469);
        }
    }
}
