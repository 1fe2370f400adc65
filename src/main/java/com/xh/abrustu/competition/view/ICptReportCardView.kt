package com.xh.abrustu.competition.view

import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto
import com.xh.common.base.IBasicView

import java.util.ArrayList

/**
 * Description:积分赛报告卡view
 */
interface ICptReportCardView : IBasicView {

    /**
     * 设置标题
     * @param roundIndexText              轮次序号文本
     */
    fun setTitle(roundIndexText : String?)

    /**
     * 刷新个人信息
     * @param data        本人的信息
     */
    fun updateHeadInfo(data : CptReportCardResponse)


    /**
     * 刷新适配器数据显示
     * @param integralQuestionList                                  积分题报告卡数据
     * @param overtimeQuestionList                                  超时题报告卡数据
     */
    fun refreshData(integralQuestionList : ArrayList<PkQuestionResultDto>,overtimeQuestionList : ArrayList<PkQuestionResultDto>)
}
