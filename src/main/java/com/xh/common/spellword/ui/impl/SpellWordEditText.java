/*
 * An edit text that rewrites the editor info sent to the keyboard. It asks for a Done action, a
 * plain text input type (except in one device case), suggestions off, and two extra integer
 * settings.
 */
package com.xh.common.spellword.ui.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.xh.inputmethod.constant.BooleanExtras;

public class SpellWordEditText extends AppCompatEditText {

    public SpellWordEditText(Context context) {
        super(context);
    }

    public SpellWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpellWordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // The assignment replaces every option flag super set, not just the action.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Samsung devices on Android 6.0 get no input type
        if (IS_SAMSUNG_M) {
            outAttrs.inputType = EditorInfo.TYPE_NULL;
        } else {
            outAttrs.inputType = EditorInfo.TYPE_CLASS_TEXT;
        }
        // Super may leave extras null; a new Bundle keeps the puts below from throwing.
        if (outAttrs.extras == null) {
            outAttrs.extras = new Bundle();
        }
        outAttrs.extras.putBoolean(BooleanExtras.SUGGESTION_ENABLE.value, false);
        outAttrs.extras.putInt("InputKeyboardType", 2);
        outAttrs.extras.putInt("CandidateSize", 2);
        // super runs first so the changes above are not overwritten.
        return ic;
    }

    public static final String TAG = SpellWordEditText.class.getSimpleName();

    /**
     * Read once when the class loads. It matches the brand case-insensitively and only API level
     * 23 exactly.
     */
    private static final boolean IS_SAMSUNG_M =
            "samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT == 23;
}
