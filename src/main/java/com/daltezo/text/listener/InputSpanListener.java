package com.daltezo.text.listener;

import android.widget.TextView;

/**
 * A blank that takes typed text: it holds the text and a cursor and draws them.
 */
public interface InputSpanListener extends OnSpanTouchListener {

    /**
     * @return the largest number of characters, 0 or less for no limit
     */
    int getLimitLength();

    void setFocus(boolean focus, float xFromWidget);

    /**
     * @return true when the text changed and the view must redraw
     */
    boolean commitText(TextView tv, String text);

    boolean setComposingText(TextView tv, String text);

    void finishComposingText();

    void delChar();

    void forwardDelChar();

    String getText();

    void dpadLeft();

    void dpadRight();
}
