/*
 * Contract for asynchronously fetching one match round's report card, delivered through the
 * listener.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.common.listener.AbstractOnApiListener

interface ICptReportCardModel {

    fun getRemoteReportCardData(matchId: String, round: Int, listener: AbstractOnApiListener<CptReportCardResponse>)
}
