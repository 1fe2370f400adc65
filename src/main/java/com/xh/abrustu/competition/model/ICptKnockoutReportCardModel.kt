/*
 * Contract for the knockout report card: a nullable local match lookup, plus an asynchronous
 * request for the per-scene result list.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.listener.AbstractOnApiListener

interface ICptKnockoutReportCardModel {

    fun getMatchFromDb(matchId: String?): PKMatch?

    fun getRemoteReportCardData(matchId: String, round: Int, sceneNum: Int, listener: AbstractOnApiListener<List<CptReportCardResponse>>)
}
