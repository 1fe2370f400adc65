/*
 * Binds one AncientWeekBean to a week row: a week label, the finished game count, the average
 * accuracy with a percent sign, and either a status icon and text or a supplement-homework button.
 * The click handler is attached once in init and reads weekBean, which setData replaces on every
 * bind, so a click reports the bean most recently bound. Because holders are recycled, each status
 * branch sets the visibility of both the status group and the button.
 */
package com.xh.abrustu.ancient.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.ancient.bean.AncientWeekBean
import com.xh.abrustu.ancient.callback.OnItemClickListener
import com.xh.abrustu.ancient.consts.FinishStatusEnum
import com.xh.abrustu.ancient.consts.WeekItemStatusEnum
import com.xh.common.ext.gone
import com.xh.common.ext.show
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.util.BrushMathUtil

class AncientProseViewHolder(
    val context: Context,
    view: View,
    val listener: OnItemClickListener<AncientWeekBean>?
) : RecyclerView.ViewHolder(view) {

    private val llRootWeekItem: LinearLayout = itemView.findViewById(R.id.llRootWeekItem)
    private val tvWeek: TextView = itemView.findViewById(R.id.tvWeek)
    private val tvFinishGameCount: TextView = itemView.findViewById(R.id.tvFinishGameCount)
    private val tvAverageAccuracy: TextView = itemView.findViewById(R.id.tvAverageAccuracy)
    private val llStatus: LinearLayout = itemView.findViewById(R.id.llStatus)
    private val ivStatus: ImageView = itemView.findViewById(R.id.ivStatus)
    private val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
    private val tvSupplementDoWork: TextView = itemView.findViewById(R.id.tvSupplementDoWork)
    /**
     * Null when the row was bound with no bean; the click listener then receives null.
     */
    private var weekBean: AncientWeekBean? = null

    init {
        tvSupplementDoWork.shakeClickNoMsg {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the holder was unbound from
            // the adapter when tapped.
            listener?.onItemClick(adapterPosition, weekBean, it)
        }
    }

    fun setData(position: Int, bean: AncientWeekBean?) {
        weekBean = bean
        // A null bean hides the whole row instead of showing stale values from an earlier bind.
        if (bean == null) {
            itemView.gone()
            return
        }
        itemView.show()
        // Rows alternate colours by position: 0 and 2 use color_ffffff, 1 and 3 use color_f9f9fb.
        llRootWeekItem.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (position % 2 == 0) R.color.color_ffffff else R.color.color_f9f9fb
            )
        )
        // Any week value other than this week or last week falls back to the index, so weekIndex 3
        // gives 第3周.
        val weekTxt = when (bean.week) {
            //本周
            WeekItemStatusEnum.THIS_WEEK.value -> "本周"
            //上周
            WeekItemStatusEnum.LAST_WEEK.value -> "上周"
            else -> {
                //第n周
                "第${bean.weekIndex}周"
            }
        }
        tvWeek.text = weekTxt
        tvFinishGameCount.text = bean.finishGameCount.toString()
        val averageAccuracyStr = "${BrushMathUtil.scaleDouble(bean.averageAccuracy, 1)}%"
        tvAverageAccuracy.text = averageAccuracyStr
        val finishStatus = bean.finishStatus
        if (finishStatus == FinishStatusEnum.UN_FINISH.value) {
            llStatus.show()
            tvSupplementDoWork.gone()
            ivStatus.setImageResource(R.mipmap.ic_weiwancheng)
            tvStatus.text = "未完成"
        } else if (finishStatus == FinishStatusEnum.FINISHED.value) {
            llStatus.show()
            tvSupplementDoWork.gone()
            ivStatus.setImageResource(R.mipmap.ic_wancheng)
            tvStatus.text = "完成"
        } else if (finishStatus == FinishStatusEnum.SUPPLEMENT_COMPLETE.value) {
            llStatus.show()
            tvSupplementDoWork.gone()
            ivStatus.setImageResource(R.mipmap.ic_wancheng)
            tvStatus.text = "补做完成"
        } else if (finishStatus == FinishStatusEnum.NEED_SUPPLEMENT.value) {
            // A pending supplement is offered only for last week; other weeks show it as
            // unfinished with no button.
            if (bean.week == WeekItemStatusEnum.LAST_WEEK.value) {
                //上周显示 补做作业
                llStatus.gone()
                tvSupplementDoWork.show()
            } else {
                //非上周不显示 补做作业
                llStatus.show()
                tvSupplementDoWork.gone()
                ivStatus.setImageResource(R.mipmap.ic_weiwancheng)
                tvStatus.text = "未完成"
            }
        } else {
            // An unknown status hides both the status group and the button.
            llStatus.gone()
            tvSupplementDoWork.gone()
        }
    }

}
