/*
 * Strips HTML markup, "&nbsp;" and selected punctuation from text using regular expressions.
 * delHTMLTag removes script and style blocks before the remaining tags, then all whitespace.
 * stringFilter drops a fixed set of punctuation, and main prints sample results.
 */
package com.xh.common.chinesebasics.common.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtil {
    /**
     * 定义script的正则表达式
     */
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    /**
     * 定义style的正则表达式
     */
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    /**
     * 定义HTML标签的正则表达式
     */
    private static final String REGEX_HTML = "<[^>]+>";
    /**
     * 定义空格回车换行符
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";


    /**
     * description : 基于java的 去html标签到方法
     */
    public static String delHTMLTag(String htmlStr) {
        AppMethodBeat.i(147871);
        // Script and style blocks are removed first so that their bodies go with the tags; the
        // generic tag pattern alone would leave their contents behind as text.
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        // The whitespace pattern can match the empty string, but replaceAll still removes every
        // whitespace run, so words end up joined with no space between them.
        Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll(""); // 过滤空格回车标签
        AppMethodBeat.o(147871);
        return htmlStr.trim(); // 返回文本字符串
    }

    public static String getTextFromHtml(String htmlStr) {
        AppMethodBeat.i(147872);
        // Only the literal "&nbsp;" is removed. Tags and other entities are kept.
        htmlStr = htmlStr.replaceAll("&nbsp;", "");

        AppMethodBeat.o(147872);
        return htmlStr;
    }

    public static String stringFilter(String str) {
        AppMethodBeat.i(147873);
        String strNew = "";
        try {
            // Removes the backtick, ~, !, ( and ) and the full-width question mark; the ASCII ?
            // and all other punctuation stay. On any exception, such as a null input, the original
            // string is returned.
            String regEx = "[`~!()？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            strNew = m.replaceAll("").trim();
            AppMethodBeat.o(147873);
            return strNew;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(147873);
            return str;
        }

    }


    public static void main(String[] args) {
        AppMethodBeat.i(147874);
        System.out.println(getTextFromHtml("<div style='text-align:center;'>&nbsp; 整治   “四风” &nbsp;  清弊除垢<br/><span style='font-size:14px;'> </span><span style='font-size:18px;'>公司召开党的群众路线教育实践活动动员大会</span><br/></div>"));
        System.out.println(getTextFromHtml("{\"audioFileList\":[{\"audioUrl\":\"http:\\/\\/files.example\\/CA101008\\/43ed1d5eb4084612b9c64fb765a39b97.mp3\",\"audioName\":\"\",\"audioType\":1},{\"audioUrl\":\"http:\\/\\/files.example\\/CA101008\\/fa04f08562734a3c943336cf2270c911.mp3\",\"audioName\":\"\",\"audioType\":2}],\"phoneticList\":[{\"phonetic\":\"[mʌst]\",\"phoneticType\":1},{\"phonetic\":\"[mʌst]\",\"phoneticType\":2}],\"cnDefinition\":\"&nbsp; 必须 modal v.\"}"));
        // "n~!(ame$$)？na/m/es" filters to "name$$na/m/es", which splits on "/" into three parts,
        // so 3 is printed. The next call prints "as/fd--fgh/g".
        String[] list = stringFilter("n~!(ame$$)？na/m/es").split("/");
        System.out.println("" + list.length);
        String strNew = stringFilter("as~!/(fd--fgh/g)？");
        System.out.println(strNew);
        AppMethodBeat.o(147874);
    }
}
