/*
 * Measures text with one shared, adaptation-aware paint and uses those widths to fit a student
 * reply into the width of an answer area in question layouts. Every width comes from
 * getWidthByContent through getAdaptationPaint, whose text size and typeface depend on whether the
 * new adaptation mode is on. The widths of the suffix, a space, the minimum area and the proofread
 * icon are cached in static fields and must be refreshed with updateMixedSizes after that mode
 * changes. Replies wider than the area are cut with breakText and given "...". Narrower ones are
 * padded either with a count of space strings (String variants) or with XHSpaceSpan placeholders
 * of exact pixel width (CharSequence variants).
 */
package com.xh.questiontype.utils;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;

import com.xh.questiontype.ptc.span.XHSpaceSpan;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

/**
 * 排版有关的工具类
 */
public class QTNbspUtils {

    private static final String TAG = "QTNbspUtils";

    public static final String SUFFIX = "...";
    public static final String SPACE = " ";

    /** &nbsp; 空格；用于文字排版。注意为英文状态 */
    public static final String SPACE_NBSP = "&nbsp;";

    /**
     * Widths of "..." and of one plain space in the current paint. The space width is the divisor
     * for every padding count, so it must match the paint state in use.
     */
    public static float sSuffixWidth;
    public static float sNbspWidth;
    /** 作答区域（横向）的最小宽度 */
    public static int sTextAreaMinWidth;
    /** 题干校对的图标的宽度 */
    public static int sStemProofreadImgWidth;

    static {
        // Measured once at class load with whatever paint state holds then; they become stale
        // after an adaptation change until updateMixedSizes runs.
        sSuffixWidth = getWidthByContent(SUFFIX);
        sNbspWidth = getWidthByContent(SPACE);

        sTextAreaMinWidth = (int) DensityUtil.dp2px(30);
        sStemProofreadImgWidth = (int) DensityUtil.dp2px(36);
    }

    /**
     * 根据当前适配状态重新计算各尺寸
     */
    public static void updateMixedSizes() {
        sSuffixWidth = getWidthByContent(SUFFIX);
        sNbspWidth = getWidthByContent(SPACE);

        // In the new adaptation mode the base numbers 30 and 36 are scaled by the adaptation ratio
        // instead of being converted from dp.
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            sTextAreaMinWidth = (int) (30 * TextViewAdaptationUtil.getAdaptationRadio());
            sStemProofreadImgWidth = (int) (36 * TextViewAdaptationUtil.getAdaptationRadio());
        } else {
            sTextAreaMinWidth = (int) DensityUtil.dp2px(30);
            sStemProofreadImgWidth = (int) DensityUtil.dp2px(36);
        }
    }

    /**
     * 获取文字的宽度
     */
    public static float getWidthByContent(String content) {
        return getWidthByContent(content, getAdaptationPaint());
    }

    public static float getWidthByContent(String content, Paint paint) {
        // Null or empty content returns 0 without touching the paint.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        long l1 = System.currentTimeMillis();
        float desiredWidth;
        // A TextPaint is measured with DynamicLayout.getDesiredWidth, which lays the text out and
        // takes the widest line; any other Paint falls back to measureText over the whole string.
        if (paint instanceof TextPaint) {
            desiredWidth = DynamicLayout.getDesiredWidth(content, (TextPaint) paint);
        } else {
            desiredWidth = paint.measureText(content, 0, content.length());
        }
        long l2 = System.currentTimeMillis();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "getWidthByContent() 耗时 : " + (l2 - l1) + "毫秒" + "; width = [" + desiredWidth + "]");
        }
        return desiredWidth;
    }

    /**
     * 获取文字的画笔，内部已经设置好文字的大小。
     */
    public static TextPaint getAdaptationPaint() {
        // Returns the shared BitmapUtils.sPaint object itself, reconfigured in place, so every
        // caller measures with and changes the same paint.
        TextPaint paint = BitmapUtils.sPaint;
        float textSize;
        Typeface typeface;
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            textSize = 22 * TextViewAdaptationUtil.getAdaptationRadio();
            typeface = TextViewAdaptationUtil.getFullTypeface();
            TextViewAdaptationUtil.doTextPaintAdaptation(paint);
        } else {
            textSize = DensityUtil.sp2px(19);
            typeface = Typeface.DEFAULT;
        }
        // Size and typeface are compared first and written only when they differ from the paint's
        // current values.
        if (paint.getTextSize() != textSize) {
            paint.setTextSize(textSize);
        }
        if (paint.getTypeface() != typeface) {
            paint.setTypeface(typeface);
        }
        return paint;
    }

    /**
     * 获取文字的高度
     */
    public static int getHeightByContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        long l1 = System.currentTimeMillis();
        Paint paint = getAdaptationPaint();
        Rect bounds = new Rect();
        // The height is that of the glyph bounds of these exact characters, so it changes with the
        // letters used and is not a line height.
        paint.getTextBounds(content, 0, content.length(), bounds);
        int height = bounds.height();
        long l2 = System.currentTimeMillis();
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "getHeightByContent() 耗时 : " + (l2 - l1) + "毫秒" + "; height = [" + height + "]");
        }
        return height;
    }

    /** 拼接下划线答案；使用StringBuilder */
    public static void appendNbspByAnswer(StringBuilder sb, String answer) {
        float nbspWidth = getWidthByContent(answer);
        // Converts the answer's pixel width into a count of spaces, e.g. an answer 66 px wide with
        // a 6 px space gives 11 "&nbsp;" entities.
        int needNum = Math.round(nbspWidth / sNbspWidth);

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "nbspWidth = [" + nbspWidth + "], needNum = [" + needNum + "]");
        }
        sb.append(getSBNbsp(needNum));
    }

    /**
     * 获取作答区域（横向）的宽度
     * 取答案的宽度，且不小于最小宽度。
     */
    public static float getTextAreaWidthWithAnswer(String answer) {
        float width = getWidthByContent(answer);
        // The negated test also replaces a width equal to the minimum, which leaves the same
        // value, and replaces NaN with the minimum.
        if (!(width > sTextAreaMinWidth)) {
            width = sTextAreaMinWidth;
        }
        return width;
    }

    /**
     * 题干；作答区域（横向）的宽度。
     * 取答案的宽度（不小于最小宽度）；答案后面追加了图片，作答区在原来的宽度基础上还加上了此宽度。
     */
    public static float getTextAreaWidthByAnswerAndStemProofreadImg(String answer) {
        float width = getTextAreaWidthWithAnswer(answer);
        // The icon width is added after the minimum clamp, so even an empty answer yields minimum
        // plus icon width.
        width += sStemProofreadImgWidth;
        return width;
    }

    /**
     * 获取作答区域（横向）的宽度
     * 小于答案宽度，要加空格到答案宽度；大于答案宽度，要截取一部分并追加“...”；等于答案宽度，不需要任何操作。
     */
    public static String getAtMostStuReplyByAnswer(String answer, String stuReply) {
        return getAtMostStuReply(stuReply, getTextAreaWidthWithAnswer(answer), SPACE_NBSP);
    }

    /**
     * 小于答案宽度，要加空格到答案宽度；大于答案宽度，要截取一部分并追加“...”；等于答案宽度，不需要任何操作。
     */
    public static String getAtMostStuReplySpaceByAnswer(String answer, String stuReply) {
        return getAtMostStuReply(stuReply, getTextAreaWidthWithAnswer(answer), SPACE);
    }
    /**
     * 获取作答区域（横向）的宽度
     * 小于答案宽度，要加空格到答案宽度；大于答案宽度，要截取一部分并追加“...”；等于答案宽度，不需要任何操作。
     */
    public static CharSequence getAtMostStuReplySpaceByAnswer2(String answer, String stuReply) {
        float stuReplyWidth = getWidthByContent(stuReply);
        float answerWidth = getTextAreaWidthWithAnswer(answer);

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "answerWidth = [" + answerWidth + "], replyWidth = [" + stuReplyWidth + "]");
        }

        CharSequence html;
        if (stuReplyWidth > answerWidth) {
            // Room for "..." is reserved before breaking, so the cut text plus suffix should fit
            // inside the area.
            int atMostNum = getAtMostNum(stuReply, answerWidth - sSuffixWidth);
            String substring = stuReply.substring(0, atMostNum);
            substring += SUFFIX;

            float newContentWidth = getWidthByContent(substring);
            // 由于可能还是有差异，需要再加一点
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(substring);
            // The rounded leftover between the area and the truncated text is filled with one
            // space span, e.g. area 100 px and content 93.6 px give a 6 px span; zero or negative
            // leftovers add nothing.
            int width = Math.round(answerWidth - newContentWidth);
            if (width > 0) {
                appendSpaceSpan(spannableStringBuilder, width);
            }
            html = spannableStringBuilder;
        } else if (stuReplyWidth < answerWidth) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stuReply);

            // Pads a shorter reply character by character: breakText finds how many leading answer
            // characters fit in the reply's width, then each remaining answer character adds one
            // space span of that character's own rounded width. Any gap still left up to the area
            // width is filled with one more space span.
            int atMostNum = getAtMostNum(answer, stuReplyWidth);
            // A null answer gives length 0, so the loop adds no spans and only the final rest span
            // pads the reply.
            int length = answer == null ? 0 : answer.length();
            TextPaint paint = getAdaptationPaint();
            int strWidth;
            int paddedWidth = 0;
            for (int i = atMostNum; i < length; i++) {
                String substring = answer.substring(i, i + 1);
                strWidth = Math.round(DynamicLayout.getDesiredWidth(substring, paint));
                appendSpaceSpan(spannableStringBuilder, strWidth);
                paddedWidth += strWidth;
            }
            // Whatever the per-character spans did not cover is filled here, e.g. area 100, reply
            // 40 and padded 50 give a 10 px span.
            int restWidth = Math.round(answerWidth - stuReplyWidth) - paddedWidth;
            if (restWidth > 0) {
                appendSpaceSpan(spannableStringBuilder, restWidth);
            }
            html = spannableStringBuilder;
        } else {
            // With equal widths the reply is returned unchanged as a plain String, not as a
            // builder.
            html = stuReply;
        }
        return html;
    }
    public static SpannableStringBuilder appendSpaceSpan(SpannableStringBuilder spannableStringBuilder, int width) {
        int start = spannableStringBuilder.length();
        // The object replacement character is a one-character placeholder that carries the
        // XHSpaceSpan built with the given width. The exclusive flags keep text appended later
        // from being covered by the span.
        spannableStringBuilder.append("\ufffc");
        spannableStringBuilder.setSpan(new XHSpaceSpan(width), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
    /**
     * 题干；原始宽度加上校对图标的宽度
     * 小于答案宽度，要加空格到答案宽度；大于答案宽度，要截取一部分并追加“...”；等于答案宽度，不需要任何操作。
     */
    public static String getStuReplyByAnswerAndStemProofreadImg(String answer, String stuReply) {
        return getAtMostStuReply(stuReply, getTextAreaWidthByAnswerAndStemProofreadImg(answer), SPACE_NBSP);
    }

    /**
     * 尾部追加空格，不再是追加nbsp
     */
    public static String getStuReplySpaceByAnswerAndStemProofreadImg(String answer, String stuReply) {
        return getAtMostStuReply(stuReply, getTextAreaWidthByAnswerAndStemProofreadImg(answer), SPACE);
    }
    public static CharSequence getStuReplySpaceByAnswerAndStemProofreadImg2(String answer, String stuReply) {
        CharSequence charSequence = getAtMostStuReplySpaceByAnswer2(answer, stuReply);
        SpannableStringBuilder spannableStringBuilder;
        // An existing builder is reused, so the icon span is appended in place; a plain String
        // result is wrapped first.
        if (charSequence instanceof SpannableStringBuilder) {
            spannableStringBuilder = (SpannableStringBuilder) charSequence;
        } else {
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        }
        return appendSpaceSpan(spannableStringBuilder, sStemProofreadImgWidth);
    }

    public static String getFormatAnswerSpaceWithMinWidth(String answer) {
        return formatAnswerWithMinWidth(answer, SPACE);
    }

    public static String getFormatAnswerWithMinWidth(String answer) {
        return formatAnswerWithMinWidth(answer, SPACE_NBSP);
    }

    private static String formatAnswerWithMinWidth(String answer, String space) {
        float answerWidth = getWidthByContent(answer);
        // Only answers narrower than the minimum area get padding, e.g. a minimum of 90 px, an
        // answer of 60 px and a 6 px space add round(5.0) = 5 space strings.
        if (answerWidth < sTextAreaMinWidth) {
            // 少了多少个
            float nbspWidthLess = sTextAreaMinWidth - answerWidth;
            int needAddNum = Math.round(nbspWidthLess * 1.0f / sNbspWidth);
            answer += getSBNbsp(needAddNum, space);
        }
        return answer;
    }

    // 某一宽度内，最多包含的文字数量
    public static int getAtMostNum(String content, float allowWidth) {
        return getAtMostNum(content, allowWidth, null);
    }

    public static int getAtMostNum(String content, float allowWidth, float[] measuredWidth) {
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        return getAtMostNum(content, 0, content.length(), allowWidth, measuredWidth);
    }

    public static int getAtMostNum(String content, int start, int end, float allowWidth, float[] measuredWidth) {
        int atMostNum;
        Paint adaptationPaint = getAdaptationPaint();
        // breakText measures forward from start and returns how many characters fit in allowWidth.
        // When measuredWidth is non-null, its index 0 receives the width those characters take.
        atMostNum = adaptationPaint.breakText(content, start, end, true, allowWidth, measuredWidth);
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "atMostNum = [" + atMostNum + "], measuredWidth = [" + (measuredWidth != null ? measuredWidth[0] : "") + "]");
        }
        return atMostNum;
    }

    /** 获取指定数量的&nbsp;拼接 */
    public static String getSBNbsp(int nbspNum) {
        return getSBNbsp(nbspNum, SPACE_NBSP);
    }
    public static String getSpace(int nbspNum) {
        return getSBNbsp(nbspNum, SPACE);
    }
    public static String getSBNbsp(int nbspNum, String space) {
        // Zero or negative counts give an empty string.
        if (nbspNum <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < nbspNum; j++) {
            sb.append(space);
        }
        return sb.toString();
    }

    public static void appendNbsp(StringBuilder sb) {
        sb.append(SPACE);
    }

    /**
     * 获取作答区域（横向）的宽度
     * 小于答案宽度，要加空格到答案宽度；大于答案宽度，要截取一部分并追加“...”；等于答案宽度，不需要任何操作。
     */
    public static String getAtMostStuReply(String stuReply, float answerWidth, String space) {
        float stuReplyWidth = getWidthByContent(stuReply);

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "answerWidth = [" + answerWidth + "], replyWidth = [" + stuReplyWidth + "]");
        }

        String html;
        if (stuReplyWidth > answerWidth) {
            // This is the same truncation as the CharSequence variant, but the gap is filled with
            // a whole number of space strings, so rounding can leave it a little off the exact
            // area width.
            int atMostNum = getAtMostNum(stuReply, answerWidth - sSuffixWidth);
            String substring = stuReply.substring(0, atMostNum);
            substring += SUFFIX;

            float newContentWidth = getWidthByContent(substring);

            // 由于可能还是有差异，需要再加一点
            if (newContentWidth < answerWidth) {
                // 少了多少个
                float nbspWidthLess = answerWidth - newContentWidth;
                // For example, a 13 px gap with a 6 px space gives round(2.17) = 2 spaces.
                int needAddNum = Math.round(nbspWidthLess / sNbspWidth);
                substring += getSBNbsp(needAddNum, space);
            }
            html = substring;
        } else if (stuReplyWidth < answerWidth) {
            // 少了多少个
            float nbspWidthLess = answerWidth - stuReplyWidth;
            int needAddNum = Math.round(nbspWidthLess / sNbspWidth);
            html = stuReply + getSBNbsp(needAddNum, space);
        } else {
            html = stuReply;
        }
        return html;
    }

}
