/*
 * Serializable record of one week's progress; weekTime is the Long value WeekListComparator sorts
 * on, newest first.
 */
package com.xh.abrustu.ancient.bean

import java.io.Serializable

class AncientWeekBean : Serializable {
    var weekIndex: Int = 0
    var weekTime: Long = 0
    /***周目*/
    var week: Int? = 0
    /***已完成的游戏次数*/
    var finishGameCount: Int = 0
    /***平均正确率*/
    var averageAccuracy: Double = 0.toDouble()
    /***完成状态*/
    var finishStatus: Int = 0
    companion object {
        private val serialVersionUID = -72L
    }
}
