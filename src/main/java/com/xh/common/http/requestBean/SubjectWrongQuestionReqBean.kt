/*
 * Holds a single question id as a request parameter object.
 */
package com.xh.common.http.requestBean

data class SubjectWrongQuestionReqBean(val questionId: String)
