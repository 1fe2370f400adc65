/*
 * The Boolean result is what EventListener hands back to the question view's excellent callback.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface OnExcellentListener {
    fun onExcellent(
        questionIndex: Int,
        studentId: Long,
        proofreadResult: Byte,
        excellent: Boolean
    ): Boolean
}
