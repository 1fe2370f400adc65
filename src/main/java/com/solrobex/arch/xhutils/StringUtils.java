/*
 * Splits delimited text into lists or sets of strings, Longs or Integers, converts between
 * underscore and camel-case names, and checks or cleans strings for blank, decimal or boolean
 * content. Every split method ends in splitWorker, which walks a StringTokenizer and applies the
 * trim and drop-empty flags its caller selects. The Set variants wrap that list in a HashSet, so
 * duplicates merge and order is lost. toCapitalizeCamelCase builds on toCamelCase, and isNotBlank
 * negates isBlank. The static patterns and constants are built once and only read, and every
 * method brackets its body with AppMethodBeat.i and o calls under its own id.
 */
package com.solrobex.arch.xhutils;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;

/**
 * 字符串工具类.
 */
public class StringUtils {

    /**
     * Underscore written by toUnderScoreCase and consumed by toCamelCase.
     */
    private static final char SEPARATOR = '_';
    /**
     * The \s* alternative matches any whitespace run, tab, carriage return and line feed included,
     * and also matches empty positions. These are replaced with nothing, so replaceBlank deletes
     * exactly the whitespace characters.
     */
    private static final Pattern PATTERN = Pattern.compile("\\s*|\t|\r|\n");
    /**
     * Optional digits, an optional dot, then at least one digit: "12", ".5" and "3.14" match,
     * while "5.", "-1", "1e3" and the empty string do not.
     */
    private static final Pattern DECIMAL_PATTERN = Pattern.compile("[0-9]*\\.?[0-9]+");
    /**
     * Upper-case forms compared against the upper-cased input in isBoolean.
     */
    private static final String[] BOOLEAN_STRING = new String[]{"TRUE", "FALSE"};

    /**
     * 根据分隔符对字符串进行分割.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串列表
     */
    public static List<String> splitListBySeparator(String str, String delim) {
        AppMethodBeat.i(9770);
        // StringTokenizer treats every character of delim as a separator and never yields empty
        // tokens. So "a,,b" split on "," gives [a, b], and a delim of ",;" splits on either
        // character.
        List<String> r = splitWorker(str, delim, false, false, false);
        AppMethodBeat.o(9770);
        return r;
    }

    /**
     * 根据分隔符对字符串进行分割并对结果去除前后空白符.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串列表
     */
    public static List<String> splitTrimListBySeparator(String str, String delim) {
        AppMethodBeat.i(9776);
        // Trimming only: a part made entirely of spaces stays as an empty string, so "a, ,b" gives
        // [a, "", b].
        List<String> r = splitWorker(str, delim, true, false, false);
        AppMethodBeat.o(9776);
        return r;
    }

    /**
     * 根据分隔符对字符串进行分割后并去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串列表
     */
    public static List<String> splitNotBlackListBySeparator(String str, String delim) {
        AppMethodBeat.i(9779);
        // Without trimming, tokenizer parts are never empty, so a whitespace-only part such as the
        // " " in "a, ,b" is kept.
        List<String> r = splitWorker(str, delim, false, true, false);
        AppMethodBeat.o(9779);
        return r;
    }

    /**
     * 根据分隔符对字符串进行分割后并对结果去除前后空白符以及去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串列表
     */
    public static List<String> splitNotBlackTrimListBySeparator(String str, String delim) {
        AppMethodBeat.i(9783);
        // Trimming runs before the empty check inside splitWorker, so " a , ,b " gives [a, b].
        List<String> r = splitWorker(str, delim, true, true, false);
        AppMethodBeat.o(9783);
        return r;
    }

    /**
     * 根据分隔符对字符串进行分割.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串集合
     */
    public static Set<String> splitSetBySeparator(String str, String delim) {
        AppMethodBeat.i(9786);
        if (str == null) {
            AppMethodBeat.o(9786);
            return null;
        }
        // Repeats collapse, so "a,b,a" gives the two-element set {a, b}, and iteration order need
        // not follow the input.
        HashSet<String> result = new HashSet<>(splitListBySeparator(str, delim));
        AppMethodBeat.o(9786);
        return result;
    }

    /**
     * 根据分隔符对字符串进行分割并对结果去除前后空白符.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串集合
     */
    public static Set<String> splitTrimSetBySeparator(String str, String delim) {
        AppMethodBeat.i(9789);
        if (str == null) {
            AppMethodBeat.o(9789);
            return null;
        }
        // Parts are trimmed before the set merges them, so "a, a" gives {a}, while the untrimmed
        // set variant would keep "a" and " a" apart.
        HashSet<String> result = new HashSet<>(splitTrimListBySeparator(str, delim));
        AppMethodBeat.o(9789);
        return result;
    }

    /**
     * 根据分隔符对字符串进行分割后并去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串集合
     */
    public static Set<String> splitNotBlackSetBySeparator(String str, String delim) {
        AppMethodBeat.i(9793);
        if (str == null) {
            AppMethodBeat.o(9793);
            return null;
        }
        HashSet<String> result = new HashSet<>(splitNotBlackListBySeparator(str, delim));
        AppMethodBeat.o(9793);
        return result;
    }

    /**
     * 根据分隔符对字符串进行分割后并对结果去除前后空白符以及去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分割字符串
     * @return 分隔出的字符串集合
     */
    public static Set<String> splitNotBlackTrimSetBySeparator(String str, String delim) {
        AppMethodBeat.i(9797);
        if (str == null) {
            AppMethodBeat.o(9797);
            return null;
        }
        HashSet<String> result = new HashSet<>(splitNotBlackTrimListBySeparator(str, delim));
        AppMethodBeat.o(9797);
        return result;
    }

    /**
     * 根据分隔符对字符串进行分割后并对结果去除前后空白符以及去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分隔符
     * @return Long集合
     */
    public static Set<Long> splitNotBlackTrimSetBySeparatorLong(String str, String delim) {
        AppMethodBeat.i(9804);
        if (str == null) {
            AppMethodBeat.o(9804);
            return null;
        }
        List<String> list = splitNotBlackTrimListBySeparator(str, delim);
        if (list == null) {
            AppMethodBeat.o(9804);
            return new HashSet<>();
        }
        // Long.valueOf throws NumberFormatException for any part that is not a whole number within
        // long range, so one bad part such as the x in "1,x" fails the whole call; "3, 1,3" gives
        // {1, 3}.
        Set<Long> longs = list.stream().map(Long::valueOf).collect(Collectors.toSet());
        AppMethodBeat.o(9804);
        return longs;
    }

    /**
     * 根据分隔符对字符串进行分割后并对结果去除前后空白符以及去除空字符串.
     *
     * @param str      被分割的字符串
     * @param delim    分隔符
     * @return Integer集合
     */
    public static Set<Integer> splitNotBlackTrimSetBySeparatorInt(String str, String delim) {
        AppMethodBeat.i(9810);
        if (str == null) {
            AppMethodBeat.o(9810);
            return null;
        }
        List<String> list = splitNotBlackTrimListBySeparator(str, delim);
        if (list == null) {
            AppMethodBeat.o(9810);
            return new HashSet<>();
        }
        // Same flow as the Long variant but with Integer.valueOf, so a part above
        // Integer.MAX_VALUE such as "3000000000" throws NumberFormatException.
        Set<Integer> longs = list.stream().map(Integer::valueOf).collect(Collectors.toSet());
        AppMethodBeat.o(9810);
        return longs;
    }

    /**
     * A null str returns null and an empty str returns an empty list before any tokenizer is
     * built. returnDelim is handed to StringTokenizer, which when true also returns each delimiter
     * character as its own token; every caller here passes false.
     */
    private static List<String> splitWorker(String str, String delim, boolean trimParts, boolean notBlackParts, boolean returnDelim) {
        AppMethodBeat.i(9814);
        if (str == null) {
            AppMethodBeat.o(9814);
            return null;
        }
        if (str.length() == 0) {
            AppMethodBeat.o(9814);
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        for (StringTokenizer st = new StringTokenizer(str, delim, returnDelim);
             st.hasMoreTokens(); ) {
            String part = (st).nextToken();
            if (trimParts)
                part = part.trim();
            if (notBlackParts && (part == null || "".equals(part)))
                continue;
            list.add(part);
        }
        AppMethodBeat.o(9814);
        return list;
    }

    /**
     * 将下划线命名转化为驼峰，如abc_bcd_eee --> abcBcdEee
     *
     * @param s 下划线命名的字符串
     * @return 驼峰命名的字符串
     */
    public static String toCamelCase(String s) {
        AppMethodBeat.i(9822);
        if (s == null) {
            AppMethodBeat.o(9822);
            return null;
        }

        // Lower-casing first means only letters after an underscore end up capitalised:
        // "USER_NAME" becomes "userName". Each underscore is dropped and only flags the next
        // character, so "a__b" gives "aB", "_id" gives "Id", and a trailing underscore simply
        // disappears.
        s = s.toLowerCase();

        StringBuilder sb = new StringBuilder(s.length());
        boolean upperCase = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == SEPARATOR) {
                upperCase = true;
            } else if (upperCase) {
                sb.append(Character.toUpperCase(c));
                upperCase = false;
            } else {
                sb.append(c);
            }
        }
        String result = sb.toString();
        AppMethodBeat.o(9822);
        return result;
    }

    /**
     * 将下划线的大写转化为驼峰，如abc_bcd_eee --> AbcBcdEee
     *
     * @param s 下划线命名的字符串
     * @return 首字母大写的驼峰命名字符串
     */
    public static String toCapitalizeCamelCase(String s) {
        AppMethodBeat.i(9826);
        if (s == null) {
            AppMethodBeat.o(9826);
            return null;
        }
        s = toCamelCase(s);
        // An input that is empty, or that camel-cases to empty such as "_", makes substring(0, 1)
        // throw StringIndexOutOfBoundsException. Example: "order_item" becomes "orderItem" and
        // then "OrderItem".
        String result = s.substring(0, 1).toUpperCase() + s.substring(1);
        AppMethodBeat.o(9826);
        return result;
    }

    /**
     * 驼峰命名转为下划线命名
     *
     * @param s 驼峰命名的字符串
     */
    public static String toUnderScoreCase(String s) {
        AppMethodBeat.i(9833);
        if (s == null) {
            AppMethodBeat.o(9833);
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean upperCase = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            // Defaults to true at the last character, so a trailing capital run stays joined:
            // "userID" becomes "user_id".
            boolean nextUpperCase = true;

            if (i < (s.length() - 1)) {
                nextUpperCase = Character.isUpperCase(s.charAt(i + 1));
            }

            // An underscore goes before a capital that starts a run, or that ends a run before a
            // lower-case letter; none goes inside a run. Trace "userHTTPServer": H follows a
            // lower-case letter, giving "user_h"; T, T and P sit inside the run; S is followed by
            // lower-case e and gets one, giving "user_http_server". The first character never gets
            // a separator and leaves upperCase false.
            if ((i > 0) && Character.isUpperCase(c)) {
                if (!upperCase || !nextUpperCase) {
                    sb.append(SEPARATOR);
                }
                upperCase = true;
            } else {
                upperCase = false;
            }

            sb.append(Character.toLowerCase(c));
        }
        String result = sb.toString();
        AppMethodBeat.o(9833);
        return result;
    }

    /**
     * 判断字符串是否为空字符串：空和空格
     *
     * @param cs 字符串
     * @return true：为空，false:非空
     */
    public static boolean isBlank(CharSequence cs) {
        AppMethodBeat.i(9837);
        // Null, the empty sequence and a sequence of only Character.isWhitespace characters all
        // count as blank; the loop returns false at the first other character.
        if (null != cs) {
            int strLen = cs.length();
            if (strLen != 0) {
                for (int i = 0; i < strLen; i++) {
                    if (!Character.isWhitespace(cs.charAt(i))) {
                        AppMethodBeat.o(9837);
                        return false;
                    }
                }
                AppMethodBeat.o(9837);
                return true;
            }
        }
        AppMethodBeat.o(9837);
        return true;
    }

    /**
     * 判断字符串是否非空字符串：空和空格
     *
     * @param str 字符串
     * @return true：非空；false:为空
     */
    public static boolean isNotBlank(CharSequence str) {
        AppMethodBeat.i(9841);
        boolean result = !StringUtils.isBlank(str);
        AppMethodBeat.o(9841);
        return result;
    }

    /**
     * 首字母大写
     *
     * @param s 被转换的字符串
     * @return 转换后的字符串
     */
    public static String toFirstLetterUpperCase(String s) {
        AppMethodBeat.i(9847);
        // Only the first character changes and the rest keeps its case, so "userName" becomes
        // "UserName". A null s throws NullPointerException and the empty string throws
        // StringIndexOutOfBoundsException.
        String result = s.substring(0, 1).toUpperCase() + s.substring(1);
        AppMethodBeat.o(9847);
        return result;
    }

    public static byte[] getBytes(String str) {
        AppMethodBeat.i(9848);
        // Delegates with the fixed name UTF-8, so the charset overload's empty-array fallback also
        // applies here.
        byte[] result = getBytes(str, "UTF-8");
        AppMethodBeat.o(9848);
        return result;
    }

    public static byte[] getBytes(String str, String charset) {
        AppMethodBeat.i(9852);
        // Starts as an empty array so an unknown charset name returns zero bytes instead of
        // throwing; a null str still throws NullPointerException, which the catch does not cover.
        byte[] result = new byte[0];
        try {
            result = str.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            // 不支持的编码返回空数组
        }
        AppMethodBeat.o(9852);
        return result;
    }

    /**
     * 去除字符串中的空白符（空格、换行、回车、制表符等）.
     *
     * @param str 原字符串
     * @return 去除了空白符的字符串, str为null时返回空字符串.
     */
    public static String replaceBlank(String str) {
        AppMethodBeat.i(9857);
        String dest = "";
        if (str != null) {
            // Example: " a  b c " with spaces, tabs or newlines between the letters becomes "abc";
            // whitespace inside the text is removed, not only at the ends.
            Matcher m = PATTERN.matcher(str.trim());
            dest = m.replaceAll("");
        }
        AppMethodBeat.o(9857);
        return dest;
    }

    /**
     * 把字符串分割成两半，以中间的字符为开始。
     *
     */
    public static String[] splitOfHalf(String str) {
        AppMethodBeat.i(9864);
        // Validate.isTrue throws IllegalArgumentException carrying this message when str is null.
        Validate.isTrue(str != null, "s value must be not null.");
        String[] array = new String[2];
        // Integer division puts the extra character of an odd length in the second half: "abcde"
        // gives ["ab", "cde"], and the empty string gives two empty strings.
        int index = str.length() / 2;
        array[0] = str.substring(0, index);
        array[1] = str.substring(index);
        AppMethodBeat.o(9864);
        return array;
    }

    /**
     * 判断str是否为数字或小数.
     *
     * @param str 判断的字符串
     * @return true-数字或小数, false-非数字或小数
     */
    public static boolean isNumericAndDecimal(String str) {
        AppMethodBeat.i(9866);
        // matches() needs the whole string to fit DECIMAL_PATTERN, so " 1" and "1.2.3" fail; a
        // null str makes Pattern.matcher throw NullPointerException.
        boolean result = DECIMAL_PATTERN.matcher(str).matches();
        AppMethodBeat.o(9866);
        return result;
    }

    /**
     * 判断字符串是true/false
     *
     * @param s s
     * @return true/false
     */
    public static boolean isBoolean(String s) {
        AppMethodBeat.i(9871);
        if (s == null || "".equals(s)) {
            AppMethodBeat.o(9871);
            return false;
        } else {
            // The list is rebuilt from BOOLEAN_STRING on each call. Comparing against the
            // upper-cased input ignores case, so "True" and "fAlSe" pass while "yes", "1" and "
            // true" do not.
            ArrayList<String> strs = new ArrayList<>(BOOLEAN_STRING.length);
            Collections.addAll(strs, BOOLEAN_STRING);
            boolean result = strs.contains(s.toUpperCase());
            AppMethodBeat.o(9871);
            return result;
        }
    }
}
