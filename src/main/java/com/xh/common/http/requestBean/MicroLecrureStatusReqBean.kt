/*
 * questionList is a Set, so duplicate question ids are kept only once.
 */
package com.xh.common.http.requestBean

data class MicroLecrureStatusReqBean(
    val questionList: Set<String>,
    val type: Int,
    val userId: String
)
