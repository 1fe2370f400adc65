/*
 * Shows a fixed list of honor badges in a RecyclerView, one item_badge row per entry, with its
 * name, its image loaded through GlideUtils and a lock icon. The list is given at construction and
 * never replaced, so the item count stays fixed. A tap or a long press on the badge image reports
 * the view and its entry to the single optional listener.
 */
package com.xh.abrustu.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.pk.bean.SubjectPkHonorDto
import com.xh.common.util.GlideUtils

class HonorBadgeAdapter(
    val honorList: List<SubjectPkHonorDto>,
) : RecyclerView.Adapter<HonorBadgeAdapter.HonorBadgeHolder>() {

    /**
     * Despite its name, this callback receives both taps and long presses on the badge image.
     */
    interface OnItemLongClickListener {
        fun onLongClick(v: View, badgeData: SubjectPkHonorDto)
    }

    /**
     * When null, presses are ignored. The lambdas read this field at press time, so setting it
     * after binding still works.
     */
    var onItemLongClickListener: OnItemLongClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HonorBadgeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_badge, parent, false)
        return HonorBadgeHolder(view)
    }

    override fun getItemCount(): Int {
        return honorList.size
    }

    override fun onBindViewHolder(holder: HonorBadgeHolder, position: Int) {
        val honorDto = honorList[position]
        holder.itemView.findViewById<TextView>(R.id.tv_badge_name).text = honorDto.honorName
        // Type 1 hides the lock with INVISIBLE, which keeps its space so the row layout does not
        // shift. Any other type value shows the lock.
        holder.itemView.findViewById<ImageView>(R.id.iv_lock).visibility = if (honorDto.type == 1) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        GlideUtils.loadImageWithGlide2(
            honorDto.url,
            holder.itemView.findViewById(R.id.iv_badge),
            null,
            false,
            null
        )
        // Returning true consumes the long press, so the tap listener below does not also fire for
        // that gesture.
        holder.itemView.findViewById<ImageView>(R.id.iv_badge).setOnLongClickListener { v ->
            onItemLongClickListener?.onLongClick(v, honorDto)
            true
        }
        // A plain tap goes to the same callback, so the listener cannot tell a tap from a long
        // press.
        holder.itemView.findViewById<ImageView>(R.id.iv_badge)
            .setOnClickListener { v ->
                onItemLongClickListener?.onLongClick(v, honorDto)
            }
    }

    class HonorBadgeHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
