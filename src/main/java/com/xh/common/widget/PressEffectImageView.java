/*
 * Drops the view's alpha to 0.6 while it is pressed and returns it to 1 when released, through
 * setPressed, which the view calls as a touch press starts and ends.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A view that dims while it is pressed, so a tap shows.
 */
public class PressEffectImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.6f;

    public PressEffectImageView(Context context) {
        super(context);
    }

    public PressEffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressEffectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // On release alpha is set to 1, so any alpha set elsewhere is overwritten at each press
        // change.
        setAlpha(pressed ? PRESSED_ALPHA : 1f);
    }
}
