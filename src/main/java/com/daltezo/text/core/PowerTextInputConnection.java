/*
 * Turns input-method calls into calls on the target view's InputConnectionCallback. Committed and
 * composing text pass as strings, and deletes around the cursor become repeated single-character
 * deletes. Key downs for delete, forward delete, left, right or a printable character are handled
 * directly. Each handled call reports success to the input method.
 */
package com.daltezo.text.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import com.daltezo.text.listener.InputConnectionCallback;

/**
 * Hands what the input method types to the view's focused blank instead of an editable buffer.
 */
public class PowerTextInputConnection extends BaseInputConnection {

    /**
     * The target view itself, which the constructor's bound makes both a View and a callback.
     */
    private final InputConnectionCallback mCallback;

    public <V extends View & InputConnectionCallback> PowerTextInputConnection(V targetView, boolean fullEditor) {
        super(targetView, fullEditor);
        mCallback = targetView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // A null text is sent as an empty string, so the callback never sees null.
        mCallback.commitText(text == null ? "" : text.toString());
        return true;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        mCallback.setComposingText(text == null ? "" : text.toString());
        return true;
    }

    @Override
    public boolean finishComposingText() {
        mCallback.finishComposingText();
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // One call per character: deleting 2 before and 1 after gives two delChar calls, then one
        // forwardDelChar.
        for (int i = 0; i < beforeLength; i++) {
            mCallback.delChar();
        }
        for (int i = 0; i < afterLength; i++) {
            mCallback.forwardDelChar();
        }
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DEL:
                    mCallback.delChar();
                    return true;
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    mCallback.forwardDelChar();
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    mCallback.dpadLeft();
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    mCallback.dpadRight();
                    return true;
                default:
                    break;
            }
            // Any other key down that maps to a character is committed as that one character.
            int unicodeChar = event.getUnicodeChar();
            if (unicodeChar != 0) {
                mCallback.commitText(String.valueOf((char) unicodeChar));
                return true;
            }
        }
        // Key ups and keys with no character fall to the default handling.
        return super.sendKeyEvent(event);
    }
}
