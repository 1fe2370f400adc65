/*
 * Turns a round's ranking list into a sectioned, ordered list for a promotion-list view, from
 * either a list the caller passes in or a list fetched through the model. init first reads the
 * match stored locally to set the round title, then either processes the given list or requests
 * it; the request callbacks update the view's next-round time and still-playing count before
 * processing. processData sorts entries into four kinds (still playing, locked by an item,
 * final-position group, grouped by scene), sorts each group, then clears the incoming list and
 * refills it with header entries and group members. It also finds the current user's entry and
 * picks a layout type from how many schools and classes appear.
 */
package com.xh.abrustu.competition.presenter

import android.os.Bundle
import android.util.SparseArray
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.competition.model.CptPromoteListModel
import com.xh.abrustu.competition.model.ICptPromoteListModel
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.competition.view.ICptWeedPromoteListView
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.NumberUtil
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBasePresenter
import java.util.Collections
import java.util.Date

/**
 * Round and scene values come from the Bundle given at construction; requests and processing
 * report only through mView.
 */
class CptWeedPromoteListPresenter(val extras: Bundle?) : XhBasePresenter<ICptWeedPromoteListView>() {

    private val matchId: String? //比赛id
    private val roundNum: Int? //比赛轮次num
    private val nowScene: Int? //当前场次num

    private val mModel: ICptPromoteListModel

    /**
     * Recomputed on every processData call: 1 by default, 2 when several schools appear, 3 when
     * one school but several classes appear.
     */
    private var itemType = 1 //排名布局类型

    init {
        matchId = extras?.getString("matchId")
        // Bundle.getInt returns 0 for a missing key, so roundNum and nowScene are null only when
        // extras itself is null.
        roundNum = extras?.getInt("roundNum")
        nowScene = extras?.getInt("nowScene")
        mModel = CptPromoteListModel()
    }

    /**
     * A null initData triggers a network request with a progress indicator; a non-null list is
     * processed directly and is reordered in place. The data step runs even when no match is found
     * locally.
     */
    fun init(initData: MutableList<MatchRankResponse>?) {
        val match = MatchUtils.getMatchFromDb(matchId)
        match?.apply {
            var roundName: String? = null
            if (!this.matchRoundResponseList.isNullOrEmpty()) {
                if (this.nowRound == roundNum && this.nowRound!! - 1 < this.matchRoundResponseList.lastIndex) {
                    val nextNum = this.nowRound!! + 1
                }
                // If several rounds share roundNum, the last one's name is used.
                for (r in this.matchRoundResponseList) {
                    if (r.roundNumber == roundNum) {
                        roundName = r.roundName
                    }
                }
            }
            val title = "第${roundNum?.let { NumberUtil.toCH(it) }}轮"
            // A null nowScene falls back to scene 1.
            mView?.setTitles(title, roundName, this.matchName, nowScene ?: 1)
        }
        getData(initData)
    }

    private fun getData(matchRankList: MutableList<MatchRankResponse>?) {
        if (matchRankList == null) {
            //请求接口数据
            requestPromoteListData(true)
            return
        } else {
            processData(matchRankList)
        }
    }


    /**
     * 请求晋级列表数据
     */
    fun requestPromoteListData(isShowProgress: Boolean) {
        // An empty or missing matchId, or a null roundNum, stops the request with a toast and
        // leaves the view untouched.
        if (matchId.isNullOrEmpty() || roundNum == null) {
            CustomToastUtil.showErrorToast("请求参数异常")
            return
        }
        if (isShowProgress) mView?.showProgress()
        mModel.requestPromoteListData(matchId, roundNum, object : AbstractOnApiListener<RoundRankResponse>() {
            override fun onSuccess(data: RoundRankResponse?) {
                mView?.onRequestRemoteDataFinish()

                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析失败")
                    return
                }

                // A null or zero start time is sent to the view as the string "0"; any other value
                // is treated as epoch milliseconds and formatted.
                data.nextSceneStartTime.let {
                    if (it == null || it == 0L) {
                        mView?.showNextRoundTime("0")
                    } else {
                        val time = TimeUtil.getMonthDayWeekTimeStr2(Date(data.nextSceneStartTime ?: 0L))
                        mView?.showNextRoundTime("下轮比赛时间：${time}")
                    }
                }
                // The view is sent the string "0" when nobody is still playing.
                if (data.nowFightStudentCount > 0) {
                    mView?.showMatchPeopleNum("···${data.nowFightStudentCount}位同学还在比赛中···")
                } else {
                    mView?.showMatchPeopleNum("0")
                }

                //数据处理
                processData((data.matchRankResponseList ?: arrayListOf()).toMutableList())

            }

            // On failure an empty list is processed, so the empty view shows before the error is
            // passed on.
            override fun onError(bean: RequestFailBean?) {
                mView?.onRequestRemoteDataFinish()
                //数据处理
                processData(arrayListOf())
                mView?.httpFailed(bean)
            }

        })
    }

    private fun processData(dataList: MutableList<MatchRankResponse>?) {
        // For an empty list the method returns here, so refreshData and updateHeadLayout are not
        // called.
        if (dataList.isNullOrEmpty()) {
            mView?.showEmptyView(true)
            return
        }
        var mUserData: MatchRankResponse? = null //登录用户的数据信息
        val mUserId = UserManager.getInstance().userId
        val mSchoolSet = mutableSetOf<Int?>() //学校集合
        val mClassSet = mutableSetOf<Int?>() //班级集合
        val mEndList = arrayListOf<MatchRankResponse>() //最后名次（长字）的列表
        val mFireList = arrayListOf<MatchRankResponse>() //着火的列表
        val mTwiceEndList = arrayListOf<MatchRankResponse>() //道具锁比赛的列表
        //普通的名次列表
        val mNormalTypeListMap: SparseArray<ArrayList<MatchRankResponse>> = SparseArray()

        // Each entry is sorted into a group in one pass. The sort status and layout type are
        // written onto the entry itself.
        dataList.forEach {
            mSchoolSet.add(it.schoolId)
            mClassSet.add(it.classId)
            //按晋级状态计算排序状态
            when (it.promotionStatus) {
                // Within a scene, a lower sortStatus sorts earlier. Promotion status 2 gives 1
                // with extendPromotion, 3 for the all-wrong rank, otherwise 2. Status 3 gives 5,
                // status 4 gives 4, and any other status gives 0.
                2 -> {
                    it.sortStatus = if (it.rank == MatchConst.RANK_OF_ALL_WRONG)
                        3
                    else {
                        if (it.extendPromotion == true) 1 else 2
                    }
                }
                3 -> {
                    it.sortStatus = 5
                }
                4 -> {
                    it.sortStatus = 4
                }
                else -> {
                    it.sortStatus = 0
                }
            }

            // The fight state takes priority over the promotion status. An entry with fight 1 goes
            // to the playing group even if its promotionStatus is 1.
            if (it.fight == 1) { //在比赛
                it.layoutType = -1
            } else if (it.fight == 2) { //道具锁比赛
                it.layoutType = -2
            } else {
                if (it.promotionStatus != 1) {
                    it.layoutType = it.sceneNumber //场次
                } else {
                    it.layoutType = -3 //最后名次长字
                }
            }
            // Every matching entry is flagged, but mUserData keeps the last match.
            if (it.studentId == mUserId?.toInt()) {
                it.isUserOwnData = true
                mUserData = it
            }
            when (it.layoutType) {
                -3 -> mEndList.add(it)
                -2 -> mTwiceEndList.add(it)
                -1 -> mFireList.add(it)
                else -> {
                    // A scene's list is created the first time its sceneNumber appears. Later
                    // entries for that scene are added to it.
                    val normalRankList = mNormalTypeListMap.get(it.layoutType)
                    if (Utils.isListEmpty(normalRankList)) {
                        val newRankList = arrayListOf<MatchRankResponse>()
                        newRankList.add(it)
                        mNormalTypeListMap.put(it.layoutType, newRankList)
                    } else {
                        normalRankList.add(it)
                    }
                }

            }
        }
        // Copied to a val so the final view call receives a fixed value.
        val mUserRankBean = mUserData

        //排序
        if (!Utils.isListEmpty(mFireList) && mFireList.size > 1) {
            // Collections.sort is stable, so only the user's own entry moves to the top. The
            // others keep their server order.
            Collections.sort(mFireList) { o1: MatchRankResponse?, o2: MatchRankResponse? ->
                o2!!.isUserOwnData.compareTo(o1!!.isUserOwnData)
            }
        }
        if (!Utils.isListEmpty(mTwiceEndList) && mTwiceEndList.size > 1) {
            Collections.sort(mTwiceEndList) { o1: MatchRankResponse?, o2: MatchRankResponse? ->
                o2!!.isUserOwnData.compareTo(o1!!.isUserOwnData)
            }
        }
        if (!Utils.isListEmpty(mEndList)) {
            //长字排序
            Collections.sort(mEndList) { o1: MatchRankResponse?, o2: MatchRankResponse? ->
                if (o1!!.isUserOwnData xor o2!!.isUserOwnData) { //异或，两者只有一个为true
                    if (o1.isUserOwnData) -1 else 1
                } else {
                    // Larger timeConsuming comes first; for example, 120 vs 90 returns -1, so the
                    // 120 entry comes before the 90 entry.
                    if (o1.timeConsuming > o2.timeConsuming) -1 else if (o1.timeConsuming < o2.timeConsuming) 1 else 0
                }
            }
        }

        //每一个轮次相应的名次集合都进行排序
        if (mNormalTypeListMap.size() > 0) {
            // SparseArray keys are iterated in ascending order here.
            for (i in 0 until mNormalTypeListMap.size()) {
                mNormalTypeListMap[mNormalTypeListMap.keyAt(i)]?.let { rankList ->
                    if (!rankList.isNullOrEmpty()) {
                        //自己的数据排在最前，其余按排序状态升序
                        try {
                            Collections.sort(rankList) { o1: MatchRankResponse?, o2: MatchRankResponse? ->
                                if (o1!!.isUserOwnData xor o2!!.isUserOwnData) { //异或，两者只有一个为true
                                    if (o1.isUserOwnData) -1 else 1
                                } else {
                                    // Ascending sortStatus; for example, an entry with status 1
                                    // (extended promotion) comes before status 3 (all wrong),
                                    // which comes before status 5.
                                    if (o1.sortStatus > o2.sortStatus) 1 else if (o1.sortStatus < o2.sortStatus) -1 else 0
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }

        // Resolves to -1 if anyone is still playing, otherwise -2 if anyone is item-locked,
        // otherwise 0.
        var resultType = 0
        if (!Utils.isListEmpty(mFireList)) { //在比赛
            resultType = -1
        } else if (!Utils.isListEmpty(mTwiceEndList)) { //道具锁比赛
            resultType = -2
        }

        // A null schoolId or classId counts as one distinct value. For example, school ids {7,
        // null} give size 2, so itemType becomes 2.
        itemType = if (mSchoolSet.size > 1) { //所有数据里面含有两个或者以上的学校数
            2
        } else if (mClassSet.size > 1) { //所有数据里面含有两个或者以上的班级数
            3
        } else 1

        // The caller's list object is emptied and refilled, so whoever passed it sees the new
        // order.
        dataList.clear()

        if (mFireList.isNotEmpty()) {

            // A header entry is a fresh MatchRankResponse with isTieTitle set, and its layoutType
            // names the section that follows.
            val fireTitleTag = MatchRankResponse()
            fireTitleTag.isTieTitle = true
            fireTitleTag.layoutType = -1
            dataList.add(fireTitleTag)
            dataList.addAll(mFireList)
        }
        if (mTwiceEndList.isNotEmpty()) {

            val twiceEndTitleTag = MatchRankResponse()
            twiceEndTitleTag.isTieTitle = true
            twiceEndTitleTag.layoutType = -2
            dataList.add(twiceEndTitleTag)
            dataList.addAll(mTwiceEndList)
        }

        // The -4 header appears only when a playing or locked section comes before the
        // final-position or scene sections.
        if ((resultType == -1
                        || resultType == -2)
                && ((mEndList.isNotEmpty()) || mNormalTypeListMap.size() > 0)) {

            //下轮名单标题
            val topTitleTag = MatchRankResponse()
            topTitleTag.isTieTitle = true
            topTitleTag.layoutType = -4
            dataList.add(topTitleTag)
        }

        if (mEndList.isNotEmpty()) {

            dataList.addAll(mEndList)
        }

        //加入排名信息
        if (mNormalTypeListMap.size() > 0) {//轮次试卷名次不为空
            // Reverse key order puts the highest scene number first: keys 1, 2, 3 give sections 3,
            // 2, 1.
            for (i in mNormalTypeListMap.size() - 1 downTo 0) {
                val key = mNormalTypeListMap.keyAt(i)
                val schoolRankList = mNormalTypeListMap.get(key)
                //加入排序tag
                val sceneTitleTag = MatchRankResponse()
                sceneTitleTag.isTieTitle = true
                sceneTitleTag.layoutType = key
                dataList.add(sceneTitleTag)
                dataList.addAll(schoolRankList)
            }
        }

        mView?.apply {
            // mUserRankBean is null when the logged-in user has no entry in the list.
            updateHeadLayout(mUserRankBean)
            refreshData(dataList, itemType, resultType)
        }
    }
}
