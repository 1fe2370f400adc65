/*
 * Wraps android.util.Log. Messages are written only when the DEBUG flag is true, and null messages
 * are replaced with an empty string.
 */
package com.pelnotor.xh_handwriting.utils;

import android.util.Log;

import com.pelnotor.xh_handwriting.HandWritingViewHelper;

public class DebugLog {
    /**
     * Read once when this class is initialized.
     */
    private static boolean DEBUG = HandWritingViewHelper.DEBUG;

    public static void i(String TAG, String msg) {
        if (DEBUG) {
            Log.i(TAG, checkNullLog(msg));
        }
    }


    public static void d(String TAG, String msg) {
        if (DEBUG) {
            Log.d(TAG, checkNullLog(msg));
        }
    }

    public static void e(String TAG, String msg) {
        if (DEBUG) {
            Log.e(TAG, checkNullLog(msg));
        }
    }

    public static void v(String TAG, String msg) {
        if (DEBUG) {
            Log.v(TAG, checkNullLog(msg));
        }
    }

    public static void w(String TAG, String msg) {
        if (DEBUG) {
            Log.w(TAG, checkNullLog(msg));
        }
    }

    private static String checkNullLog(String msg) {
        // Substitutes an empty string so Log is never passed a null message.
        return msg == null ? "" : msg;
    }

}
