/*
 * Shows micro lecture records as numbered rows and passes row taps to a listener. The adapter
 * holds the list it is given. Each bind reads one record by position, fills the row's text and
 * badge, and attaches a click handler that sends the record's url and id to the listener if one is
 * set.
 */
package com.xh.abrustu.microlecture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xh.common.R
import com.xh.common.util.SpannableStringBuilderUtil
import com.xh.common.util.TimeUtil

class MicroLectureAdapter : RecyclerView.Adapter<MicroLectureAdapter.MicroLectureHolder>() {
    var listener: OnLectureClickListener? = null

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it after
     * replacing the list.
     */
    var lectureList = mutableListOf<MicroLectureBean>()
        set(value) {
            field = value
        }

    class MicroLectureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvIndex: TextView = itemView.findViewById(R.id.tv_index)
        var tvLectureName: TextView = itemView.findViewById(R.id.tv_lecture_name)
        var tvHighQuality: TextView = itemView.findViewById(R.id.tv_high_quality)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        var tvAuthorName: TextView = itemView.findViewById(R.id.tv_author_name)
    }

    override fun getItemCount(): Int {
        return lectureList.size
    }

    override fun onBindViewHolder(holder: MicroLectureHolder, position: Int) {
        val lectureBean = lectureList[position]
        // Numbering starts at one: position 0 shows "1.".
        holder.tvIndex.text = "${position + 1}."
        holder.tvLectureName.text = lectureBean.lectureName
        // Only a fineStatus that parses to 1 shows the badge. Null hides it, and a non-numeric
        // string throws NumberFormatException.
        holder.tvHighQuality.visibility = when (lectureBean.fineStatus?.toInt()) {
            1 -> View.VISIBLE
            else -> View.GONE
        }


        // A missing length is shown as zero
        val time = TimeUtil.getFormatTime2(lectureBean.lectureLength?.toInt() ?: 0)
        holder.tvDuration.text = SpannableStringBuilderUtil.create(
            arrayOf("分", "秒"),
            time, 10
        )

        holder.tvAuthorName.text = lectureBean.userName
        holder.itemView.setOnClickListener {
            // The listener is read when the tap happens, so a listener set after binding still
            // receives taps.
            listener?.onLectureClick(lectureBean.lectureUrl, lectureBean.lectureId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroLectureHolder {
        return MicroLectureHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_micro_lecture, parent, false)
        )
    }

    interface OnLectureClickListener {
        fun onLectureClick(url: String?, lectureId: String?)
    }
}
