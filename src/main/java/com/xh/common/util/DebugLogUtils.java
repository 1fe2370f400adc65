/*
 * Writes error-level logs tagged DebugLogUtils with the calling thread's name, unless openLog is
 * false.
 */
package com.xh.common.util;

import android.util.Log;

public class DebugLogUtils {

    static boolean openLog = true;

    public static void e(String text) {
        if (!openLog) {
            return;
        }
        Log.e("DebugLogUtils", "thread:" + Thread.currentThread().getName() + "text:" + text);
    }

}
