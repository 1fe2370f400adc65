/*
 * Converts between ints and Chinese numerals built from the digits 零 to 九, the units 十, 百, 千 and
 * the group units 万 and 亿. Both directions work in four-digit groups: numberToChinese formats each
 * group through eachSection(int) and prepends it, and chineseToNumber cuts the text at 亿 and 万 and
 * sums the pieces read by eachSection(String).
 */
package com.xh.module.doquestion.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * @FileDescription: 数字大小写转化
 */

public class NumberCovert {

    /* 阿拉伯数字转汉字 */
    public static String numberToChinese(int num) {

        // 节权位
        String[] name_num = {"", "万", "亿", "万亿"};

        // 筹码
        StringBuilder chips = new StringBuilder();

        // number indexes name_num; an int has at most three groups, so the index never passes 亿.
        int number = 0;
        if (num == 0) {
            return "零";
        }

        int rest = num;
        while (0 < rest) {

            int tmp = rest % 10000;
            int tmp_section = tmp;
            String section_str = eachSection(tmp_section);

            if ((tmp_section != 0)) {
                section_str += name_num[number];
            }
            rest = rest / 10000;
            chips.insert(0, section_str);
            number++;
        }

        // Trace 10005: group 5 gives 零五, group 1 gives 零一 plus 万, so chips is 零一万零五 and dropping
        // the leading 零 leaves 一万零五.
        String finalStr = chips.toString();
        if ('零' == chips.charAt(0)) finalStr = chips.substring(1);

        // 10 to 19 drop the leading 一, so 一十二 becomes 十二.
        if (num >= 10 && num < 20) {
            String contains = "一";
            if (finalStr.startsWith(contains)) {
                finalStr = finalStr.substring(1);
            }
        }


        return finalStr;
    }

    /* 汉字的简单算数 */
    public static int chineseToNumber(String num) {

        for (int i = 0; i < num.length(); i++) {
            if ('零' == num.charAt(i)) {
                num = num.substring(0, i) + num.substring(i + 1);
            }
        }

        int tmp1 = 0;
        int tmp2 = 0;
        int flag = 1;
        String s1 = "";
        String s2 = "";
        String s3 = "";

        // s1 is the text before 亿, s2 the text from 亿 (or the start) to 万, and s3 the text after
        // the last unit; a missing part reads as 0. Trace 一万五: s2=一 and s3=五, giving 10000 + 5.
        for (int i = 0; i < num.length(); i++) {

            //亿
            if (num.charAt(i) == '亿') {
                s1 = num.substring(0, i);
                s3 = num.substring(i + 1);
                tmp1 = i + 1;
                flag = 0;
            }

            //万
            if (num.charAt(i) == '万') {
                s2 = num.substring(tmp1, i);
                s3 = num.substring(i + 1);
                flag = 0;
            }
        }

        int result;
        if (flag == 0) {
            result = eachSection(s1) * 100000000 +
                    eachSection(s2) * 10000 +
                    eachSection(s3);
        } else {
            result = eachSection(num);
        }
        return result;
    }

    /* 分段转化 */
    private static String eachSection(int num) {

        String[] chinese1 = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] chinese2 = {"", "十", "百", "千"};

        int unitPos = 0;
        StringBuilder all = new StringBuilder("");
        // needZero starts true so zeros below the lowest nonzero digit write nothing, and a run of
        // zeros writes one 零; all four digits are always processed, so 12 yields 零一十二.
        boolean needZero = true;
        // 每段固定处理4位
        while (unitPos < 4) {
            int section = num % 10;
            if (section == 0) {
                if (!needZero) {
                    all.insert(0, chinese1[0]);
                    needZero = true;
                }
            } else {
                all.insert(0, chinese1[section] + chinese2[unitPos]);
                needZero = false;
            }

            unitPos++;
            num = num / 10;
        }
        return all.toString();
    }

    /*分段转化*/
    private static int eachSection(String num) {

        Map<Character, Integer> hash = new HashMap<>();
        char[] x = new char[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};
        for (int i = 0; i < 10; i++) {
            hash.put(x[i], i);
        }
        hash.put('十', 10);
        hash.put('百', 100);
        hash.put('千', 1000);
        int result = 0;
        int tmp = 0;
        int index = 0;
        // A digit waits in tmp until a unit multiplies it, and only a final digit is added as is.
        // Trace 三百二十五: 300, then 20, then 5, giving 325. A character outside the map makes
        // hash.get return null, and unboxing it throws NullPointerException.
        while (index < num.length()) {
            int value = hash.get(num.charAt(index));
            if (value == 10 || value == 100 || value == 1000) {
                // 单位前没有数字时按一计算，如“十五”
                result = result + value * (tmp == 0 ? 1 : tmp);
            } else {
                if (index == num.length() - 1) {
                    result = result + value;
                } else tmp = value;
            }
            index++;
        }
        return result;
    }
}
