package com.xh.module.doquestion.modules.liftview

import com.tencent.matrix.trace.core.AppMethodBeat

class CompareIntList : Comparator<Int?> {
    override fun compare(p1: Int?, p2: Int?): Int {
        AppMethodBeat.i(104223)
        // Sorts ascending. Two equal values, including two nulls, give 0; a null always
        // counts as 0.
        val result = if ((p1 ?: 0) == (p2 ?: 0)) {
            0
        } else if ((p1 ?: 0) > (p2 ?: 0)) {
            1
        } else {
            -1
        }
        AppMethodBeat.o(104223)
        return result
    }
}
