/*
 * Contract for loading a match's questions and joining its lineup queue; both report results only
 * through listeners.
 */
package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.QueueUpBean
import com.xh.common.listener.AbstractOnApiListener

interface ICptMatchModel {

    fun getCompetitionQuestions(matchId: String, pkId: String?, listener: AbstractOnApiListener<String>)

    fun queueUp(matchId: String, headUrl: String?, listener: AbstractOnApiListener<QueueUpBean>)
}
