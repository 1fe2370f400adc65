/*
 * Wraps an Android CountDownTimer that ticks once a second and passes each tick to a listener as a
 * display string chosen by action, plus the elapsed milliseconds. Call setMillisInFuture before
 * start(), since start() reads it. isRunning is set by start() and cleared by onFinish or
 * cancel().
 */
package com.xh.abrustu.pk.helper;

import android.os.CountDownTimer;

public class PkTimerHelper {
    //做题
    public static final int ACTION_DO_EXERCISE_TIMER = 0;
    //PK等待
    public static final int ACTION_DO_EXERCISE_FINISHED_TIMER = 1;
    /**
     * These are 15×60×1000+1000 and 12×60×1000+1000 ms, one second above whole minutes.
     */
    public static final long DO_EXERCISE_TIMER = 901000;//15m
    public static final long DO_EXERCISE_TIMER_12 = 721000;//12m
    public static final long DO_EXERCISE_FINISHED_TIMER = 6000;//6s
    private boolean isRunning = false;
    private CountDownTimer countDownTimer;
    //毫秒数
    private long millisInFuture;
    private OnTimeChangedListener onTimeChangedListener;
    private int action;

    public PkTimerHelper(int action) {
        this.action = action;
    }

    public void start() {
        // Each start() builds a new timer from the current millisInFuture.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeStr = String.valueOf(millisUntilFinished);
                if (action == ACTION_DO_EXERCISE_TIMER) {
                    timeStr = formatTime(millisUntilFinished);
                } else if (ACTION_DO_EXERCISE_FINISHED_TIMER == action) {
                    // A whole-second count, cut down; 5999 ms shows as "5".
                    timeStr = String.valueOf(millisUntilFinished / 1000);
                }

                // Elapsed time is measured against millisInFuture.
                // With 901000 and 900000 left, it gives 1000.
                long time = millisInFuture - millisUntilFinished;
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(action, timeStr, time);
                }
            }

            @Override
            public void onFinish() {
                // A natural finish clears isRunning here; cancel() clears it too.
                isRunning = false;
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeFinished(action);
                }
            }
        };
        countDownTimer.start();
        isRunning = true;
    }

    public void cancel() {
        // Does nothing if the timer was never started or has already finished.
        if (countDownTimer != null && isRunning()) {
            countDownTimer.cancel();
            isRunning = false;
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public long getMillisInFuture() {
        return millisInFuture;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    /**
     * Shows mm:ss with zero padding. For example, 754000 ms is 754 s, which gives "12:34", and
     * 65000 gives "01:05"; minutes are not capped, so 100 minutes or more shows three digits.
     */
    public String formatTime(long millisUntilFinished) {
        long second = millisUntilFinished / 1000;
        int minute = (int) (second / 60);
        int seconds = (int) (second % 60);
        if (minute < 10) {
            if (seconds < 10) {
                return "0" + minute + ":" + "0" + seconds;
            }
            return "0" + minute + ":" + seconds + "";
        } else {
            if (seconds < 10) {
                return minute + ":" + "0" + seconds;
            }
            return minute + ":" + seconds + "";
        }
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int action, String timeStr, long time);

        void onTimeFinished(int action);
    }
}
