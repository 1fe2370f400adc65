/*
 * Settlement contract: requests one match round's rank list, with the result arriving through the
 * listener.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.listener.AbstractOnApiListener

interface ICptSettlementModel {
    fun requestPromoteListData(matchId: String, roundNumber: Int, listener: AbstractOnApiListener<RoundRankResponse>)
}
