/*
 * Number helpers that parse strings with a fallback, print or round floating values to fixed
 * decimals, check a digit pattern, count pages, find array extremes and reduce a difference to its
 * sign for comparators. No method keeps state; getHalfDoubleVar builds on
 * get1PointDoubleOfHalfDown.
 */
package com.xh.module.doquestion.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class NumberUtil {

    private static final int ONE_KB = 1 << 10;

    /**
     * The digit run may be empty, so "", "+" and "-" also match, and any length matches, so a
     * match need not fit in an int.
     */
    private static final Pattern PATTERN_NUMBER = Pattern.compile("^[-\\+]?[\\d]*$");

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    /**
     * Null, empty or unparsable text all return defValue, failures being only logged; toInt("12a")
     * gives 0 and toInt("-7") gives -7.
     */
    public static int toInt(String value, int defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static long toLong(String value) {
        return toLong(value, 0L);
    }

    public static long toLong(String value, long defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static double toDouble(String value, double defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static String getFloatValue(float value) {
        String result;
        // Whole values print without a fraction through the long cast: 3.0f gives "3", 2.5f gives
        // "2.5".
        if (value % 1 == 0) {
            result = String.valueOf((long) value);
        } else {
            result = String.valueOf(value);
        }
        return result;
    }

    public static String getDoubleValue(double value) {
        String result;
        if (value % 1 == 0) {
            result = String.valueOf((long) value);
        } else {
            result = String.valueOf(value);
        }
        return result;
    }

    /**
     * 是0.5的倍数时保留1位小数，否则四舍五入取整
     */
    public static String getHalfDoubleVar(double value) {
        String result;
        // Multiples of 0.5 keep one decimal, 2.5 giving "2.5" and 3.0 giving "3"; others are first
        // rounded by Math.round, so 2.7 gives "3".
        if (value % 0.5 == 0) {
            result = String.valueOf(get1PointDoubleOfHalfDown(value));
        } else {
            result = String.valueOf(get1PointDoubleOfHalfDown(Math.round(value)));
        }
        return result;
    }

    /**
     * 取1位小数
     */
    public static double get1PointDouble(double data) {
        // new BigDecimal(double) keeps the exact binary value, so 0.15, stored just below 0.15,
        // rounds to 0.1.
        BigDecimal b = new BigDecimal(data);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 取1位小数，不进位
     */
    public static String get1PointDoubleOfHalfDown(double data) {
        // FLOOR rounds toward negative infinity: 2.79 gives "2.7" and -2.71 gives "-2.8"; a zero
        // decimal is dropped, and the separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#0.#");
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(data);
    }

    /**
     * 取2位小数
     */
    public static double get2PointDouble(double data) {
        BigDecimal b = new BigDecimal(data);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 取2位小数，恰为5时舍去
     */
    public static double get2PointDoubleDown(double data) {
        // Differs from get2PointDouble only on exact ties: 0.125, exact in binary, gives 0.12 here
        // and 0.13 there.
        BigDecimal b = new BigDecimal(data);
        return b.setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * 取3位小数
     */
    public static double get3PointDouble(double data) {
        BigDecimal b = new BigDecimal(data);
        return b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float get1PointFloat(float data) {
        if (0 == data) return 0;
        BigDecimal b = new BigDecimal(data);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float get2PointFloat(float data) {
        BigDecimal b = new BigDecimal(data);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float get3PointFloat(float data) {
        BigDecimal b = new BigDecimal(data);
        return b.setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /*
     * 判断是否为数字
     */
    public static boolean isInteger(String str) {
        Pattern pattern = PATTERN_NUMBER;
        return pattern.matcher(str).matches();
    }

    /**
     * 获取总页数
     */
    public static int getTotalPageCount(int perPageCount, int totalCount) {

        // Ceiling division: 25 items at 10 per page are 2 pages with 5 left over, so 3; a page
        // size of zero or less returns 0 before any division.
        if (perPageCount <= 0) return 0;
        int remainder = totalCount % perPageCount;
        int totalPage = totalCount / perPageCount;

        if (remainder != 0) {
            totalPage++;
        }

        return totalPage > 0 ? totalPage : 0;
    }

    /**
     * 查找最大值
     */
    public static int findMax(int array[]) {
        // An empty array returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        for (int number : array) {
            if (number > max) {
                max = number;
            }
        }
        return max;
    }

    /**
     * 查找最小值
     */
    public static int findMin(int array[]) {
        int min = Integer.MAX_VALUE;
        for (int number : array) {
            // Entries of -1 are skipped, so an empty array or one holding only -1 returns
            // Integer.MAX_VALUE.
            if (number == -1) {
                continue;
            }
            if (number < min) {
                min = number;
            }
        }
        return min;
    }

    /**
     * 格式化单位
     */
    private String getFileSize(int size) {
        //如果字节数少于1KB，则以B的单位显示
        if (size < ONE_KB) {
            return size + " B";
        } else {
            //如果原字节数除于KB之后，少于1MB，则可以KB的单位显示
            int KB = size / ONE_KB;
            // Each level divides by 1024 with integer division, so fractions are dropped: 1536
            // bytes give "1 KB".
            if (KB < ONE_KB) {
                return KB + " KB";
            } else {
                //如果原字节数除于KB之后，不少于1MB，则可以MB的单位显示
                int MB = KB / ONE_KB;
                if (MB < ONE_KB) {
                    return MB + " M";
                } else {
                    //如果原字节数除于MB之后，不少于1GB，则可以GB的单位显示
                    int GB = MB / ONE_KB;
                    if (GB < ONE_KB) {
                        return GB + " G";
                    } else {
                        //如果原字节数除于GB之后，不少于1TG，则以TG的单位显示
                        int TG = GB / ONE_KB;
                        return TG + " TG";
                    }
                }
            }
        }
    }

    /**
     * Only the sign is returned, and NaN fails both tests and gives 0; the overloads let a
     * comparator pass a difference of any numeric type.
     */
    public static int compare(double diference) {
        if (diference > 0) return 1;
        if (diference < 0) return -1;
        return 0;
    }

    public static int compare(float diference) {
        if (diference > 0) return 1;
        if (diference < 0) return -1;
        return 0;
    }

    public static int compare(int diference) {
        if (diference > 0) return 1;
        if (diference < 0) return -1;
        return 0;
    }


    public static int compare(long diference) {
        if (diference > 0) return 1;
        if (diference < 0) return -1;
        return 0;
    }
}
