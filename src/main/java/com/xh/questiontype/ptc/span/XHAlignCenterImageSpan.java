/*
 * Base image span for question widgets. It keeps an index and the tag handler that created it, and
 * it reaches the stem click listener through that handler. The drawable update hooks do nothing
 * here, so subclasses override them to redraw for the default and selected states.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.text.span.AlignCenterImageSpan;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;

public class XHAlignCenterImageSpan<T extends XHTagHandler> extends AlignCenterImageSpan {

    /**
     * Position of this span among its siblings. It defaults to 0 when a constructor that takes no
     * index is used.
     */
    private int mIndex;

    protected T tagHandler;

    public XHAlignCenterImageSpan() {
        this("");
    }

    public XHAlignCenterImageSpan(String text) {
        super(text);
    }

    public XHAlignCenterImageSpan(Drawable drawable, String text, boolean isAlignCenter, T tagHandler) {
        super(drawable, text, isAlignCenter);
        this.tagHandler = tagHandler;
    }

    public XHAlignCenterImageSpan(int index) {
        this(index, false, null);
    }

    public XHAlignCenterImageSpan(int index, boolean isAlignCenter, T tagHandler) {
        // The drawable starts as null, and subclasses set it later through the update hooks.
        super(null, isAlignCenter);
        this.mIndex = index;
        this.tagHandler = tagHandler;
    }

    public XHAlignCenterImageSpan(Drawable drawable, String text) {
        super(drawable, text);
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    protected IStemSpanClickListener getStemSpanClickListener() {
        // Returns null when the span was built without a handler.
        return tagHandler == null ? null : tagHandler.getStemSpanClickListener();
    }

    public void updateSelectedDrawable() {

    }

    public void updateDefaultDrawable() {

    }

    @Override
    public boolean containIn(float x, float y) {
        // Reports every point as inside, so any touch that reaches this span counts as a hit.
        return true;
    }

    @Override
    public boolean onTouchEvent(TextView host, final Spannable text, MotionEvent event) {
        // Returns false so that touch handling is left to the base span logic.
        return false;
    }

}
