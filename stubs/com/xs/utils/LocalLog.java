// Stand-in for the SingSound evaluation SDK (not served; engine types 1 and 4, which the app does not select):
// its logging.
package com.xs.utils;

import android.util.Log;

public class LocalLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
