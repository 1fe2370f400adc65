/*
 * Thin wrappers over Log.e for the rich-text engine's errors.
 */
package com.daltezo.text.utils;

import android.util.Log;

/**
 * Error log of the rich-text engine.
 */
public final class PTCLogUtils {

    /**
     * Not instantiable; only the static methods are used.
     */
    private PTCLogUtils() {
    }

    public static void eTag(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void eTag(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
