/*
 * Shows a user's knockout-round report card. The presenter is built from the intent extras, and
 * initView prepares the grade list and click listeners before calling presenter.init(). The view
 * callbacks then fill the screen: setTitle writes the round and scene header, updateHeadInfo picks
 * the status banner, background and rank layout from the user's own result, and refreshData feeds
 * the grades list. A click either closes the activity or opens the presenter's answer-detail
 * screen.
 */
package com.xh.abrustu.competition.view

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptKnockoutReportAdapter
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.competition.presenter.CptKnockoutReportCardPresenter
import com.xh.common.base.AppManager
import com.xh.common.base.BaseActivity
import com.xh.common.widget.FontTextView

class CptKnockoutReportCardActivity : BaseActivity<ICptKnockoutReportCardView, CptKnockoutReportCardPresenter>(), ICptKnockoutReportCardView, View.OnClickListener {

    override fun initPresenter(): CptKnockoutReportCardPresenter {
        return CptKnockoutReportCardPresenter(intent.extras)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cpt_knockout_report_card
    }

    override fun initView() {
        // The layout manager is set here so that the adapter attached later in refreshData can lay
        // out its rows.
        findViewById<RecyclerView>(R.id.recycler_grades).layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_btn_answer_questions_detail).setOnClickListener(this)

        // On builds whose incremental version string contains P200, the match name is moved down
        // by dp_134.
        if (Build.VERSION.INCREMENTAL.contains("P200")) {
            val params = findViewById<FontTextView>(R.id.tv_match_name).layoutParams
                    as RelativeLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(R.dimen.dp_134)
            findViewById<FontTextView>(R.id.tv_match_name).layoutParams = params
        }

        (presenter as CptKnockoutReportCardPresenter).init()
    }

    override fun setTitle(roundIndex: String, sceneIndex: String?) {
        // Builds the header text from the round index and the scene index; a null sceneIndex is
        // printed as the text null.
        findViewById<FontTextView>(R.id.tv_main_title).text = "第${roundIndex}轮 第${sceneIndex}场"
    }

    /**
     * Each call first resets the rank row, title, match name and all-wrong hint to their defaults,
     * so repeated calls keep no state from earlier results. The header image depends on
     * promotionStatus. Status 1 on the last scene, and status 2 on the last scene unless the rank
     * is -3, switch to a finish layout: the match name is shown, the title is hidden, the grades
     * list moves down by dp_260 and the rank image becomes the header. Statuses 3 and 4 have fixed
     * images. A null or other status leaves no header image, which hides iv_status_head.
     */
    override fun updateHeadInfo(
        isLastScene: Boolean,
        matchName: String?,
        ownData: CptReportCardResponse?) {

        findViewById<LinearLayout>(R.id.ll_rank_gt_3).visibility = View.GONE
        findViewById<FontTextView>(R.id.tv_main_title).visibility = View.VISIBLE
        findViewById<FontTextView>(R.id.tv_match_name).visibility = View.GONE
        findViewById<TextView>(R.id.tv_all_wrong_hint).visibility = View.GONE

        var headImg: Int? = null
        when (ownData?.promotionStatus) {
            1 -> {
                if (isLastScene) {
                    findViewById<FontTextView>(R.id.tv_match_name).visibility = View.VISIBLE
                    findViewById<FontTextView>(R.id.tv_match_name).text = matchName
                    var finishColor = R.color.color_322b64
                    // Ranks above 3 show the number in ll_rank_gt_3 with the color_322b64 text
                    // color. For example, rank 5 shows 5 with the saishi_bangdan_other header.
                    // Ranks 1 to 3, or a null rank, use white text and rely on the rank image,
                    // which is absent for null.
                    if (ownData.rank != null && ownData.rank > 3) {
                        findViewById<LinearLayout>(R.id.ll_rank_gt_3).visibility = View.VISIBLE
                        findViewById<FontTextView>(R.id.txt_match_rank).text =
                            ownData.rank.toString()
                    } else {
                        finishColor = R.color.color_white
                    }
                    findViewById<FontTextView>(R.id.tv_match_name)
                        .setTextColor(resources.getColor(finishColor))
                    findViewById<FontTextView>(R.id.tv_main_title).visibility = View.GONE
                    val params = findViewById<LinearLayout>(R.id.layout_grades_list).layoutParams
                            as RelativeLayout.LayoutParams
                    params.topMargin = resources.getDimensionPixelSize(R.dimen.dp_260)
                    findViewById<LinearLayout>(R.id.layout_grades_list).layoutParams = params
                    headImg = getRankImgResId(ownData.rank)
                } else {
                    headImg = R.mipmap.report_jinji_bg
                }
            }
            2 -> {
                headImg = R.mipmap.report_quancuo_shibai
                if (isLastScene) {
                    // A last-scene rank of -3 keeps the failure image and skips the finish layout.
                    if (ownData.rank != -3) {
                        findViewById<FontTextView>(R.id.tv_match_name).visibility = View.VISIBLE
                        findViewById<FontTextView>(R.id.tv_match_name).text = matchName
                        var finishColor = R.color.color_322b64
                        if (ownData.rank != null && ownData.rank > 3) {
                            findViewById<LinearLayout>(R.id.ll_rank_gt_3).visibility = View.VISIBLE
                            findViewById<FontTextView>(R.id.txt_match_rank).text =
                                ownData.rank.toString()
                        } else {
                            finishColor = R.color.color_white
                        }
                        findViewById<FontTextView>(R.id.tv_match_name)
                            .setTextColor(resources.getColor(finishColor))
                        findViewById<FontTextView>(R.id.tv_main_title).visibility = View.GONE
                        val params = findViewById<LinearLayout>(R.id.layout_grades_list).layoutParams
                                as RelativeLayout.LayoutParams
                        params.topMargin = resources.getDimensionPixelSize(R.dimen.dp_260)
                        findViewById<LinearLayout>(R.id.layout_grades_list).layoutParams = params
                        headImg = getRankImgResId(ownData.rank)
                    } else {
                        headImg = R.mipmap.report_quancuo_shibai
                    }
                } else {
                    // Before the last scene, a rank equal to MatchConst.RANK_OF_ALL_WRONG adds the
                    // all-wrong hint on top of the failure image; any other rank shows the
                    // not-promoted background.
                    if (ownData.rank == MatchConst.RANK_OF_ALL_WRONG) {
                        headImg = R.mipmap.report_quancuo_shibai
                        findViewById<TextView>(R.id.tv_all_wrong_hint).visibility = View.VISIBLE
                    } else {
                        headImg = R.mipmap.report_weijinji_bg
                    }
                }
            }
            3 -> {
                headImg = R.mipmap.report_weicansai
            }
            4 -> {
                headImg = R.mipmap.report_qisai_zhudong
            }
        }
        if (headImg == null) {
            findViewById<ImageView>(R.id.iv_status_head).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_status_head).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_status_head).setImageResource(headImg)
        }

        // itemColorStatus 0 and 1 each pick their own background; any other value, including a
        // null ownData, uses the remaining one.
        val bgImg = when (ownData?.itemColorStatus) {
            0 -> R.mipmap.report_laingren_above_three
            1 -> R.mipmap.report_laingren_above_one
            else -> R.mipmap.report_laingren_above_two
        }
        findViewById<ImageView>(R.id.iv_report_card_head).setImageResource(bgImg)
    }

    /**
     * Ranks 1 to 3 get their own images, and every other non-null rank, including 0 or negatives,
     * shares one image. A null rank yields no image, so the header is hidden.
     */
    private fun getRankImgResId(rank: Int?): Int? {
        return when (rank) {
            1 -> R.mipmap.saishi_bangdan_one
            2 -> R.mipmap.saishi_bangdan_two
            3 -> R.mipmap.saishi_bangdan_three
            null -> null
            else -> R.mipmap.saishi_bangdan_other
        }
    }

    /**
     * The first call creates the adapter with showRank and the list. Later calls only replace the
     * list and call notifyDataSetChanged, so the showRank passed then has no effect.
     */
    override fun refreshData(showRank: Boolean, data: List<CptReportCardResponse>) {
        if (findViewById<RecyclerView>(R.id.recycler_grades).adapter == null) {
            val adapter = CptKnockoutReportAdapter()
            adapter.showRank = showRank
            adapter.dataList = data
            findViewById<RecyclerView>(R.id.recycler_grades).adapter = adapter
        } else {
            val adapter = findViewById<RecyclerView>(R.id.recycler_grades)
                .adapter as CptKnockoutReportAdapter
            adapter.dataList = data
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.xh.abrutchrank.R.id.iv_close -> AppManager.getAppManager().finishActivity(this)
            R.id.iv_btn_answer_questions_detail ->
                (presenter as CptKnockoutReportCardPresenter).startAnswerQuestionDetail(this)
        }
        // Every click, whichever view it came from, is reported to the Sensors Data analytics
        // helper after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun isNeedHeadView(): Boolean = false
}
