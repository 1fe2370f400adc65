/*
 * Tells whether a homework counts as a wrong-question repository homework.
 */
package com.xh.common.util

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homework.bean.HomeWorkResBean

/**
 * 作业工具类
 */
object HomeworkUtil {

    /**
     * 是否是错题库作业
     */
    @JvmStatic
    fun isWrongRepositoryHomework(homework: HomeWorkResBean?): Boolean {
        AppMethodBeat.i(124345)
        if (homework == null) {
            AppMethodBeat.o(124345)
            return false
        }
        // && binds tighter than ||, so sonType 1 with type 2 is enough on its own; otherwise, as
        // with sonType 1 and type 3, BookUtil checks the book id.
        val result =
            homework.homeWorkSonType == 1 && homework.homeWorkType == 2 || BookUtil.isWrongRepository(
                homework.bookId
            )
        AppMethodBeat.o(124345)
        return result
    }
}
