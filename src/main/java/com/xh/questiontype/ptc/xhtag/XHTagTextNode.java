/*
 * Appends the text of each text node to the builder, collapsing runs of spaces and line breaks,
 * and then styles the appended range. Font size and color come from the parent element's inline
 * style, falling back to the configured defaults. They are applied as one TextSpan over the new
 * text. When keyword handling is on, the appended range is then swapped for a keyword-formatted
 * copy; end() does nothing.
 */
package com.xh.questiontype.ptc.xhtag;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;

import com.daltezo.text.span.TextSpan;
import com.daltezo.text.utils.SizeUtils;
import com.synevia.format.impl.QTQuestionFormatUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.daltezo.text.utils.ColorUtils;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * description:text文本标签解析器
 */
public class XHTagTextNode<Config extends IQtQuestionConfig> extends XHTagHandler<Config> {
    private static final String TAG;

    static {
        AppMethodBeat.i(123752);
        TAG = XHTagTextNode.class.getSimpleName();
        AppMethodBeat.o(123752);
    }

    public XHTagTextNode() {
        super("#text");
    }

    @Override
    public void start(SpannableStringBuilder data, Node node) {
        AppMethodBeat.i(123731);
        TextNode textNode = (TextNode) node;
        int start = data.length();
        // The text is appended to data here, before the parent check, so a text node without a
        // parent is still added but left unstyled.
        SpannableStringBuilder content = textCharacters(textNode.getWholeText().toCharArray(), data);
        Node parentNode = textNode.parent();
        if (parentNode == null){
            AppMethodBeat.o(123731);
            return;
        }
        String style = parentNode.attributes().get("style");
        analysisStyle(data, start, style);
        if (isNeedHandleKeyWord()) {
            // The replacement is built from content, the collapsed text, and covers start to the
            // end of data. That is the same range the TextSpan was just set on.
            SpannableStringBuilder formatBuilder = formatKeywordBuilder(content.toString());
            data.replace(start, data.length(), formatBuilder);
        }
        AppMethodBeat.o(123731);
    }

    @Override
    public void end(SpannableStringBuilder data, Node node) {
    }

    /**
     * 解析内联样式
     */
    private void analysisStyle(SpannableStringBuilder data, int start, String style) {
        AppMethodBeat.i(123739);
        // Defaults hold unless a property parses. A font-size must come out above 0, so
        // "font-size: 0" or an unparsable size keeps the default, and an unknown color is only
        // logged.
        float fontSize = getTextSize();
        int color = getTextColor();
        if (!QTQuestionFormatUtils.isStrEmpty(style)) {
            //每个属性values[0]是key,values[1]就是value(如果没有“:”就不是个正确的属性)
            String[] values = style.split(";");
            for (String value : values) {
                int vlauseIndex = value.indexOf(":");
                if (vlauseIndex != -1) {
                    String key = value.substring(0, vlauseIndex).trim();
                    String propertyValue = value.substring(vlauseIndex + 1).trim();
                    if ("font-size".equalsIgnoreCase(key)) {
                        float fontSizee = SizeUtils.INSTANCE.sizeToFloat(propertyValue);
                        if (fontSizee > 0) {
                            fontSize = fontSizee;
                        }
                    } else if ("color".equalsIgnoreCase(key)) {
                        // null marks a color that could not be parsed; it is logged and not applied.
                        Integer temp = ColorUtils.INSTANCE.getHtmlColor(propertyValue);
                        if (temp != null) {
                            color = temp;
                        } else {
                            QTLogUtils.e(TAG, "Unknown color : " + propertyValue);
                        }
                    }
                }
            }
        }
        TextSpan fontSizeColorSpan = new TextSpan(fontSize, color);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text appended after this node.
        data.setSpan(fontSizeColorSpan, start, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppMethodBeat.o(123739);
    }

    private static SpannableStringBuilder textCharacters(char[] ch, SpannableStringBuilder data) {
        AppMethodBeat.i(123747);
        SpannableStringBuilder charSP = new SpannableStringBuilder();
        for (char c : ch) {
            // Each run of whitespace becomes one space. The last character already written
            // decides: the one in charSP, or the one in data while charSP is still empty. With
            // empty data, "  a \n b" yields "a b": an empty builder counts as ending in a line
            // break, so the leading spaces are dropped.
            if (c == ' ' || c == '\n') {
                char end;
                int len = charSP.length();
                if (len == 0) {
                    len = data.length();
                    end = len == 0 ? '\n' : data.charAt(len - 1);
                } else {
                    end = charSP.charAt(len - 1);
                }
                if (end != ' ' && end != '\n') {
                    charSP.append(' ');
                }
            } else {
                // When the version check passes, "1+2" becomes "1", narrow space, "+", narrow
                // space, "2". Because the narrow space is a plain ' ', a real space typed right
                // after the sign is then dropped by the collapsing above.
                if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                    //+和-前后各加一个压窄的空格
                    if (c == '+' ||
                            c == '-') {
                        handleTextScaleXSpan(charSP);
                        charSP.append(c);
                        handleTextScaleXSpan(charSP);
                    } else {
                        charSP.append(c);
                    }
                } else {
                    charSP.append(c);
                }
            }
        }
        data.append(charSP);
        AppMethodBeat.o(123747);
        return charSP;
    }

    private static void handleTextScaleXSpan(SpannableStringBuilder charSP) {
        AppMethodBeat.i(123749);
        int startIndex = charSP.length();
        charSP.append(" ");
        // The factor 0.0909091 draws the inserted space at about one eleventh of its normal width.
        charSP.setSpan(new ScaleXSpan(0.0909091F), startIndex, charSP.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppMethodBeat.o(123749);
    }
}
