/*
 * Holds one lazily created BuryManager per process, which owns a single CommonBuryTimerHelper
 * built in its init block. Calling start restarts that helper's timer; a NoSuchMethodError from
 * the restart is logged rather than thrown.
 */
package com.xh.xhcore.common.statistic

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.xhcore.common.http.strategy.LogUtils

class BuryManager private constructor() {

    val commonBuryTimerHelper: CommonBuryTimerHelper

    init {
        AppMethodBeat.i(101601)
        commonBuryTimerHelper = CommonBuryTimerHelper()
        AppMethodBeat.o(101601)
    }

    fun start(){
        AppMethodBeat.i(101600)
        try {
            commonBuryTimerHelper.restart()
        } catch (e: NoSuchMethodError) {
            LogUtils.e(e.toString())
        }
        AppMethodBeat.o(101600)
    }

    companion object{

        /**
         * SYNCHRONIZED mode means concurrent first reads construct only one BuryManager.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(101418)
            BuryManager().also {
                AppMethodBeat.o(101418)
            }
        }
    }
}
