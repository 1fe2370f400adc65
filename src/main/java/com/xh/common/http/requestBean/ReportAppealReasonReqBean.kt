package com.xh.common.http.requestBean

/**
 * 申诉
 * @param gameJudgeQuestionId String?      裁决考题id
 * @param gameJudgeId String?              学生个人评判记录id
 * @param reportReason String              请求失败原因
 * @param reportType Int                   申诉类型 1-主观题,2-客观题
 * @param judgeContent List<AppealFailReasonBean>?         申诉评判的理由 可以多个
 * @param content String?                  举报原因(文字)
 * @param questionId String?               考题Id
 */
data class ReportAppealReasonReqBean(
    val content: String?,
    val gameJudgeQuestionId: String?,
    val judgeContent: List<AppealFailReasonBean>?,
    val questionId: String?,
    val reportReason: String,
    val reportType: Int,
    val gameJudgeId: String? = null
)
