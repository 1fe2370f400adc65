/*
 * Ignores both origin and voiceType and returns a newly constructed MeasureResult, so each field
 * holds its constructor default.
 */
package com.xh.voicengine.result

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.MeasureResult

class XfYunResultHandler(val voiceType: Int) : IResultHandler {
    override fun getResult(origin: String): MeasureResult {
        AppMethodBeat.i(12307)
        return MeasureResult().also {
            AppMethodBeat.o(12307)
        }
    }
}
