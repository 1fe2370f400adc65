package com.xh.abrustu.networkapi.entity

import com.xh.common.db.questionBean.QuestionBean

/**
 * One entry of a contest round's question list: either a word tag (tagCode) or a question
 * (questionId) with the student's answer. layoutType, questionIndex and questionBean are filled in
 * on this side.
 */
data class MatchResultInfoResponse(
    var questionIndex: Int = 0,
    var right: Int = 0, // 1 答对，0 答错
    var studentAnswer: String? = null,
    var tagCode: String? = null,
    var tagName: String? = null,
    var tagDescription: String? = null,
    var questionId: String? = null,
    var lesson: Boolean = false, // 有微课
    var extend: Int = 0, // 1 加时
    var homeExit: Boolean? = null, // 中途退出
    var questionBean: QuestionBean? = null,
    var layoutType: Int = 0,
)
