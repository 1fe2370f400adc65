/*
 * Sets an activity's status bar colour, by default to the library's primary colour resource.
 */
package com.xh.brush.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.xh.brush.R;

/**
 * Colours the status bar of an activity.
 */
public class BrushStatusBarCompat {

    /**
     * The library's primary colour.
     */
    public static void compat(Activity activity) {
        compat(activity, ContextCompat.getColor(activity, R.color.brush_colorPrimary));
    }

    public static void compat(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // The window applies the status bar colour set next only when it draws the system bar
        // backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }
}
