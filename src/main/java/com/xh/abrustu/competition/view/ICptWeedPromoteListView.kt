/*
 * Declares what a promotion-list view based on IBasicView must provide: blocking swipe refresh,
 * showing MatchRankResponse rows, an empty view, titles, a header, a participant count and the
 * next round's time.
 */
package com.xh.abrustu.competition.view

import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.common.base.IBasicView

interface ICptWeedPromoteListView : IBasicView {

    fun forbidSwipeRefresh()

    fun refreshData(data: List<MatchRankResponse>, adapterItemType: Int, headLayoutType: Int)

    fun showEmptyView(show: Boolean)


    fun onRequestRemoteDataFinish()

    fun setTitles(roundIndexStr: String?, matchName: String?, below: String?, headLayoutType: Int)

    fun updateHeadLayout(bean: MatchRankResponse?)

    fun showMatchPeopleNum(numStr: String?)
    fun showNextRoundTime(nextRoundTime: String?)

}
