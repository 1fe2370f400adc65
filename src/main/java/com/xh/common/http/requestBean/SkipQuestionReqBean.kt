package com.xh.common.http.requestBean

/**
 * 裁决跳过
 * @property id String?  裁决考题id
 * @property gameJudgeId String?    学生链表对象id
 * @property gameJudgeQuestionId String?    裁决考题id
 * @property judgeQuestionId String 裁决考题id
 * @property skipType Int   0-客观题,1-主观题
 */
data class SkipQuestionReqBean(
    val gameJudgeId: String?,
    val gameJudgeQuestionId: String?,
    val id: String?,
    val judgeQuestionId: String,
    val skipType: Int
)
