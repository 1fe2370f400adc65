/*
 * Carries a single required examId, compared by value as a data class.
 */
package com.xh.common.http.requestBean

data class ExamSimulateTestReqBean(
    val examId: String
)
