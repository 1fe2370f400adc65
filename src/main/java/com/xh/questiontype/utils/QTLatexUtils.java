/*
 * Builds LaTeX-rendered spans for answers and student replies, and compares formulas. Both append
 * methods add one object-replacement character to the builder and attach an XHTextInputLatexSpan
 * exactly over it, so the span is drawn in place of that character. Answers are rendered to a red
 * bitmap through BitmapUtils first, while replies are handed to the span as raw text in blue.
 * latexEquals lower-cases and trims both strings before parsing them with JLaTeXMath.
 */
package com.xh.questiontype.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.xh.questiontype.bean.QTQuestionAnswer;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.ptc.span.XHTextInputLatexSpan;

import org.scilab.forge.jlatexmath.core.TeXFormula;

public class QTLatexUtils {

    /**
     * Used for both scale arguments when answer bitmaps are rendered.
     */
    private final static float OFFSET_SCALE = 1.2F;

    //向SpannableStringBuilder中添加答案样式
    public static void appendLatexAnswerSpan(SpannableStringBuilder spannableStringBuilder,
                                               QTQuestionAnswer answer,
                                               float textWidth) {
        appendLatexAnswerSpan(spannableStringBuilder, answer, textWidth, QTConstants.PenColor.RED);
    }

    //向SpannableStringBuilder中添加答案样式
    public static void appendLatexAnswerSpan(SpannableStringBuilder spannableStringBuilder,
                                             QTQuestionAnswer answer,
                                             float textWidth, int fontColor) {
        // Start is taken before appending, so the span covers exactly the one placeholder
        // character.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append("\ufffc");

        Bitmap answerInputBitmap = getAnswerLatexBitmap(answer, textWidth);

        // The span is at least QTNbspUtils.sTextAreaMinWidth wide, so a very narrow formula still
        // gets the minimum area.
        XHTextInputLatexSpan answerSpan =
                new XHTextInputLatexSpan(Math.max(answerInputBitmap.getWidth(), QTNbspUtils.sTextAreaMinWidth),
                        answerInputBitmap,
                        fontColor,
                        textWidth);
        answerSpan.setIndex(answer.getIndex());
        answerSpan.setText(answer.getAnswerContent());
        // Display-only: the span cannot be clicked and has no underline.
        answerSpan.setCanClick(false);
        answerSpan.setShowUnderLine(false);
        spannableStringBuilder.setSpan(answerSpan, start,
                spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 向SpannableStringBuilder中添加latex格式的学生回复样式
     */
    public static void appendLatexStuReplySpan(SpannableStringBuilder spanBuilder, String stuReply, float textWidth) {
        int start = spanBuilder.length();
        spanBuilder.append("\ufffc");

        XHTextInputLatexSpan span =
                new XHTextInputLatexSpan(stuReply, QTConstants.PenColor.BLUE, textWidth);
        span.setCanClick(false);
        span.setShowUnderLine(false);
        spanBuilder.setSpan(span, start,
                spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static Bitmap getAnswerLatexBitmap(QTQuestionAnswer answer, float textWidth) {
        // The bitmap is always drawn red on a transparent background, whatever fontColor the span
        // was given.
        Bitmap answerInputBitmap = BitmapUtils.latexInput2Bitmap(answer.getAnswerContent(),
                QTConstants.PenColor.RED, Color.TRANSPARENT, textWidth, OFFSET_SCALE, OFFSET_SCALE);
        return answerInputBitmap;
    }

    public static boolean latexEquals(String formula1, String formula2) {
        // Both strings are normalized first, so " X " and "x" compare equal; the result then
        // depends on TeXFormula.equals.
        TeXFormula teXFormula1 = TeXFormula.getPartialTeXFormula(formatLatexString(formula1));
        TeXFormula teXFormula2 = TeXFormula.getPartialTeXFormula(formatLatexString(formula2));
        return teXFormula1.equals(teXFormula2);
    }

    public static String formatLatexString(String s) {
        // Null passes through unchanged; any other string is lower-cased with the default locale
        // and trimmed.
        return s != null ? s.toLowerCase().trim(): null;
    }
}
