/*
 * Converts numbers for display: strings to int or long with 0 on any failure, dp to pixels, and
 * ints to Chinese numerals. Values of ten thousand and up split into a 万 part and a remainder,
 * each converted recursively.
 */
package com.xh.common.util;

import android.content.Context;

/**
 * Number parsing that falls back to 0, dp conversion and Chinese numerals (round titles).
 */
public class NumberUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
        // 0.5 = 5, where plain truncation would give 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /** The number written in Chinese, e.g. 1 gives 一, 12 gives 十二, 105 gives 一百零五. */
    public static String toCH(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + toCH(-number);
        }
        if (number >= 10000) {
            int rest = number % 10000;
            String high = toCH(number / 10000) + "万";
            if (rest == 0) {
                return high;
            }
            // A remainder under 1000 needs a 零 for the skipped digits: 10500 gives 一万, then 零,
            // then 五百, that is 一万零五百.
            return high + (rest < 1000 ? DIGITS[0] : "") + toCH(rest);
        }
        String text = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            // Zeros only set a flag, so a run of them yields one 零 before the next nonzero digit
            // and trailing zeros yield none: 105 gives 一百零五, and 500 gives 五百.
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // 10 to 19 are written 十, 十一, ... without a leading 一
            if (!(digit == 1 && unit == 1 && i == 0)) {
                // Only a leading 1 in the tens place is dropped, so 110 still gives 一百一十.
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }

    public static int toInt(String value) {
        try {
            // A null value throws NullPointerException at trim, and the catch turns it into 0. It
            // does the same for text such as "12a" or a number out of int range.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }
}
