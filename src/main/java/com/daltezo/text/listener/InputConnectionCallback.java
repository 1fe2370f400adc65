package com.daltezo.text.listener;

/**
 * Receives what the input method sends through {@link com.daltezo.text.core.PowerTextInputConnection}.
 */
public interface InputConnectionCallback {

    void commitText(String text);

    void setComposingText(String text);

    void finishComposingText();

    void delChar();

    void forwardDelChar();

    void dpadLeft();

    void dpadRight();
}
