/*
 * Turns HTML span elements into spans on the text being built. A span whose class is
 * mathquill-embedded-latex is drawn as a formula image, and its children are skipped. For any
 * other span, its inline style is read for text-decoration or underline, and end() lays the chosen
 * decoration over everything appended between start() and end(). start() and end() must come in
 * pairs for each element, because start() pushes the enclosing span's decoration state onto a
 * stack and end() pops it back.
 */
package com.xh.questiontype.ptc.xhtag;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.daltezo.text.drawable.AsyncBitmapDrawable;
import com.daltezo.text.span.FormulaImageSpan;
import com.daltezo.text.utils.ImgUtils;
import com.synevia.format.base.XHBaseTagHandler;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.ptc.IQtQuestionConfig;
import com.xh.questiontype.utils.BitmapUtils;
import com.xh.questiontype.utils.QTQuestionContentKeyword;
import com.xh.questiontype.utils.QTRichTextUtils;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

import java.util.ArrayDeque;

/**
 * description:span标签解析器
 */
public class XHTagSpan<Config extends IQtQuestionConfig> extends XHTagHandler<Config> {
    /**
     * Reported through getFilterResult for the element most recently started. It is SKIP_CHILDREN
     * for a formula span, so its LaTeX source is not also emitted as text, and CONTINUE otherwise.
     */
    private NodeFilter.FilterResult mFilterResult = NodeFilter.FilterResult.CONTINUE;
    /**
     * Length of the text when the decorated span began; end() applies the decorations from here to
     * the length at that time.
     */
    private int mDecorationStart;
    private CharacterStyle mTextDecoration;
    private UnderlineSpan mUnderlineSpan;
    // Decoration state of enclosing spans, saved in start() and restored in end().
    private final ArrayDeque<Object[]> mDecorationStack = new ArrayDeque<>();
    //公式关键字背景颜色
    private int mFormulaKeyWordBgColor;

    public XHTagSpan() {
        super("span");
    }

    @Override
    public NodeFilter.FilterResult getFilterResult() {
        return mFilterResult;
    }

    @Override
    public void start(SpannableStringBuilder data, Node node) {
        AppMethodBeat.i(123708);
        // Cleared on each start so a decoration from an earlier span is not applied again in
        // end(). The enclosing span's values are saved first and restored in end().
        mDecorationStack.push(new Object[]{mTextDecoration, mUnderlineSpan, mDecorationStart});
        mTextDecoration = null;
        mUnderlineSpan = null;
        if ("mathquill-embedded-latex".equalsIgnoreCase(node.attr("class"))) {
            mFilterResult = NodeFilter.FilterResult.SKIP_CHILDREN;
            // The inner HTML goes through Html.fromHtml and is flattened to plain text, so
            // entities in the LaTeX source become their characters before it is drawn.
            String latexFormulaName = Html.fromHtml(((Element) node).html()).toString();
            int color = 0;
            if (isNeedHandleKeyWord()&&QTRichTextUtils.isFormulaContainsKeyWord(latexFormulaName, QTQuestionContentKeyword.getInstance().getKeyword())) {
                // The keyword background color is computed once and cached, with zero meaning "not
                // computed yet". A color of 0 passed on means the formula gets no keyword
                // highlight.
                if (mFormulaKeyWordBgColor == 0)
                    mFormulaKeyWordBgColor = QTRichTextUtils.initFormulaKeyWordColor(QTRichTextUtils.sDefKeyWordColor);
                color = mFormulaKeyWordBgColor;
            }
            Bitmap bitmap = BitmapUtils.latex2Bitmap(latexFormulaName, getFormulaColor(), color, getLatexSpSize());
            if (bitmap != null) {
                // The bitmap is resized to adapted dimensions at scale 1.0. If rendering returns
                // null, the drawable is still built with a null bitmap, so a formula span is
                // inserted either way.
                int[] wh = adaptationDimens(bitmap.getWidth(), bitmap.getHeight(), 1.0F);
                bitmap = ImgUtils.INSTANCE.validate(bitmap, wh[0], wh[1]);
            }
            AsyncBitmapDrawable drawable = new AsyncBitmapDrawable(latexFormulaName, bitmap);
            FormulaImageSpan formulaImageSpan = new FormulaImageSpan(drawable, latexFormulaName);
            handleAlignCenterImageSpan(data, formulaImageSpan);
        } else {
            mFilterResult = NodeFilter.FilterResult.CONTINUE;
            String style = node.attr("style");
            XHBaseTagHandler.verifySpanStyleTextAlign(style);
            if (!TextUtils.isEmpty(style)) {
                //每个属性values[0]是key,values[1]就是value(如果没有“:”就不是个正确的属性)
                String[] values = style.split(";");
                for (String value : values) {
                    int vlauseIndex = value.indexOf(":");
                    if (vlauseIndex != -1) {
                        // Example: "text-decoration: line-through; underline: 1" sets both a
                        // StrikethroughSpan and an UnderlineSpan over the span's text. A later
                        // text-decoration entry replaces an earlier one.
                        String key = value.substring(0, vlauseIndex).trim();
                        String propertyValue = value.substring(vlauseIndex + 1).trim();
                        if ("text-decoration".equalsIgnoreCase(key)) {
                            if ("underline".equalsIgnoreCase(propertyValue))
                                mTextDecoration = new UnderlineSpan();
                            else if ("line-through".equalsIgnoreCase(propertyValue))
                                mTextDecoration = new StrikethroughSpan();
                        } else if ("underline".equalsIgnoreCase(key) && !TextUtils.isEmpty(propertyValue)) {
                            mUnderlineSpan = new UnderlineSpan();
                        }
                        mDecorationStart = data.length();
                    }
                }
            }
        }
        AppMethodBeat.o(123708);
    }

    @Override
    public void end(SpannableStringBuilder data, Node node) {
        AppMethodBeat.i(123711);
        // Text appended by child nodes between start() and end() is covered too. An underlined
        // span holding "ab", with a nested span holding "c", is underlined over all of "abc".
        if (mTextDecoration != null) {
            data.setSpan(mTextDecoration, mDecorationStart, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (mUnderlineSpan != null)
            data.setSpan(mUnderlineSpan, mDecorationStart, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Restoring the enclosing span's state lets its own end() still apply its decoration after
        // a nested span. An outer underline started at 0 survives an inner plain span, which saved
        // {underline, null, 0} and hands it back here.
        if (!mDecorationStack.isEmpty()) {
            Object[] outer = mDecorationStack.pop();
            mTextDecoration = (CharacterStyle) outer[0];
            mUnderlineSpan = (UnderlineSpan) outer[1];
            mDecorationStart = (Integer) outer[2];
        }
        AppMethodBeat.o(123711);
    }
}
