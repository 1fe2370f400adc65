/*
 * Builds a comment payload; appraiseType defaults to 0, describe and excerciseId are nullable.
 */
package com.xh.common.http.requestBean

data class CommentReqBean(
    val appraise: Int,
    val appraiseType: Int = 0,
    val describe: String?,
    val excerciseId: String?,
    val userId: Int,
    val userType: Int,
)
