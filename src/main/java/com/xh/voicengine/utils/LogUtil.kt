/*
 * Gates Android logging behind one flag. Every i, d, e and w call forwards to android.util.Log
 * only after setOutputLog(true). Each call uses the fixed "VoiceLog" tag unless a tag is passed
 * in. The flag starts false, so nothing is printed by default.
 */
package com.xh.voicengine.utils

import android.util.Log

import com.tencent.matrix.trace.core.AppMethodBeat

object LogUtil{
    private val TAG: String = "VoiceLog"
    private var isOutputLog = false
    private var logPath = "/sdcard/LocalLog"
    fun setLogPath(path: String) {
        AppMethodBeat.i(12599)
        logPath = path
        AppMethodBeat.o(12599)
    }

    @JvmStatic
    fun setOutputLog(isOut: Boolean) {
        isOutputLog = isOut
    }

    fun i(msg: String) {
        AppMethodBeat.i(12603)
        if (isOutputLog) Log.i(TAG, msg)
        AppMethodBeat.o(12603)
    }

    fun i(tag: String, msg: String) {
        AppMethodBeat.i(12607)
        if (isOutputLog) Log.i(tag, msg)
        AppMethodBeat.o(12607)
    }

    @JvmStatic
    fun d(msg: String) {
        AppMethodBeat.i(12609)
        if (isOutputLog) Log.d(TAG, msg)
        AppMethodBeat.o(12609)
    }
    fun d(tag: String, msg: String) {
        AppMethodBeat.i(12611)
        if (isOutputLog) Log.d(tag, msg)
        AppMethodBeat.o(12611)
    }
    @JvmStatic
    fun e(msg: String) {
        AppMethodBeat.i(12615)
        if (isOutputLog) Log.e(TAG, msg)
        AppMethodBeat.o(12615)
    }

    fun e(tag: String, msg: String) {
        AppMethodBeat.i(12618)
        if (isOutputLog) Log.e(tag, msg)
        AppMethodBeat.o(12618)
    }

    fun w(msg: String) {
        AppMethodBeat.i(12621)
        if (isOutputLog) Log.w(TAG, msg)
        AppMethodBeat.o(12621)
    }

}
