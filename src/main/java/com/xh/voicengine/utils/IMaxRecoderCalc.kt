package com.xh.voicengine.utils

/**
 * An engine's longest recording, in seconds, for a core type and the requested time.
 */
interface IMaxRecoderCalc {
    fun calc(coreType: Int, maxRecorderTime: Int): Int
}
