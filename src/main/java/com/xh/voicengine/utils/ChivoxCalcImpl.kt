/*
 * Implements IMaxRecoderCalc by returning the smaller of the caller's recording time and a ceiling
 * chosen by core type.
 */
package com.xh.voicengine.utils

import com.tencent.matrix.trace.core.AppMethodBeat

import kotlin.math.min

class ChivoxCalcImpl : IMaxRecoderCalc {
    override fun calc(coreType: Int, maxRecorderTime: Int): Int {
        AppMethodBeat.i(12310)
        // For example, coreType 4 with 300 gives 118, and coreType 9 with 15 gives 15 because 15
        // is below the default cap of 38.
        val duration = when (coreType) {
            2 -> {
                min(178, maxRecorderTime)
            }
            4 -> {
                min(118, maxRecorderTime)
            }
            6 -> {
                min(20, maxRecorderTime)
            }
            else -> min(38, maxRecorderTime)
        }
        AppMethodBeat.o(12310)
        return duration
    }


}
