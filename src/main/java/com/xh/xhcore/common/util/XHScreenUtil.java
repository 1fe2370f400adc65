/*
 * Reads screen width and height in pixels from the application's display metrics, or the system's
 * when the context is not set.
 */
package com.xh.xhcore.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Screen size in pixels.
 */
public class XHScreenUtil {

    private static DisplayMetrics metrics() {
        return XhBaseApplication.mContext != null
                ? XhBaseApplication.mContext.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
