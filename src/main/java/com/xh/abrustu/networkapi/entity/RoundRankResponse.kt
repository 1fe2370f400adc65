/*
 * Holds one round's ranking result. Only nowFightStudentCount is non-null; finish defaults to
 * false and status and the rank list to null, while the other nullable fields have no default.
 */
package com.xh.abrustu.networkapi.entity

import com.xh.common.pk.CompetitionQuestionBean

data class RoundRankResponse(
    val status: Int? = null,
    val extendStartTime: Long?,
    val extendEndTime: Long?,
    val matchRankResponseList: List<MatchRankResponse>? = null,
    var pkId: String?,
    val selectTagDtoSet: List<CompetitionQuestionBean>?,
    var nowFightStudentCount: Int,
    var nextSceneStartTime: Long?,
    val finish: Boolean? = false
) {

}
