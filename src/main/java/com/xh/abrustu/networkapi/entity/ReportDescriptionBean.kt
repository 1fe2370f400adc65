/*
 * Describes a report on a question, with text, reason, numeric type and attached appeal reasons,
 * all optional.
 */
package com.xh.abrustu.networkapi.entity

data class ReportDescriptionBean(
    var content: String? = null,
    var gameJudgeId: String? = null,
    var judgeContent: List<CreditDetailEntity.QuestionAppealReason>? = null,
    var questionId: String? = null,
    var reportReason: String? = null,
    var reportType: Int? = null
)
