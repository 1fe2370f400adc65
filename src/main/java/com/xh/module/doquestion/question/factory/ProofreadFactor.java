/*
 * Builds one proofreading row for a keyboard-answered question. It reads the student reply, the
 * right answer and the result entity stored at one answer index, inflates a one- or two-line
 * layout, fills in the texts, and wires the wrong/right icons so a tap recolours them and reports
 * the new result to an optional listener. A red-pen handwriting area for the teacher's correction
 * is set up inside the row, with add and subtract buttons that resize it, and its strokes are
 * written back to the result entity when the view detaches. The caller's SparseArrays, keyed by
 * answer index, receive each row's handwriting view and line-number label so later code can reach
 * them by position.
 */
package com.xh.module.doquestion.question.factory;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;
import com.xh.module.doquestion.question.view.qtstem.HandWritingBgFrameLayout;
import com.xh.module.doquestion.utils.YzyHeightUtils;
import com.xh.questiontype.QTHWHelper;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.bean.QTQuestionContent;
import com.xh.questiontype.bean.QTQuestionEntity;
import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.factor.QTHandWriteViewFactor;
import com.xh.questiontype.factor.QTProofreadFactor;
import com.xh.questiontype.factor.QTRightAnswerFactor;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;
import java.util.Locale;

/**
 * Function: 订正加工工厂
 */
public class ProofreadFactor {

    /**
     * 添加键盘订正方式的布局
     */
    public static View initAddKeyboardProofreadLayout(Context context, ViewGroup container, int index,
                                                      QTQuestion question, boolean isTch,
                                                      SparseArray<HandWritingView> hwVs, SparseArray<TextView> sLineNoTvs, QTProofreadFactor.IQTProofreadListener proofreadListener) {
        // The AppMethodBeat i/o calls bracket the method for tracing, so every early return below
        // calls o with the same id before leaving.
        AppMethodBeat.i(94749);
        boolean needShowAnswer = question.isShowAnswer();
        QTQuestionEntity questionEntity = question.getQTQuestionEntity();
        // When the entity, content, answer list, answer at index or result at index is missing,
        // null is returned and nothing is inflated or added to the container, so callers must
        // handle a null row.
        if (questionEntity == null) {
            AppMethodBeat.o(94749);
            return null;
        }

        QTQuestionContent qtQuestionContent = questionEntity.getQuestionContent();
        if (qtQuestionContent == null) {
            AppMethodBeat.o(94749);
            return null;
        }

        List<QTQuestionAnswer> qtAnswerFiles = qtQuestionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(qtAnswerFiles)) {
            AppMethodBeat.o(94749);
            return null;
        }

        // The same index selects both the answer file and the result entity, so the answer list
        // and the result SparseArray must be aligned by answer position.
        QTQuestionAnswer qtAnswerFile = qtAnswerFiles.get(index);
        if (qtAnswerFile == null) {
            AppMethodBeat.o(94749);
            return null;
        }

        QTResultEntity qtResultEntity = questionEntity.getResultDataSparse().get(index);
        if (qtResultEntity == null) {
            AppMethodBeat.o(94749);
            return null;
        }

        String stuReply = qtResultEntity.getStuReply();
        // A null or empty reply becomes "" so the length check and the formatted text never see
        // null.
        if (TextUtils.isEmpty(stuReply)) {
            stuReply = "";
        }
        String rightAnswer = qtAnswerFile.getAnswerContent();
        // 答案内容类型为 7 时按 LaTeX 展示
        boolean isLatexContent = qtAnswerFile.getAnswerContentType() == 7;
        boolean isTwoLine;
        // LaTeX content always gets the one-line layout whatever its length; otherwise, for
        // example, reply "abc" with a 9-character answer gives a two-line row.
        if (isLatexContent) {
            isTwoLine = false;
        } else {
            isTwoLine = isNeedMultiLine(stuReply, rightAnswer);
        }

        ViewGroup proofreadRootView = null;
        int showHeight;

        // The chosen layout also fixes the base writing height taken from the ReviseFactor
        // defaults, and the same isTwoLine flag is passed on to the handwriting setup.
        if (isTwoLine) {
            proofreadRootView = (ViewGroup) View.inflate(context, R.layout.dqt_layout_proofread_keyboard_multi_line, null);
            showHeight = ReviseFactor.sDefTwoLineHeight;
        } else {
            proofreadRootView = (ViewGroup) View.inflate(context, R.layout.dqt_layout_proofread_keyboard_one_line, null);
            showHeight = ReviseFactor.sDefOneLineHeight;
        }

        TextView lineNoTv = proofreadRootView.findViewById(R.id.qt_num_rb);
        ImageView wrongIv = proofreadRootView.findViewById(R.id.qt_proofread_wrong_iv);
        ImageView rightIv = proofreadRootView.findViewById(R.id.qt_proofread_right_iv);
        TextView stuReplyTv = proofreadRootView.findViewById(R.id.qt_reply_tv);
        TextView rightAnswerTv = proofreadRootView.findViewById(R.id.qt_right_answer_tv);
        View lineView = proofreadRootView.findViewById(R.id.qt_separator_view);

        // The handwriting view is stored under this index, replacing any earlier entry at the same
        // index.
        HandWritingView handWritingView = addTchCorrectHandWritingView(proofreadRootView, qtResultEntity, showHeight, isTwoLine);
        hwVs.put(index, handWritingView);

        // Only the first row hides its separator, so separators appear between rows.
        if (index == 0) {
            lineView.setVisibility(View.GONE);
        }

        lineNoTv.setSelected(false);
        // The label is 1-based (index 0 shows "1") and gets the repeat-revise style when either
        // the student or the teacher repeat flag is set.
        lineNoTv.setText(String.valueOf(index + 1));
        sLineNoTvs.put(index, lineNoTv);
        ReviseFactor.setRepeatReviseNumStyle(lineNoTv, qtResultEntity.isRepeatRevise() || qtResultEntity.isTchRepeatRevise());

        if (isLatexContent) {
            float textSize = question.getTextSize();
            // The LaTeX path appends the rendered reply to a spannable prefix at the question's
            // text size, while the plain path formats the raw reply after the same prefix.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("学生: ");
            QTLatexUtils.appendLatexStuReplySpan(stringBuilder, stuReply, textSize);

            stuReplyTv.setText(stringBuilder);
            QTRightAnswerFactor.initShowLatexRightAnswer(rightAnswerTv, qtAnswerFile, textSize, needShowAnswer);
        } else {
            stuReplyTv.setText(String.format(Locale.CHINA, "学生: %s", stuReply));
            QTRightAnswerFactor.initShowRightAnswer(rightAnswerTv, rightAnswer, needShowAnswer);
        }


        // isTch decides whether the icons start in the teacher or the student style; null is
        // passed for the middle image slot.
        if (isTch) {
            QTProofreadFactor.initTeacherProofreadLayout(wrongIv, null, rightIv, qtResultEntity);
        } else {
            QTProofreadFactor.initStudentProofreadLayout(wrongIv, null, rightIv, qtResultEntity);
        }

        // Tap handling is wired only when this system type and result allow changing the verdict
        // and the student has not asked for help; otherwise the icons stay as first drawn.
        if (!QTQuestionUtils.isEmptyNotSupportProofResultChange(qtQuestionContent.getQuestionSystemType(), qtResultEntity)
                && !qtResultEntity.isSeekHelp()) {
            ImageView finalWrongIv = wrongIv;
            QTProofreadFactor.initProofreadListener(qtResultEntity, (newResult, newProofreadResultEntity) -> {
                AppMethodBeat.i(94794);
                // 2: 错误, 1: 正确
                if (newResult == 2) {
                    if (isTch) {
                        QTProofreadFactor.initIvBackground(finalWrongIv, R.mipmap.qt_ic_proofread_wrong_red);
                    } else {
                        QTProofreadFactor.initIvBackground(finalWrongIv, R.mipmap.qt_ic_proofread_wrong_black);
                    }

                    QTProofreadFactor.initIvBackground(rightIv, R.mipmap.qt_ic_proofread_right_gray);
                } else if (newResult == 1) {
                    if (isTch) {
                        QTProofreadFactor.initIvBackground(rightIv, R.mipmap.qt_ic_proofread_right_red);
                    } else {
                        QTProofreadFactor.initIvBackground(rightIv, R.mipmap.qt_ic_proofread_right_black);
                    }

                    QTProofreadFactor.initIvBackground(finalWrongIv, R.mipmap.qt_ic_proofread_wrong_gray);
                }

                if (proofreadListener != null) {
                    proofreadListener.onProofreadResultChanged(newResult, newProofreadResultEntity);
                }
                AppMethodBeat.o(94794);
            }, wrongIv, rightIv);
        }

        // The row is added only when a container is given, but it is returned either way so the
        // caller can place it.
        if (container != null) {
            container.addView(proofreadRootView);
        }

        AppMethodBeat.o(94749);
        return proofreadRootView;
    }

    /**
     * Sets up the teacher's red-pen area: it sizes it from the stored teacher strokes and any
     * student revise strokes, sets its first visibility, wires the add and subtract buttons and
     * attach hooks, and returns the writable view.
     */
    private static HandWritingView addTchCorrectHandWritingView(ViewGroup proofreadView, final QTResultEntity qtResultEntity
            , int showHeight, boolean isTwoLine) {
        AppMethodBeat.i(94766);
        final HandWritingBgFrameLayout root = proofreadView.findViewById(R.id.qt_write_root_fl);
        final View lineView = proofreadView.findViewById(R.id.qt_line_view);
        final HandWritingView stuReplyHandWritingView = proofreadView.findViewById(R.id.qt_stu_reply_bg_hw);
        final HandWritingView handWritingView = proofreadView.findViewById(R.id.qt_hand_writing_hwv);
        final LinearLayout addSubLl = proofreadView.findViewById(R.id.add_subtract_root_ll);
        final ImageView subtractBtn = proofreadView.findViewById(R.id.qt_subtract_btn);
        final ImageView addBtn = proofreadView.findViewById(R.id.qt_add_btn);

        addSubLl.setVisibility(View.VISIBLE);

        root.setHasLastLine(isTwoLine);

        // The student-reply view is closed for writing; here it serves as the surface for
        // measuring the student's strokes.
        stuReplyHandWritingView.closeHandWrite();
        String tchStrokes = qtResultEntity.getTchCorrect();
        final String stuStrokes = qtResultEntity.getStuReviseData();
        // originHeight keeps the layout default from before any growth and is the base height the
        // add and subtract helpers receive.
        final int originHeight = showHeight;

        // 有学生订正笔迹时，书写区域高度至少容纳学生笔迹
        if (!TextUtils.isEmpty(stuStrokes)) {
            showHeight = Math.max(showHeight,
                    HWHandWritingViewHelper.getHandWriteViewByStroke(stuReplyHandWritingView, stuStrokes, showHeight, false));
        }
        // minHeight fixes the grown height as a floor for shrinking; for example, a default of 100
        // and student strokes needing 180 give a floor of 180.
        handWritingView.setMinimumHeight(showHeight);
        final int minHeight = showHeight;
        // Teacher strokes are measured against that height and passed through
        // YzyHeightUtils.getReallyHeight before the view is resized.
        QTHandWriteViewFactor.resetHandWritingHeight(handWritingView,
                YzyHeightUtils.getReallyHeight(HWHandWritingViewHelper.getHandWriteViewByStroke(handWritingView,
                        tchStrokes, showHeight, false)));

        QTHWHelper.resetHW(handWritingView, QTConstants.PenColor.RED, QTConstants.PenColor.RED);

        // The area and its divider are shown or hidden together, here and in both button handlers.
        if (HandWriteViewFactor.showHandWritingArea(qtResultEntity, stuStrokes, tchStrokes)) {
            root.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            root.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        subtractBtn.setOnClickListener(v -> {
            AppMethodBeat.i(94786);
            // The second element of getHeights is used as the written content height; a value of 0
            // or less becomes -1, so Math.max falls back to minHeight, for example max(-1, 180) =
            // 180.
            String strokes = handWritingView.getStrokes();
            int realHeight = HandWritingViewHelper.getHeights(strokes)[1];
            if (realHeight <= 0) {
                realHeight = -1;
            }

            boolean canSubtractOriginalHeight = HandWriteViewFactor.canSubtractWriteArea(handWritingView,
                    originHeight, Math.max(realHeight, minHeight));
            // If the area would not be shown for the current strokes and cannot shrink further,
            // the whole area is hidden; otherwise it shrinks with max(realHeight, minHeight) as
            // the height floor.
            if (!HandWriteViewFactor.showHandWritingArea(qtResultEntity, qtResultEntity.getStuReviseData(), strokes)
                    && !canSubtractOriginalHeight) {
                root.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                HandWriteViewFactor.subtractWriteAreaByMinHeight(handWritingView, originHeight, Math.max(realHeight, minHeight));
            }
            // Reports the click to the Sensors analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(94786);
        });

        addBtn.setOnClickListener(v -> {
            AppMethodBeat.i(94774);
            // The first tap on a hidden area only reveals it; only taps while it is visible grow
            // it through addWriteArea.
            if (root.getVisibility() != View.VISIBLE) {
                root.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                HandWriteViewFactor.addWriteArea(handWritingView, originHeight);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppMethodBeat.o(94774);
        });

        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                AppMethodBeat.i(94700);
                // The posted check runs after attachment; it does nothing if either height is 0 or
                // less, and otherwise resizes the view to the larger of the two after
                // getReallyHeight.
                handWritingView.post(() -> {
                    AppMethodBeat.i(94705);
                    int measuredHeight = root.getMeasuredHeight();
                    int realHandWritingViewHeight = handWritingView.getmHeight();
                    if (measuredHeight <= 0 || realHandWritingViewHeight <= 0) {
                        AppMethodBeat.o(94705);
                        return;
                    }
                    measuredHeight = Math.max(measuredHeight, realHandWritingViewHeight);
                    measuredHeight = YzyHeightUtils.getReallyHeight(measuredHeight);
                    if (measuredHeight > 0) {
                        QTHandWriteViewFactor.resetHandWritingHeight(handWritingView, measuredHeight);
                    }
                    AppMethodBeat.o(94705);
                });
                AppMethodBeat.o(94700);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });

        // Registers the change and geometry listener bound to this result entity, with the given
        // flag value.
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(handWritingView, qtResultEntity, 0x0402);

        handWritingView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                AppMethodBeat.i(94715);
                // On detach, the current strokes are saved as the teacher correction, which is
                // what getTchCorrect returns when the row is built again.
                qtResultEntity.setTchCorrect(handWritingView.getStrokes());
                AppMethodBeat.o(94715);
            }
        });
        AppMethodBeat.o(94766);
        return handWritingView;
    }

    /**
     * 是否是需要两行布局
     */
    public static boolean isNeedMultiLine(String stuReply, String rightAnswer) {
        AppMethodBeat.i(94768);
        // The threshold is strictly more than 8 UTF-16 chars: 8 gives one line and 9 gives two.
        boolean length = stuReply.length() > 8 || rightAnswer.length() > 8;
        AppMethodBeat.o(94768);
        return length;
    }

    /**
     * 获取订正结果
     * PS:分段订正结果不为-1时优先使用分段订正结果
     */
    public static int getProofreadResult(QTResultEntity qtResultEntity) {
        AppMethodBeat.i(94771);
        // A null entity yields 0, which isProofreadError counts as an error because it is not 1.
        if (qtResultEntity == null) {
            AppMethodBeat.o(94771);
            return 0;
        }

        int sectionTchResult = qtResultEntity.getSectionProofreadResult();
        int result = qtResultEntity.getProofreadResult();
        // -1 means no section result; for example, section 2 with overall 1 gives 2, while section
        // -1 with overall 1 gives 1.
        if (sectionTchResult != -1) {
            result = sectionTchResult;
        }

        AppMethodBeat.o(94771);
        return result;
    }

    /**
     * Only 1 counts as correct, so 0, 2 and -1 all report an error.
     */
    public static boolean isProofreadError(int proofreadResult) {
        return proofreadResult != 1;
    }
}
