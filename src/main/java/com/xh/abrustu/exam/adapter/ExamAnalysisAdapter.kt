/*
 * Shows one row per ExamAnalysisBean in a RecyclerView, filling in index, name, score,
 * consolidation state and wrong-question statistics in onBindViewHolder. The caller assigns
 * dataList and onItemClickListener directly, and tapping a row hands that row's bean to the
 * listener. The holder keeps no view references, so every bind looks each view up again with
 * findViewById.
 */
package com.xh.abrustu.exam.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.exam.bean.ExamAnalysisBean

class ExamAnalysisAdapter : RecyclerView.Adapter<ExamAnalysisAdapter.ExamAnalysisHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView, so the caller must trigger a refresh
     * itself; null means no rows.
     */
    var dataList: List<ExamAnalysisBean>? = null   //考试列表
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamAnalysisHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_exam_game_analysis, parent, false)
        return ExamAnalysisHolder(itemView)
    }

    /**
     * A null list gives zero rows, so the adapter can be attached before any data arrives.
     */
    override fun getItemCount() = if (dataList == null) 0 else dataList!!.size

    override fun onBindViewHolder(holder: ExamAnalysisHolder, position: Int) {
        val bean = dataList?.get(position)
        val resources = holder.itemView.context.resources
        // Rows alternate by position: even rows (0, 2, ...) are white and odd rows are
        // color_f9f9fb.
        val backgroundColor =
            if (position % 2 == 0) resources.getColor(R.color.color_white) else resources.getColor(R.color.color_f9f9fb)
        holder.itemView.setBackgroundColor(backgroundColor)
        // Shows a 1-based number, so position 0 reads "1".
        holder.itemView.findViewById<TextView>(R.id.tv_exam_index).text = (position + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.tv_exam_name).text = bean?.examName
        var score = bean?.score ?: 0.0
        holder.itemView.findViewById<TextView>(R.id.tv_exam_score).text = score.toString()
        // The score turns red when it is below 60% of maxScore. With maxScore 100, a score of 59.5
        // is red and 60 is black. A missing maxScore gives a threshold of 0, so only a negative
        // score would be red.
        var color = if (score < (bean?.maxScore ?: 0.0) * 0.6) {
            resources?.getColor(R.color.color_d0021b)
        } else {
            resources?.getColor(android.R.color.black)
        }
        color?.let { holder.itemView.findViewById<TextView>(R.id.tv_exam_score).setTextColor(it) }


        // A null bean or a null consolidate counts as 0.
        val consolidate = bean?.consolidate ?: 0

        // Value 2 hides the status icon but keeps its space, and shows tv_default instead. Value 0
        // shows the yitongguo image; any other value shows weitongguo.
        holder.itemView.findViewById<ImageView>(R.id.iv_consolidate_status).visibility =
            if (consolidate == 2) View.INVISIBLE else View.VISIBLE
        holder.itemView.findViewById<TextView>(R.id.tv_default).visibility =
            if (consolidate == 2) View.VISIBLE else View.INVISIBLE
        holder.itemView.findViewById<ImageView>(R.id.iv_consolidate_status)
            .setImageResource(if (consolidate == 0) R.mipmap.yitongguo else R.mipmap.weitongguo)
        // The listener receives the bean as read at bind time, which may be null.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(bean)
        }

        //数据统计分析
        val wrongQuestionCount = bean?.getWrongQuestionCountDef() ?: 0
        // wrongQuestionCount can only be above 0 when bean is non-null, so the safe calls in this
        // branch never print "null". For example, 5 wrong and 3 captured successfully shows "3/5".
        // Both branches set the text and selection of all three views, because recycled holders
        // would otherwise keep the previous row's values.
        if (wrongQuestionCount > 0) {
            holder.itemView.findViewById<TextView>(R.id.tv_error_count).text = wrongQuestionCount.toString()
            holder.itemView.findViewById<TextView>(R.id.tv_error_count).isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tv_captureCountWrongQuestion).text = bean?.getCaptureCountWrongQuestionDef().toString()
            holder.itemView.findViewById<TextView>(R.id.tv_captureCountWrongQuestion).isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tv_state).text = "${bean?.getCaptureSuccessCountDef()}/$wrongQuestionCount"
            holder.itemView.findViewById<TextView>(R.id.tv_state).isSelected = true
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_error_count).text = "-"
            holder.itemView.findViewById<TextView>(R.id.tv_error_count).isSelected = false
            holder.itemView.findViewById<TextView>(R.id.tv_captureCountWrongQuestion).text = "-"
            holder.itemView.findViewById<TextView>(R.id.tv_captureCountWrongQuestion).isSelected = false
            holder.itemView.findViewById<TextView>(R.id.tv_state).text = "-"
            holder.itemView.findViewById<TextView>(R.id.tv_state).isSelected = false
        }
    }

    interface OnItemClickListener {
        fun onClick(bean: ExamAnalysisBean?)
    }

    /**
     * Holds only the item view; each bind looks up the child views.
     */
    class ExamAnalysisHolder(view: View) : RecyclerView.ViewHolder(view)
}
