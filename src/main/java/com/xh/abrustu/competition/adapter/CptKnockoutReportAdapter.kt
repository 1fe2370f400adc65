/*
 * Shows CptReportCardResponse entries, using a static inflated layout for entries with noOpponent
 * true and a CptKnockoutReportItemView for all others. For normal rows, binding works out a
 * position type (1 for the first row, 3 for the last, 2 otherwise). It picks an edge drawable from
 * itemColorStatus only for the first and last rows, then passes these values, showRank and the
 * entry to bindData. Callers assign dataList and showRank directly, and neither assignment
 * notifies the adapter.
 */
package com.xh.abrustu.competition.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.competition.bean.CptReportCardResponse
import com.xh.abrustu.competition.view.CptKnockoutReportItemView

class CptKnockoutReportAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val normalViewType = 1
    private val noOpponentViewType = 2

    /**
     * When dataList is null, the item count is 0.
     */
    var dataList: List<CptReportCardResponse>? = null

    /**
     * This value is read only at bind time, so changing it affects rows once they rebind.
     */
    var showRank: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == noOpponentViewType) {
            NoOpponentKnockoutReportHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_knockout_report_no_opponent, parent, false))
        } else {
            KnockoutReportHolder(CptKnockoutReportItemView(parent.context, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // noOpponent rows are never bound, so their layout shows the same content for every entry.
        if (holder is KnockoutReportHolder) {

            // 获取当前的实体
            val currentData = dataList?.get(position)

            // Middle rows keep positionType 2 and a null drawableRes.
            var positionType = 2
            var drawableRes: Int? = null

            // 首部和尾部有双区域的情况，获取 这个方块 类型（显示的颜色样式）
            if (position == 0) { // 首部

                // The first row's icon depends on both its own status and the second row's. For
                // example, first status 1 with second status 0 gives report_laingren_middle_two.
                // With a single entry, nextData is null, so the "not 0" branch is taken.
                val nextData =
                    if (dataList.isNullOrEmpty() || dataList!!.size < 2) null
                    else dataList?.get(1)
                // 首部左侧的图标资源文件
                drawableRes = when (currentData?.itemColorStatus) {
                    0 -> if (nextData?.itemColorStatus == 0) {
                        R.mipmap.report_laingren_middle_six
                    } else {
                        R.mipmap.report_laingren_middle_five
                    }
                    1 -> if (nextData?.itemColorStatus == 0) {
                        R.mipmap.report_laingren_middle_two
                    } else {
                        R.mipmap.report_laingren_middle_one
                    }
                    else -> if (nextData?.itemColorStatus == 0) {
                        R.mipmap.report_laingren_middle_four
                    } else {
                        R.mipmap.report_laingren_middle_three
                    }
                }

                positionType = 1

            } else if (dataList?.lastIndex == position) { // 尾部

                // position 0 is tested first, so a one-item list gets positionType 1 and never 3.
                // Status 1 gives below_three, status 2 gives below_one, and anything else,
                // including null, gives below_two.
                val lastData = dataList?.last()
                // 尾部的图标资源文件
                drawableRes = when (lastData?.itemColorStatus) {
                    1 -> R.mipmap.report_laingren_below_three
                    2 -> R.mipmap.report_laingren_below_one
                    else -> R.mipmap.report_laingren_below_two
                }

                positionType = 3
            }

            holder.knockReportItemView.bindData(
                showRank,
                positionType,
                drawableRes,
                currentData
            )

        }
    }

    override fun getItemCount() = dataList?.size ?: 0

    /**
     * An entry whose noOpponent is null or false is treated as a normal row.
     */
    override fun getItemViewType(position: Int) =
        if (dataList?.get(position)?.noOpponent == true) noOpponentViewType else normalViewType

    /**
     * The holder's root view is the item view's contentView. The wrapper object is kept so that
     * binding can call bindData on it.
     */
    class KnockoutReportHolder(val knockReportItemView: CptKnockoutReportItemView)
        : RecyclerView.ViewHolder(knockReportItemView.contentView)

    class NoOpponentKnockoutReportHolder(view: View)
        : RecyclerView.ViewHolder(view)

}
