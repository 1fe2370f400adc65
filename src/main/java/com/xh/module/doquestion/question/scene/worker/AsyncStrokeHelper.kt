/*
 * Builds string keys that name one stroke of a question from its ID and index.
 */
package com.xh.module.doquestion.question.scene.worker

import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 笔画唯一键工具类
 */
object AsyncStrokeHelper {

    fun getStrokeUniqueKey(questionId: String, index: Int): String {
        AppMethodBeat.i(114525)
        // For example, question "q1" and index 3 give "stroke_q1_3".
        val key = "stroke_" + questionId + "_" + index
        AppMethodBeat.o(114525)
        return key
    }
}
