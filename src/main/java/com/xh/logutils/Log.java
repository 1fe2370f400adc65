/*
 * Forwards verbose, info and error messages to android.util.Log under the caller's tag;
 * String.valueOf turns a null message into "null".
 */
package com.xh.logutils;

/**
 * Logcat for the storage client.
 */
public class Log {

    public static final String XH_STORAGE_TAG = "XHStorage";

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
