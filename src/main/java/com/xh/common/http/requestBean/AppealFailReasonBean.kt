/*
 * Holds an optional appealReason code and index; either may be null.
 */
package com.xh.common.http.requestBean

data class AppealFailReasonBean(
    val appealReason: Int?,
    val index: String?
)
