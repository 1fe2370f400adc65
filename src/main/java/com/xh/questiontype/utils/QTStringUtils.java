/*
 * Stateless string helpers for question display. They turn nulls into empty strings, strip
 * whitespace, map T/F judgment answers to labels, parse pixel sizes as ints with -1 on failure,
 * and drop a trailing ".0" from numbers.
 */
package com.xh.questiontype.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

public class QTStringUtils {
    /**
     * \s* also matches the empty string, so replaceAll removes every whitespace character: " a
     * b\n" becomes "ab".
     */
    private static final Pattern PATTERN_STRING = Pattern.compile("\\s*|\r|\n");

    private QTStringUtils() {

    }

    public static String format(String originStr, Object... args) {
        return String.format(Locale.getDefault(), originStr, args);
    }

    public static String removeBlank(String str) {
        return str != null ? PATTERN_STRING.matcher(str).replaceAll("") : "";
    }

    public static String replaceNull(String var) {
        return var == null ? "" : var.trim();
    }

    public static String replaceJudgeAnswer(String var) {
        if (TextUtils.isEmpty(var)) {
            return "";
        }
        // Only a single T or F, in either case, is mapped; other answers such as "A" are returned
        // unchanged.
        if ("F".equalsIgnoreCase(var)) {
            return "错误";
        } else if ("T".equalsIgnoreCase(var)) {
            return "正确";
        }
        return var;
    }

    public static String replaceJudgeAnswer(String var, boolean isEn) {
        if (TextUtils.isEmpty(var)) {
            return "";
        }
        if ("F".equalsIgnoreCase(var)) {
            return isEn ? "FALSE" : "错误";
        } else if ("T".equalsIgnoreCase(var)) {
            return isEn ? "TRUE" : "正确";
        }
        return var;
    }

    public static int getPxDimens(String var) {
        // The trim runs only after endsWith succeeds, so " 12px" gives 12 but "12px " fails to
        // parse and gives -1.
        if (!TextUtils.isEmpty(var) && var.endsWith("px")) {
            var = var.trim();
            var = var.substring(0, var.indexOf("px"));
        }
        return str2Int(var);
    }

    public static int str2Int(String str) {
        // Null or unparsable text gives -1, which cannot be told apart from the valid input "-1".
        int num = -1;
        try {
            num = Integer.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 将double的数据转换为String.
     */
    public static String formatToIntStr(double resource) {
        return formatToIntStr(String.valueOf(resource));
    }

    /**
     * 去掉字符串末尾的".0".
     */
    public static String formatToIntStr(String resource) {
        // 只支持判断最后一位为0的情况
        if (TextUtils.isEmpty(resource)) {
            return "";
        }

        // For example, 3.0 becomes "3" and 2.5 stays "2.5"; exponent forms such as "1.0E10" are
        // left unchanged.
        if (resource.endsWith(".0")) {
            return resource.substring(0, resource.length() - 2);
        }
        return resource;
    }
}
