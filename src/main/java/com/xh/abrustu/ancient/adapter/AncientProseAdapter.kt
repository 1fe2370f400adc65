/*
 * Shows a list of AncientWeekBean rows, one AncientProseViewHolder per row, and passes each holder
 * the shared click listener. The adapter keeps its own list, which setData replaces wholesale.
 */
package com.xh.abrustu.ancient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.ancient.adapter.viewholder.AncientProseViewHolder
import com.xh.abrustu.ancient.bean.AncientWeekBean
import com.xh.abrustu.ancient.callback.OnItemClickListener

class AncientProseAdapter(
    val context: Context,
    val listener: OnItemClickListener<AncientWeekBean>
) :
    RecyclerView.Adapter<AncientProseViewHolder>() {
    private val data = mutableListOf<AncientWeekBean>()

    /**
     * clear does not notify the RecyclerView, so a direct call must be followed by a notify.
     */
    fun clear() {
        data.clear()
    }

    /**
     * Null input leaves the list empty; notifyDataSetChanged redraws every row after the swap.
     */
    fun setData(beans: List<AncientWeekBean>?) {
        clear()
        beans?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions yield null, which the holder handles by hiding the row.
     */
    fun getItem(position: Int): AncientWeekBean? {
        return if (position in data.indices) data[position] else null
    }

    override fun onBindViewHolder(holder: AncientProseViewHolder, position: Int) {
        holder.setData(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AncientProseViewHolder {
        return AncientProseViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.item_ancient_prose, parent, false),
            listener
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
