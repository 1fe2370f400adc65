/*
 * Serializable holder for a student's prose progress: identity, introduction lines, totals across
 * all weeks, the current finish count, and a mutable list of per-week entries, all
 * default-initialized.
 */
package com.xh.abrustu.ancient.bean

import java.io.Serializable

/**
 * @Description 课文详情
 */
class AncientProseBean : Serializable {
    var studentId: Long = 0
    var studentName: String? = null
    var introductionList: List<String>? = null
    var totalWeekCount: Int = 0
    var totalFinishGameCount: Int = 0
    var totalAverageAccuracy: Double = 0.toDouble()
    var finishGameCount: Int = 0
    var first: Boolean = false
    var weekSurplus: Int = 0
    var list: MutableList<AncientWeekBean>? = null

    companion object {
        private val serialVersionUID = -14L
    }
}
