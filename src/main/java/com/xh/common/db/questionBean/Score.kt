/*
 * Serializable pair of a double score, 0.0 by default, and an integer difficulty, 0 by default.
 */
package com.xh.common.db.questionBean

import java.io.Serializable

class Score: Serializable{
    var score: Double = 0.toDouble()
    var difficulty: Int = 0
}
