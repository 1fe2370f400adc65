/*
 * Declares the callbacks a match detail screen implements, so other code can push tab text, rank,
 * poster data, the selected match and refresh or advance events into it.
 */
package com.xh.abrustu.competition.activity

import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.common.base.IBasicView
import com.xh.common.db.tableBean.PKMatch

interface IMatchDetailView : IBasicView {
    /**刷新tab数据*/
    fun refrehView(text: String, position: String, end: String?, rank: Int, showCommitment: Boolean, matchPoster: String?, lateJoin: Boolean)

    /**显示海报图*/
    fun showPoster(poster: MatchPosterResponse)

    /*
    * 显示单轮
    * */
    fun showCompetition()

    fun setIndex(position: Int)

    fun setMatch(match: PKMatch, check: Long)

    fun notifyRefresh()

    fun showAdvance(position: Int, current: Boolean)
}
