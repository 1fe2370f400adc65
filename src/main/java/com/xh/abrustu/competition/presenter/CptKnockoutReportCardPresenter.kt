/*
 * Presenter for the report card of one knockout scene. The constructor reads the match, round and
 * scene from the extras. init uses the locally stored match to find the match name and whether
 * this is the final scene of the final round, sets a Chinese-numeral title, and fetches remote
 * results. The results are ranked, the current user's row is moved to the top, and each row gets a
 * color status before going to the view.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.model.CptKnockoutReportCardModel
import com.xh.abrustu.competition.model.ICptKnockoutReportCardModel
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.competition.view.ICptKnockoutReportCardView
import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.NumberUtil
import com.xh.xhcore.common.base.XhBasePresenter

class CptKnockoutReportCardPresenter(extras: Bundle?) : XhBasePresenter<ICptKnockoutReportCardView>() {

    private val matchId: String?
    private val round: Int?
    private val sceneNum: Int?
    private var matchName: String? = null
    private var isLastScene: Boolean = false
    private val mModel: ICptKnockoutReportCardModel

    init {
        AppMethodBeat.i(5402)
        matchId = extras?.getString("matchId")
        // Bundle.getInt returns 0 for a missing key, so round and sceneNum are null only when
        // extras itself is null.
        round = extras?.getInt("roundNum")
        sceneNum = extras?.getInt("nowScene")
        mModel = CptKnockoutReportCardModel()
        AppMethodBeat.o(5402)
    }


    fun init() {
        AppMethodBeat.i(5403)
        if (matchId != null && round != null) {
            val pkMatch: PKMatch? = mModel.getMatchFromDb(matchId)
            matchName = pkMatch?.matchName

            // isLastScene becomes true only when round matches the last round's number and
            // sceneNum matches that round's last scene. Otherwise it stays false.
            val pkRound: PKRound? = pkMatch?.matchRoundResponseList?.lastOrNull()
            if (pkRound != null && round == pkRound.roundNumber) {
                val sceneList = pkRound.matchSceneResponseList
                val pkScene = sceneList?.lastOrNull()
                isLastScene = sceneNum == pkScene?.sceneNumber
            }
        }

        val round2Str = if (round == null) "" else NumberUtil.toCH(round)
        val scene2Str = if (sceneNum == null) "" else NumberUtil.toCH(sceneNum)
        mView?.setTitle(round2Str, scene2Str)
        getRemoteReportCardData()
        AppMethodBeat.o(5403)
    }


    /**
     * 获取最新的晋级状态
     */
    private fun getRemoteReportCardData() {
        AppMethodBeat.i(5404)
        // The early return calls the exit marker first, so the trace enter and exit calls stay
        // paired.
        if (matchId.isNullOrEmpty() || round == null || sceneNum == null) {
            CustomToastUtil.showErrorToast("请求参数异常")
            AppMethodBeat.o(5404)
            return
        }
        mView?.showProgress()
        mModel.getRemoteReportCardData(matchId, round, sceneNum, object : AbstractOnApiListener<List<CptReportCardResponse>>() {
            override fun onSuccess(data: List<CptReportCardResponse>?) {
                AppMethodBeat.i(5408)
                mView?.hideProgress()
                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析失败")
                } else {
                    onGetRemoteDataSuccess(data.toMutableList())
                }
                AppMethodBeat.o(5408)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(5409)
                mView?.hideProgress()
                mView?.httpFailed(bean)
                AppMethodBeat.o(5409)
            }
        })
        AppMethodBeat.o(5404)
    }

    private fun onGetRemoteDataSuccess(data: MutableList<CptReportCardResponse>) {
        AppMethodBeat.i(5405)
        if (!data.isNullOrEmpty()) {
            //按照排名进行一次排序
            if (data.size > 1) data.sortBy { it.rank }

            //寻找自己这条数据, 置顶
            val userId = UserManager.getInstance().longUserId
            // When no row matches the user, myResult stays null, the rows keep rank order, and the
            // header receives null.
            var myResult : CptReportCardResponse? = null;
            data.forEach {
                if (it.studentId == userId.toInt())
                    myResult = it
            }
            myResult?.run {
                data.remove(this)
                data.add(0, this)
            }

            //分析每一项的颜色
            if (data.size == 1) { //如果只有一条数据则添加一条本轮轮空的用户
                val cptMineReportCard = CptReportCardResponse()
                cptMineReportCard.noOpponent = true
                cptMineReportCard.itemColorStatus = 0
                data.add(cptMineReportCard)
            }
            // Exactly three rows are treated as a three-person scene, where only rank 1 gets the
            // promoted color.
            var hasTopThree = data.size == 3
            data.forEachIndexed { i, item ->
                item.run {
                    if (!noOpponent) {//如果是陪未参赛, 则不需要任何颜色
                        // Gray (0) takes precedence over every other check in this loop.
                        if ((rank == -3 || promotionStatus == 3 || promotionStatus == 4)) { //未参赛 或者 pk类未参赛 或者 已经晋级放弃, 均给灰色
                            itemColorStatus = 0
                        } else {
                            if (hasTopThree) {
                                itemColorStatus = if (item.rank == 1) { //三人场景, 第一名晋级颜色需要特殊处理
                                    1
                                } else {//其余的均为淘汰颜色
                                    2
                                }
                            } else {
                                // Outside three-person scenes, the color comes from the pk result.
                                // With two rows whose pkResult is 1 and 0, the statuses become 1
                                // and 2.
                                itemColorStatus = if (item.pkResult == 1) {
                                    1
                                } else {
                                    2
                                }
                            }
                        }
                    }
                }
            }
            mView?.updateHeadInfo(isLastScene, matchName, myResult) //更新顶部数据
            mView?.refreshData(isLastScene, data)
        }
        AppMethodBeat.o(5405)
    }

    /**
     * 开始查看做题详情
     */
    fun startAnswerQuestionDetail(activity: Activity) {
        AppMethodBeat.i(5406)
        // Nothing happens while no view is attached, yet navigation uses the passed activity
        // rather than the view.
        mView?.apply {
            if (matchId.isNullOrEmpty() || round == null || sceneNum == null) {
                CustomToastUtil.showErrorToast("参数异常, 无法打开做题详情")
                AppMethodBeat.o(5406)
                return
            }
            CptRouter.nextCptQuestionList(activity, matchId, round, sceneNum)
        }
        AppMethodBeat.o(5406)
    }

}
