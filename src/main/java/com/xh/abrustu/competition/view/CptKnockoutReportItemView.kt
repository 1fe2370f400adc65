/*
 * Inflates one row of a knockout competition report card and fills it from a
 * CptReportCardResponse. The constructor inflates the layout and sets up the question grid once.
 * bindData can then be called again for new data. In order, it picks a status or rank badge, then
 * fills the avatar, name, time, correct count and question grid, then sets the background colour
 * and the footer decoration. Every visibility and margin is set again on each call, so an earlier
 * bind does not leak into the next one.
 */
package com.xh.abrustu.competition.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptReportCardQuestionAdapter
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.constant.MatchConst
import com.xh.abrustu.networkapi.entity.PkQuestionResultDto
import com.xh.common.util.TimeUtil
import com.xh.common.widget.FontTextView

import de.hdodenhof.circleimageview.CircleImageView

class CptKnockoutReportItemView(private val ctx: Context, parent: ViewGroup) {
    /**
     * These are the footType values bindData accepts. Any other value is drawn the same way as
     * FOOT_TYPE_LINE.
     */
    companion object {
        /**
         * 底部：一条VS线
         */
        const val FOOT_TYPE_VS = 1

        /**
         * 底部：一条直线
         */
        const val FOOT_TYPE_LINE = 2

        /**
         * 底部：一条波浪线
         */
        const val FOOT_TYPE_WAVE = 3
    }

    /**
     * The layout is inflated with attachToRoot false, so the caller must add contentView to a
     * parent itself. The grid's ten columns are set only here and then kept for every bind.
     */
    val contentView = (LayoutInflater.from(ctx).inflate(R.layout.item_cpt_knockout_report, parent, false)).also {
        it.findViewById<RecyclerView>(R.id.recycler_question_list).layoutManager = GridLayoutManager(ctx, 10)
    }

    /**
     * When showRank is false, a generic promoted or not-promoted badge replaces the rank images.
     * footResId is used only by the VS and wave footers. A null response leaves the text fields
     * empty and the badge hidden.
     */
    fun bindData(
        showRank: Boolean,
        footType: Int,
        footResId: Int?,
        reportCardResponse: CptReportCardResponse?
    ) {
        contentView.apply {
            val promotionStatus = reportCardResponse?.promotionStatus
            // 是否晋级，1是晋级，2是未晋级，3是未参赛
            val promotionStatusOrRankResId: Int? = when (promotionStatus) {
                // For a not-promoted entry, the all-wrong rank is checked before showRank, so it
                // wins even when ranks are hidden. For example, rank 3 with showRank true gives
                // the third-place image, and rank 5 gives null, which hides the badge.
                2 -> when {
                    // -3：全错失败
                    reportCardResponse?.rank == MatchConst.RANK_OF_ALL_WRONG -> {
                        R.mipmap.img_zhuangtai_quancuoshibai
                    }

                    !showRank -> {
                        R.mipmap.img_zhuangtai_weijinji
                    }

                    reportCardResponse?.rank == 1 -> {
                        R.mipmap.img_zhuangtai_one
                    }

                    reportCardResponse?.rank == 2 -> {
                        R.mipmap.img_zhuangtai_two
                    }

                    reportCardResponse?.rank == 3 -> {
                        R.mipmap.img_zhuangtai_three
                    }

                    reportCardResponse?.rank == 4 -> {
                        R.mipmap.img_zhuangtai_four_small
                    }

                    else -> {
                        //未晋级
                        null
                    }
                }
                // Promoted entries use the same rank ladder but have no all-wrong case.
                1 -> when {
                    !showRank -> {
                        R.mipmap.img_zhuangtai_jinji
                    }

                    reportCardResponse?.rank == 1 -> {
                        R.mipmap.img_zhuangtai_one
                    }

                    reportCardResponse?.rank == 2 -> {
                        R.mipmap.img_zhuangtai_two
                    }

                    reportCardResponse?.rank == 3 -> {
                        R.mipmap.img_zhuangtai_three
                    }

                    reportCardResponse?.rank == 4 -> {
                        R.mipmap.img_zhuangtai_four_small
                    }

                    else -> {
                        null
                    }
                }
                //未参赛
                3 -> {
                    R.mipmap.img_zhuangtai_weijinji_weicansai
                }
                //弃赛
                4 -> {
                    R.mipmap.img_zhuangtai_qisai
                }
                else -> {
                    //其他
                    null
                }
            }
            // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row does not
            // shift.
            if (promotionStatusOrRankResId == null) {
                findViewById<ImageView>(R.id.iv_promotion_status_or_rank).visibility = View.INVISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_promotion_status_or_rank).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_promotion_status_or_rank).setImageResource(promotionStatusOrRankResId)
            }
            // Only entries whose type is 0 load into the single portrait view. If several match,
            // the last one with a non-empty image is the one left showing. A null list is treated
            // as empty.
            for (pkPortraitBean in reportCardResponse?.studentHeaderInfoList ?: mutableListOf()) {
                if (pkPortraitBean.type == 0) {
                    if (!pkPortraitBean.headerImg.isNullOrEmpty()) {
                        Glide.with(this.context).load(pkPortraitBean.headerImg)
                            .into(findViewById<CircleImageView>(R.id.iv_portrait))
                    }
                }
            }
            findViewById<FontTextView>(R.id.tv_name).text = reportCardResponse?.studentName
            // timeConsuming is widened to Long before formatting. A null response or null time
            // gives an empty string.
            findViewById<FontTextView>(R.id.tv_time).text =
                reportCardResponse?.timeConsuming?.let { TimeUtil.getFormatTimeLength3(it.toLong()) } ?: ""
            // A null count shows as an empty string, not as 0.
            findViewById<FontTextView>(R.id.tv_right_count).text = reportCardResponse?.rightCount?.toString() ?: ""
            // This must run after the time and count are set above, because for non-participants
            // it overwrites both with "--" and swaps the question grid for the not-participated
            // text. A null response takes the else branch and shows the grid.
            if (reportCardResponse != null && promotionStatus == 3) {
                findViewById<RecyclerView>(R.id.recycler_question_list).visibility = View.GONE
                findViewById<TextView>(R.id.tv_not_participate).visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.tv_time).text = "--"
                findViewById<FontTextView>(R.id.tv_right_count).text = "--"
            } else {
                findViewById<RecyclerView>(R.id.recycler_question_list).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_not_participate).visibility = View.GONE
            }
            // The adapter is created on the first bind and reused afterwards with
            // notifyDataSetChanged. With the safe cast, questionList becomes null when the list is
            // null or is not an ArrayList.
            if (findViewById<RecyclerView>(R.id.recycler_question_list).adapter == null) {
                val adapter = CptReportCardQuestionAdapter().apply {
                    questionList = reportCardResponse?.pkQuestionResultDtoList as? ArrayList<PkQuestionResultDto>
                }
                findViewById<RecyclerView>(R.id.recycler_question_list).adapter = adapter
            } else {
                (findViewById<RecyclerView>(R.id.recycler_question_list).adapter as CptReportCardQuestionAdapter).apply {
                    questionList = reportCardResponse?.pkQuestionResultDtoList as? ArrayList<PkQuestionResultDto>
                    notifyDataSetChanged()
                }
            }
            // itemColorStatus 1 and 2 each pick their own colour. Any other value, including null,
            // uses the third colour.
            findViewById<LinearLayout>(R.id.layout_grades)
                .setBackgroundColor(
                    ctx.resources.getColor(
                        when (reportCardResponse?.itemColorStatus) {
                            1 -> {
                                R.color.color_3b4695
                            }
                            2 -> {
                                R.color.color_32365d
                            }
                            else -> {
                                R.color.color_535567
                            }
                        }
                    )
                )
            (findViewById<FrameLayout>(R.id.layout_recycler).layoutParams as LinearLayout.LayoutParams).apply {
                // The margin is reset to 0 on every bind, because only the wave footer sets the
                // dp_20 margin. Without this reset, a row first bound as wave would keep the extra
                // gap.
                bottomMargin = 0
                // Each branch sets the visibility of all three footer views, so exactly one of
                // them is shown whatever the previous bind displayed.
                when (footType) {
                    FOOT_TYPE_VS -> {
                        findViewById<ImageView>(R.id.iv_vs).visibility = View.VISIBLE
                        findViewById<View>(R.id.view_line).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_foot_wave).visibility = View.GONE
                        if (footResId != null) {
                            // If footResId is null, the VS image keeps whatever drawable it
                            // already had.
                            findViewById<ImageView>(R.id.iv_vs).setImageResource(footResId)
                        }
                    }
                    FOOT_TYPE_LINE -> {
                        findViewById<ImageView>(R.id.iv_vs).visibility = View.GONE
                        findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_foot_wave).visibility = View.GONE
                    }
                    FOOT_TYPE_WAVE -> {
                        findViewById<ImageView>(R.id.iv_vs).visibility = View.GONE
                        findViewById<View>(R.id.view_line).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_foot_wave).visibility = View.VISIBLE
                        if (footResId != null) {
                            findViewById<ImageView>(R.id.iv_foot_wave).setImageResource(footResId)
                        }
                        // The wave footer needs extra room below the question grid, so only this
                        // branch adds a bottom margin.
                        bottomMargin = ctx.resources.getDimensionPixelSize(R.dimen.dp_20)
                    }
                    else -> {
                        // An unknown footType falls back to the plain line footer.
                        findViewById<ImageView>(R.id.iv_vs).visibility = View.GONE
                        findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_foot_wave).visibility = View.GONE
                    }
                }
                // The edited params are assigned back to the view so that the new bottom margin
                // takes effect.
                findViewById<FrameLayout>(R.id.layout_recycler).layoutParams = this
            }
        }
    }
}
