/*
 * Both getters read widthPixels or heightPixels from the display metrics of the context's
 * resources. They read them again on each call, so the answer changes when the screen rotates.
 */
package com.xh.player.util;

import android.content.Context;
import android.util.DisplayMetrics;

/** The size of the device's screen in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
