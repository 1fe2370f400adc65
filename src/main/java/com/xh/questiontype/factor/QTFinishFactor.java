/*
 * Adds the read-only completed-mode row for one sub-question of a written answer. It walks entity,
 * content, answer list, the answer at the index and the result at the index, and returns silently
 * as soon as one is missing. If the question needs the photo layout, it delegates to the photo
 * factory instead. Otherwise it inflates the write layout and fills the number label, the optional
 * answer image, the asynchronously restored strokes, the score, the proofread mark and the
 * explanation button. The row is added to the parent only when a parent is given.
 */
package com.xh.questiontype.factor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.R;
import com.xh.questiontype.bean.QTAnswerImg;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.TextCorrectScoreView;
import com.pelnotor.xh_handwriting.HandWritingView;

import java.util.List;

/**
 * 已完成模式 展示布局工厂
 *
 */

public class QTFinishFactor {
    /**
     * 添加已完成模式下的书写作答布局
     *
     * @param context  上下文
     * @param parent   容器
     * @param index    小题序号
     * @param question 题目
     */
    public static void initAddWriteFinishLayout(Context context, ViewGroup parent, int index, QTQuestion question) {
        AppMethodBeat.i(116068);

        QTQuestionEntity entity = question.getQTQuestionEntity();
        if (entity == null) {
            AppMethodBeat.o(116068);
            return;
        }

        QTQuestionContent content = entity.getQuestionContent();
        if (content == null) {
            AppMethodBeat.o(116068);
            return;
        }

        List<QTQuestionAnswer> answerList = content.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(116068);
            return;
        }

        // The index must be below the list size; an out-of-range index throws instead of
        // returning, while a null entry returns.
        QTQuestionAnswer answerFile = answerList.get(index);
        if (answerFile == null) {
            AppMethodBeat.o(116068);
            return;
        }

        // The sparse array yields null for an index with no stored result.
        QTResultEntity resultEntity = entity.getResultDataSparse().get(index);
        if (resultEntity == null) {
            AppMethodBeat.o(116068);
            return;
        }

        // The photo layout replaces the write layout entirely, so nothing below runs.
        if (QTQuestionUtils.isNeedPhotoLayout(question, resultEntity)) {
            QTPhotoFactor.initAddPhotoFinishLayout(context, parent, index, question);
            AppMethodBeat.o(116068);
            return;
        }

        LinearLayout finishLayout = (LinearLayout) View.inflate(context, R.layout.qt_layout_finish_write, null);
        ImageView proofreadResultIv = finishLayout.findViewById(R.id.qt_proofread_result_iv);
        RadioButton radioButton = finishLayout.findViewById(R.id.qt_num_rb);
        HandWritingView handWritingView = finishLayout.findViewById(R.id.qt_bg_hw);
        ImageView drawingImgView = finishLayout.findViewById(R.id.qt_drawing_img);
        TextCorrectScoreView tvScore = finishLayout.findViewById(R.id.qt_correct_score_tv);
        TextView tvExhibition = finishLayout.findViewById(R.id.qt_exhibition_tv);

        // The label is 1-based, so index 0 shows "1".
        radioButton.setText(String.valueOf(index + 1));
        // The handwriting view only displays strokes here and accepts no writing.
        handWritingView.closeHandWrite();

        //答案图片
        if (resultEntity.isShowAnswerImg()) {
            drawingImgView.setVisibility(View.VISIBLE);
            // The maximum size is applied before loading, and the question is marked as having
            // finished its drawing image only after the load callback fires.
            QTDoingFactor.initDrawingImgMaxSize(drawingImgView);
            QTAnswerImg answerImg = QTQuestionUtils.getQTAnswerImg(content, answerFile);
            if (answerImg != null) {
                QTDoingFactor.loadAnswerImg(drawingImgView, answerImg.getAnswerImgUrl(), answerImg.getAnswerImgWidth(),
                        answerImg.getAnswerImgHeight(), resultEntity, v -> {
                            AppMethodBeat.i(116075);

                            question.markDrawingImgLoadFinished();

                            AppMethodBeat.o(116075);
                        });
            }
        } else {
            drawingImgView.setVisibility(View.GONE);
        }

        // Student strokes are restored in the background at the default sub-question height, with
        // the teacher's correction strokes and teacher's revision-correction strokes passed in
        // that order as further layers.
        AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(handWritingView, resultEntity, index, QTHandWriteViewFactor.sDefSubHeight,
                new String[]{resultEntity.getTchCorrect(), resultEntity.getTchCorrectReviseData()}
        );

        // The score view appears only when a score string exists.
        if (!TextUtils.isEmpty(resultEntity.getCorrectScore())) {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(resultEntity.getCorrectScore());
        } else {
            tvScore.setVisibility(View.GONE);
        }

        QTProofreadFactor.initShowProofreadResult(proofreadResultIv, resultEntity);

        // The explanation button needs both the question's show-answer switch and this result's
        // exhibition flag.
        if (question.isShowAnswer()) {
            //需要显示答案
            //对应题的 试卷讲解按钮是否开
            if (entity.getResultDataSparse().get(index).isExhibition()) {
                //试卷讲解
                tvExhibition.setVisibility(View.VISIBLE);
                // The listener is looked up from the view at click time, and the captured
                // sub-question index is passed to it.
                tvExhibition.setOnClickListener(v -> {
                    AppMethodBeat.i(116073);

                    QTQuestionView.IQTDisplayBoardListener listener = QTHelper.getQTDisplayBoardListener(v);
                    if (listener != null) {
                        //展示作答信息
                        listener.displayBoard(index);
                    }
                    // 点击埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(116073);
                });

            } else {
                tvExhibition.setVisibility(View.GONE);
            }
        } else {
            //不展示答案
            tvExhibition.setVisibility(View.GONE);
        }

        // With a null parent the layout is still built, with its async restore started, but is
        // never attached.
        if (null != parent) {
            parent.addView(finishLayout);
        }

        AppMethodBeat.o(116068);
    }
}
