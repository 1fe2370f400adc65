package com.xh.brush.listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shared touch listener that gives a pressed look to image-like buttons: the view is dimmed
 * while the finger is down and restored when it is lifted or the touch is cancelled. It never
 * consumes the event, so the view's click listener still fires.
 */
public class OnImageViewTouchListener implements View.OnTouchListener {

    private static final float PRESSED_ALPHA = 0.6f;
    private static final OnImageViewTouchListener INSTANCE = new OnImageViewTouchListener();

    public static OnImageViewTouchListener getInstance() {
        return INSTANCE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
