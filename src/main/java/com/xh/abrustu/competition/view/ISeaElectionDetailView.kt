/*
 * Declares what a match detail view based on IBasicView must provide: title, poster, summary, book
 * list and its refresh, correct rate, match times, and one of four status setters covering not
 * started, starting soon, ongoing and ended.
 */
package com.xh.abrustu.competition.view

import com.xh.abrustu.competition.bean.BookInfo
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.common.base.IBasicView

interface ISeaElectionDetailView : IBasicView {

    fun setTitle(title: String?, below: String)

    fun showPoster(bean: MatchPosterResponse)

    fun bindMatchSummary(
        qualificationText: String,
        reward: String,
        matchDescribe: String?,
        rankDesc: String?,
        isMatchEnd: Boolean,
        isCommit: Boolean
    )

    fun setBookInfoList(list: List<BookInfo>)

    fun setCorrectRate(text: String?)

    fun setMatchStatusBeforeStart(time: String) //比赛未开始
    fun setMatchStatusStartSoon(time: String) //即将开始
    /**
     * Unlike the other status setters, the ongoing state takes its time as an Int rather than as a
     * prepared String.
     */
    fun setMatchStatusOngoing(time: Int)  //进行中
    fun setMatchStatusEnd()//已结束

    fun setMatchTime(timeLimit: String, firstSlot: String, secondSlot: String)

    fun showMatchTimeEnd()

    fun notifyBookList(isScrollToPos: Int)


}
