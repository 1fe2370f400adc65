/*
 * Timer helper whose timer action runs BuryTimerHelper's action unchanged, wrapped in trace enter
 * and exit markers.
 */
package com.xh.xhcore.common.statistic

import com.tencent.matrix.trace.core.AppMethodBeat

class CommonBuryTimerHelper : BuryTimerHelper() {
    override fun doTimerAction() {
        AppMethodBeat.i(101695)
        super.doTimerAction()
        AppMethodBeat.o(101695)
    }
}
