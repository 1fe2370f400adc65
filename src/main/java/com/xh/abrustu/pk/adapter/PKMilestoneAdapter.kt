/*
 * Shows per-subject PK statistics in item_milestone rows. Assigning subjectBeanList replaces the
 * data and refreshes every row. Each row fills the subject name and labelled total count, victory
 * count and victory rate through Kotlin synthetic view lookups.
 */
package com.xh.abrustu.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.common.pk.SubjectMilestoneDto
import kotlinx.android.synthetic.main.item_milestone.view.*

class PKMilestoneAdapter : RecyclerView.Adapter<PKMilestoneAdapter.PKMilestoneHolder>() {

    var subjectBeanList: MutableList<SubjectMilestoneDto>? = null
        set(value) {
            field = value
            // The whole list is refreshed on each assignment. In-place edits to the same
            // MutableList go unnoticed until it is reassigned.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PKMilestoneHolder {
        return PKMilestoneHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_milestone, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return subjectBeanList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PKMilestoneHolder, position: Int) {
        val subjectBean = subjectBeanList?.get(position)
        with(holder.itemView){
            tv_subject_name.text = subjectBean?.subjectName
            // Concatenating a nullable value renders a null count as the text "null" after the
            // fixed label.
            tv_total_count.text = "总场数："+subjectBean?.totalCount
            tv_victory_count.text = "总胜场："+subjectBean?.victoryCount
            tv_victory_rate.text = "胜　率："+subjectBean?.victoryRate
        }
    }

    class PKMilestoneHolder(view: View) : RecyclerView.ViewHolder(view)

}
