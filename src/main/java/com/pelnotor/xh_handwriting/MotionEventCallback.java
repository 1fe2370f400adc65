package com.pelnotor.xh_handwriting;

import android.view.MotionEvent;

/**
 * Hears every touch event that a HandWritingView takes as pen input.
 */
public interface MotionEventCallback {
    void onTouchEvent(MotionEvent event);
}
