/*
 * Writes to Logcat at five levels, first formatting the message with its arguments in the default
 * locale, so numbers may use a decimal comma. When formatting is not possible the raw message is
 * logged.
 */
package com.xh.xhcore.common.util;

import android.util.Log;

import java.util.Locale;

/**
 * Logcat with String.format-style arguments.
 */
public class XHLog {

    private static String format(String msg, Object... args) {
        if (msg == null) {
            // A null message is logged as the text "null".
            return "null";
        }
        if (args == null || args.length == 0) {
            // Without arguments the message is logged as is, so a lone "%" in it is not treated as
            // a format.
            return msg;
        }
        try {
            return String.format(Locale.getDefault(), msg, args);
        } catch (Exception e) {
            // A bad pattern or mismatched arguments log the raw message instead of throwing.
            return msg;
        }
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }
}
