/*
 * Static string cleaners for question text. delHTMLTag makes four case-insensitive regex passes,
 * removing script blocks, style blocks, remaining tags and then whitespace, in that order.
 * getTextFromHtml only removes "&nbsp;", and the two stringFilter variants delete a fixed set of
 * punctuation and trim. The methods are independent of one another; main runs them on sample
 * strings and also shows how a parenthesised phrase is split into its variants.
 */
package com.xh.common.spellword.common.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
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
     * Script and style blocks go first so their inner text is dropped whole before the generic tag
     * pass. The first branch of REGEX_SPACE, \s*, removes every whitespace run, so "<b>a b</b>"
     * becomes "ab". A null input throws at the first matcher.
     */
    public static String delHTMLTag(String htmlStr) {
        AppMethodBeat.i(136960);
        // 过滤script标签
        Pattern p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll("");
        // 过滤style标签
        Pattern p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll("");
        // 过滤html标签
        Pattern p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll("");
        // 过滤空格回车换行符
        Pattern p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher m_space = p_space.matcher(htmlStr);
        htmlStr = m_space.replaceAll("");

        String trim = htmlStr.trim();
        AppMethodBeat.o(136960);
        return trim;
    }

    /**
     * Only the literal "&nbsp;" is removed; tags, other entities and real spaces stay. For
     * example, "&nbsp; 必须" becomes " 必须".
     */
    public static String getTextFromHtml(String htmlStr) {
        // replaceAll treats "&nbsp;" as a regex, but it contains no special characters, so it
        // matches literally; a null input throws.
        AppMethodBeat.i(136961);
        //&nbsp  将空格去掉
        htmlStr = htmlStr.replaceAll("&nbsp;", ""); //去除html空格
        AppMethodBeat.o(136961);
        return htmlStr;
    }

    /**
     * 特殊字符过滤
     */
    public static String stringFilter(String src) {
        AppMethodBeat.i(136962);
        try {
            // The class holds a backtick, a tilde, an ASCII "!" and the full-width question mark.
            // Each occurrence is deleted and the ends are trimmed, so "n~!(ame$$)？na/m/es" becomes
            // "n(ame$$)na/m/es".
            Pattern p = Pattern.compile("[`~!？]");
            Matcher m = p.matcher(src);
            src = m.replaceAll("").trim();
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(136962);
            return src;
        }
        AppMethodBeat.o(136962);
        return src;
    }

    /**
     * 特殊字符过滤，同时去掉英文括号
     */
    public static String stringFilterTwo(String src) {
        AppMethodBeat.i(136963);
        try {
            // Adds ASCII "(" and ")" to the deleted set, so "cut in(on sb/sth)" becomes "cut inon
            // sb/sth".
            Pattern p = Pattern.compile("[`~!()？]");
            Matcher m = p.matcher(src);
            src = m.replaceAll("").trim();
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(136963);
            return src;
        }
        AppMethodBeat.o(136963);
        return src;
    }

    public static void main(String[] args) {

        AppMethodBeat.i(136964);
        String htmlStr = "<div style='text-align:center;'>&nbsp; 整治   “四风” &nbsp;  清弊除垢<br/><span style='font-size:14px;'> </span><span style='font-size:18px;'>公司召开党的群众路线教育实践活动动员大会</span><br/></div>";
        String textFromHtml = getTextFromHtml(htmlStr);
        System.out.println(textFromHtml);

        String aaa = "{\"audioFileList\":[{\"audioUrl\":\"http:\\/\\/files.example\\/CA101008\\/43ed1d5eb4084612b9c64fb765a39b97.mp3\",\"audioName\":\"\",\"audioType\":1},{\"audioUrl\":\"http:\\/\\/files.example\\/CA101008\\/fa04f08562734a3c943336cf2270c911.mp3\",\"audioName\":\"\",\"audioType\":2}],\"phoneticList\":[{\"phonetic\":\"[mʌst]\",\"phoneticType\":1},{\"phonetic\":\"[mʌst]\",\"phoneticType\":2}],\"cnDefinition\":\"&nbsp; 必须 modal v.\"}";
        System.out.println(getTextFromHtml(aaa));

        String replaceAll = stringFilter("n~!(ame$$)？na/m/es");
        // Splitting "n(ame$$)na/m/es" on "/" gives three parts, so this prints 3.
        String[] split = replaceAll.split("/");
        System.out.println("" + split.length);
        // Only "~", "!" and "？" are removed here, so this prints "as/(fd--fgh/g)".
        String ssss = stringFilter("as~!/(fd--fgh/g)？");
        System.out.println(ssss);

        List<String> mP= new ArrayList<>();
        // The lookbehind and lookahead capture the shortest text after a "(" up to the next ")",
        // without the parentheses. On "cut in(on sb/sth)" the group is "on sb/sth".
        Pattern r = Pattern.compile("(?<=\\()(.+?)(?=\\))");
        Matcher m = r.matcher("cut in(on sb/sth)");
        if (m.find()){
            mP.add("cut in(on sb/sth)");
            mP.add("cut in");
            //括号里的内容
            String s = m.group();
            if (s != null) {
                // s1 is the text before the last space ("on"), and split1 is ["on sb", "sth"]. The
                // list therefore gains "cut in on sb" and "cut in on sth".
                String s1 = s.substring(0, s.lastIndexOf(" "));
                String[] split1 = s.split("/");
                if (split1.length > 1) {
                    mP.add("cut in " + split1[0]);
                    mP.add("cut in " + s1 + " " + split1[1]);
                }
            }
        }
        AppMethodBeat.o(136964);
    }

}
