/*
 * Holds a PK question result: the right count, plus an optional extra-answer count and tag code.
 */
package com.xh.abrustu.networkapi.entity

data class PkQuestionResultDto (
    //额外答案数量
    val extendNumber: Int? = null,
    //正确数量
    var right: Int,
    //标签code
    val tagCode: String? = null
)
