/*
 * Runs a six-second countdown and fans each one-second tick out to registered listeners as an
 * "mm:ss" string. start builds and starts an Android CountDownTimer whose onTick formats the
 * remaining time and calls notifyTimers, and whose onFinish clears the running flag and calls
 * notifyFinishs. One shared instance comes from getInstance, so screens that register on it share
 * one timer and one listener list.
 */
package com.xh.abrustu.competition.helper;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class ExerciseSubmitTimerHelper {
    /**
     * Countdown length in milliseconds: 6000 ms, or six seconds, ticking once per second.
     */
    public static final long TIME_LENGTH = 6000;
    private List<OnExerciseTimerListener> exerciseTimerListeners;
    private boolean isRunning;
    private CountDownTimer countDownTimer;


    public ExerciseSubmitTimerHelper() {
        exerciseTimerListeners = new ArrayList<>();
    }

    public static ExerciseSubmitTimerHelper getInstance() {
        return ClassHolder.classHolder;
    }

    /**
     * The nested holder class is loaded only on the first getInstance call, which is when the
     * shared instance is created.
     */
    private static class ClassHolder {
        private static ExerciseSubmitTimerHelper classHolder = new ExerciseSubmitTimerHelper();
    }

    public void start() {
        countDownTimer = new CountDownTimer(TIME_LENGTH, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String formatTime = formatTime(millisUntilFinished);
                notifyTimers(formatTime);
            }

            @Override
            public void onFinish() {
                // The flag is cleared before listeners run, so a listener calling isRunning from
                // onFinish sees false.
                isRunning = false;
                notifyFinishs();
            }
        };

        countDownTimer.start();
        isRunning = true;
    }

    public String formatTime(long time) {

        // Whole seconds are truncated, e.g. 5400 ms gives 5 s, minute 0, seconds 5, and so
        // "00:05"; 65000 ms gives "01:05".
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
        // CountDownTimer.cancel stops further ticks without calling onFinish, so listeners get no
        // finish callback after a cancel.
        if (countDownTimer != null && isRunning()) {
            countDownTimer.cancel();
            isRunning = false;
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void addExerciseTimerListener(OnExerciseTimerListener listener) {
        // Null and already-registered listeners are ignored, so each listener gets each callback
        // once.
        if (listener != null && !exerciseTimerListeners.contains(listener)) {
            exerciseTimerListeners.add(listener);
        }
    }

    public void removeExerciseTimerListener(OnExerciseTimerListener listener) {
        if (listener != null && exerciseTimerListeners.contains(listener)) {
            exerciseTimerListeners.remove(listener);
        }
    }

    public void notifyTimers(String timerValue) {
        for (OnExerciseTimerListener listener : exerciseTimerListeners) {
            listener.onTimer(timerValue);
        }
    }

    public void notifyFinishs() {
        for (OnExerciseTimerListener listener : exerciseTimerListeners) {
            listener.onFinish();
        }
    }


    public interface OnExerciseTimerListener {
        void onTimer(String timerValue);

        void onFinish();
    }

    /**
     * No-op implementation that callers can subclass to override just one of the two callbacks.
     */
    public static class SimpleExerciseTimerListener implements OnExerciseTimerListener {

        @Override
        public void onTimer(String timerValue) {

        }

        @Override
        public void onFinish() {

        }
    }
}
