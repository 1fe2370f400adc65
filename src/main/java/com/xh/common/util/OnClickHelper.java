package com.xh.common.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a second tap within MIN_INTERVAL of the last accepted one, app-wide,
 * so that a double tap does not open a screen twice.
 */
public class OnClickHelper {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** True, and counts as the accepted tap, when the last accepted one is old enough. */
    public static synchronized boolean isCanClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            if (isCanClick()) {
                listener.onClick(v);
            }
        });
    }
}
