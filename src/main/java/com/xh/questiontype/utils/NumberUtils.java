/*
 * Small numeric helpers: lenient int parsing with a fallback value, and rounding a double to a
 * given number of decimal places.
 */
package com.xh.questiontype.utils;

public class NumberUtils {

    public static int parseInt(String intValueString, int def){
        try {
            // Null, empty or non-numeric text throws NumberFormatException, which is printed and
            // then def is returned.
            return Integer.parseInt(intValueString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return def;
    }
    /**
     * 保留double的小数位数
     * @param number 原数值
     * @param bit 保留几位小数
     */
    public static double keepDecimalPoint(double number, int bit){
        double result;
        double scale = Math.pow(10, bit);
        // Scale, round half up, unscale: 3.14159 with bit 2 gives round(314.159) = 314, then 3.14.
        result = (double) Math.round(number * scale) / scale;
        return result;
    }
}
