/*
 * Loads the report card for one round of a match and splits its questions into normal and
 * extension lists for the view. The match id and round come from the launch Bundle. init sets the
 * round title and starts the request, and a successful reply fills the head info and then the two
 * lists. onClickAnswerQuestionDetail reuses the same id and round to open the question detail
 * screen.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.model.CptReportCardModel
import com.xh.abrustu.competition.model.ICptReportCardModel
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.competition.view.ICptReportCardView
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.NumberUtil
import com.xh.xhcore.common.base.XhBasePresenter

import java.util.ArrayList

/**
 * @Description: 我的成绩单 presenter
 */
class CptReportCardPresenter(extras: Bundle?) : XhBasePresenter<ICptReportCardView>() {

    // 比赛id
    private val matchId: String?
    // 轮次
    private val round: Int?
    // model
    private val mModel: ICptReportCardModel

    init {
        AppMethodBeat.i(5454)
        matchId = extras?.getString("matchId")
        // As in the promotion list, round is null only when extras is null, since a missing key
        // makes getInt return 0.
        round = extras?.getInt("roundNum")

        mModel = CptReportCardModel()
        AppMethodBeat.o(5454)
    }

    /**
     * 初始化
     */
    fun init() {
        AppMethodBeat.i(5457)
        if (mView != null) {
            // With no round, the title is an empty string.
            mView?.setTitle(round?.let { NumberUtil.toCH(it) } ?: "")
        }

        // 获取数据
        getRemoteReportCardData()
        AppMethodBeat.o(5457)
    }

    /**
     * 获取远端成绩单数据
     */
    private fun getRemoteReportCardData() {
        AppMethodBeat.i(5459)
        // Both an id and a round are needed; otherwise only an error toast is shown and nothing is
        // requested.
        if (!matchId.isNullOrEmpty() && round != null) {
            // 显示 progress 对话框
            mView?.showProgress()
            mModel.getRemoteReportCardData(matchId, round, object : AbstractOnApiListener<CptReportCardResponse>() {
                override fun onSuccess(orginData: CptReportCardResponse?) {
                    AppMethodBeat.i(5509)
                    // Progress is hidden first in both callbacks, so it is dismissed whether the
                    // reply succeeds, fails or has no body.
                    mView?.hideProgress()
                    if (orginData == null) {
                        CustomToastUtil.showErrorToast("数据解析失败")
                    } else {
                        onGetRemoteDataSuccess(orginData)
                    }
                    AppMethodBeat.o(5509)
                }

                override fun onError(bean: RequestFailBean?) {
                    AppMethodBeat.i(5510)
                    mView?.hideProgress()
                    mView?.httpFailed(bean)
                    AppMethodBeat.o(5510)
                }
            })
        } else {
            CustomToastUtil.showErrorToast("请求参数异常")
        }
        AppMethodBeat.o(5459)
    }

    /**
     * 成功获取远端数据
     */
    private fun onGetRemoteDataSuccess(data: CptReportCardResponse) {
        AppMethodBeat.i(5461)
        // 1、初始化头布局数据
        mView?.updateHeadInfo(data)

        // 2、处理列表
        // 题号列表和拓展题号列表数据
        val normalNumList = ArrayList<PkQuestionResultDto>()
        val extenNumList = ArrayList<PkQuestionResultDto>()
        // 遍历，区分拓展题号
        data.pkQuestionResultDtoList?.let {
            for (item in it) {
                // Any question with an extendNumber counts as an extension question, and order
                // within each list follows the response. Example: extendNumber null, 2, null for
                // q1, q2, q3 gives normal q1, q3 and extension q2.
                if (item.extendNumber != null) {
                    extenNumList.add(item)
                } else {
                    normalNumList.add(item)
                }
            }
        }
        mView?.refreshData(normalNumList, extenNumList)
        AppMethodBeat.o(5461)
    }

    /**
     * 点击查看做题详情
     */
    fun onClickAnswerQuestionDetail() {
        AppMethodBeat.i(5462)

        if (mView != null) {
            // The view must be an Activity for this cast; any other view type throws
            // ClassCastException here.
            val mContext = mView as Activity
            val serialNumber = round
            val pkMatchId = matchId

            // This repeats the request's preconditions, so a missing id or round shows a toast
            // instead of routing.
            if (pkMatchId.isNullOrEmpty() || serialNumber == null) {
                CustomToastUtil.showErrorToast("参数异常, 无法打开做题详情")
            } else {
                CptRouter.nextCptQuestionList(mContext, pkMatchId, serialNumber, 1)
            }
        }
        AppMethodBeat.o(5462)
    }
}
