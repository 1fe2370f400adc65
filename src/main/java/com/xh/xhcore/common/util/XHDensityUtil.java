/*
 * Passes each conversion to DensityUtil with no context, so the application's display metrics are
 * used, or the system's without one.
 */
package com.xh.xhcore.common.util;

/**
 * dp/sp/px conversions with the app's metrics.
 */
public class XHDensityUtil {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static float px2dp(float px) {
        return DensityUtil.px2dp(px);
    }

    public static float px2sp(float px) {
        return DensityUtil.px2sp(px);
    }
}
