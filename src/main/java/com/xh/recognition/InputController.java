package com.xh.recognition;

import android.view.View;

/**
 * Turns a view's pen input into recognition tasks.
 */
public interface InputController extends View.OnTouchListener {

    /** Drops the strokes gathered so far. */
    void clear();

    /** Cancels the task waiting to be recognised. */
    void cancelTask();
}
