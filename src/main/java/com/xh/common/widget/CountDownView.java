/*
 * Counts down three seconds on the text, one tick a second, and calls the listener once the timer
 * finishes. Each start() cancels the running timer and begins a fresh one. Detaching from the
 * window cancels the timer, so neither the text nor the listener is touched after that.
 */
package com.xh.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the seconds left of a short countdown ("3s") and calls the listener when it ends.
 */
public class CountDownView extends AppCompatTextView {

    private static final long DURATION_MS = 3000;

    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;
    private CountDownTimer timer;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public void start() {
        // Cancelling first keeps a single timer ticking; calling start() again restarts from three
        // seconds.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 2400 ms left gives (2400 + 999) / 1000 = 3, shown as
                // "3s", so the first tick shows 3s, not 2s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText("0s");
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }
}
