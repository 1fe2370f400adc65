/*
 * Runs a practice-mode countdown, two minutes by default or any length passed to start, and
 * reports each one-second tick to registered listeners. A tick delivers both an "mm:ss" string
 * from formatTime and the raw milliseconds left, and completion clears the running flag before
 * calling each listener's onFinish. cancel stops a running timer, while onDestory stops the timer
 * whatever the flag says and drops it. A single shared instance is available from getInstance, but
 * the public constructor also allows separate timers.
 */
package com.xh.abrustu.competition.helper;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习模式计时器
 */
public class ExerciseTimerHelper {
    /**
     * Two minutes plus one second, 121000 ms; the first tick arrives a few ms under that, which
     * truncates to 120 s and shows "02:00".
     */
    public static final long TIME_LENGTH = 2 * 60 * 1000 + 1000;
    /**
     * One minute plus one second, 61000 ms, so the first tick shows "01:00".
     */
    public static final long TIME_LENGTH_ONE_MIN = 60 * 1000 + 1000;
    private List<OnExerciseTimerListener> exerciseTimerListeners;
    private boolean isRunning;
    private CountDownTimer countDownTimer;


    public ExerciseTimerHelper() {
        exerciseTimerListeners = new ArrayList<>();
    }

    /**
     * Unlike cancel, this runs even when the running flag is false, and it nulls the timer so a
     * later cancel does nothing until start is called again.
     */
    public void onDestory(){
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isRunning = false;
    }

    public static ExerciseTimerHelper getInstance() {
        return ClassHolder.classHolder;
    }

    private static class ClassHolder {
        private static ExerciseTimerHelper classHolder = new ExerciseTimerHelper();
    }

    /**
     * The parameter TIME_LENGTH_ONE_MIN, not the constant with that name, sets the duration; as a
     * Long it is unboxed here, so a null argument throws a NullPointerException.
     */
    public void start(Long TIME_LENGTH_ONE_MIN) {
        countDownTimer = new CountDownTimer(TIME_LENGTH_ONE_MIN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formatTime = formatTime(millisUntilFinished);
                notifyTimers(formatTime, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                isRunning = false;
                notifyFinishs();
            }
        };

        countDownTimer.start();
        isRunning = true;
    }

    /**
     * Uses the two-minute TIME_LENGTH, 121000 ms.
     */
    public void start() {
        start(TIME_LENGTH);
    }

    public String formatTime(long time) {

        // Truncates to whole seconds, e.g. 61000 ms gives minute 1 and seconds 1, so "01:01";
        // 600000 ms gives "10:00".
        long second = time / 1000; //转换秒
        int minute, seconds;
        minute = (int) (second / 60); //转换分钟
        seconds = (int) (second % 60); //剩余秒数
        if (minute < 10) {
            if (seconds < 10) {
                return "0" + minute + ":" + "0" + seconds;
            } else {
                return "0" + minute + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                return minute + ":" + "0" + seconds;
            } else {
                return minute + ":" + seconds;
            }
        }
    }

    public void cancel() {
        // CountDownTimer.cancel does not call onFinish, so listeners receive no finish callback
        // after a cancel.
        if (countDownTimer != null && isRunning()) {
            countDownTimer.cancel();
            isRunning = false;
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void addExerciseTimerListener(OnExerciseTimerListener listener) {
        // Null and duplicate listeners are skipped.
        if (listener != null && !exerciseTimerListeners.contains(listener)) {
            exerciseTimerListeners.add(listener);
        }
    }

    public void removeExerciseTimerListener(OnExerciseTimerListener listener) {
        if (listener != null && exerciseTimerListeners.contains(listener)) {
            exerciseTimerListeners.remove(listener);
        }
    }

    /**
     * Listeners get the raw milliseconds as well as the formatted string, for when whole-second
     * text is not enough.
     */
    public void notifyTimers(String timerValue, long millisUntilFinished) {
        for (OnExerciseTimerListener listener : exerciseTimerListeners) {
            listener.onTimer(timerValue, millisUntilFinished);
        }
    }

    public void notifyFinishs() {
        for (OnExerciseTimerListener listener : exerciseTimerListeners) {
            listener.onFinish();
        }
    }


    public interface OnExerciseTimerListener {
        void onTimer(String timerValue, long millisUntilFinished);

        void onFinish();
    }

    /**
     * Empty adapter so a subclass can override only the callback it needs.
     */
    public static class SimpleExerciseTimerListener implements OnExerciseTimerListener {

        @Override
        public void onTimer(String timerValue, long millisUntilFinished) {

        }

        @Override
        public void onFinish() {

        }
    }
}
