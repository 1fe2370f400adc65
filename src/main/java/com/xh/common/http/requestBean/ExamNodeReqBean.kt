/*
 * Pairs an examId with nodeIds; both vars can be reassigned after construction.
 */
package com.xh.common.http.requestBean

data class ExamNodeReqBean(var examId: String, var nodeIds: List<String>)
