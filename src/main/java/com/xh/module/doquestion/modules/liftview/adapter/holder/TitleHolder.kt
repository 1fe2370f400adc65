/*
 * Binds a section header row of the lift grid. setData shows the bean's title, prefixed with
 * NumberCovert.numberToChinese of numIndex when numIndex is neither -1 nor 0, and shows avgRate as
 * a rounded percent or hides it.
 */
package com.xh.module.doquestion.modules.liftview.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xh.module.doquestion.R
import com.xh.module.doquestion.modules.liftview.bean.BaseLiftBean
import com.xh.module.doquestion.utils.NumberCovert

/**
 * 功能：显示标题
 */
class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val titleName: TextView = itemView.findViewById(R.id.title)
    private val avgScoreText: TextView = itemView.findViewById(R.id.lift_avg_errorRate)

    fun setData(liftBean: BaseLiftBean?) {
        // When numIndex is -1 or 0, titleName is shown alone. For any other value, for example 3,
        // the result of numberToChinese(3) and "、" come before the title.
        titleName.text = if (liftBean != null && (liftBean.numIndex == -1 || liftBean.numIndex == 0)) {
            liftBean.titleName
        } else {
            "${NumberCovert.numberToChinese(liftBean?.numIndex?:0)}、${liftBean?.titleName}"
        }
        val errorRate = liftBean?.avgRate
        // A null bean or a null avgRate hides the rate. Otherwise it rounds half up, for example
        // 0.125 gives floor(13.0) and shows "13%".
        if (null == errorRate) {
            avgScoreText.visibility = View.GONE
        } else {
            val temp = Math.floor(errorRate * 100 + 0.5)
            avgScoreText.visibility = View.VISIBLE
            avgScoreText.text = "${temp.toInt()}%"
        }
    }
}
