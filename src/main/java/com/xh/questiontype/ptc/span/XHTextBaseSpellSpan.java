/*
 * Abstract base for replacement spans that act as input boxes, holding the entered text, index,
 * click and focus flags, text color and bitmaps that subclasses draw. A click asks the view, if it
 * implements InputTextViewCallback, to move focus to this span. setFocus then stores the flag and
 * calls the subclass's resetSpellBg to swap the background. The input hooks here accept nothing
 * and return false, so subclasses override the ones they support.
 */
package com.xh.questiontype.ptc.span;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.text.listener.InputTextViewCallback;
import com.xh.questiontype.core.XHInputSpanListener;
import com.xh.questiontype.utils.BitmapUtils;

public abstract class XHTextBaseSpellSpan extends ReplacementSpan implements XHInputSpanListener {


    /**
     * Stays -1 until setIndex is called.
     */
    protected int mIndex = -1;
    /**
     * A single buffer that is reused: setText clears and refills it instead of replacing it.
     */
    protected StringBuilder mText;
    protected boolean mCanClick;
    protected boolean mIsFocus;
    protected Bitmap mSpellBg;
    /**
     * As an ARGB int, -1 is fully opaque white.
     */
    protected int mTextColor = -1;
    protected Bitmap mProofreadResultBitmap;
    /**
     * Subclasses set this; while it is null, containIn reports no hit.
     */
    protected RectF mBounds;

    /**
     * spellStr is ignored here; subclasses parse it themselves.
     */
    public XHTextBaseSpellSpan(String spellStr) {
        mText = new StringBuilder();
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    public void setText(String text) {
        mText.delete(0, mText.length());
        // Null or empty input leaves the buffer empty.
        String str = TextUtils.isEmpty(text) ? "" : text;
        mText.append(str);
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /**
     * 设置校对结果图片，为 -1 时不设置
     */
    public void setProofreadResultImgId(int resId) {
        // Passing -1 keeps any bitmap already set instead of clearing it.
        if (resId != -1) {
            mProofreadResultBitmap = BitmapUtils.createBitmap(resId);
        }
    }

    @Override
    public boolean containIn(float x, float y) {
        return mBounds != null && mBounds.contains(x, y);
    }

    @Override
    public boolean isCanClick() {
        return mCanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        return false;
    }

    @Override
    public void onClick(TextView v, float x, float y) {
        if (v instanceof InputTextViewCallback) {
            ((InputTextViewCallback) v).updateFocus(this, x, y);
        }
    }

    @Override
    public void setFocus(boolean isFocus, float clickedX) {
        mIsFocus = isFocus;
        resetSpellBg();
    }

    @Override
    public void finishComposingText() {
    }

    @Override
    public boolean commitText(TextView v, String input) {
        return false;
    }

    @Override
    public String getText() {
        return mText.toString();
    }

    public abstract void resetSpellBg();

    @Override
    public boolean setComposingText(TextView v, String input) {
        return false;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public void delChar() {
    }

    @Override
    public void forwardDelChar() {
    }

    @Override
    public void dpadLeft() {
    }

    @Override
    public void dpadRight() {
    }

    @Override
    public int getContentType() {
        return 2;
    }

    @Override
    public int getKeyboardType() {
        return -1;
    }

    @Override
    public int getLimitLength() {
        return -1;
    }
}
