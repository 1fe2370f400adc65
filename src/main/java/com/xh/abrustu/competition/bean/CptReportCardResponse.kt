/*
 * Holds one student's competition report card; every field has a default, so a caller can build it
 * with any subset of values.
 */
package com.xh.abrustu.competition.bean

import com.xh.abrustu.networkapi.entity.PkQuestionResultDto
import com.xh.abrustu.pk.PkPortraitBean

/**
 * Only noOpponent and itemColorStatus are var and non-null, so they can be changed after
 * construction; every other field is read-only and may be null.
 */
data class CptReportCardResponse(
    val extendPromotion: Boolean? = null,
    val pkQuestionResultDtoList: List<PkQuestionResultDto>? = null,
    val promotionStatus: Int? = null,
    val rightCount: Int? = null,
    val score: Double? = null,
    val studentId: Int? = null,
    val studentName: String? = null,
    val timeConsuming: Long? = null,
    val rank: Int? = null,
    var noOpponent: Boolean = false,
    val studentHeaderInfoList:List<PkPortraitBean>?=null,
    val pkResult: Int?=null,
    var itemColorStatus: Int = 0
)
