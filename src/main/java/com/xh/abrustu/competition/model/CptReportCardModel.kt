/*
 * Fetches the logged-in user's v1 game result for one match round and delivers it to the listener
 * as a single CptReportCardResponse. Unlike the knockout variant, it sends no scene and expects
 * one object rather than a list.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class CptReportCardModel: ICptReportCardModel {

    override fun getRemoteReportCardData(matchId: String, round: Int, listener: AbstractOnApiListener<CptReportCardResponse>) {
        val userId = UserManager.getInstance().getUserId()
        // Without a user id, no request goes out and the listener is never called.
        if(!userId.isNullOrEmpty()) {
            BaseBrushApiImpl().getRequest("SA101010", "/api/v1/match/user/${userId}/game/result", HashMap<String,String>(3).apply {
                put("studentId", userId)
                put("matchId", matchId)
                put("round", round.toString())
            }, listener)
        }
    }
}
