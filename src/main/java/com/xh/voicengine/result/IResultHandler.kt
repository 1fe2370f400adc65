package com.xh.voicengine.result

import com.xh.voicengine.entity.MeasureResult

/**
 * Turns an engine's own result text into the score the app reads.
 */
interface IResultHandler {
    fun getResult(origin: String): MeasureResult
}
