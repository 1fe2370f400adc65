/*
 * Carries the viewPop flag and totalWeekCount that AncientProseExcitationDialog checks before
 * showing itself.
 */
package com.xh.abrustu.ancient.bean

import java.io.Serializable

class AncientWeekFinishPopBean : Serializable {
    var viewPop: Boolean = false
    var totalWeekCount: Int = 0

    companion object {
        private val serialVersionUID = -6089L
    }
}
