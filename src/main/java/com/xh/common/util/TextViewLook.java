package com.xh.common.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A text view's own text, text colours and background, kept so that a recycled row can put back
 * what an earlier bind changed (the record lists' "被举报" label over their layout's own).
 */
public class TextViewLook {
    private final CharSequence text;
    private final ColorStateList textColors;
    private final Drawable.ConstantState background;

    public TextViewLook(TextView view) {
        text = view.getText();
        textColors = view.getTextColors();
        Drawable drawable = view.getBackground();
        background = drawable == null ? null : drawable.getConstantState();
    }

    /** Puts the kept text, text colours and background back on view. */
    public void restore(TextView view) {
        view.setText(text);
        view.setTextColor(textColors);
        view.setBackground(background == null ? null : background.newDrawable());
    }
}
