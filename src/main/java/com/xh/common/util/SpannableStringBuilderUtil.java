/*
 * Builds styled text by wrapping a plain string in a SpannableStringBuilder and applying color,
 * size or underline spans. Most helpers style only the first occurrence of a keyword, found with
 * indexOf. One overload takes an explicit range, and another adds spans to a builder the caller
 * passes in. The array overloads check contains first, so keywords that are absent are skipped.
 * The single-keyword helpers rely on the keyword being present. The helpers with try/catch print
 * the exception and return the builder as it stands.
 */
package com.xh.common.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * SpannableStringBuilder工具类
 */

public class SpannableStringBuilderUtil {


    /**
     * 设置字体颜色
     */
    public static SpannableStringBuilder create(String param, String context, ForegroundColorSpan colorSpan) {
        // Only the first occurrence is colored. For example, param "5" in "共5题" gives indexOf 1
        // and the span [1, 2). If param is absent, the start is -1, setSpan rejects it, and the
        // exception reaches the caller. SPAN_INCLUSIVE_EXCLUSIVE extends the span to text inserted
        // at its start but not at its end.
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        builder.setSpan(colorSpan, context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置指定区间的字体颜色
     */
    public static SpannableStringBuilder create(String context, int index, int end, ForegroundColorSpan colorSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        // The caller supplies the range. end is exclusive and must lie within the text, with index
        // not after end.
        builder.setSpan(colorSpan, index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置字体颜色
     */
    public static SpannableStringBuilder create(String param, String context, int colorSpan) {
        // Wraps the raw color int in a new span and delegates to the span overload.
        return create(param, context, new ForegroundColorSpan(colorSpan));
    }

    /**
     * 参数二个SpannableStringBuilder
     * 给SpannableStringBuilder设置几种样式
     */
    public static SpannableStringBuilder create(String param, String context, ForegroundColorSpan colorSpan, SpannableStringBuilder spannableStringBuilder) {
        // The offsets are computed from context but applied to the given builder. The builder's
        // text must therefore place param at the same index as in context.
        spannableStringBuilder.setSpan(colorSpan, context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * SpannableStringBuilder设置字体大小
     */
    public static SpannableStringBuilder create(String param, String context, AbsoluteSizeSpan sizeSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        // Styles the first occurrence of param with the supplied size span. Its unit is whatever
        // the caller chose when building the span.
        builder.setSpan(sizeSpan, context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 设置字体大小
     */
    public static CharSequence create(String[] params, String text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        try {
            for (String param : params) {
                // The contains check keeps indexOf non-negative, so missing keywords are skipped
                // instead of throwing. A null element throws inside the try, and the builder is
                // returned with the spans set so far.
                if (text.contains(param)) {
                    // A new span is made for each keyword, because one span object can cover only
                    // one range. true means size is in density-independent pixels.
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
                    builder.setSpan(absoluteSizeSpan, text.indexOf(param), text.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }


    /**
     * 设置关键字符串字体大小和颜色
     */
    public static CharSequence create(String[] params, String text, int size, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        try {
            for (String param : params) {
                if (text.contains(param)) {
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
                    // Size and color cover the same first-occurrence range of each keyword found
                    // in the text.
                    builder.setSpan(absoluteSizeSpan, text.indexOf(param), text.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, text.indexOf(param), text.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * 设置下划线的文本
     *
     * @param param    添加下划线文本
     * @param context  文本
     * @param colorCTX 文本字体颜色
     */
    public static SpannableStringBuilder createColorAndUnderline(String param, String context, int colorCTX) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        // Color and underline share the first occurrence of param. There is no try/catch, so a
        // missing param throws to the caller.
        builder.setSpan(new ForegroundColorSpan(colorCTX), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Underlines the first occurrence of param. If param is absent, the exception is caught and
     * printed, and the plain text is returned.
     */
    public static SpannableStringBuilder createUnderline(String param, String context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        try {
            builder.setSpan(new UnderlineSpan(), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Applies color, underline and a dp size to the first occurrence of param. If param is absent,
     * the first setSpan throws and none of the three spans is applied.
     */
    public static SpannableStringBuilder createUnderline(String param, String context, int size, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context);
        try {
            builder.setSpan(new ForegroundColorSpan(color), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(size, true), context.indexOf(param), context.indexOf(param) + param.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }


}
