/*
 * Computes the maximum evaluation recording time in seconds for an engine. A non-positive request
 * is first reset to 15. The engine type then selects an IMaxRecoderCalc, which is wrapped in
 * MaxRecoderCalcDelegate and given the core type and duration. Engine values not listed get 60
 * directly. Every result is logged before it is returned.
 */
package com.xh.voicengine.utils

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.annotation.EngineType

object MaxRecoderCalc{
    @JvmStatic
    fun calc(engineType:Int,coreType:Int,maxRecorderTime:Int):Int{
        AppMethodBeat.i(12644)
        var duration = maxRecorderTime
        if (duration <= 0) {
            LogUtil.d("传入的评测录音时长异常${duration},重置为默认值(15s)")
            duration = 15
        }
        when(engineType){
            EngineType.CHIVOX->{
                MaxRecoderCalcDelegate(ChivoxCalcImpl()).calc(coreType,duration)
            }
            EngineType.TAI->{
                MaxRecoderCalcDelegate(TAICalcImpl()).calc(coreType,duration)
            }
            EngineType.SSOUND->{
                MaxRecoderCalcDelegate(SSoundCalcImpl()).calc(coreType, duration)
            }
            // SSOUND_PRO reuses SSoundCalcImpl, so both SSound engines apply the same limits.
            EngineType.SSOUND_PRO->{
                MaxRecoderCalcDelegate(SSoundCalcImpl()).calc(coreType, duration)
            }
            EngineType.XFYUN->{
                MaxRecoderCalcDelegate(XFYunCalcImpl()).calc(coreType, duration)
            }
            else->{
                // This branch ignores the reset duration, so maxRecorderTime 0 with an unlisted
                // engine returns 60, not 15.
                60
            }
        }.let {
            LogUtil.d("最大评测时长计算完成:$it 秒")
            AppMethodBeat.o(12644)
            return it
        }
    }
}
