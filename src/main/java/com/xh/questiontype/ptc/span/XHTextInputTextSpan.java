/*
 * Extends the library's text input span with the index, content type and keyboard type that the
 * shared input-span interface asks for, each held in a settable field.
 */
package com.xh.questiontype.ptc.span;

import com.daltezo.text.span.TextInputSpan;
import com.xh.questiontype.core.XHInputSpanListener;

public class XHTextInputTextSpan extends TextInputSpan implements XHInputSpanListener {

    /**
     * Stays -1 until setIndex assigns the slot's position.
     */
    private int mIndex = -1;

    /**
     * Default content and keyboard types, which the setters can override.
     */
    private int mContentType = 2;

    private int mKeyboardType = -1;

    public XHTextInputTextSpan(int minWidth, int maxWidth, float textSize) {
        super(minWidth, maxWidth, textSize);
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public int getContentType() {
        return mContentType;
    }


    public void setContentType(int contentType) {
        mContentType = contentType;
    }

    @Override
    public int getKeyboardType() {
        return mKeyboardType;
    }
    public void setKeyboardType(int keyboardType){
        mKeyboardType = keyboardType;
    }
}
