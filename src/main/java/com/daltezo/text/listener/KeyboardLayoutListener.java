package com.daltezo.text.listener;

public interface KeyboardLayoutListener {

    /**
     * @param isActive       whether the soft keyboard shows
     * @param focusY         the Y of the focused input on the screen
     * @param keyboardHeight the height of the keyboard in pixels
     */
    void onKeyboardStateChanged(boolean isActive, float focusY, int keyboardHeight);
}
