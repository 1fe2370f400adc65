package com.xh.xhcore.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * dp/sp/px conversions. {@link #setDefault} puts an activity's display metrics back to the app's
 * default density, which views such as WebView may have reset.
 */
public class DensityUtil {

    private static float sDefaultDensity;
    private static float sDefaultScaledDensity;
    private static int sDefaultDensityDpi;

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : XhBaseApplication.mContext;
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static float px2dp(float px) {
        return px / metrics(null).density;
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics(null).scaledDensity + 0.5f);
    }

    public static float px2sp(float px) {
        return px / metrics(null).scaledDensity;
    }

    /** Density of the app's metrics relative to the system's own. */
    public static float getDensityScale() {
        return metrics(null).density / Resources.getSystem().getDisplayMetrics().density;
    }

    /** Applies the app's default density to the activity and the app. */
    public static void setDefault(Activity activity) {
        if (activity == null) {
            return;
        }
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        if (sDefaultDensity == 0) {
            sDefaultDensity = appMetrics.density;
            sDefaultScaledDensity = appMetrics.scaledDensity;
            sDefaultDensityDpi = appMetrics.densityDpi;
        }
        apply(appMetrics);
        apply(activity.getResources().getDisplayMetrics());
    }

    /** The configuration (font scale) changed: take the defaults again. */
    public static void onActivityConfigChange(Activity activity) {
        sDefaultDensity = 0;
        setDefault(activity);
    }

    private static void apply(DisplayMetrics m) {
        m.density = sDefaultDensity;
        m.scaledDensity = sDefaultScaledDensity;
        m.densityDpi = sDefaultDensityDpi;
    }
}
