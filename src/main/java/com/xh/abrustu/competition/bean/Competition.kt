/*
 * Serializable state of one competition round: result counts, timing, rank and promotion flags;
 * fields start at zero, false, empty or null.
 */
package com.xh.abrustu.competition.bean

import java.io.Serializable

class Competition : Serializable {
    /**
     * 扩展晋级
     */
    var extendPromotion: Boolean = false

    /**
     * 下一场的roundNumber
     */
    var sceneNumber: Int = 0

    var roundName: String = ""

    var commitOrNot: Boolean = false

    var matchType: Int = 1  // 1:团队闯关赛，2：大浪淘沙赛

    var timeConsuming: Long = 0

    var rightCount: Int = 0

    var roundNumber: Int = 0

    var promotionStatus: Int = 0

    var rank: Int? = null

    companion object {
        /**
         * Fixed serial id keeps previously serialized instances readable.
         */
        private const val serialVersionUID = -7742027837006905428L
    }
}
