/*
 * Wraps another IResultHandler and returns its result unchanged, adding only AppMethodBeat enter
 * and exit markers around the call.
 */
package com.xh.voicengine.result

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.MeasureResult

class ResultHandlerDelegate(private val resultHandler: IResultHandler) : IResultHandler {
    override fun getResult(origin: String): MeasureResult {
        AppMethodBeat.i(12198)
        val result = resultHandler.getResult(origin)
        AppMethodBeat.o(12198)
        return result
    }
}
