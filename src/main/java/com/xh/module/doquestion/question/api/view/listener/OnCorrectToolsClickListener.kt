/*
 * Receives a correct-result byte, a score string and a numeric score, in that order.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface OnCorrectToolsClickListener {
    fun onCorrectToolsClick(correctResult: Byte, correctScore: String, score: Double)
}
