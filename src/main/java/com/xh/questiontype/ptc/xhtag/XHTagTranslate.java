/*
 * Renders a translate element as a clickable, bold word. The element's inner HTML is split at the
 * first "$$". The part before is unescaped and appended as the visible text. The part after goes
 * unchanged to an XHClickTranslateSpan, along with this handler and the default text size and
 * color. Children are always skipped, so the content is not emitted twice.
 */
package com.xh.questiontype.ptc.xhtag;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.xh.questiontype.ptc.span.XHClickTranslateSpan;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.Parser;
import org.jsoup.select.NodeFilter;

/**
 * description:点译标签解析器
 */
public class XHTagTranslate<Config extends IQtQuestionConfig> extends XHTagHandler<Config> {
    public static final String TAG_NAME = "translate";
    private int mTranslateIndex;

    public XHTagTranslate() {
        super(TAG_NAME);
    }

    @Override
    public NodeFilter.FilterResult getFilterResult() {
        return NodeFilter.FilterResult.SKIP_CHILDREN;
    }

    @Override
    public void start(SpannableStringBuilder data, Node node) {
        AppMethodBeat.i(123775);
        String str = ((Element) node).html();
        int separatorIndex = str.indexOf("$$" );
        // Content without "$$" throws IllegalArgumentException; the trace marker is closed first
        // so the begin and end calls stay paired.
        if (separatorIndex == -1) {
            IllegalArgumentException iae = new IllegalArgumentException("点译题目标签内容封装有误!!! " + "<" + TAG_NAME + ">标签内缺少" + "$$" + "分隔符" + "!!!");
            AppMethodBeat.o(123775);
            throw iae;
        }
        // Example: "apple$$fruit" appends "apple" and passes "fruit" as the span's analysis
        // content. For "a$$b$$c" the analysis content is "b$$c".
        String translateContent = str.substring(0, separatorIndex);
        String analysisContent = str.substring(separatorIndex + "$$" .length());
        int spanStartIndex = data.length();
        data.append(Parser.unescapeEntities(translateContent, false));
        int spanEndIndex = data.length();
        XHClickTranslateSpan<XHTagTranslate<Config>> clickTranslateSpan = new XHClickTranslateSpan<>(getTextSize(), getTextColor(), analysisContent, this);
        data.setSpan(clickTranslateSpan, spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        data.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppMethodBeat.o(123775);
    }

    @Override
    public void end(SpannableStringBuilder data, Node node) {
        mTranslateIndex++;
    }
}
