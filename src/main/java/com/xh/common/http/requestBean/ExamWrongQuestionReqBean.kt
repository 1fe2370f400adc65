/*
 * Pairs a required examId with a required questionId for one question.
 */
package com.xh.common.http.requestBean

data class ExamWrongQuestionReqBean(
    val examId: String,
    val questionId: String
)
