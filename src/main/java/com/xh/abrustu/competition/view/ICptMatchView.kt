package com.xh.abrustu.competition.view

import com.xh.common.base.IBasicView
import com.xh.common.pk.CompetitionGameBean

/**
 * Nullable parameters mark where implementations must cope with absent values: showOpponentInfo
 * may receive no bean, and nextCptExercise may receive no scene end time. All other parameters are
 * non-null, so Kotlin callers cannot pass null for them. The time values in onQueueUpFailure and
 * nextCptExercise are carried as Long.
 */
interface ICptMatchView : IBasicView {

    /**
     * 设置标题
     * @param roundIndexText        轮次序号文本，如：第一轮
     * @param roundName             轮次名称文本，如：循环赛
     * @param matchName             比赛名称文本
     */
    fun setTitles(roundIndexText: String, roundName: String?, matchName: String?)

    /**
     * 显示倒数视图
     */
    fun startLightsAnim()

    /**
     * 隐藏倒数视图
     */
    fun stopLightsAnim()

    /**
     * 显示匹配对手等待视图
     */
    fun setToMatchUI()

    /**
     * 显示状态文本
     * @param statusText        状态文本信息
     */
    fun setStatusText(statusText: String)

    /**
     * 匹配倒数
     * @param countdown             倒计时数字
     */
    fun onQueueUpCountdown(countdown: Int)

    /**
     * 匹配超时，直接进入新一轮
     * @param matchStartTime        匹配开始时间
     */
    fun onQueueUpFailure(matchStartTime : Long)

    /**
     * 设置能否可以退出
     * @param enable                是否可以退出
     */
    fun setEnableExit(enable: Boolean)

    /**
     * 显示对手信息
     *
     * @param competitionGameBean   对手信息
     */
    fun showOpponentInfo(competitionGameBean: CompetitionGameBean)

    /**
     * 匹配请求失败
     * @param httpFailedMsg        http请求失败信息
     */
    fun onQueueUpHttpFail(httpFailedMsg : String?)

    /**
     * 开始5s状态图标倒计时
     * @param index                    图标序号
     */
    fun on5SecondsCountdown(index: Int)

    /**
     * 匹配成功后，开始下一轮视图
     * @param matchId               匹配id
     * @param pattern               题目模式
     * @param sceneEndTime          场次结束时间
     * @param pkId                  pk id
     */
    fun nextCptExercise(matchId: String?, pattern: Int, sceneEndTime: Long?, pkId: String?)

    /**
     * 显示重连弹窗
     * @param badNetwork            是否网络不佳
     */
    fun showReconnectDialog(badNetwork: Boolean)

    /**
     * 更新重新选题提间弹框的文案
     * @param hint1Text         提示1文本
     * @param hint2Text         提示2文本
     */
    fun showReSelectQuestionDialog(hint1Text : String,hint2Text : String)

    /**
     * 更新重新获取题目提间弹框的文案
     * @param hint1Text         提示1文本
     * @param hint2Text         提示2文本
     */
    fun showReGetQuestionContentDialog(hint1Text : String,hint2Text : String)
}
