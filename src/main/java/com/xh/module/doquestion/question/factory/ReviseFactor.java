/*
 * Builds the result rows of a revise-type question. For each answer it inflates a one- or
 * multi-line row, fills the number badge, the student reply, the right answer and the right/wrong
 * mark, then sets up a resizable handwriting area under it. initAddResultAnswerList and
 * initAddResultAnswer pick the LaTeX or the text builder by the answer's content type, and both
 * builders share addTextResultAnswerOfReviseArea and setRepeatReviseNumStyle. Each row's number
 * badge and handwriting view go into caller-owned SparseArrays keyed by the answer index. Row
 * heights come from static pixel values computed once when the class loads.
 */
package com.xh.module.doquestion.question.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.xh.questiontype.utils.QTStringUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;

import java.util.List;
import java.util.Locale;

/**
 * <pre>
 * desc   : 改错题
 * </pre>
 */
public class ReviseFactor {
    /**
     * Row heights in pixels, filled by the static block below; they are public and non-final, so a
     * change made anywhere applies to every row built afterwards.
     */
    public static int sDefOneLineHeight;
    public static int sDefTwoLineHeight;
    public static int sDefScienceHeight_5Line;
    private static final int DEF_SUB_ONE_LINE_HEIGHT = 56;

    static {
        // Runs once at class load with the density DensityUtil reports then; for example, if 56dp
        // maps to 112px, the two-line height is 224px and the five-line height 560px.
        int height = (DensityUtil.dp2px(DEF_SUB_ONE_LINE_HEIGHT));
        sDefOneLineHeight = height;
        sDefTwoLineHeight = height * 2;
        sDefScienceHeight_5Line = height * 5;
    }

    /**
     * Returns early and adds nothing when the entity, its content or the answer list is missing or
     * empty. Otherwise it builds one row per answer, in list order, so the first row's index
     * decides whether the top divider appears.
     */
    public static void initAddResultAnswerList(final Context context, final ViewGroup resultContentLayout, QTQuestion question,
                                               SparseArray<HandWritingView> handWriteViews, SparseArray<TextView> resultNumViews, boolean isStuSide) {
        QTQuestionEntity questionEntity = question.getQTQuestionEntity();
        if (questionEntity == null) {
            return;
        }
        QTQuestionContent questionContent = questionEntity.getQuestionContent();
        if (questionContent == null) {
            return;
        }
        List<QTQuestionAnswer> questionAnswerList = questionContent.getAnswerFileList();
        if (QTUtils.isListEmpty(questionAnswerList)) {
            return;
        }

        int subjectId = questionContent.getQuestionSystemType();
        SparseArray<QTResultEntity> resultDataSparse = questionEntity.getResultDataSparse();
        for (QTQuestionAnswer answer : questionAnswerList) {
            // The result entity is looked up by the answer's index and may be null; both builders
            // then return at once, so that answer gets no row and no entries in the two arrays.
            QTResultEntity tmpEntity = resultDataSparse.get(answer.getIndex());
            // 7: LaTeX answer
            if (answer.getAnswerContentType() == 7) {
                initAddLatexResultAnswer(context, resultContentLayout, answer, tmpEntity, question.getTextSize(),
                        question.isShowAnswer(), handWriteViews, resultNumViews, isStuSide);
            } else {
                initAddTextResultAnswer(context, resultContentLayout, questionContent, subjectId, answer, tmpEntity,
                        question.isShowAnswer(), handWriteViews, resultNumViews, isStuSide);
            }
        }
    }

    /**
     * 添加修改练习后学生和老师的回复显示
     */
    @SuppressLint("SetTextI18n")
    public static void initAddLatexResultAnswer(final Context context, final ViewGroup resultContentLayout, QTQuestionAnswer answer,
                                                QTResultEntity tmpEntity, float textSize, boolean showRightAnswer, SparseArray<HandWritingView> handWriteViews,
                                                SparseArray<TextView> resultNumViews, boolean isStuSide) {
        // Same as the overload below with onlyShowRightAnswer set to false.
        initAddLatexResultAnswer(context, resultContentLayout, answer, tmpEntity, textSize, showRightAnswer, false,
                handWriteViews, resultNumViews, isStuSide);
    }

    /**
     * 添加修改练习后学生和老师的回复显示
     */
    @SuppressLint("SetTextI18n")
    public static void initAddLatexResultAnswer(final Context context, final ViewGroup resultContentLayout, QTQuestionAnswer answer,
                                                QTResultEntity tmpEntity, float textSize, boolean showRightAnswer, boolean onlyShowRightAnswer, SparseArray<HandWritingView> handWriteViews,
                                                SparseArray<TextView> resultNumViews, boolean isStuSide) {
        // Without an answer or a result entity nothing is inflated or registered.
        if (answer == null || tmpEntity == null) {
            return;
        }

        int index = answer.getIndex();
        // Only the row whose index is 0 gets a 1dp divider above it. If resultContentLayout is
        // null, View.inflate returns the divider unattached, so it is never shown.
        if (index == 0) {
            //第一条添加线
            View.inflate(context, R.layout.dqt_item_line_1dp, resultContentLayout);
        }
        // LaTeX rows always use the one-line layout and sDefOneLineHeight, whatever the reply
        // length, unlike text rows.
        ViewGroup resultAnswerView = (ViewGroup) View.inflate(context, R.layout.dqt_layout_proofread_result_keyboard_one_line, null);

        TextView resultNumTv = resultAnswerView.findViewById(R.id.qt_num_rb);
        ImageView proofreadStateIv = resultAnswerView.findViewById(R.id.qt_proofread_result_iv);
        TextView replyTv = resultAnswerView.findViewById(R.id.qt_reply_tv);
        TextView rightAnswerTv = resultAnswerView.findViewById(R.id.qt_right_answer_tv);

        resultNumTv.setSelected(false);
        // The badge shows the zero-based index plus one, so index 0 reads "1".
        resultNumTv.setText(String.valueOf(index + 1));

        // SparseArray.put replaces any earlier badge stored under the same index, so two answers
        // with one index leave only the later view reachable.
        resultNumViews.put(index, resultNumTv);

        // Either the student or the teacher repeat-revise flag is enough to switch the badge to
        // the repeat style.
        setRepeatReviseNumStyle(resultNumTv, tmpEntity.isRepeatRevise() || tmpEntity.isTchRepeatRevise());

        SpannableStringBuilder stuReplySb = new SpannableStringBuilder("学生: ");
        String stuReply = tmpEntity.getStuReply();
        // A null or empty reply becomes "", so the span append always receives a string and the
        // line shows only the "学生: " prefix.
        if (TextUtils.isEmpty(stuReply)) {
            stuReply = "";
        }
        QTLatexUtils.appendLatexStuReplySpan(stuReplySb, stuReply, textSize);
        replyTv.setText(stuReplySb);

        //显示正确答案
        QTRightAnswerFactor.initShowLatexRightAnswer(rightAnswerTv, answer, textSize, showRightAnswer, onlyShowRightAnswer);

        //对/错标记
        QTProofreadFactor.initShowProofreadResult(proofreadStateIv, tmpEntity);

        // LaTeX rows pass false as the last-line flag of the handwriting frame.
        HandWritingView handWritingView = addTextResultAnswerOfReviseArea(resultAnswerView, tmpEntity, sDefOneLineHeight, isStuSide,false);
        handWriteViews.put(index, handWritingView);

        // With a null container the row is still built and its views registered in both arrays,
        // but it is never displayed.
        if (resultContentLayout != null) {
            resultContentLayout.addView(resultAnswerView);
        }
    }

    //显示老师改
    public static void initAddTextResultAnswer(Context context, final ViewGroup resultContentLayout, QTQuestionContent questionContent, int systemType, QTQuestionAnswer answer, QTResultEntity tmpEntity,
                                               boolean showRightAnswer, SparseArray<HandWritingView> handWriteViews,
                                               SparseArray<TextView> resultNumViews, boolean isStuSide) {
        // Same as the overload below with onlyShowRightAnswer set to false.
        initAddTextResultAnswer(context, resultContentLayout, questionContent, systemType, answer, tmpEntity, showRightAnswer, false, handWriteViews, resultNumViews, isStuSide);
    }

    public static void initAddTextResultAnswer(Context context, final ViewGroup resultContentLayout, QTQuestionContent questionContent, int systemType, QTQuestionAnswer answer, QTResultEntity tmpEntity,
                                               boolean showRightAnswer, boolean onlyShowRightAnswer, SparseArray<HandWritingView> handWriteViews,
                                               SparseArray<TextView> resultNumViews, boolean isStuSide) {
        if (answer == null || tmpEntity == null) {
            return;
        }

        int index = answer.getIndex();
        if (index == 0) {
            //第一条添加线
            View.inflate(context, R.layout.dqt_item_line_1dp, resultContentLayout);
        }
        ViewGroup resultAnswerView;
        int proofreadResultTextHeight;


        // The reply is read before choosing a layout because its length, together with the right
        // answer, decides between one-line and multi-line rows.
        String replyText = tmpEntity.getStuReply();
        if (TextUtils.isEmpty(replyText)) {
            replyText = "";
        }
        String correctText = answer.getAnswerContent();
        // 判断题: 替换答案显示
        if (systemType == 2) {
            // Reply and right answer go through the same replacement with the same subject-type
            // flag, so both are shown in the same form.
            boolean isSubjectType3 = questionContent.getSubjectType() == 3;
            replyText = QTStringUtils.replaceJudgeAnswer(replyText, isSubjectType3);
            correctText = QTStringUtils.replaceJudgeAnswer(correctText, isSubjectType3);
        }

        // A multi-line row uses the multi-line layout and twice the one-line height; the same flag
        // is passed on as the handwriting frame's last-line flag.
        boolean isNeedMultiLine = ProofreadFactor.isNeedMultiLine(replyText, correctText);
        if (isNeedMultiLine) {
            resultAnswerView = (ViewGroup) View.inflate(context, R.layout.dqt_layout_proofread_result_keyboard_multi_line, null);
            proofreadResultTextHeight = sDefTwoLineHeight;
        } else {
            resultAnswerView = (ViewGroup) View.inflate(context, R.layout.dqt_layout_proofread_result_keyboard_one_line, null);
            proofreadResultTextHeight = sDefOneLineHeight;
        }

        TextView resultNumTv = resultAnswerView.findViewById(R.id.qt_num_rb);
        ImageView proofreadStateIv = resultAnswerView.findViewById(R.id.qt_proofread_result_iv);
        TextView replyTv = resultAnswerView.findViewById(R.id.qt_reply_tv);
        TextView rightAnswerTv = resultAnswerView.findViewById(R.id.qt_right_answer_tv);

        resultNumTv.setSelected(false);
        resultNumTv.setText(String.valueOf(index + 1));

        resultNumViews.put(index, resultNumTv);

        setRepeatReviseNumStyle(resultNumTv, tmpEntity.isRepeatRevise() || tmpEntity.isTchRepeatRevise());

        //对/错标记
        QTProofreadFactor.initShowProofreadResult(proofreadStateIv, tmpEntity);

        // The handwriting area starts from the height chosen above, for example sDefTwoLineHeight
        // for a multi-line row.
        HandWritingView handWritingView = addTextResultAnswerOfReviseArea(resultAnswerView, tmpEntity, proofreadResultTextHeight, isStuSide, isNeedMultiLine);
        handWriteViews.put(index, handWritingView);

        //显示正确答案
        QTRightAnswerFactor.initShowRightAnswer(rightAnswerTv, correctText, showRightAnswer, onlyShowRightAnswer);
        // Plain formatted text with a fixed locale; unlike the LaTeX builder, no spans are applied
        // to the reply.
        replyTv.setText(String.format(Locale.CHINA, "学生: %s", replyText));

        if (resultContentLayout != null) {
            resultContentLayout.addView(resultAnswerView);
        }
    }

    /**
     * Swaps the badge background selector and its selected state together, so the selector draws
     * its selected item only in the repeat style. Callers set selected to false first, and this
     * call then overrides it.
     */
    public static void setRepeatReviseNumStyle(TextView resultNumTv, boolean repeatRevise) {
        if (repeatRevise) {
            resultNumTv.setBackgroundResource(R.drawable.dqt_question_number_bg_selector_fd945f);
            resultNumTv.setSelected(true);
        } else {
            resultNumTv.setBackgroundResource(R.drawable.dqt_qt_question_number_bg_selector);

            resultNumTv.setSelected(false);
        }
    }

    /**
     * Configures the row's handwriting area and returns the foreground view for the caller to
     * register. One view shows stored strokes as a fixed background; the other is the editable
     * foreground whose height is fitted to both. It also wires the shrink and grow buttons and a
     * re-measure once the frame is attached.
     */
    private static HandWritingView addTextResultAnswerOfReviseArea(ViewGroup resultAnswerView, QTResultEntity tmpEntity, int proofreadResultTextHeight,
                                                                   boolean isStuSide, boolean isLastLine) {

        HandWritingBgFrameLayout flWriteRoot = resultAnswerView.findViewById(R.id.qt_write_root_fl);
        View line = resultAnswerView.findViewById(R.id.qt_line_view);
        HandWritingView tchReviseBgHwv = resultAnswerView.findViewById(R.id.qt_tch_correct_revise_bg_hw);

        HandWritingView stuForceHwv = resultAnswerView.findViewById(R.id.qt_stu_revise_hw);
        LinearLayout addSubLayout = resultAnswerView.findViewById(R.id.add_subtract_root_ll);
        ImageView lessBt = resultAnswerView.findViewById(R.id.qt_subtract_btn);
        ImageView addBt = resultAnswerView.findViewById(R.id.qt_add_btn);

        // The frame is told whether it belongs to a multi-line row through this flag.
        flWriteRoot.setHasLastLine(isLastLine);

        // The background view has handwriting closed, so it only displays the strokes loaded into
        // it below.
        tchReviseBgHwv.closeHandWrite();

        int commitHeight;
        final boolean isShowStuWriteArea;
        if (isStuSide) {
            addSubLayout.setVisibility(View.VISIBLE);

            // On the student side the foreground pen colours are both red.
            QTHWHelper.resetHW(stuForceHwv, QTConstants.PenColor.RED, QTConstants.PenColor.RED);

            String realTchCorrect = tmpEntity.getStuReviseData();
            String replyContent = tmpEntity.getTchCorrect();

            // The height starts at the row height and grows to the loaded background height when
            // that is larger: a 112px row with a 150px background gives 150.
            commitHeight = proofreadResultTextHeight;
            if(!TextUtils.isEmpty(realTchCorrect)) {
                int h1 = HWHandWritingViewHelper.getHandWriteViewByStroke(tchReviseBgHwv, realTchCorrect, proofreadResultTextHeight, false);
                commitHeight = Math.max(commitHeight, h1);
            }
            //最小高度
            stuForceHwv.setMinimumHeight(commitHeight);
            //根据实际笔锋设置高度
            int contentHeight = HWHandWritingViewHelper.getHandWriteViewByStroke(stuForceHwv, replyContent, commitHeight, false);
            // The foreground is loaded with its own strokes using commitHeight as the base, and
            // the result is adjusted by getReallyHeight before it is applied.
            contentHeight = YzyHeightUtils.getReallyHeight(contentHeight);
            QTHandWriteViewFactor.resetHandWritingHeight(stuForceHwv, contentHeight);

            // The numeric code passed with the listener differs between the two sides (1026 here,
            // 516 on the other side).
            int listener = 1026;
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(stuForceHwv, tmpEntity, listener);

            // The area's initial visibility is decided from the entity and the two stroke strings
            // loaded above.
            isShowStuWriteArea = HandWriteViewFactor.showHandWritingArea(tmpEntity, realTchCorrect, replyContent);
        } else {
            // The other side uses violet pens and swaps the sources: the background shows
            // getTchCorrect and the foreground shows getStuReviseData.
            QTHWHelper.resetHW(stuForceHwv, QTConstants.PenColor.VIOLET, QTConstants.PenColor.VIOLET);

            String realTchCorrect = tmpEntity.getTchCorrect();
            String replyContent = tmpEntity.getStuReviseData();

            commitHeight = proofreadResultTextHeight;
            if(!TextUtils.isEmpty(realTchCorrect)) {
                int h1 = HWHandWritingViewHelper.getHandWriteViewByStroke(tchReviseBgHwv, realTchCorrect, proofreadResultTextHeight, false);
                commitHeight = Math.max(commitHeight, h1);
            }
            //最小高度
            stuForceHwv.setMinimumHeight(commitHeight);
            //根据实际笔锋设置高度
            int contentHeight = HWHandWritingViewHelper.getHandWriteViewByStroke(stuForceHwv, replyContent, commitHeight, false);
            contentHeight = YzyHeightUtils.getReallyHeight(contentHeight);

            QTHandWriteViewFactor.resetHandWritingHeight(stuForceHwv, contentHeight);

            int listener = 516;
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(stuForceHwv, tmpEntity, listener);

            addSubLayout.setVisibility(View.VISIBLE);

            isShowStuWriteArea = HandWriteViewFactor.showHandWritingArea(tmpEntity, realTchCorrect, replyContent);
        }

        // The divider line is shown or hidden together with the frame, here and in the two button
        // handlers.
        if(isShowStuWriteArea) {
            flWriteRoot.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            flWriteRoot.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // commitHeight may be reassigned by Math.max, so it is not effectively final; this copy
        // lets the click lambdas capture the starting height.
        final int contentHeightDef = commitHeight;

        // 缩小按钮
        lessBt.setOnClickListener(view -> {
            String strokes = stuForceHwv.getStrokes();
            int[] strokeHeights = HandWritingViewHelper.getHeights(strokes);
            int contentHeight;
            // Uses the second entry of the heights parsed from the current strokes when it is
            // positive, else -1. Since -1 then loses to contentHeightDef in Math.max, an empty
            // stroke set falls back to the starting height: max(-1, 150) gives 150.
            if (strokeHeights[1] > 0) {
                contentHeight = strokeHeights[1];
            } else {
                contentHeight = -1;
            }
            // Visibility is re-checked against the live strokes, compared with the stored data
            // that side loaded into the background.
            boolean canSubtract = HandWriteViewFactor.canSubtractWriteArea(stuForceHwv, proofreadResultTextHeight, Math.max(contentHeight, contentHeightDef));
            //判断是否显示笔锋区域
            boolean isShowStuWriteAreaTmp;
            if (isStuSide) {
                isShowStuWriteAreaTmp = HandWriteViewFactor.showHandWritingArea(tmpEntity, tmpEntity.getStuReviseData(), strokes);
            } else {
                isShowStuWriteAreaTmp = HandWriteViewFactor.showHandWritingArea(tmpEntity, tmpEntity.getTchCorrect(), strokes);
            }
            //此时隐藏区域
            if (!isShowStuWriteAreaTmp && !canSubtract) {
                flWriteRoot.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                // The area collapses only when it needs no showing and cannot shrink further; in
                // every other case it is shrunk, with the row height and the fallback content
                // height as its limits.
                HandWriteViewFactor.subtractWriteAreaByMinHeight(stuForceHwv, proofreadResultTextHeight, Math.max(contentHeight, contentHeightDef));
            }
        });
        // 放大按钮
        addBt.setOnClickListener(view -> {
            // On a hidden frame the first press only reveals it with its divider; later presses
            // enlarge the foreground, passing the row height.
            if (flWriteRoot.getVisibility() != View.VISIBLE) {
                //点击展示笔锋
                flWriteRoot.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                //增大笔锋区域
                HandWriteViewFactor.addWriteArea(stuForceHwv, proofreadResultTextHeight);
            }
        });

        // The listener is never removed, so the re-measure runs on every attach of the frame.
        flWriteRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posting waits until the view has been laid out, so the frame's measured height
                // is valid when it is read.
                stuForceHwv.post(() -> {
                    int flHeight = flWriteRoot.getMeasuredHeight();
                    int bgHeight = stuForceHwv.getmHeight();
                    // Both heights must be positive; the larger is adjusted and applied, for
                    // example 300 and 250 give getReallyHeight(300), and it is used only if that
                    // result is positive.
                    if (flHeight > 0 && bgHeight > 0) {
                        int maxBg = Math.max(flHeight, bgHeight);
                        int truthHeightTmp = YzyHeightUtils.getReallyHeight(maxBg);
                        if (truthHeightTmp > 0) {
                            QTHandWriteViewFactor.resetHandWritingHeight(stuForceHwv, truthHeightTmp);
                        }
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // Returns the editable foreground view, which both builders store in handWriteViews under
        // the answer index.
        return stuForceHwv;
    }

    /**
     * 添加/修改练习后学生或老师的回复显示(修订后正确答案)
     */
    public static void initAddResultAnswer(Context context, final ViewGroup resultContentLayout, QTQuestionAnswer resultAnswer, QTResultEntity tmpEntity,
                                           QTQuestion question, SparseArray<HandWritingView> handWriteViews, SparseArray<TextView> resultNumViews, boolean isStuSide) {
        // Same as the overload below with onlyShowRightAnswer set to false.
        initAddResultAnswer(context, resultContentLayout, resultAnswer, tmpEntity, question, false, handWriteViews, resultNumViews, isStuSide);
    }

    /**
     * Requires a non-null resultAnswer, and on the text path a question whose entity and content
     * are non-null, since neither is checked here, unlike initAddResultAnswerList. The result
     * entity may still be null, in which case no row is built.
     */
    public static void initAddResultAnswer(Context context, final ViewGroup resultContentLayout, QTQuestionAnswer resultAnswer, QTResultEntity tmpEntity,
                                           QTQuestion question, boolean onlyShowRightAnswer, SparseArray<HandWritingView> handWriteViews, SparseArray<TextView> resultNumViews, boolean isStuSide) {
        // 7: LaTeX answer
        if (resultAnswer.getAnswerContentType() == 7) {
            initAddLatexResultAnswer(context, resultContentLayout, resultAnswer, tmpEntity, question.getTextSize(), question.isShowAnswer(), onlyShowRightAnswer,
                    handWriteViews, resultNumViews, isStuSide);
        } else {
            int systemType = question.getQTQuestionEntity().getQuestionContent().getQuestionSystemType();
            initAddTextResultAnswer(context, resultContentLayout, question.getQTQuestionEntity().getQuestionContent(), systemType, resultAnswer, tmpEntity, question.isShowAnswer(), onlyShowRightAnswer,
                    handWriteViews, resultNumViews, isStuSide);
        }
    }
}
