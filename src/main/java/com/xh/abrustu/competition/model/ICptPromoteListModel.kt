/*
 * Contract for asynchronously requesting one round's rank list for a match through a listener.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.listener.AbstractOnApiListener

interface ICptPromoteListModel {

    fun requestPromoteListData(matchId: String, roundNumber: Int, listener: AbstractOnApiListener<RoundRankResponse>)
}
