/*
 * Serializable per-question scoring values for several answer outcomes, each defaulting to 0.0
 * until set.
 */
package com.xh.module.doquestion.bean

import java.io.Serializable

class ScoreSetting : Serializable {
    var blankScore = 0.00
    var right = 0.00
    var questionId: String? = null
    var helfRight = 0.00
    var noDoingRight = 0.00
    var wrong = 0.00

    companion object {
        private const val serialVersionUID = -43L
    }
}
