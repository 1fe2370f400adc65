package com.xh.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen metrics of the context a dialog is built in.
 */
public class MyDisplayUtil {

    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
    }
}
