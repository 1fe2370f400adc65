package com.xh.common.bean

import com.xh.common.http.requestBean.JudgeStudentSubmitReqBean

/**
 *================================================
 * @property: 裁判页面使用判断答案
 */
data class RefereeQuestionResult(
    val questionId: String,
    val lists: List<JudgeStudentSubmitReqBean.QuestionBlank>
)
