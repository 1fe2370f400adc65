/*
 * Declares what a settlement view based on IBasicView must provide: dialogs for network loss and
 * reloading question content, light animations, refresh control, titles, knockout or round
 * promotion lists, overtime and status text, countdown ticks, and moving on to the next exercise
 * or the match ranking.
 */
package com.xh.abrustu.competition.view

import com.xh.abrustu.R
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.base.IBasicView

interface ICptSettlementView : IBasicView {

    /**
     * whenRequestRankData defaults to false, so callers may pass only isBadNetwork.
     */
    fun showReconnectDialog(isBadNetwork: Boolean, whenRequestRankData: Boolean = false)

    fun startLightsAnim()

    fun stopLightsAnim()

    fun enableRefresh(enable: Boolean)

    fun setTitles(roundIndexStr: String, matchName: String?, below: String?)

    fun showKnockoutPromotionList(
        matchId: String?,
        roundNum: Int?,
        pattern: Int?,
        list: List<MatchRankResponse>
    )

    fun showPromotionList(matchId: String?, roundNum: Int?, bean: RoundRankResponse)

    fun setOvertimeVisibility(show: Boolean)

    /**
     * textColor is a color resource id, not a resolved color, and defaults to R.color.color_white.
     */
    fun setStatusText(str: String, textColor: Int = R.color.color_white)

    fun showReGetQuestionContentDialog(hint1: String, hint2: String)

    fun onRequestFinish()

    fun onCountdown(countdown: Int)

    fun on5SecondsCountdown(sceneNumNext: Int)

    fun nextCptExercise(matchId: String, roundNum: Int, sceneNum: Long, matchPkId: String)

    fun startMatchRank(matchId: String?, roundNo: Int?, sceneNo: Int?)

}
