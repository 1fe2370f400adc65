package com.xh.common.util

import com.tencent.matrix.trace.core.AppMethodBeat
import java.math.BigDecimal
import java.math.RoundingMode

class BrushMathUtil {

    companion object {

        /**
         * 对double值四舍五入，保留scaleTo位小数
         */
        fun scaleDouble(number: Double, scaleTo: Int): Double {
            AppMethodBeat.i(133893)
            // BigDecimal.valueOf uses the double's decimal string, so 2.675 at scale 2 gives 2.68; NaN
            // or infinity throws.
            val bigDecimal = BigDecimal.valueOf(number).setScale(scaleTo, RoundingMode.HALF_UP)
            AppMethodBeat.o(133893)
            return bigDecimal.toDouble()
        }
    }
}
