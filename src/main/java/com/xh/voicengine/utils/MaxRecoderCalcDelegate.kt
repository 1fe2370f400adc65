/*
 * Forwards calc to the wrapped IMaxRecoderCalc, returning its result unchanged.
 */
package com.xh.voicengine.utils

class MaxRecoderCalcDelegate(private val calc: IMaxRecoderCalc) : IMaxRecoderCalc {
    override fun calc(coreType: Int, maxRecorderTime: Int): Int = calc.calc(coreType, maxRecorderTime)
}
