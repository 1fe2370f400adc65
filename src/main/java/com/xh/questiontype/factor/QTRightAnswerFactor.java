/*
 * Fills the correct-answer TextView of a grading row, or hides it with GONE when neither
 * isShowAnswer nor isReallyShow is set. Plain-text answers are formatted as "答案: <content>" and
 * rendered through JsoupBuilderUtils at a size derived from the view's own text size. LaTeX
 * answers are appended as spans by QTLatexUtils. The shorter overloads delegate with isReallyShow
 * false.
 */
package com.xh.questiontype.factor;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.utils.JsoupBuilderUtils;
import com.xh.questiontype.utils.QTLatexUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.Locale;

/**
 * 正确答案因素
 */
public class QTRightAnswerFactor {

    /**
     * 是否显示正确答案
     */
    public static void initShowRightAnswer(TextView rightAnswerTv, String answerContent,
            boolean isShowAnswer) {
        AppMethodBeat.i(116331);
        // Delegates with isReallyShow false, so only isShowAnswer controls visibility.
        initShowRightAnswer(rightAnswerTv, answerContent, isShowAnswer, false);
        AppMethodBeat.o(116331);
    }

    /**
     * 是否显示正确答案
     */
    public static void initShowRightAnswer(TextView rightAnswerTv, String answerContent,
            boolean isShowAnswer, boolean isReallyShow) {
        AppMethodBeat.i(116339);

        // Either flag shows the view; GONE below is used only when both are false.
        if (isShowAnswer || isReallyShow) {
            rightAnswerTv.setVisibility(View.VISIBLE);
            // 新版本按 sp 计算字号
            int webViewSize = (int)
                    (TextViewAdaptationUtil.isNoteCreatedNewVersion()
                            ? DensityUtil.px2sp(rightAnswerTv.getTextSize())
                            : rightAnswerTv.getTextSize());
            // The isReallyShow path calls the JsoupBuilderUtils overload that takes an extra 0
            // argument; both paths pass the same text and size.
            if (isReallyShow) {
                JsoupBuilderUtils.fromAnswerBuilder(rightAnswerTv, 0, String
                        .format(Locale.CHINA, "答案: %s", answerContent), webViewSize);
            } else {
                JsoupBuilderUtils.fromAnswerBuilder(rightAnswerTv, String
                        .format(Locale.CHINA, "答案: %s", answerContent), webViewSize);
            }
        } else {
            rightAnswerTv.setVisibility(View.GONE);
        }
        AppMethodBeat.o(116339);
    }

    /**
     * 是否显示正确答案 latex
     */
    public static void initShowLatexRightAnswer(TextView rightAnswerTv, QTQuestionAnswer answer,
            float textSize, boolean isShowAnswer) {
        AppMethodBeat.i(116341);
        initShowLatexRightAnswer(rightAnswerTv, answer, textSize, isShowAnswer, false);
        AppMethodBeat.o(116341);
    }

    /**
     * 是否显示正确答案 latex
     */
    public static void initShowLatexRightAnswer(TextView rightAnswerTv, QTQuestionAnswer answer,
            float textSize, boolean isShowAnswer, boolean isReallyShow) {
        AppMethodBeat.i(116347);
        if (isShowAnswer || isReallyShow) {
            // With isReallyShow the view is INVISIBLE: it keeps its layout space and still
            // receives the text, but is not drawn. Otherwise it is VISIBLE.
            rightAnswerTv.setVisibility(isReallyShow? View.INVISIBLE : View.VISIBLE);

            SpannableStringBuilder sbAnswer = new SpannableStringBuilder("答案: ");
            QTLatexUtils.appendLatexAnswerSpan(sbAnswer, answer, textSize);
            rightAnswerTv.setText(sbAnswer);
        } else {
            // GONE removes the view from layout so the row collapses without the answer line.
            rightAnswerTv.setVisibility(View.GONE);
        }
        AppMethodBeat.o(116347);
    }

}
