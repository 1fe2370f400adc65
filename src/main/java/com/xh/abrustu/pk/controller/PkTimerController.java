/*
 * Holds two PkTimerHelper countdowns, one for the exercise period and one for a fixed six-second
 * submit window. Ticks and finish events from both go to a single OnTimeChangedListener, with the
 * type argument telling the timers apart. start sets both durations but runs only the exercise
 * timer; startSubmitTimer starts the submit window separately, and its duration is set only in
 * start.
 */
package com.xh.abrustu.pk.controller;

import android.content.Context;

import com.xh.abrustu.pk.helper.PkTimerHelper;
import com.xh.brush.controller.BaseController;

public class PkTimerController extends BaseController {

    public PkTimerController(Context context) {
        super(context);
    }

    /**
     * Tagged ACTION_DO_EXERCISE_FINISHED_TIMER, so listeners can tell its events from the exercise
     * timer's.
     */
    PkTimerHelper submitTimerHelper = new PkTimerHelper(PkTimerHelper.ACTION_DO_EXERCISE_FINISHED_TIMER);
    PkTimerHelper exerciseTimerHelper = new PkTimerHelper(PkTimerHelper.ACTION_DO_EXERCISE_TIMER);

    public interface OnTimeChangedListener {
        void onTimeChanged(int type, String downTime, long countTime);

        void onTimeFinished(int type);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Helpers get their listeners only here, so events are forwarded only once initListener
        // has run.
        submitTimerHelper.setOnTimeChangedListener(new PkTimerHelper.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int type, String downTime, long countTime) {
                // The outer listener is read at each event, so it may be set after initListener;
                // while it is null, events are dropped.
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(type, downTime, countTime);
                }
            }

            @Override
            public void onTimeFinished(int type) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeFinished(type);
                }
            }
        });

        exerciseTimerHelper.setOnTimeChangedListener(new PkTimerHelper.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int type, String downTime, long countTime) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeChanged(type, downTime, countTime);
                }
            }

            @Override
            public void onTimeFinished(int type) {
                if (onTimeChangedListener != null) {
                    onTimeChangedListener.onTimeFinished(type);
                }
            }
        });
    }

    /**
     * start(60000), for example, runs a 60-second exercise countdown now and prepares the 6000 ms
     * submit countdown for startSubmitTimer.
     */
    public void start(long exerciseMilliSecond) {
        submitTimerHelper.setMillisInFuture(6 * 1000);
        exerciseTimerHelper.setMillisInFuture(exerciseMilliSecond);
        exerciseTimerHelper.start();
    }

    public void startSubmitTimer() {
        submitTimerHelper.start();
    }

    public boolean isSubmitTimerRunning() {
        return submitTimerHelper.isRunning();
    }

    public void submitTimerCancel() {
        submitTimerHelper.cancel();
    }

    public void exerciseTimerCancel() {
        exerciseTimerHelper.cancel();
    }

    @Override
    public void onDestroy() {
        submitTimerHelper.cancel();
        exerciseTimerHelper.cancel();
        super.onDestroy();
    }

    OnTimeChangedListener onTimeChangedListener;

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }
}
