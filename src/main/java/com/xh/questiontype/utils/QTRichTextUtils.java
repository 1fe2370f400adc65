/*
 * Highlights a keyword inside question HTML by wrapping each plain-text occurrence in <b><xhfont
 * style=...> markup, while leaving tags and named entities intact. There are two paths.
 * formatKeywordWithTag keeps the original markup, splits it on every tag and then on every entity,
 * and lets formatKeyword do the wrapping. formatKeyWordHtml instead parses with Jsoup, can pull
 * images out, renders LaTeX formula elements to cached PNG files, strips all markup except img
 * src, and then highlights the text outside img tags. Formula rendering goes through
 * replaceFormulaToImg, whose optional interceptor picks a tinted background for formulas that
 * contain the keyword.
 */
package com.xh.questiontype.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;

import com.xh.questiontype.format.QTQuestionFormat;
import com.xh.xhcore.common.util.XHEncryptUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class QTRichTextUtils {
    public static final String TAG = QTRichTextUtils.class.getSimpleName();

    /**
     * Matches "<img" through a quoted attribute value that is directly followed by ">";
     * formatKeywordWithImg uses it to pass over the img tags left by Jsoup.clean.
     */
    public static final Pattern PATTERN_IMG_TAG = Pattern.compile("<img(.+?\\s*=\\s*['\"]([\\s\\S]*?)['\"])>");
    /**
     * Each of these captures a quoted attribute value in group 1, with single or double quotes,
     * and the value may span lines.
     */
    public static final Pattern PATTERN_IMG_WIDTH = Pattern.compile("width\\s*=\\s*['\"]([\\s\\S]*?)['\"]");
    public static final Pattern PATTERN_IMG_HEIGHT = Pattern.compile("height\\s*=\\s*['\"]([\\s\\S]*?)['\"]");
    public static final Pattern PATTERN_IMG_SRC = Pattern.compile("src\\s*=\\s*['\"]([\\s\\S]*?)['\"]");
    public static final Pattern PATTERN_IMG_STYLE = Pattern.compile("style\\s*=\\s*['\"]([\\s\\S]*?)['\"]");
    public static final Pattern PATTERN_TEXT = Pattern.compile("['\"]([\\s\\S]*?)['\"]");
    /**
     * Anything from a "<" to the next ">" counts as a tag, so text between a stray "<" and a later
     * ">" is copied unsearched.
     */
    public static final Pattern PATTERN_ANY_TAG = Pattern.compile("<[^>]+>");
    /**
     * Matches named entities of 2 to 4 lowercase letters such as &nbsp; or &amp;. Numeric ones
     * like &#160; are not matched.
     */
    public static final Pattern PATTERN_SPECIAL_CHAR = Pattern.compile("&[a-z]{2,4};");

    /**
     * Default highlight color for the overloads that take no color. It is public and not final, so
     * assigning it changes every later call of those overloads.
     */
    public static int sDefKeyWordColor = Color.parseColor("#59D1AB");

    /**
     * Body text is #333333 and keywords use the shared default color. When sparseArray is given,
     * image sources are moved into it.
     */
    public static String formatCloudWorkKeyWordHtml(String content, int textSize, String keyWord, SparseArray<String> sparseArray) {
        return formatKeyWordHtml(content, textSize, Color.parseColor("#333333"), keyWord, sDefKeyWordColor, sparseArray);
    }

    public static String formatCloudWorkKeywordWithTag(String htmlContent, String keyWord) {
        // Defaults the keyword text size to 19.
        return formatCloudWorkKeywordWithTag(htmlContent, keyWord, 19);
    }

    public static String formatCloudWorkKeywordWithTag(String htmlContent, String keyWord, int textSize) {
        return formatKeywordWithTag(htmlContent, keyWord, sDefKeyWordColor, textSize);
    }

    public static String formatKeywordWithTag(Document doc, String keyWord, int textSize) {
        return formatKeywordWithTag(doc, keyWord, sDefKeyWordColor, textSize);
    }

    public static String formatKeywordWithTag(Document doc, String keyWord, int keyWordColor, int textSize) {
        // Uses the outerHtml of body, so the result includes the <body> wrapper tags; a null
        // document gives an empty string.
        return doc != null ? formatKeywordWithTag(doc.body().outerHtml(), keyWord, keyWordColor, textSize) : "";
    }

    public static String formatKeywordWithTag(String htmlContent, String keyWord, int textSize) {
        return formatKeywordWithTag(htmlContent, keyWord, sDefKeyWordColor, textSize);
    }

    /**
     * Example: "<p>cat</p>" with keyword "a" gives "<p>", then "c" + wrapKeyword("a") + "t", then
     * "</p>"; text inside tags, such as attribute values, is never searched. Empty content or an
     * empty keyword returns the input unchanged, which may be null.
     */
    public static String formatKeywordWithTag(String htmlContent, String keyWord, int keyWordColor, int textSize) {
        if (TextUtils.isEmpty(htmlContent) || TextUtils.isEmpty(keyWord)) {
            return htmlContent;
        }
        StringBuilder builder = new StringBuilder();
        Matcher matcher = PATTERN_ANY_TAG.matcher(htmlContent);
        int startIndex = 0;
        while (matcher.find()) {
            builder.append(formatKeywordWithSpecialChar(htmlContent.substring(startIndex, matcher.start()), keyWord, keyWordColor, textSize));
            builder.append(matcher.group());
            startIndex = matcher.end();
        }
        // Appends the text after the last tag, or the whole input when it has no tags.
        builder.append(formatKeywordWithSpecialChar(htmlContent.substring(startIndex), keyWord, keyWordColor, textSize));
        return builder.toString();
    }

    /**
     * Splits the text further around entities so a keyword like "nb" cannot break "&nbsp;" into
     * invalid markup.
     */
    private static String formatKeywordWithSpecialChar(String htmlContent, String keyWord, int keyWordColor, int textSize) {
        if (TextUtils.isEmpty(htmlContent)) {
            return "";
        }

        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(TAG, "clearTagStr : " + htmlContent);
        }

        StringBuilder builder = new StringBuilder();
        Matcher matcherSpecial = PATTERN_SPECIAL_CHAR.matcher(htmlContent);
        int startIndex = 0;
        // Entities are copied verbatim and only the text between them is searched, so a keyword is
        // never found inside or across an entity.
        while (matcherSpecial.find()) {
            String clearStr = htmlContent.substring(startIndex, matcherSpecial.start());
            builder.append(formatKeyword(clearStr, keyWord, keyWordColor, textSize));
            builder.append(matcherSpecial.group());
            if (QTUtils.IS_DEBUG) {
                QTLogUtils.i(TAG, "clearStr : [" + clearStr + "], matcherSpecial : [" + matcherSpecial.group() + "]");
            }
            startIndex = matcherSpecial.end();
        }


        builder.append(formatKeyword(htmlContent.substring(startIndex), keyWord, keyWordColor, textSize));
        return builder.toString();
    }

    /**
     * Order matters. Images are pulled out before formulas are rendered, so the formula img
     * elements added next stay in the output. The whitelist clean then drops every other tag.
     * Highlighting runs last so its <b> and <xhfont> markup is not stripped.
     */
    public static String formatKeyWordHtml(String content, int textSize, int textColor, String keyWord, int keyWordColor, SparseArray<String> sparseArray) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keyWord)) {
            return content;
        }

        Document doc = Jsoup.parse(content);

        if (sparseArray != null) {
            Elements elements = doc.select("img");// 查找img标签
            if (elements != null && elements.size() != 0) { // 保存img标签的src属性并移除该标签
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    // Key i is the image's position in document order, starting at 0; existing
                    // entries with the same keys are overwritten.
                    sparseArray.put(i, element.attr("src"));
                    element.remove();
                }
            }
        }

        replaceFormulaToImgWithKeyword(keyWord, keyWordColor, textSize, doc);

        Whitelist htmlWhiteList = Whitelist.none();
        htmlWhiteList.addAttributes("img", "src");

        // Keeps text content and img tags with only their src, so formula images survive while
        // paragraphs, line breaks and all other tags are removed.
        String html = Jsoup.clean(doc.body().html(), htmlWhiteList);

        // Skips img tags so keywords inside image paths are not wrapped.
        html = formatKeywordWithImg(html, keyWord, keyWordColor, textSize);
        // Wraps the whole result once in an xhp element that carries the body text color and size.
        html = wrapTagWithAttr(html, "xhp", "style", QTQuestionFormat.getStyleStr(textColor, textSize));
        return html;
    }

    /**
     * 对 htmlContent 中 img 标签以外的关键词进行包裹
     *
     * @param keyWordColor 关键词文字颜色
     * @param textSize     关键词文字大小
     */
    private static String formatKeywordWithImg(String htmlContent, String keyWord, int keyWordColor, int textSize) {
        StringBuilder builder = new StringBuilder();
        Matcher matcher = PATTERN_IMG_TAG.matcher(htmlContent);
        int startIndex = 0;
        while (matcher.find()) {
            builder.append(formatKeywordWithSpecialChar(htmlContent.substring(startIndex, matcher.start()), keyWord, keyWordColor, textSize));
            builder.append(matcher.group());
            startIndex = matcher.end();
        }

        builder.append(formatKeywordWithSpecialChar(htmlContent.substring(startIndex), keyWord, keyWordColor, textSize));
        return builder.toString();
    }

    private static String formatKeyword(String clearStr, String keyWord, int keyWordColor, int textSize) {
        if (TextUtils.isEmpty(clearStr)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int startIndex = 0;
        // Matches are found left to right without overlap and are case-sensitive: "aaa" with
        // keyword "aa" wraps the first two characters and keeps the last "a" as plain text.
        int index = clearStr.indexOf(keyWord);
        while (index != -1) {
            builder.append(clearStr, startIndex, index);
            builder.append(wrapKeyword(keyWord, keyWordColor, textSize));
            startIndex = index + keyWord.length();
            index = clearStr.indexOf(keyWord, startIndex);
        }
        builder.append(clearStr, startIndex, clearStr.length());
        return builder.toString();
    }

    public static String wrapKeyword(String keyWord, int keyWordColor, int textSize) {
        // The keyword is inserted as given, without escaping.
        String content = "<b>" + wrapTagWithAttr(keyWord, "xhfont", "style", QTQuestionFormat.getStyleStr(keyWordColor, textSize)) + "</b>";
        return content;
    }

    public static String wrapTagWithAttr(final String content, final String tagName, final String attributeName, final String attributeValue) {
        // The value goes inside double quotes exactly as passed, so it must not itself contain a
        // double quote.
        return "<" + tagName + " " + attributeName + "=\"" + attributeValue + "\">" + content + "</" + tagName + ">";
    }

    /**
     * 使用本地生成字符图片替换公式
     */
    public static void replaceFormulaToImg(int formulaTextColor, int formulaBgColor, int textSize, Document doc) {
        replaceFormulaToImg(formulaTextColor, formulaBgColor, textSize, doc, null);
    }

    /**
     * 使用本地生成字符图片替换公式，且含有关键词的公式会有底色标识
     */
    public static void replaceFormulaToImgWithKeyword(final String keyWord, int textSize, Document doc) {
        replaceFormulaToImgWithKeyword(keyWord, sDefKeyWordColor, textSize, doc);
    }

    /**
     * 使用本地生成字符图片替换公式，且含有关键词的公式会有底色标识
     */
    public static void replaceFormulaToImgWithKeyword(final String keyWord, int keyWordColor, int textSize, Document doc) {
        // Formulas without the keyword get black text on a transparent background.
        replaceFormulaToImgWithKeyword(Color.BLACK, Color.TRANSPARENT, keyWord, keyWordColor, textSize, doc);
    }

    /**
     * 使用本地生成字符图片替换公式，且含有关键词的公式会有底色标识
     */
    public static void replaceFormulaToImgWithKeyword(int formulaTextColor, int formulaBgColor, final String keyWord, int keyWordColor, int textSize, Document doc) {
        replaceFormulaToImg(formulaTextColor, formulaBgColor, textSize, doc, new ILatexInterceptor() {
            // -1 means not yet computed. A computed value always has alpha 38, while -1 is opaque
            // white (alpha 255), so the two cannot clash.
            int mInterceptBgColor = -1;

            @Override
            public boolean onIntercept(String latex) {
                return isFormulaContainsKeyWord(latex, keyWord);
            }

            @Override
            public int onInterceptBgColor() {
                if (mInterceptBgColor == -1) {
                    mInterceptBgColor = initFormulaKeyWordColor(keyWordColor);
                }
                return mInterceptBgColor;
            }
        });
    }

    /**
     * 判断此公式中是否含有关键词
     */
    public static boolean isFormulaContainsKeyWord(String latex, final String keyWord) {
        // Only the text between occurrences of "\frac" is searched, so a keyword overlapping that
        // command is not found. For "\frac{a}{b}", keyword "a" checks "" and "{a}{b}" and returns
        // true, while keyword "frac" returns false.
        final String owner = "\\frac";
        int startIndex = 0;
        int index = latex.indexOf(owner);
        while (index != -1) {
            String str = latex.substring(startIndex, index);
            if (!TextUtils.isEmpty(str) && str.contains(keyWord)) {
                return true;
            }
            startIndex = index + owner.length();
            index = latex.indexOf(owner, startIndex);
        }

        return latex.substring(startIndex).contains(keyWord);
    }

    public static int initFormulaKeyWordColor(int textColor) {
        // Keeps the RGB of the keyword color with alpha 38 of 255, about 15% opacity; for the
        // default #59D1AB this is argb(38, 0x59, 0xD1, 0xAB).
        int bgColor = Color.argb(38, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
        return bgColor;
    }

    /**
     * 使用本地生成字符图片替换公式
     */
    public static void replaceFormulaToImg(int formulaTextColor, int formulaBgColor, int textSize, Document doc, ILatexInterceptor interceptor) {
        // The document is edited in place. It is left unchanged when there are no formula elements
        // or the cache directory cannot be created.
        Elements elements = getFormulaElements(doc);
        if (QTUtils.isListEmpty(elements)) {
            return;
        }
        File file = new File(QTUtils.MATH_CACHE_DIR);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                QTLogUtils.e(TAG, "公式图片缓存父目录创建失败!!!");
                return;
            }
        }

        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            // Converts the element's inner HTML to plain text, so entities such as &lt; become the
            // characters the LaTeX renderer expects.
            String latex = Html.fromHtml(element.html()).toString();
            if (!TextUtils.isEmpty(latex)) {
                // The interceptor's background replaces formulaBgColor only for formulas it
                // accepts. Because the color is part of the cache key, highlighted and plain
                // versions of one formula are stored as separate files.
                Element imgElement = convertLatex2ImgElement(formulaTextColor, interceptor != null && interceptor.onIntercept(latex) ? interceptor.onInterceptBgColor() : formulaBgColor, textSize, latex);
                // When rendering fails, the formula element stays as it was.
                if (imgElement != null) {
                    element.replaceWith(imgElement);
                }
            }
        }
    }

    /**
     * 获取公式元素
     */
    private static Elements getFormulaElements(Document doc) {
        // Formulas are all elements with the class mathquill-embedded-latex; their inner HTML
        // holds the LaTeX source.
        Elements elements = doc.getElementsByClass("mathquill-embedded-latex");
        return elements;
    }

    /**
     * 根据公式生成图片元素
     *
     * @param textColor 公式颜色
     * @param bgColor   公式背景色
     * @param textSize  公式字体大小
     */
    private static Element convertLatex2ImgElement(int textColor, int bgColor, int textSize, String latex) {
        // The cache name is the MD5 of the LaTeX followed directly by text color, background color
        // and size. For example, "x^2" in black (-16777216) on transparent (0) at size 19 hashes
        // "x^2-16777216019". The directory string is joined to the name without adding a
        // separator.
        String fileName = XHEncryptUtil.encryptMD5ToString(latex + textColor + bgColor + textSize);
        String filePath = QTUtils.MATH_CACHE_DIR + fileName;
        File imgFile = new File(filePath);
        // A cached file is reused only if it exists and is non-empty, so an empty file is rendered
        // again.
        if (!imgFile.exists() || imgFile.length() <= 0) {
            FileOutputStream fos = null;
            Bitmap imgBitmap = null;
            try {
                long sTime = System.currentTimeMillis();
                imgBitmap = BitmapUtils.latex2Bitmap(latex, textColor, bgColor, textSize);
                long eTime = System.currentTimeMillis();

                if (QTUtils.IS_DEBUG) {
                    QTLogUtils.i(TAG, "公式图片已经保存;getBitmap()共耗时 >>> " + (eTime - sTime) + "毫秒");
                }
                fos = new FileOutputStream(filePath);
                // PNG is lossless, so the quality value 90 has no effect.
                imgBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            } catch (Exception e) {
                e.printStackTrace();
                // Removes any partial file so that neither the check below nor later cache lookups
                // treat it as valid.
                imgFile.delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Checked after the stream is closed, so a write that failed during flush or close
            // also returns null.
            if (!imgFile.exists() || imgFile.length() <= 0) {
                QTLogUtils.e(TAG, "formula image not written: " + filePath);
                return null;
            }
        }
        // The src is the local file path of the cached image.
        Element imgElement = new Element("img");
        imgElement.attr("src", filePath);
        return imgElement;
    }

    /**
     * Lets callers choose a background per formula: onIntercept is called for each non-empty
     * formula, and onInterceptBgColor only when that returned true.
     */
    interface ILatexInterceptor {
        boolean onIntercept(String latex);

        int onInterceptBgColor();
    }
}
