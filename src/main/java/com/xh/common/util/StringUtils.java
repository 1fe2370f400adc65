/*
 * Static string helpers for the app. They split text on a divider through a callback, shorten and
 * trim text, join lists, read string resources through the application object, and turn timestamps
 * into Chinese day labels. They also append input filters to EditText fields that block spaces or
 * cap the line count, test for CJK characters, and map exam type codes to labels. The two time
 * formatters share the weekday table and differ only in whether the year is always shown. getJson
 * is the one instance method.
 */
package com.xh.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.xh.common.base.XHApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StringUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because Calendar numbers Sunday as 1.
     */
    static String[] weekDays = {"(周日)", "(周一)", "(周二)", "(周三)", "(周四)", "(周五)", "(周六)"};

    /**
     * Calls call once per piece with a zero-based index. Because of the do-while, an empty text
     * still yields one empty piece, and a trailing divider yields a final empty piece. For
     * example, "a,b," split on "," gives a, b, then "".
     */
    public static void splitString(String text, String divider, SplitCall call) {
        int dividerLen = divider.length();
        int end, start = 0;
        int len = text.length();
        int index = 0;

        do {

            end = text.indexOf(divider, start);

            // The last piece runs to the end of the text, and setting end to len is also what ends
            // the loop.
            if (end == -1) {
                end = len;
            }

            call.splitCall(index, text.substring(start, end));

            start = end + dividerLen;

            index++;

        } while (end != len);
    }

    /**
     * Removes spaces, then returns the last two characters; for example "a bcd" gives "cd". A
     * single remaining character is returned as is, and empty or null input gives "".
     */
    public static String subString2(String caption) {

        if (TextUtils.isEmpty(caption)) {
            return "";
        }

        caption = caption.replace(" ", "");
        if (caption.length() >= 2) {
            return caption.substring(caption.length() - 2, caption.length());
        } else {
            return caption.substring(0, 1);
        }
    }

    /**
     * Formats a timestamp relative to now. The year appears only when it differs from the current
     * year, followed by MM-dd. Within the current year, up to two days back shows a day word plus
     * HH:mm, and older days show the weekday label.
     */
    public static String formatTime(long time) {
        long currentTimeInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeInMillis));
        int year1 = calendar.get(Calendar.YEAR);
        int dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);


        calendar.setTime(new Date(time));
        int year2 = calendar.get(Calendar.YEAR);
        int month_2 = calendar.get(Calendar.MONTH) + 1;
        int dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR);
        int dayOfMonth_2 = calendar.get(Calendar.DAY_OF_MONTH);


        String hour_2 = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute_2 = String.valueOf(calendar.get(Calendar.MINUTE));


        StringBuilder builder = new StringBuilder();
        if (year2 != year1) {
            builder.append(year2).append(" ");
        }
        builder.append(String.valueOf(month_2).length() == 2 ? month_2 : ("0" + month_2)).append("-").
                append(String.valueOf(dayOfMonth_2).length() == 2 ? dayOfMonth_2 : ("0" + dayOfMonth_2)).append(" ");

        if (year2 == year1) {

            // The day-of-year difference is meaningful only because both times fall in the same
            // year here. A future time gives a negative value that matches no case, so the MM-dd
            // prefix stays and the time is appended, e.g. "03-07 14:30".
            int dayDiff = dayOfYear1 - dayOfYear2;
            // 三天以内（含未来日期）显示时分，否则显示星期
            if (dayDiff < 3) {
                switch (dayDiff) {
                    case 0:
                        // setLength(0) discards the MM-dd prefix, so today's entry reads only "今天
                        // " followed by HH:mm.
                        builder.setLength(0);
                        builder.append("今天 ");
                        break;
                    case 1:
                        builder.setLength(0);
                        builder.append("昨天 ");
                        break;
                    case 2:
                        builder.setLength(0);
                        builder.append("前天 ");
                        break;
                }
                // Zero-pads hour and minute, so 9 and 5 become "09:05".
                builder.append((hour_2.length() != 2 ? ("0" + hour_2) : hour_2)).append(":").append((minute_2.length() != 2 ? ("0" + minute_2) : minute_2));
            } else {
                builder.append(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(" ");
            }

        } else {
            // Times in other years read year, MM-dd, then the weekday label, with a trailing
            // space.
            builder.append(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(" ");
        }
        return builder.toString();
    }


    /**
     * Removes only the ASCII space character; tabs and other whitespace stay, and null is returned
     * unchanged.
     */
    public static String trimAll(String source) {
        if (source == null) {
            return source;
        }
        return source.replaceAll(" ", "");
    }

    /**
     * Every element is followed by a comma, including the last, so [a, b] gives "a,b,". An empty
     * list gives "".
     */
    public static String listToString(List<String> list) {
        StringBuilder intersectResults = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            intersectResults.append(list.get(i)).append(",");
        }

        return intersectResults.toString();
    }

    /**
     * Same trailing-comma format for integers; [1, 2] gives "1,2,".
     */
    public static String listIntToString(List<Integer> list) {
        StringBuilder intersectResults = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            intersectResults.append(list.get(i)).append(",");
        }

        return intersectResults.toString();
    }


    /**
     * Returns the first i characters, or the whole text when it is shorter than i. Empty or null
     * input gives "".
     */
    public static String subString(String caption, int i) {
        if (TextUtils.isEmpty(caption)) {
            return "";
        }
        return caption.length() < i ? caption : caption.substring(0, i);
    }

    /**
     * index counts pieces from 0 in the order they appear in the text.
     */
    public interface SplitCall {
        void splitCall(int index, String checkId);
    }

    /**
     * Resolves through the application object from XHApplication, so callers need not pass a
     * Context.
     */
    public static String loadStringRes(int strId) {
        Context context = XHApplication.getXHApplication();
        return context.getString(strId);
    }

    /**
     * The result keeps the order of arr, one string per resource id.
     */
    public static List<String> loadStringResArray(int[] arr) {
        List<String> keys = new ArrayList<>();

        for (int i = 0; i < arr.length; i++) {
            String str = loadStringRes(arr[i]);
            keys.add(str);
        }
        return keys;
    }

    public static String[] loadStringArray(int strId) {
        Context context = XHApplication.getXHApplication();
        return context.getResources().getStringArray(strId);
    }


    /**
     * 禁止输入空格
     */
    public static void setBlankFilter(final EditText editText) {
        // Drops an insertion only when it is exactly one space; pasted text that merely contains
        // spaces passes through.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source)) {
                    return "";
                }
                return source;
            }
        };

        // Copies the current filters into an array one slot longer and puts the new filter last,
        // so filters already set stay active.
        int length = editText.getFilters().length;
        InputFilter[] targetFilters = Arrays.copyOf(editText.getFilters(), length + 1);
        targetFilters[length] = inputFilter;
        editText.setFilters(targetFilters);
    }

    /**
     * 限制最大行数为你传入的值
     *
     * @param editText 输入框
     * @param maxLines 最大行数
     */
    public static void setMaxLines(final EditText editText, final int maxLines) {

        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Checks the line count before the insertion. Once it reaches maxLines, any
                // insertion containing whitespace, including a newline, is rejected whole. For
                // example, with maxLines 3 and three lines shown, typing Enter or a space does
                // nothing.
                int lineCount = editText.getLineCount();
                if (lineCount >= maxLines) {
                    for (int i = 0; i < source.length(); i++) {
                        char item = source.charAt(i);
                        if (Character.isWhitespace(item)) {
                            return "";
                        }
                    }
                }
                return source;
            }
        };

        int length = editText.getFilters().length;
        InputFilter[] targetFilters = Arrays.copyOf(editText.getFilters(), length + 1);
        targetFilters[length] = inputFilter;
        editText.setFilters(targetFilters);
    }

    /**
     * 判断当前字符串是否全部是空格（包含TAB符等空字符）
     *
     * @param string 待判断的字符串
     * @return 为null或全部是空字符时返回true
     */
    public static boolean allWitheSpace(String string) {
        // Null and the empty string both count as all whitespace.
        if (string == null) {
            return true;
        }
        for (int i = 0; i < string.length(); i++) {
            char item = string.charAt(i);
            if (!Character.isWhitespace(item)) {
                return false;
            }
        }
        return true;
    }


    public static String objectConvertToString(Object object) {
        if (object == null) {
            return "";
        }

        return object.toString();
    }

    /**
     * 读取assets目录下的json文件
     */
    public String getJson(Context context, String fileName) {
        // Concatenates lines without their line breaks. On an IOException the stack trace is
        // printed and whatever was read so far is returned, possibly "".
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assets = context.getAssets();
        // try-with-resources closes the reader and the asset stream on every path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assets.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Works like formatTime but keeps the year prefix for older dates even in the current year.
     * The today, yesterday and day-before cases still clear that prefix.
     */
    public static String formatTime2(long time) {
        long currentTimeInMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentTimeInMillis));
        int year1 = calendar.get(Calendar.YEAR);
        int dayOfYear1 = calendar.get(Calendar.DAY_OF_YEAR);


        calendar.setTime(new Date(time));
        int year2 = calendar.get(Calendar.YEAR);
        int month_2 = calendar.get(Calendar.MONTH) + 1;
        int dayOfYear2 = calendar.get(Calendar.DAY_OF_YEAR);
        int dayOfMonth_2 = calendar.get(Calendar.DAY_OF_MONTH);


        String hour_2 = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minute_2 = String.valueOf(calendar.get(Calendar.MINUTE));


        StringBuilder builder = new StringBuilder();


        // The year is added unconditionally here, unlike in formatTime.
        builder.append(year2).append(" ");

        builder.append(String.valueOf(month_2).length() == 2 ? month_2 : ("0" + month_2)).append("-").
                append(String.valueOf(dayOfMonth_2).length() == 2 ? dayOfMonth_2 : ("0" + dayOfMonth_2)).append(" ");

        if (year2 == year1) {

            int dayDiff = dayOfYear1 - dayOfYear2;
            // 三天以内（含未来日期）显示时分，否则显示星期
            if (dayDiff < 3) {
                switch (dayDiff) {
                    case 0:
                        builder.setLength(0);
                        builder.append("今天 ");
                        break;
                    case 1:
                        builder.setLength(0);
                        builder.append("昨天 ");
                        break;
                    case 2:
                        builder.setLength(0);
                        builder.append("前天 ");
                        break;
                }
                builder.append((hour_2.length() != 2 ? ("0" + hour_2) : hour_2)).append(":").append((minute_2.length() != 2 ? ("0" + minute_2) : minute_2));
            } else {
                builder.append(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(" ");
            }

        } else {
            builder.append(weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]).append(" ");
        }
        return builder.toString();
    }

    /**
     * Checks only the basic CJK Unified Ideographs block, its Compatibility block and Extension A;
     * characters in other extension blocks return false.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
            return true;
        } else {
            return false;
        }
    }

    public static String covertNull(String string){
        return string==null?"":string;
    }

    public static String empty(){
        return "";
    }

    /**
     * Codes 1 and 2 have their own labels. Every other value, including 0 and negatives, maps to
     * the wrong-question label.
     */
    public static String getExamType(int examType) {
        String examTypeStr = "";
        switch (examType) {
            case 1:
                examTypeStr = "考试知识点攻克";
                break;
            case 2:
                examTypeStr = "考试模拟测验";
                break;
            default:
                examTypeStr = "考试错题攻克";
                break;
        }
        return examTypeStr;
    }

}
