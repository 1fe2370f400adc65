/*
 * Wraps android.util.Log behind one static switch, isOutputLog, so all logging through this class
 * can be silenced at once with setOutputLog(false). Each level has two overloads: one logs under
 * the shared default tag, the other under a tag the caller passes. f writes at debug level and s
 * at info level, so their output matches d and i. Every method brackets its body with a matching
 * AppMethodBeat.i and AppMethodBeat.o pair using the same id, whether or not the switch is on.
 */
package com.xs.utils;

import android.util.Log;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class LogUtil {

    /**
     * Default tag for the single-argument overloads; nothing in this class changes it.
     */
    private static String TAG = "LogUtil";

    /**
     * Starts true, so logs are written until setOutputLog(false) is called; every method reads
     * this same flag.
     */
    private static boolean isOutputLog = true;

    public static void setOutputLog(boolean isOutputLog) {
        LogUtil.isOutputLog = isOutputLog;
    }

    // information type logs
    public static void i(String msg) {
        AppMethodBeat.i(58296);
        if (isOutputLog) {
            Log.i(TAG,msg);
        }
        AppMethodBeat.o(58296);
    }

    /**
     * The TAG parameter shadows the static field, so the caller's tag is used here instead of the
     * default.
     */
    public static void i(String TAG,String msg) {
        AppMethodBeat.i(58298);
        if (isOutputLog) {
            Log.i(TAG, msg);
        }
        AppMethodBeat.o(58298);
    }

    // debug type logs
    public static void d(String msg) {
        AppMethodBeat.i(58299);
        if (isOutputLog) {
            Log.d(TAG, msg);
        }
        AppMethodBeat.o(58299);
    }

    public static void d(String TAG,String msg) {
        AppMethodBeat.i(58300);
        if (isOutputLog) {
            Log.d(TAG, msg);
        }
        AppMethodBeat.o(58300);
    }

    // error type logs
    public static void e(String msg) {
        AppMethodBeat.i(58302);
        if (isOutputLog) {
            Log.e(TAG , msg);
        }
        AppMethodBeat.o(58302);
    }

    public static void e(String TAG,String msg) {
        AppMethodBeat.i(58304);
        if (isOutputLog) {
            Log.e(TAG,msg);
        }
        AppMethodBeat.o(58304);
    }

    // logged at debug level
    public static void f(String msg){
        AppMethodBeat.i(58305);
        if (isOutputLog) {
            Log.d(TAG,msg);
        }
        AppMethodBeat.o(58305);
    }

    public static void f(String TAG,String msg){
        AppMethodBeat.i(58307);
        if (isOutputLog) {
            Log.d(TAG,msg);
        }
        AppMethodBeat.o(58307);
    }

    // the same to info logs
    public static void s(String msg) {
        AppMethodBeat.i(58308);
        if (isOutputLog) {
            Log.i(TAG,msg);
        }
        AppMethodBeat.o(58308);
    }

    public static void s(String TAG,String msg) {
        AppMethodBeat.i(58309);
        if (isOutputLog) {
            Log.i(TAG,msg);
        }
        AppMethodBeat.o(58309);
    }

    // warn type logs
    public static void w(String msg) {
        AppMethodBeat.i(58313);
        if (isOutputLog) {
            Log.w(TAG,msg);
        }
        AppMethodBeat.o(58313);
    }

    public static void w(String TAG,String msg) {
        AppMethodBeat.i(58314);
        if (isOutputLog) {
            Log.w(TAG,msg);
        }
        AppMethodBeat.o(58314);
    }
}
