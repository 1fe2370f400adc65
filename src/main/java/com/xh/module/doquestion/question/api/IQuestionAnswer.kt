/*
 * Reference answer data for one question: score, index, the content and its type, option count,
 * per-blank score and input settings.
 */
package com.xh.module.doquestion.question.api

interface IQuestionAnswer {
    val score: Long
    val index: Int
    val orgQuestionId: String

    fun hasOrgQuestionId(): Boolean

    val answerContentType: Int
    val answerContent: String
    val optionsNum: Int
    val blankScore: Double

    val keyboard: Int
    val inputType: Int
}
