/*
 * Orders AncientWeekBean items by descending weekTime. Either side being null makes the pair
 * compare as equal.
 */
package com.xh.abrustu.ancient.comparator

import com.xh.abrustu.ancient.bean.AncientWeekBean
import java.util.Comparator

/**
 * Sorts weeks by weekTime, newest first.
 */
class WeekListComparator : Comparator<AncientWeekBean> {

    override fun compare(o1: AncientWeekBean?, o2: AncientWeekBean?): Int {
        return if (o1 == null || o2 == null) {
            0
        } else compare(o2.weekTime - o1.weekTime)

    }

    /**
     * Reduces the Long difference to its sign, so no narrowing to Int is needed; e.g. 86400000L
     * becomes 1.
     */
    private fun compare(value: Long): Int {
        return when {
            value > 0 -> 1
            value < 0 -> -1
            else -> 0
        }

    }
}
