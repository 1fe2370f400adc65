/*
 * Formats a match trace as three labelled lines and writes it through LocalLogManager under the
 * "CptMatchTraceLog" tag, with callers reaching it through one lazily created shared instance.
 */
package com.xh.abrustu.locallog

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.util.LocalLogManager

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class LogWriter {

    fun recordCptMatchTrace(matchId: String?, matchType: Int, message: String?) {
        AppMethodBeat.i(136063)
        // Null arguments print as "null". For example, a null matchId, matchType 2 and message "x"
        // give "matchId: null\nmatchType: 2\nmessage: x".
        val logContent = "matchId: $matchId" +
                "\nmatchType: $matchType" +
                "\nmessage: $message"

        LocalLogManager.getInstance().write("CptMatchTraceLog", logContent)
        AppMethodBeat.o(136063)
    }

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses share a single LogWriter.
         */
        val instance: LogWriter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(112717)
            LogWriter().also {
                AppMethodBeat.o(112717)
            }
        }
    }
}
