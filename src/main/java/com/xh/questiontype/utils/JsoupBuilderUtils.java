/*
 * Turns markup content into styled Spanned text for question stems, answers and whole QTQuestion
 * objects. Each entry point builds a QuestionTypeTagBuilder carrying colour, size, line spacing
 * and maximum width, passes the content and builder to PowerTextCore's text(), and then returns
 * the builder's SpannableStringBuilder. The parse fills the builder as a side effect, so the
 * result is only read after text() returns. The shorter overloads only supply defaults, with 740
 * as the maximum width wherever none is given.
 */
package com.xh.questiontype.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.daltezo.text.PowerTextCore;
import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.ptc.QuestionTypeTagBuilder;

public class JsoupBuilderUtils {

    public static Spanned fromBuilder(String content, int fontColor, int lineSpacing) {
        return fromBuilder(content, fontColor, fontColor, lineSpacing);
    }

    /**
     * No TextView target is set, and the maximum width falls to 740 through the four-argument
     * initQuestionTypeTagBuilder.
     */
    public static Spanned fromBuilder(String content, int fontColor, int textSize, int lineSpacing) {
        QuestionTypeTagBuilder builder = initQuestionTypeTagBuilder(null, fontColor, textSize, lineSpacing);
        PowerTextCore.INSTANCE.text(content, builder);
        return builder.getSpannableBuilder();
    }

    public static Spanned fromBuilder(TextView target, String content,
                                      int fontColor, int width) {
        return fromBuilder(target, content, fontColor, fontColor, width);
    }

    public static Spanned fromBuilder(TextView target, String content,
                                      int fontColor, int textSize, int width) {
        return fromBuilder(target, content,
                fontColor, textSize,
                width, 740);
    }

    /**
     * 解析并显示题干内容
     *
     * @param target      要显示的TextView
     * @param content     显示内容
     * @param fontColor   显示内容的颜色
     * @param textSize    显示字体大小
     * @param lineSpacing textView行间距
     * @param maxWidth    TextView的最大宽度
     */
    public static Spanned fromBuilder(TextView target, String content,
                                      int fontColor, int textSize,
                                      int lineSpacing, int maxWidth) {
        // The builder must be fully configured before parsing, because text() writes its output
        // into it; the Spanned is then read back from the same builder.
        QuestionTypeTagBuilder builder = initQuestionTypeTagBuilder(target, fontColor, textSize, lineSpacing, maxWidth);
        PowerTextCore.INSTANCE.text(content, builder);
        return builder.getSpannableBuilder();
    }

    /**
     * Uses the shared answer colour from QTConstants; the width is not passed, so 740 applies.
     */
    public static Spanned fromAnswerBuilder(TextView target, String content, int lineSpacing) {
        return fromAnswerBuilder(target, QTConstants.QTColor.ANSWER_CONTENT_COLOR,
                content, lineSpacing);
    }

    /**
     * 解析答案内容
     *
     * @param target      要显示的TextView
     * @param fontColor   显示内容的颜色
     * @param content     显示内容
     * @param lineSpacing 行间距
     */
    public static Spanned fromAnswerBuilder(TextView target, int fontColor, String content, int lineSpacing) {
        // Same parse-then-read sequence as the stem path, with no explicit maximum width, so the
        // 740 default is used.
        QuestionTypeTagBuilder builder = initQuestionTypeTagBuilder(target, fontColor, fontColor, lineSpacing);
        PowerTextCore.INSTANCE.text(content, builder);
        return builder.getSpannableBuilder();
    }

    /**
     * 解析QTQuestion的题干内容
     *
     * @param question 题目
     * @param maxWidth 最大宽度
     */
    public static SpannableStringBuilder fromQTQuestionBuilder(QTQuestion question, int maxWidth) {
        // This builder is built from the whole question rather than from colour and size values.
        QuestionTypeTagBuilder builder = new QuestionTypeTagBuilder(question, maxWidth);
        // The stem text is reached through two getters; if either returns null, a
        // NullPointerException is thrown before any parsing.
        String htmlString = question.getQTQuestionEntity().getQuestionContent().getStemContent();
        PowerTextCore.INSTANCE.text(htmlString, builder);
        return builder.getSpannableBuilder();
    }

    /**
     * Public so callers can create a builder and drive the parse themselves; lineSpacing is a
     * float here, and the int values passed by the overloads above widen to it implicitly.
     */
    public static QuestionTypeTagBuilder initQuestionTypeTagBuilder(TextView target, int fontColor,
                                                                    int textSize, float lineSpacing) {
        return initQuestionTypeTagBuilder(target, fontColor,
                textSize, lineSpacing, 740);
    }

    public static QuestionTypeTagBuilder initQuestionTypeTagBuilder(TextView target, int fontColor,
                                                                    int textSize, float lineSpacing,
                                                                    int maxWidth) {
        return new QuestionTypeTagBuilder(target, fontColor, textSize, lineSpacing, maxWidth);
    }

}
