/*
 * Lays out HonorRoomBadgeView items in one of two modes, chosen by type at construction. Battle
 * mode gives one item per HonorRoomDto and passes the badge long-press listener down to it. Any
 * other type shows a single item that receives the whole list.
 */
package com.xh.abrustu.pk.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.pk.bean.HonorRoomDto
import com.xh.abrustu.pk.view.HonorRoomBadgeView

class HonorRoomItemAdapter(
    val type: Int,
    val dataList: List<HonorRoomDto>,
) : RecyclerView.Adapter<HonorRoomItemAdapter.HonorItemHolder>() {

    companion object {
        const val TYPE_BATTLE_HONOR = 1
        const val TYPE_LEVEL_HONOR = 2
    }

    var onBadgeLongClickListener: HonorRoomBadgeView.OnBadgeLongClickListener? = null

    class HonorItemHolder(val honorBadgeView: HonorRoomBadgeView) :
        RecyclerView.ViewHolder(honorBadgeView.getContentView())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HonorItemHolder {
        val itemView = HonorRoomBadgeView(parent.context, parent)
        return HonorItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        // For example, five dtos give five items in battle mode but one item in level mode. That
        // single item is still created when dataList is empty, so it is bound with an empty list.
        return if (type == TYPE_BATTLE_HONOR) {
            dataList.size
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: HonorItemHolder, position: Int) {
        if (type == TYPE_BATTLE_HONOR) {
            holder.honorBadgeView.bindDataForBattle(dataList[position])
            // The listener is copied at bind time, so a later change reaches only items bound
            // afterwards. Level mode never sets it.
            holder.honorBadgeView.onBadgeLongClickListener = (onBadgeLongClickListener)
        } else {
            holder.honorBadgeView.bindDataForLevel(dataList)
        }
    }
}
