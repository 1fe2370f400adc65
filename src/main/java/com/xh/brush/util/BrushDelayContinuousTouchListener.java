/*
 * Swallows taps that start within 500 ms of the last accepted tap: ACTION_DOWN sets
 * interceptClick, every later event of that gesture returns the same value, and only an accepted
 * ACTION_UP records lastClickTime.
 */
package com.xh.brush.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 防重复点击的touch listener
 */
public class BrushDelayContinuousTouchListener implements View.OnTouchListener {
    static final String TAG = "DelayContinuousTouchListener";
    // 前后点击间隔时间(ms)
    private static final int DELAY_TIME = 500;
    private long lastClickTime = 0;
    private boolean interceptClick = false;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        long currentTime = System.currentTimeMillis();
        // 修复系统时间修改导致无法点击的问题
        if(currentTime - lastClickTime < 0){
            lastClickTime = 0;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptClick = !((currentTime - lastClickTime) >= DELAY_TIME);
                break;
            case MotionEvent.ACTION_UP:
                if (!interceptClick) {
                    lastClickTime = currentTime;
                }
                break;
            default:
                break;
        }
        return interceptClick;
    }
}
