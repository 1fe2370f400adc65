/*
 * Issues two match-play requests as GETs: it fetches a match's questions as a raw string and joins
 * the lineup queue. Each answer arrives through the supplied listener. The two methods read the
 * user id from different sources, and both skip the request silently when that id is null or
 * empty.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.QueueUpBean
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager

class CptMatchModel : ICptMatchModel {

    override fun getCompetitionQuestions(matchId: String, pkId: String?, listener: AbstractOnApiListener<String>) {
        val userId = BaseBrushApiImpl().getUserId()
        if(!userId.isNullOrEmpty()) {
            BaseBrushApiImpl().getRequest("SA101010", "/api/v1/match/user/$userId/matchId/$matchId/questions", HashMap<String, String>().apply {
                // A null pkId is sent as an empty string rather than left out.
                put("pkId", pkId ?: "")
            }, listener)
        }
    }

    override fun queueUp(matchId: String, headUrl: String?, listener: AbstractOnApiListener<QueueUpBean>) {
        val userId = UserManager.getInstance().getUserId()
        if(!userId.isNullOrEmpty()) {
            BaseBrushApiImpl().getRequest("SA101010", "/api/v1/td/users/$userId/match/$matchId/lineup", HashMap<String, String>().apply {
                // A null headUrl is likewise sent as an empty url value.
                put("url", headUrl ?: "")
            }, listener)
        }
    }
}
