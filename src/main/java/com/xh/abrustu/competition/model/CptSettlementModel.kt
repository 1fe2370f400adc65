/*
 * Requests the round rank list with the same call the promote-list model uses. The user id must be
 * numeric because it is converted with toLong. With no user id, the request is skipped.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.CptMatchRankRequest
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class CptSettlementModel : ICptSettlementModel {

    override fun requestPromoteListData(matchId: String, roundNumber: Int, listener: AbstractOnApiListener<RoundRankResponse>) {
        val userId = UserManager.getInstance().getUserId()
        if(!userId.isNullOrEmpty()) {
            CptGameApiImpl.getCptGameApi().getMatchRank(CptMatchRankRequest(userId.toLong(), matchId, roundNumber), listener)
        }
    }
}
