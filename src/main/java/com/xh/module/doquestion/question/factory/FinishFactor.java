/*
 * Builds the row for one answer slot of a finished question and returns that row's student
 * revision handwriting view. It returns null when the question entity, its content, its answer
 * list, the slot's answer or the slot's result entry is absent. The row stacks a read-only
 * background layer under a violet revision layer. The background layer is restored through
 * AsyncStrokeTools with the teacher's correction data, and the revision layer is sized from the
 * stored revision strokes. The slot's QTResultEntity is the shared state: the answer-image toggle
 * writes its flag there, and detaching the revision view writes its strokes back, so a rebuilt row
 * starts where the last one stopped.
 */
package com.xh.module.doquestion.question.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.question.scene.worker.AsyncStrokeHelper;
import com.xh.module.doquestion.question.view.qtstem.HandWritingBgFrameLayout;
import com.xh.module.doquestion.utils.YzyHeightUtils;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.QTHelper;
import com.xh.questiontype.QTQuestionView;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.correct.QTStuInfo;
import com.xh.questiontype.factor.QTDoingFactor;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.utils.AsyncStrokeTools;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.widget.TextCorrectScoreView;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;

public class FinishFactor {
    /**
     * index is zero-based. It selects the answer, the result entry and the stroke key, and index +
     * 1 is the number shown on the radio button.
     */
    public static HandWritingView initAddWriteFinishLayout(Context context, ViewGroup parent, int index,
                                                           QTQuestion qtQuestion) {
        AppMethodBeat.i(94627);
        QTQuestionEntity entity = qtQuestion.getQTQuestionEntity();
        if (null == entity) {
            AppMethodBeat.o(94627);
            return null;
        }
        QTQuestionContent item = entity.getQuestionContent();
        if (item == null) {
            AppMethodBeat.o(94627);
            return null;
        }
        List<QTQuestionAnswer> answerList = item.getAnswerFileList();
        if (QTUtils.isListEmpty(answerList)) {
            AppMethodBeat.o(94627);
            return null;
        }
        QTQuestionAnswer answer = answerList.get(index);
        if (null == answer) {
            AppMethodBeat.o(94627);
            return null;
        }
        // The row is inflated without a parent. It is attached only at the end, and only when
        // parent is non-null.
        LinearLayout rootLayout = (LinearLayout) View.inflate(context, R.layout.dqt_layout_finish_write, null);
        ImageView proofreadResultIv = rootLayout.findViewById(R.id.qt_proofread_result_iv);
        RadioButton numRb = rootLayout.findViewById(R.id.qt_num_rb);
        HandWritingBgFrameLayout frameLayout = rootLayout.findViewById(R.id.qt_write_root_fl);
        HandWritingView bgHandWriteView = rootLayout.findViewById(R.id.qt_bg_hw);
        HandWritingView stuHandWriteView = rootLayout.findViewById(R.id.qt_stu_revise_hw);
        TextCorrectScoreView textCorrectScoreView = rootLayout.findViewById(R.id.qt_correct_score_tv);
        TextView exhibitionTeacher = rootLayout.findViewById(R.id.qt_exhibition_tv);
        ImageButton answerImgIb = rootLayout.findViewById(R.id.qt_answer_img_ib);
        LinearLayout addSubtractRootLl = rootLayout.findViewById(R.id.add_subtract_root_ll);
        ImageView subtractBtn = rootLayout.findViewById(R.id.qt_subtract_btn);
        ImageView addBtn = rootLayout.findViewById(R.id.qt_add_btn);
        ImageView drawingImg = rootLayout.findViewById(R.id.qt_drawing_img);
        //防止DoingFactor里面的加换行线
        frameLayout.setHasLastLine(false);
        // Only stuHandWriteView takes writing and gets the listeners below; the background view is
        // closed for handwriting.
        bgHandWriteView.closeHandWrite();
        numRb.setText(String.valueOf(index + 1));
        // A getQuestionSystemType() of 3 picks ReviseFactor.sDefTwoLineHeight as the line unit,
        // and any other value picks sDefScienceHeight_5Line. The unit is the default height for
        // the background restore and the step for the add and subtract buttons.
        int defHeight;
        if (item.getQuestionSystemType() == 3) {
            defHeight = ReviseFactor.sDefTwoLineHeight;
        } else {
            defHeight = ReviseFactor.sDefScienceHeight_5Line;
        }
        // Both colour arguments are violet, so revision strokes are drawn in violet.
        QTHWHelper.resetHW(stuHandWriteView, QTConstants.PenColor.VIOLET, QTConstants.PenColor.VIOLET);
        // The result entry is looked up by the same index in a sparse collection, so a slot
        // without an entry yields null and no view is returned.
        QTResultEntity resultEntity = entity.getResultDataSparse().get(index);
        if (null == resultEntity) {
            AppMethodBeat.o(94627);
            return null;
        }
        //题号设置
        ReviseFactor.setRepeatReviseNumStyle(numRb, resultEntity.isRepeatRevise() || resultEntity.isTchRepeatRevise());
        // The toggle button appears only when the content has a drawing URL. Its first state comes
        // from resultEntity.isShowAnswerImg() and is mirrored in the button's tag as a Boolean.
        String imgUrl = item.getFileDrawingUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            answerImgIb.setVisibility(View.VISIBLE);
            if (resultEntity.isShowAnswerImg()) {
                answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_visible);
                drawingImg.setVisibility(View.VISIBLE);
                answerImgIb.setTag(true);
            } else {
                answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_gone);
                drawingImg.setVisibility(View.GONE);
                answerImgIb.setTag(false);
            }
            QTDoingFactor.initDrawingImgMaxSize(drawingImg);
            answerImgIb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(94581);
                    // One-shot listener: after the toggle relayout, if the frame is taller than
                    // the handwriting view, the view is stretched to fill it. The listener removes
                    // itself after the first layout pass either way.
                    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            AppMethodBeat.i(94572);
                            int rootHeight = frameLayout.getHeight();
                            int realHeight = stuHandWriteView.getmHeight();
                            if (rootHeight > realHeight) {
                                if (frameLayout.getViewTreeObserver().isAlive()) {
                                    ViewGroup.LayoutParams layoutParams = stuHandWriteView.getLayoutParams();
                                    layoutParams.height = rootHeight;
                                    stuHandWriteView.setLayoutParams(layoutParams);
                                }
                            }
                            if (frameLayout.getViewTreeObserver().isAlive()) {
                                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            AppMethodBeat.o(94572);
                        }
                    };
                    // The listener is registered before the visibility flips, so it sees the
                    // layout pass that the flip causes.
                    frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                    if (null != stuHandWriteView) {//有几何画板，先保存
                        if (stuHandWriteView.isGeometryEditable()) {
                            stuHandWriteView.saveGeometryView();
                        }
                    }
                    // The tag, not the ImageView, holds the current state. Both branches above set
                    // it to a Boolean, so the cast always has a value.
                    boolean showDrawingImg = (boolean) answerImgIb.getTag();
                    if (showDrawingImg) {
                        answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_gone);
                        drawingImg.setVisibility(View.GONE);
                    } else {
                        answerImgIb.setImageResource(R.mipmap.qt_ic_answer_img_visible);
                        drawingImg.setVisibility(View.VISIBLE);
                    }
                    showDrawingImg = !showDrawingImg;
                    // The new state is stored in resultEntity so that a rebuilt row opens with the
                    // same choice. It is then reported to the question's change listener when one
                    // is found from the clicked view.
                    resultEntity.setShowAnswerImg(showDrawingImg);
                    answerImgIb.setTag(showDrawingImg);
                    QTQuestionView.IQtQuestionChangeListener changeListener = QTHelper.getQtQuestionChangeListener(v);
                    if (null != changeListener) {
                        changeListener.onChange(QTHelper.getQtQuestion(v), 8196, resultEntity);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    AppMethodBeat.o(94581);
                }
            });
            // The load callback ignores its success flag, so the question is marked as having
            // finished loading the drawing image in either case.
            QTDoingFactor.loadAnswerImg(drawingImg, imgUrl, item.getAnswerImgWidth(), item.getAnswerImgHeight(),
                    resultEntity, success -> {
                        AppMethodBeat.i(94640);
                        qtQuestion.markDrawingImgLoadFinished();
                        AppMethodBeat.o(94640);
                    });
        } else {
            answerImgIb.setVisibility(View.GONE);
        }
        // The key combines the question id and the slot index, so each slot's background strokes
        // are restored under a key of their own.
        String strokeUniqueKey =
                AsyncStrokeHelper.INSTANCE.getStrokeUniqueKey(item.getQuestionId(), index);
        // viewHeight is the height returned by the background restore, with defHeight passed as
        // the default. It becomes the revision layer's minimum height and the floor both for
        // sizing the layer and for shrinking it later.
        int viewHeight = AsyncStrokeTools.INSTANCE.asyncRestoreStuStrokeBgAndOtherStrokes(bgHandWriteView, resultEntity,
                strokeUniqueKey, defHeight,
                resultEntity.getTchCorrect(), resultEntity.getTchCorrectReviseData());
        stuHandWriteView.setMinimumHeight(viewHeight);
        // The stored revision strokes are drawn into the revision layer. Because strokIsMax is
        // false, the layer's height is the larger of the strokes' recorded height and viewHeight;
        // that value is passed through YzyHeightUtils.getReallyHeight and applied again.
        QTHandWriteViewFactor.resetHandWritingHeight(stuHandWriteView,
                YzyHeightUtils.getReallyHeight(HWHandWritingViewHelper.getHandWriteViewByStroke(stuHandWriteView,
                        resultEntity.getStuReviseData(), viewHeight, false)));
        // The posted task runs after the view is attached, by which point the frame has a measured
        // height. The revision layer is then grown to at least the frame's height.
        frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                AppMethodBeat.i(94585);
                stuHandWriteView.post(() -> {
                    AppMethodBeat.i(94589);
                    int rootHeight = frameLayout.getMeasuredHeight();
                    int realHeight = stuHandWriteView.getmHeight();
                    // A view that has not been measured reports 0, so nothing is resized until
                    // both heights are positive.
                    if (rootHeight <= 0 || realHeight <= 0) {
                        AppMethodBeat.o(94589);
                        return;
                    }
                    // Before the getReallyHeight adjustment, the value is never below the layer's
                    // own height. For example, a frame of 300 and a layer of 240 give 300, while a
                    // frame of 200 and a layer of 240 give 240.
                    rootHeight = Math.max(rootHeight, realHeight);
                    rootHeight = YzyHeightUtils.getReallyHeight(rootHeight);
                    // A non-positive adjusted height is ignored rather than written into the
                    // layout params.
                    if (rootHeight <= 0) {
                        AppMethodBeat.o(94589);
                        return;
                    }
                    QTHandWriteViewFactor.resetHandWritingHeight(stuHandWriteView, rootHeight);
                    AppMethodBeat.o(94589);
                });
                AppMethodBeat.o(94585);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        //手写监听
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(stuHandWriteView, resultEntity, 516,
                new QTStuInfo[0]);
        // The score label is shown only when the correct-score string is non-empty.
        if (!TextUtils.isEmpty(resultEntity.getCorrectScore())) {
            textCorrectScoreView.setVisibility(View.VISIBLE);
            textCorrectScoreView.setText(resultEntity.getCorrectScore());
        } else {
            textCorrectScoreView.setVisibility(View.GONE);
        }
        QTProofreadFactor.initShowProofreadResult(proofreadResultIv, resultEntity);
        // The exhibition button appears only when the question shows answers and this slot's
        // result is flagged for exhibition. A click passes the slot index to the display-board
        // listener found from the view, if there is one.
        if (qtQuestion.isShowAnswer()) {
            if (entity.getResultDataSparse().get(index).isExhibition()) {
                exhibitionTeacher.setVisibility(View.VISIBLE);
                exhibitionTeacher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppMethodBeat.i(94638);
                        QTQuestionView.IQTDisplayBoardListener clickListener = QTHelper.getQTDisplayBoardListener(v);
                        if (clickListener != null) {
                            clickListener.displayBoard(index);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppMethodBeat.o(94638);
                    }
                });
            } else {
                exhibitionTeacher.setVisibility(View.GONE);
            }
        } else {
            exhibitionTeacher.setVisibility(View.GONE);
        }
        // The resize controls are always visible in this row, and both step the revision layer in
        // defHeight units.
        addSubtractRootLl.setVisibility(View.VISIBLE);
        subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(94635);
                // The floor for shrinking is the larger of the second value from getHeights for
                // the current strokes and viewHeight. A non-positive value becomes -1 so that
                // viewHeight wins; for example, 0 gives max(-1, 400) = 400.
                int[] size = HandWritingViewHelper.getHeights(stuHandWriteView.getStrokes());
                int minHeight = size[1] > 0 ? size[1] : -1;
                HandWriteViewFactor.subtractWriteAreaByMinHeight(stuHandWriteView, defHeight,
                        Math.max(minHeight, viewHeight));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(94635);
            }
        });
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(94630);
                // The layer grows to the next multiple of defHeight, up to four lines.
                HandWriteViewFactor.addWriteArea(stuHandWriteView, defHeight);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                AppMethodBeat.o(94630);
            }
        });
        stuHandWriteView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                AppMethodBeat.i(94594);
                // On detach, the current strokes are saved into resultEntity, and the next build
                // reads them back through getStuReviseData.
                resultEntity.setStuReviseData(stuHandWriteView.getStrokes());
                AppMethodBeat.o(94594);
            }
        });
        // With a null parent the row is left unattached, and the caller only receives the revision
        // view.
        if (null != parent) {
            parent.addView(rootLayout);
        }
        AppMethodBeat.o(94627);
        return stuHandWriteView;
    }
}
