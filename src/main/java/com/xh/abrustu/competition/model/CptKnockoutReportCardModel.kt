/*
 * Supplies knockout report-card data in two ways: a match read locally through MatchUtils, and a
 * remote GET of v2 game results for the logged-in user, filtered by match, round and scene.
 * Results reach the caller only through the listener; nothing is returned or stored here.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class CptKnockoutReportCardModel : ICptKnockoutReportCardModel {

    override fun getMatchFromDb(matchId: String?): PKMatch? {
        return MatchUtils.getMatchFromDb(matchId)
    }

    override fun getRemoteReportCardData(matchId: String, round: Int, sceneNum: Int, listener: AbstractOnApiListener<List<CptReportCardResponse>>) {
        val userId = UserManager.getInstance().getUserId()
        // With no logged-in user id, no request is sent and the listener is never called.
        if(!userId.isNullOrEmpty()) {
            // The user id goes both into the path and into the studentId query value.
            BaseBrushApiImpl().getRequest("SA101010", "/api/v2/match/user/${userId}/game/result", HashMap<String,String>(3).apply {
                put("studentId", userId)
                put("matchId", matchId)
                put("round", round.toString())
                put("scene", sceneNum.toString())
            }, listener)
        }
    }
}
