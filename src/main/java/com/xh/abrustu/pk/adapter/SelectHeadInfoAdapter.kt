/*
 * Provides a single-choice picker over SelectableBadge entries, showing badge or portrait item
 * views depending on itemType. checkedPosition holds the one chosen index. A tap reads the row
 * position from its view tag, stores it and redraws all rows so the old and new choice both
 * update. selectedData exposes the current choice, or null when the list is empty.
 */
package com.xh.abrustu.pk.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.view.HeadInfoItemView
import com.xh.abrustu.pk.view.impl.BadgeSelectItemView
import com.xh.abrustu.pk.view.impl.PortraitsSelectItemView

class SelectHeadInfoAdapter(
    val itemType: Int,
) : RecyclerView.Adapter<SelectHeadInfoAdapter.SelectHeadInfoHolder>(), View.OnClickListener {

    companion object {
        const val TYPE_BADGE = 1 //勋章
        const val TYPE_PORTRAIT = 2 //个人头像
    }

    /**
     * Starts at 0, so the first entry is chosen by default once data arrives.
     */
    var checkedPosition = 0

    var dataList: MutableList<SelectableBadge> = mutableListOf()
        set(value) {
            field = value
            // Resets the choice when the new list is shorter. For example, checkedPosition 4 with
            // a 3-item list becomes 0, which keeps selectedData in range. An empty list also
            // resets it to 0, and selectedData then returns null.
            if (checkedPosition >= value.size) checkedPosition = 0
            this.notifyDataSetChanged()
        }

    val selectedData
        get() = if (dataList.isEmpty()) null else dataList[checkedPosition]


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHeadInfoHolder {
        // Any itemType other than TYPE_BADGE gets portrait views, not only TYPE_PORTRAIT.
        if (itemType == TYPE_BADGE) {
            return SelectHeadInfoHolder(BadgeSelectItemView(parent.context, parent))
        }
        return SelectHeadInfoHolder(PortraitsSelectItemView(parent.context, parent))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SelectHeadInfoHolder, position: Int) {
        holder.headInfoItemView.bindData(dataList[position], position == checkedPosition)
        holder.headInfoItemView.itemView.setOnClickListener(this)
        // The tag carries the bound position so the shared onClick knows which row was tapped.
        // Rebinding on every full refresh keeps the tag current after views are recycled.
        holder.headInfoItemView.itemView.tag = position
    }

    class SelectHeadInfoHolder(val headInfoItemView: HeadInfoItemView) :
        RecyclerView.ViewHolder(headInfoItemView.itemView)

    /**
     * One listener serves all rows. The full refresh rebinds each row with its new checked state.
     */
    override fun onClick(v: View) {
        checkedPosition = v.tag as Int
        this.notifyDataSetChanged()
    }
}
