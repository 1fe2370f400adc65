/*
 * Immutable request data holding a single homework id string.
 */
package com.xh.common.http.requestBean

data class WrongRepositoryQuestionReqBean(
    val homeWorkId: String,
)
