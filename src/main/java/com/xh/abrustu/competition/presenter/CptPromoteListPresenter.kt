/*
 * Builds the promotion list screen for one round of a match. The match id and round number come
 * from the launch Bundle. init sets the titles from the locally stored match, then either uses
 * rank data that was handed in or fetches it through the model. Both paths end in setNextRoundTime
 * and processData, which reorder the ranks into promoted, tied and not-promoted groups with header
 * placeholder rows and push them to the view. mView may be null at any point, so every view call
 * is null-safe.
 */
package com.xh.abrustu.competition.presenter

import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.model.CptPromoteListModel
import com.xh.abrustu.competition.model.ICptPromoteListModel
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.ICptPromoteListView
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.NumberUtil
import com.xh.common.util.TimeUtil
import com.xh.xhcore.common.base.XhBasePresenter

import java.util.ArrayList
import java.util.Date

/**
 * @Description: 晋级名单 presenter
 */
class CptPromoteListPresenter(val extras: Bundle?) :
        XhBasePresenter<ICptPromoteListView>() {

    // 比赛id
    private val matchId: String?
    // 轮次
    private val roundNum: Int?
    // model
    private val mModel: ICptPromoteListModel

    /**
     * roundNum is null only when extras itself is null, because Bundle.getInt returns 0 for an
     * absent key.
     */
    init {
        AppMethodBeat.i(5458)
        matchId = extras?.getString("matchId")
        roundNum = extras?.getInt("roundNum")

        mModel = CptPromoteListModel()
        AppMethodBeat.o(5458)
    }

    /**
     * 初始化
     */
    fun init(initData: RoundRankResponse?) {
        AppMethodBeat.i(5463)

        // 1、获取标题
        val match = MatchUtils.getMatchFromDb(matchId)
        // Titles are set only when the match is found locally; with no stored match the titles are
        // left as they are and the data still loads.
        match?.let {
            var roundName: String? = null
            // If several rounds share roundNum, the last one's name wins because forEach
            // overwrites roundName; with none matching it stays null and is passed on as null.
            if (!it.matchRoundResponseList.isNullOrEmpty()) {
                it.matchRoundResponseList
                        .filter { round -> round.roundNumber == roundNum }
                        .forEach { roundName = it.roundName }
            }

            val roundTitle = "第${roundNum?.let { rn -> NumberUtil.toCH(rn) }}轮"
            mView?.setTitles(roundTitle, roundName, it.matchName)
        }

        // 2、获取数据
        getData(initData)
        AppMethodBeat.o(5463)
    }

    /**
     * 获取数据（远端或者从外面直接传入的）
     */
    private fun getData(initData: RoundRankResponse?) {
        AppMethodBeat.i(5466)
        // Data that was handed in is shown as it is, with no request and with swipe refresh turned
        // off; only a null argument triggers a network load with progress shown.
        if (initData == null) {
            requestPromoteListData(true)
        } else {
            mView?.forbidSwipeRefresh()

            setNextRoundTime(initData.nextSceneStartTime)

            // 处理数据
            processData((initData.matchRankResponseList ?: ArrayList()).toMutableList())
        }
        AppMethodBeat.o(5466)
    }

    /**
     * 请求网络列表数据
     */
    fun requestPromoteListData(showProgress: Boolean) {
        AppMethodBeat.i(5468)
        // A missing id or round only shows an error toast, and no request is sent, so the progress
        // view is not shown in that case.
        if (matchId.isNullOrEmpty() || roundNum == null) {
            CustomToastUtil.showErrorToast("请求参数异常")
        } else {
            if (showProgress) {
                mView?.showProgress()
            }
            mModel.requestPromoteListData(matchId, roundNum, object : AbstractOnApiListener<RoundRankResponse>() {
                override fun onSuccess(orginData: RoundRankResponse?) {
                    AppMethodBeat.i(5485)
                    // Finish is signalled before the null check so the view leaves its loading
                    // state whether or not the body parsed.
                    mView?.onRequestRemoteDataFinish()
                    if (orginData == null) {
                        CustomToastUtil.showErrorToast("数据解析失败")
                    } else {
                        // 设置下次时间等
                        setNextRoundTime(orginData.nextSceneStartTime)

                        // 处理数据并刷新
                        processData((orginData.matchRankResponseList ?: ArrayList()).toMutableList())
                    }
                    AppMethodBeat.o(5485)
                }

                override fun onError(bean: RequestFailBean?) {
                    AppMethodBeat.i(5486)
                    mView?.onRequestRemoteDataFinish()
                    mView?.httpFailed(bean)
                    AppMethodBeat.o(5486)
                }
            })
        }
        AppMethodBeat.o(5468)
    }

    /**
     * 设置下次比赛时间
     */
    private fun setNextRoundTime(nextSceneStartTime: Long?) {
        AppMethodBeat.i(5471)
        // A null or zero start time both pass null to TimeUtil; whenever the formatted text is
        // null or empty, the view receives null rather than a labelled string.
        val timeStr: String? = if (nextSceneStartTime == null || nextSceneStartTime == 0L) {
            TimeUtil.getMonthDayWeekTimeStr2(null)
        } else {
            TimeUtil.getMonthDayWeekTimeStr2(Date(nextSceneStartTime))
        }
        var nextRoundTime: String? = null
        if (timeStr.isNullOrEmpty().not()) {
            nextRoundTime = "下轮比赛时间：$timeStr"
        }
        mView?.showNextRoundTime(nextRoundTime)
        AppMethodBeat.o(5471)
    }

    /**
     * 处理数据 1、区分自己和别人 2、处理空头布局
     */
    private fun processData(dataList: MutableList<MatchRankResponse>) {
        AppMethodBeat.i(5473)
        // 1、数据解析处理
        if (dataList.isNullOrEmpty()) {
            // An empty list only shows the empty view; the head layout and the list are not
            // refreshed in that case.
            mView?.showEmptyView(true)
        } else {
            // 标记学校是否统一
            var isSameSchool = true
            // 自己的数据
            var userOwnData: MatchRankResponse? = null

            val userId = UserManager.getInstance().userId
            // isSameSchool compares each rank with the first rank's school, so a list with one
            // entry counts as a single school.
            val firstSchoolId = dataList[0].schoolId

            // 晋级列表、平列数据列表、未晋级列表
            val promoList: MutableList<MatchRankResponse> = ArrayList()
            val tieList: MutableList<MatchRankResponse> = ArrayList()
            val notPromoList: MutableList<MatchRankResponse> = ArrayList()
            for (rank in dataList) {
                // 是否是自己的数据
                if (userId != null && rank.studentId == userId.toInt()) {
                    userOwnData = rank
                    rank.isUserOwnData = true
                }
                // 是否是晋级（1 晋级，5 平列）
                when {
                    // Status 1 goes to promoted and 5 to tied; every other value falls into not
                    // promoted.
                    rank.promotionStatus == 1 -> {
                        promoList.add(rank)
                    }
                    rank.promotionStatus == 5 -> {
                        tieList.add(rank)
                    }
                    else -> notPromoList.add(rank)
                }
                if (rank.schoolId != firstSchoolId) {
                    isSameSchool = false
                }
            }
            // The caller's list is rebuilt in place: promoted first, then a tie header and the
            // tied ranks, then a not-promoted header and the rest, each group keeping input order.
            // Example: statuses 1, 5, 3, 1 for A, B, C, D give A, D, tie header, B, not-promoted
            // header, C.
            dataList.clear()
            dataList.addAll(promoList)

            // 平列数据列表数据处理（如果有，则添加头部标题）
            if (tieList.isNotEmpty()) {
                // Headers are blank MatchRankResponse objects told apart only by their flag, and
                // each is added only when its group has entries.
                val tieTitle = MatchRankResponse()
                tieTitle.isTieTitle = true
                dataList.add(tieTitle)
                dataList.addAll(tieList)
            }

            // 未晋级列表数据处理（如果有，则添加头部标题）
            if (notPromoList.isNotEmpty()) {
                val notPromoTitle = MatchRankResponse()
                notPromoTitle.isNotPromoteTitle = true
                dataList.add(notPromoTitle)
                dataList.addAll(notPromoList)
            }

            // 2、添加HeadLayout 和 通知数据刷新
            mView?.updateHeadLayout(userOwnData)
            mView?.refreshData(dataList, isSameSchool)
        }
        AppMethodBeat.o(5473)
    }
}
