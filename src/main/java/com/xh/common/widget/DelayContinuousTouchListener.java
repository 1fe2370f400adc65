/*
 * Blocks a repeated tap on a view when it comes less than 500 ms after the last accepted one. On
 * ACTION_DOWN it decides whether to block the gesture. It returns that decision for every event,
 * so a blocked gesture is consumed and the view's own click handling never sees it.
 */
package com.xh.common.widget;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class DelayContinuousTouchListener implements View.OnTouchListener {

    static final String TAG = "DelayContinuousTouchListener";

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final int DELAY_TIME = 500;

    private long lastClickTime = 0;
    private boolean interceptClick = false;


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(132264);
        long currentTime = System.currentTimeMillis();

        // If the clock has moved backwards, the stored time is reset to 0 so the next tap is not
        // blocked.
        if (currentTime - lastClickTime < 0) {
            lastClickTime = 0;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: if the last accepted UP was at 1000 and this DOWN is at 1300, the gap
                // is 300, which is under 500, so the gesture is blocked. A blocked UP does not
                // update lastClickTime, so the window is always counted from the last accepted
                // tap.
                interceptClick = (currentTime - lastClickTime >= DELAY_TIME) ? false : true;
                break;
            case MotionEvent.ACTION_UP:
                if (!interceptClick) {
                    lastClickTime = currentTime;
                }
                break;
        }
        boolean touch = interceptClick;
        AppMethodBeat.o(132264);
        return touch;
    }

}
