/*
 * Text span that, when clicked, sends its translation text to the stem click listener. It takes
 * the listener from the tag handler it was given.
 */
package com.xh.questiontype.ptc.span;

import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.daltezo.text.listener.OnSpanTouchListener;
import com.daltezo.text.span.TextSpan;
import com.xh.questiontype.core.IStemSpanClickListener;
import com.xh.questiontype.ptc.xhtag.XHTagHandler;

public class XHClickTranslateSpan<T extends XHTagHandler> extends TextSpan implements OnSpanTouchListener {

    /**
     * The handler may be null, and then clicks do nothing.
     */
    private T mT;
    private String mTranslateContent;

    public XHClickTranslateSpan(float textSize, int textColor, String translateContent, T t) {
        super(textSize, textColor);
        this.mT = t;
        this.mTranslateContent = translateContent;
    }

    @Override
    public void onClick(TextView host, float x, float y) {
        IStemSpanClickListener stemSpanClickListener = mT == null ? null : mT.getStemSpanClickListener();
        if (stemSpanClickListener != null) {
            stemSpanClickListener.onTranslateClick(mTranslateContent);
        }
    }

    @Override
    public boolean isCanClick() {
        return true;
    }

    @Override
    public boolean containIn(float x, float y) {
        return true;
    }

    @Override
    public boolean onTouchEvent(TextView host, final Spannable text, MotionEvent event) {
        // Returns false so that touch handling is left to the base span logic.
        return false;
    }
}
