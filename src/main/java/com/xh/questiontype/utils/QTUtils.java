/*
 * Static helpers shared by the question-type module. It strips script blocks, style blocks and
 * markup tags from HTML text. It offers null-tolerant emptiness checks for arrays, lists,
 * collections, maps and SparseArrays, null-tolerant View visibility helpers, and a per-char emoji
 * test. It also builds cache directory paths under external storage. The only shared state is the
 * public static fields: mutable debug switches such as IS_DEBUG, which QTHWBgLinearLayout.onDraw
 * reads, and path strings that are fixed when the class loads.
 */
package com.xh.questiontype.utils;

import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;

import com.xh.xhcore.common.base.XhBaseApplication;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QTUtils {

    /**
     * js脚本正则
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?</script>";
    /**
     * css和js脚本正则
     */
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?</style>";
    /**
     * html正则
     */
    private static final String REGEX_HTML = "<(?!/?br\\b)[^>]+>";
    /**
     * 空格正则
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * Compiled once at class load and reused by every delHTMLTag call; CASE_INSENSITIVE lets
     * "<SCRIPT>" and "<Style>" match as well.
     */
    private static final Pattern PATTERN_SCRIPT = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
    private static final Pattern PATTERN_STYLE = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
    /**
     * The negative lookahead keeps br tags in the text, so "<p>a<br/>b</p>" comes out as "a<br/>b"
     * while every other tag is removed.
     */
    private static final Pattern PATTERN_HTML = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);

    /**
     * Plain mutable globals, changed at runtime by whoever sets them; IS_DEBUG gates the size
     * logging in QTHWBgLinearLayout.onDraw.
     */
    public static boolean IS_DEBUG = false;

    public static boolean IS_DEBUG_DRAW = false;

    /**
     * Strictly greater than M, so this is false on API 23 and true from API 24 on; it is fixed at
     * class load.
     */
    public static final boolean IS_SDK_UP_M = Build.VERSION.SDK_INT > Build.VERSION_CODES.M;

    @Deprecated
    public static boolean sIsUseNewMathFormula = false;

    /**
     * 去除html标签
     *
     * @param htmlStr html文本
     * @return 处理后的文本
     */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed whole, with their bodies, before the generic tag
        // pass; in the other order only their tags would go and the script or CSS text would stay.
        // A null htmlStr throws NullPointerException from matcher.
        Matcher m_script = PATTERN_SCRIPT.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Matcher m_style = PATTERN_STYLE.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Matcher m_html = PATTERN_HTML.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签

        // Only leading and trailing whitespace left by removed tags is trimmed; inner whitespace
        // and HTML entities are kept as they are.
        return htmlStr.trim(); //返回文本字符串
    }

    /**
     * 判断数组有值
     * @param array 数组
     * @return true表示数组没值，false表示数组有值
     */
    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 数据array有值，判断刚好与 {@link QTUtils#isArrayEmpty(Object[]) } 相反
     * @param array 数组
     * @return true表示数据有值，false表示数组无值
     */
    public static boolean isArrayNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    /**
     * 判断集合有值
     * @param list 集合
     * @return true表示集合没值，false表示集合有值
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 判断集合有值，判断刚好与 {@link QTUtils#isListEmpty(List) }相反
     * @param list 集合
     * @return true表示集合有值，false表示集合没值
     */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 集合有值
     * @param collection 集合
     * @return true表示集合有值，false表示集合没值
     */
    public static boolean isCollectionNotEmpty(Collection<?> collection) {
        return collection != null && collection.size() > 0;
    }

    /**
     * 判断map有值
     * @param map map
     * @return true表示map没值，false表示map有值
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.size() == 0;
    }

    /**
     * map有值，判断刚好与 {@link QTUtils#isMapEmpty(Map) }相反
     * @param map map
     * @return true 表示map有值，false表示map没值
     */
    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return map != null && map.size() > 0;
    }

    /**
     * 判断SparseArray有值
     * @param sparse SparseArray
     * @return true表示SparseArray没值，false表示SparseArray有值
     */
    public static boolean isSparseEmpty(SparseArray<?> sparse) {
        return sparse == null || sparse.size() == 0;
    }

    /**
     * SparseArray有值，判断刚好与 {@link QTUtils#isSparseEmpty(SparseArray) }相反
     * @param sparse SparseArray
     * @return true 表示SparseArray有值，false表示SparseArray没值
     */
    public static boolean isSparseNotEmpty(SparseArray<?> sparse) {
        // Delegates to isSparseEmpty, so null counts as empty here, just as in the other *NotEmpty
        // checks.
        return !isSparseEmpty(sparse);
    }

    /**
     * 关闭硬件加速
     * @param view view
     */
    public static void closeHardWareAccelerated(View view) {
        if (view == null) return;
        // Switching to a software layer turns off hardware acceleration for this one view only; a
        // null view is ignored.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 判断 view 是否显示
     */
    public static boolean isViewShown(View view) {
        // isShown also needs every ancestor to be VISIBLE, whereas isVisible below checks only
        // this view's own flag.
        return view != null && view.isShown();
    }

    /**
     * 判断view visible
     */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * 重置view可见性
     * @param view 要被设置的view
     * @param visibility visibility
     */
    public static void resetViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
    /**
     * 判断字符串是否包含emoji表情
     */
    public static boolean containsEmoJi(String source) {
        // Scans UTF-16 char units, not code points. A supplementary emoji is caught through its
        // surrogate halves: for "a😀", 'a' (0x61) passes, but the high surrogate 0xD83D lies
        // between 0xD7FF and 0xE000 and is reported. A null source throws.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isNotEmoJiCharacter(codePoint)) { // 如果不能匹配，则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. Everything else
     * counts as emoji, including other controls below 0x20, surrogates, 0xFFFE and 0xFFFF. The
     * listed symbols lie inside 0x20–0xD7FF, so they must be rejected before the range test.
     */
    private static boolean isNotEmoJiCharacter(char codePoint) {
        // 以下字符处于常规区间内，但按emoji表情处理
        if ((codePoint == 0x270A) || //✊:拳头
                (codePoint == 0x270B) || //✋:手掌
                (codePoint == 0x270C) || //✌:剪刀手
                (codePoint == 0x270D) || // ✍:写字的手
                (codePoint == 0x261D) || // ☝:指上
                (codePoint == 0x2763) || // ❣:感叹号红心
                (codePoint == 0x2764) || // ❤:红心emoji表情
                (codePoint == 0x2639) || // ☹:皱眉emoji表情
                (codePoint == 0x263A) || // ☺:微笑emoji表情
                (codePoint == 0x263B)) { //☻:黑色的emoji表情
            return false;
        }
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||                            // 水平制表符
                (codePoint == 0xA) ||                            // 换行符号
                (codePoint >= 0x20 && codePoint <= 0xD7FF) ||
                (codePoint == 0xD) ||                            // 回车符，很重要
                (codePoint >= 0xE000 && codePoint <= 0xFFFD);
    }

    /**
     * Read once at class load from the external storage root. It must stay declared above
     * CACHE_DIR, whose initializer reads it.
     */
    private static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplevendor";

    /**
     * 获取图片缓存路径
     */
    public static String CACHE_DIR = ROOT_PATH + File.separator + "download" + File.separator + "cache";

    /**
     * 获取公式图片缓存路径
     */
    public static String MATH_CACHE_DIR = CACHE_DIR + File.separator + "math" + File.separator;

    /**
     * 获取Glide图片缓存路径
     */
    public static String glideCacheDir() {
        // Built on every call, so it reflects XhBaseApplication.sPackageName at call time; unlike
        // MATH_CACHE_DIR it has no trailing separator.
        return CACHE_DIR + File.separator + XhBaseApplication.sPackageName;
    }
}
