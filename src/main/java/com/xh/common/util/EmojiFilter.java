/*
 * Detects and strips characters outside an allowed set from user text. containsEmoji and
 * filterEmoji share the isEmojiCharacter test, which accepts NUL, tab, line feed, carriage return
 * and the ranges 0x20-0xD7FF and 0xE000-0xFFFD, so surrogate halves, other control characters,
 * 0xFFFE and 0xFFFF are rejected. filterEmoji drops each rejected char and logs the original text
 * against the question when one is given. newContainsEmoji is a separate check that matches
 * specific emoji blocks and symbols instead.
 */
package com.xh.common.util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentQuestionBean;

public class EmojiFilter {

    /**
     * Null or empty input gives false. Otherwise this returns true as soon as one char fails
     * isEmojiCharacter, so filterEmoji returns the text untouched only when no char fails.
     */
    public static boolean containsEmoji(String source) {
        AppMethodBeat.i(103049);
        if (TextUtils.isEmpty(source)) {
            AppMethodBeat.o(103049);
            return false;
        }

        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) {
                AppMethodBeat.o(103049);
                return true;
            }
        }
        AppMethodBeat.o(103049);
        return false;
    }


    /**
     * 将字符中的特殊字符去掉
     *
     * @param source
     * @return
     */
    public static String filterEmoji(StudentQuestionBean questionBean, String source) {
        AppMethodBeat.i(103055);
        // The early return keeps the original instance when every char passes, so no copy is made
        // and nothing is logged.
        if (!containsEmoji(source)) {
            AppMethodBeat.o(103055);
            return source;//如果不包含，直接返回
        }
        StringBuilder buf = null;

        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (isEmojiCharacter(codePoint)) {
                // The builder is created lazily on the first accepted char; if no char is accepted
                // it stays null and an empty string is returned.
                if (buf == null) {
                    buf = new StringBuilder(source.length());
                }

                buf.append(codePoint);
            }
        }

        if (buf == null) {
            AppMethodBeat.o(103055);
            return "";
        }else if (buf.length() == len) {
            //长度未变，说明不存在非常规字符
            AppMethodBeat.o(103055);
            return source;
        }else {
            // Logging failures are caught, so the filtered text is still returned; a null
            // questionBean skips only the logging.
            if(questionBean != null) {
                try {
                    LocalLogManager.getInstance().write("表情异常",
                            "bookId:" +questionBean.getBookId()+",questionId:" +questionBean.getQuestionId()+",输入表情符为："+source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String strNew = buf.toString();
            AppMethodBeat.o(103055);
            return strNew;
        }

    }

    /**
     * 判断字符是否为常规字符
     *
     * @param codePoint
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Works per UTF-16 char, so an emoji stored as a surrogate pair such as 0xD83D 0xDE00
        // fails on both halves and is removed whole.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * 按 emoji 所在的 Unicode 区段判断是否包含表情
     *
     * @param source
     * @return
     */
    public static boolean newContainsEmoji(String source) {
        AppMethodBeat.i(103064);
        // A null source throws NullPointerException here.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (0xD800 <= codePoint && codePoint <= 0xDBFF) {
                // 高位代理：与下一个字符组合成补充平面码点
                if (source.length() > 1) {
                    int next = i + 1;
                    if (next < len) {
                        // Rebuilds the supplementary code point from a surrogate pair: 0xD83D
                        // followed by 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which
                        // is inside the matched block, so the method returns true. The low half is
                        // then visited on the next pass and checked as an ordinary char.
                        int unicode = (codePoint - 0xD800) * 0x400 + (source.charAt(next) - 0xDC00) + 0x10000;
                        if (0x1D000 <= unicode && unicode <= 0x1F77F) {
                            AppMethodBeat.o(103064);
                            return true;
                        }
                    }
                }
            } else {
                // Covers letterlike symbols through dingbats and arrows, leaving out only 0x263B.
                if (0x2100 <= codePoint && codePoint <= 0x27FF && codePoint != 0x263B) {
                    AppMethodBeat.o(103064);
                    return true;
                }
                if (0x2B05 <= codePoint && codePoint <= 0x2B07) {
                    AppMethodBeat.o(103064);
                    return true;
                }
                if (0x2934 <= codePoint && codePoint <= 0x2935) {
                    AppMethodBeat.o(103064);
                    return true;
                }
                if (0x3297 <= codePoint && codePoint <= 0x3299) {
                    AppMethodBeat.o(103064);
                    return true;
                }
                if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030
                        || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50
                        || codePoint == 0x231A) {
                    AppMethodBeat.o(103064);
                    return true;
                }
                // 后接组合用键帽符号
                if (source.length() > 1 && i < source.length() - 1) {
                    int next = i + 1;
                    if (next < len && source.charAt(next) == 0x20E3) {
                        AppMethodBeat.o(103064);
                        return true;
                    }
                }
            }
        }
        AppMethodBeat.o(103064);
        return false;
    }
}
