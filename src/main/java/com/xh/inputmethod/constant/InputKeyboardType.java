/*
 * Integer constants naming the keyboard layouts, plus KEY as the string used when passing the
 * chosen type along.
 */
package com.xh.inputmethod.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 键盘类型
 */

@Retention(RetentionPolicy.CLASS)
public @interface InputKeyboardType {
    /* 传递输入类型 */
    String KEY = "InputKeyboardType";

    /**
     * -1 keeps the default apart from the real layouts, which are numbered 0 to 6.
     */
    int KEYBOARD_DEFAULT = -1;

    int KEYBOARD_PINYIN = 0;
    int KEYBOARD_HANDWRITING = 1;
    int KEYBOARD_ENGLISH = 2;
    int KEYBOARD_MATH_RECOGNITION = 3;
    int KEYBOARD_ENGLISH_RECOGNITION_ONLY = 4;
    int KEYBOARD_ONLY_PINYIN = 5;
    int KEYBOARD_ONLY_RECOGNITION = 6;
}
