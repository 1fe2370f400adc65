package com.daltezo.text.tag;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.daltezo.text.listener.ITagHandler;
import com.daltezo.text.listener.ITagHandlerConfig;
import com.daltezo.text.span.AlignCenterImageSpan;
import com.daltezo.text.utils.SizeUtils;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

/**
 * Base of the tag handlers: reads the builder's config and holds the helpers that open and close
 * a style over the text written between a tag's start and end.
 */
public abstract class TagHandler<Config extends ITagHandlerConfig> implements ITagHandler<Config> {

    /**
     * Stands in the text for an image: one character that the image span replaces.
     */
    protected static final String IMAGE_PLACEHOLDER = "\uFFFC";

    /**
     * Stands in the text for a zero-width marker span.
     */
    protected static final String MARK_PLACEHOLDER = "\u200B";

    private final String mTagName;

    protected Config mConfig;

    public TagHandler(String tagName) {
        mTagName = tagName;
    }

    @Override
    public String tagName() {
        return mTagName;
    }

    @Override
    public void addConfig(Config config) {
        mConfig = config;
    }

    @Override
    public void start(SpannableStringBuilder text, Node node) {
    }

    @Override
    public void end(SpannableStringBuilder text, Node node) {
    }

    @Override
    public NodeFilter.FilterResult getFilterResult() {
        return NodeFilter.FilterResult.CONTINUE;
    }

    public TextView getTargetView() {
        return mConfig.targetView();
    }

    public int getFormulaColor() {
        return mConfig.formulaColor();
    }

    public int getTextColor() {
        return mConfig.textColor();
    }

    public float getTextSize() {
        return mConfig.textSize();
    }

    public Typeface getTypeFace() {
        return mConfig.typeFace();
    }

    public float getMaxShownWidth() {
        return mConfig.maxShownWidth();
    }

    public float getMaxShownHeight() {
        return mConfig.maxShownHeight();
    }

    public float getImgScale() {
        return mConfig.imgScale();
    }

    public int getImgAlpha() {
        return mConfig.imgAlpha();
    }

    public float getDensity() {
        return mConfig.density();
    }

    /**
     * Starts a paragraph: a line break unless the text is empty or already ends with one.
     */
    protected void handleP(SpannableStringBuilder text) {
        int len = text.length();
        if (len > 0 && text.charAt(len - 1) != '\n') {
            text.append('\n');
        }
    }

    protected void handleBr(SpannableStringBuilder text) {
        text.append('\n');
    }

    /**
     * Puts a zero-length marker at the end of the text; {@link #end} finds it again.
     */
    protected void start(SpannableStringBuilder text, Object mark) {
        int len = text.length();
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK);
    }

    /**
     * Takes out the last marker of the kind and sets the span over the text written since it.
     */
    protected void end(SpannableStringBuilder text, Class<?> kind, Object repl) {
        int len = text.length();
        Object obj = getLast(text, kind);
        if (obj == null) {
            return;
        }
        int where = text.getSpanStart(obj);
        text.removeSpan(obj);
        if (where != len) {
            text.setSpan(repl, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * @return the marker of the kind that was set last, or null
     */
    protected <T> T getLast(Spanned text, Class<T> kind) {
        T[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        }
        return objs[objs.length - 1];
    }

    /**
     * Appends one zero-width character that carries the span.
     */
    protected void appendSpan(SpannableStringBuilder text, Object span) {
        int len = text.length();
        text.append(MARK_PLACEHOLDER);
        text.setSpan(span, len, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends the image as one character that the span replaces.
     */
    protected void handleAlignCenterImageSpan(SpannableStringBuilder text, AlignCenterImageSpan imageSpan) {
        int len = text.length();
        text.append(IMAGE_PLACEHOLDER);
        text.setSpan(imageSpan, len, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The size an image of the given size is shown at: times the density, within the largest shown
     * width and height.
     */
    protected int[] adaptationImgDimens(float width, float height) {
        return SizeUtils.INSTANCE.adaptationDimens(width, height, getDensity(),
                getMaxShownWidth(), getMaxShownHeight());
    }

    protected int[] adaptationImgDimens(int width, int height) {
        return adaptationImgDimens((float) width, (float) height);
    }

    /**
     * The size times multi, within the largest shown width and height.
     */
    protected int[] adaptationDimens(int width, int height, float multi) {
        return SizeUtils.INSTANCE.adaptationDimens(width, height, multi,
                getMaxShownWidth(), getMaxShownHeight());
    }

    public static class Bold {
    }

    public static class Italic {
    }

    public static class Underline {
    }

    public static class Big {
    }

    public static class Small {
    }

    public static class Monospace {
    }

    public static class Blockquote {
    }

    public static class Sub {
    }

    public static class Super {
    }
}
