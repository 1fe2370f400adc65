package com.xh.abrustu.competition.view

import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.common.base.IBasicView

/**
 * Description:晋级列表view
 */
interface ICptPromoteListView : IBasicView{

    /**
     * 设置标题文本
     * @param roundIndexText    轮次序号文本
     * @param roundName         轮次名称
     * @param matchName         比赛名称
     */
    fun setTitles(roundIndexText : String?,roundName : String?,matchName : String?)

    /**
     * 显示下一场比赛时间
     * @param timeStr       时间文本
     */
    fun showNextRoundTime(timeStr : String?)

    /**
     * 刷新适配器数据显示
     * @param data                      数据
     * @param sameSchool                是否是同校排名
     */
    fun refreshData(data : List<MatchRankResponse>,sameSchool : Boolean)

    /**
     * 显示用户状态信息
     * @param myOwnDataBean     自己的信息
     */
    fun updateHeadLayout(myOwnDataBean : MatchRankResponse?)

    /**
     * 显示空数据布局
     * @param show      是否显示
     */
    fun showEmptyView(show : Boolean)

    /**
     * 禁止下拉刷新
     */
    fun forbidSwipeRefresh();

    /**
     * 只有远程请求结束之后，取消刷新动画
     */
    fun onRequestRemoteDataFinish()


}
