package com.xh.voicengine.utils

import com.tencent.matrix.trace.core.AppMethodBeat

object MaxRecoderCalc{
    @JvmStatic
    fun calc(engineType:Int,coreType:Int,maxRecorderTime:Int):Int{
        AppMethodBeat.i(12644)
        var duration = maxRecorderTime
        // Zero or negative input is replaced by 15 before any engine cap applies.
        if (duration <= 0) {
            LogUtil.d("传入的评测录音时长异常${duration},重置为默认值(15s)")
            duration = 15
        }
        // Engines 1 and 4 share SSoundCalcImpl. An unknown engineType returns 60 regardless of
        // maxRecorderTime, so that value is not capped.
        when(engineType){
            3->{
                MaxRecoderCalcDelegate(ChivoxCalcImpl()).calc(coreType,duration)
            }
            5->{
                MaxRecoderCalcDelegate(TAICalcImpl()).calc(coreType,duration)
            }
            1->{
                MaxRecoderCalcDelegate(SSoundCalcImpl()).calc(coreType, duration)
            }
            4->{
                MaxRecoderCalcDelegate(SSoundCalcImpl()).calc(coreType, duration)
            }
            2->{
                MaxRecoderCalcDelegate(XFYunCalcImpl()).calc(coreType, duration)
            }
            else->{
                60
            }
        }.let {
            LogUtil.d("最大评测时长计算完成:$it 秒")
            AppMethodBeat.o(12644)
            return it
        }
    }
}
