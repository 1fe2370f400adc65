/*
 * Shows the report card for one competition round: a header with promotion status, rank, score,
 * time taken and right count, and two grids of per-question results (integral and overtime). The
 * presenter is built from the launching intent's extras. initView sets up both ten-column grids
 * and the click handlers, then calls the presenter's init. The overridden ICptReportCardView
 * methods (setTitle, updateHeadInfo, refreshData) then fill the views. Clicks either close the
 * screen or go to the presenter's answer-detail handling.
 */
package com.xh.abrustu.competition.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptReportCardQuestionAdapter
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.presenter.CptReportCardPresenter
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto
import com.xh.common.base.AppManager
import com.xh.common.base.BaseActivity
import com.xh.common.util.TimeUtil
import com.xh.xhcore.common.base.XhBasePresenter
import kotlinx.android.synthetic.main.activity_cpt_report_card.*
import java.util.ArrayList

class CptReportCardActivity : BaseActivity<ICptReportCardView, XhBasePresenter<ICptReportCardView>>(), ICptReportCardView, View.OnClickListener {
    init {
        AppMethodBeat.i(5755)
        AppMethodBeat.o(5755)
    }

    /**
     * The returned object is a CptReportCardPresenter; initView and onClick cast presenter back to
     * that class, so it must stay that type.
     */
    override fun initPresenter(): XhBasePresenter<ICptReportCardView> {
        AppMethodBeat.i(5782)
        val cptPresenter = initCptPresenter()
        AppMethodBeat.o(5782)
        return cptPresenter
    }

    fun initCptPresenter(): CptReportCardPresenter {
        AppMethodBeat.i(5756)
        // The presenter gets the launching intent's extras as they are, which is null when the
        // activity was started without extras.
        val cptReportCardPresenter = CptReportCardPresenter(intent.extras)
        AppMethodBeat.o(5756)
        return cptReportCardPresenter
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cpt_report_card
    }

    override fun initView() {
        AppMethodBeat.i(5762)
        // Both grids use ten columns, so for example 23 questions lay out as rows of 10, 10 and 3.
        recycler_integral.layoutManager = GridLayoutManager(this, 10)
        recycler_overtime.layoutManager = GridLayoutManager(this, 10)
        iv_answer_question_detail.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        (presenter as CptReportCardPresenter).init()
        AppMethodBeat.o(5762)
    }

    override fun setTitle(roundIndexText: String?) {
        AppMethodBeat.i(5764)
        // A round index of "3" gives the title "第3轮 第一场".
        tv_main_title.text = "第$roundIndexText" + "轮 第一场"
        AppMethodBeat.o(5764)
    }

    /**
     * 更新Header数据
     */
    override fun updateHeadInfo(data: CptReportCardResponse) {
        AppMethodBeat.i(5767)
        // Both congratulation images are hidden first, so only the promoted branch below shows
        // them, even on a repeated call.
        iv_congratulation1.visibility = View.INVISIBLE
        iv_congratulation2.visibility = View.INVISIBLE

        // 晋级状态(1-晋级，4-弃赛)
        var promotionStatusImgId = R.mipmap.report_wu_img
        val promotionStatus = data.promotionStatus
        // Status 1 means promoted: the description is hidden, the thumbs-up icon is shown and the
        // success image is chosen.
        if (promotionStatus != null && promotionStatus == 1) {
            iv_congratulation1.visibility = View.VISIBLE
            iv_congratulation2.visibility = View.VISIBLE

            tv_status_description.visibility = View.GONE
            iv_status_icon.setImageResource(R.mipmap.report_zan_hand)
            promotionStatusImgId = R.mipmap.report_succeed_img
        } else if (promotionStatus != null && promotionStatus == 4) {
            tv_status_description.visibility = View.VISIBLE
            tv_status_description.text = "~因主动弃赛，比赛成绩作废~"
            iv_status_icon.setImageResource(R.mipmap.report_hui_face)
            promotionStatusImgId = R.mipmap.report_wu_img
        } else {
            tv_status_description.visibility = View.VISIBLE
            tv_status_description.text = "可在竞技场继续锻炼，展示自己"
            iv_status_icon.setImageResource(R.mipmap.report_huang_face)
            promotionStatusImgId = R.mipmap.report_fail_img
        }
        iv_promotion_status.setImageResource(promotionStatusImgId)
        iv_promotion_status.visibility = View.VISIBLE

        // 排名
        tv_rank.text = if (data.rank == null) "排名：--" else "排名：${data.rank}"
        // 分数
        tv_score.text = data.score.toString()
        // 耗时
        val minAndSec = TimeUtil.getMinAndSecOfTimeInterval(data.timeConsuming ?: 0L)
        val first = minAndSec.first
        val second = minAndSec.second
        if (first == 0) {
            tv_min.visibility = View.GONE
            tv_minutes_text.visibility = View.GONE
            tv_sec.text = second.toString()
        } else {
            tv_min.text = first.toString()
            tv_sec.text = second.toString()
        }
        // 正确题数
        tv_right_count.text = data.rightCount?.toString() ?: ""
        AppMethodBeat.o(5767)
    }

    /**
     * 刷新列表
     */
    override fun refreshData(integralQuestionList: ArrayList<PkQuestionResultDto>, overtimeQuestionList: ArrayList<PkQuestionResultDto>) {
        AppMethodBeat.i(5771)
        // One value sets both the overtime icon and its grid, so they are shown or hidden
        // together; an empty overtime list hides both.
        val visibility = if (overtimeQuestionList.isEmpty()) View.GONE else View.VISIBLE
        iv_overtime_icon.visibility = visibility
        recycler_overtime.visibility = visibility
        // The integral grid always gets a new adapter, even for an empty list.
        recycler_integral.adapter = CptReportCardQuestionAdapter().apply { this.questionList = integralQuestionList }
        // The overtime adapter is only set when there are overtime questions, because the grid is
        // hidden otherwise.
        if (overtimeQuestionList.isEmpty().not()) {
            recycler_overtime.adapter = CptReportCardQuestionAdapter().apply { this.questionList = overtimeQuestionList }
        }
        AppMethodBeat.o(5771)
    }

    override fun onClick(v: View) {
        AppMethodBeat.i(5774)
        when (v.id) {
            // Closing goes through AppManager rather than calling finish directly.
            R.id.iv_close -> AppManager.getAppManager().finishActivity(this)
            R.id.iv_answer_question_detail -> (presenter as CptReportCardPresenter).onClickAnswerQuestionDetail()
        }
        // Every click is reported to analytics after it is handled, including clicks on ids not
        // matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        AppMethodBeat.o(5774)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
