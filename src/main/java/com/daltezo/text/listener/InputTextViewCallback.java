package com.daltezo.text.listener;

/**
 * The view that holds input spans: a span asks it for the focus when it is clicked.
 */
public interface InputTextViewCallback {

    void updateFocus(InputSpanListener inputSpan, float x, float y);
}
