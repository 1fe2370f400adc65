package com.daltezo.text.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.daltezo.text.listener.KeyboardLayoutListener;

/**
 * Watches the layout of a view's window and tells when the soft keyboard shows or hides, from
 * how much of the screen the visible area leaves out.
 */
public class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * A covered part of the screen smaller than this share is a bar, not a keyboard.
     */
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private final View mView;
    private final Rect mVisibleRect = new Rect();
    private KeyboardLayoutListener mKeyboardLayoutListener;
    private float mFocusY;
    private boolean mIsKeyboardActive;
    private int mKeyboardHeight;

    public KeyboardOnGlobalChangeListener(View view) {
        mView = view;
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener keyboardLayoutListener) {
        mKeyboardLayoutListener = keyboardLayoutListener;
    }

    public void setFocusY(float focusY) {
        mFocusY = focusY;
    }

    @Override
    public void onGlobalLayout() {
        View root = mView.getRootView();
        root.getWindowVisibleDisplayFrame(mVisibleRect);
        int screenHeight = root.getHeight();
        int keyboardHeight = screenHeight - mVisibleRect.bottom;
        boolean isActive = screenHeight > 0 && keyboardHeight > screenHeight * KEYBOARD_MIN_RATIO;
        if (isActive == mIsKeyboardActive && (!isActive || keyboardHeight == mKeyboardHeight)) {
            return;
        }
        mIsKeyboardActive = isActive;
        mKeyboardHeight = isActive ? keyboardHeight : 0;
        if (mKeyboardLayoutListener != null) {
            mKeyboardLayoutListener.onKeyboardStateChanged(isActive, mFocusY, mKeyboardHeight);
        }
    }
}
