/*
 * Shows a list of ItemBean entries as tag views in an AdapterView, using the list position as each
 * row id. Rows are inflated once and reused through a ViewHolder kept in the view's tag. Each row
 * shows the item's value text, and selected items are drawn as selected but disabled.
 */
package com.xh.abrustu.refereearea.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.xh.abrustu.refereearea.bean.ItemBean
import com.xh.common.R

class TagAdapter(var context: Context, var list: List<ItemBean>) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): ItemBean {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, v: View?, viewGroup: ViewGroup): View? {
        var convertView = v
        var viewHolder: ViewHolder?
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_flow_tag_complain, viewGroup, false)
            viewHolder = ViewHolder(convertView)
            convertView?.tag = viewHolder
        } else {
            // A reused view whose tag is not a ViewHolder gives null here, so binding is skipped
            // and the view is returned unchanged.
            viewHolder = convertView.tag as? ViewHolder
        }

        val complainBean = getItem(position)
        viewHolder?.tagText?.text = complainBean.value
        viewHolder?.tagText?.isSelected = complainBean.isSelected
        // Enabled is always the inverse of selected: with isSelected true, the text is selected
        // and disabled.
        viewHolder?.tagText?.isEnabled = !complainBean.isSelected
        return convertView
    }

    class ViewHolder(layout: View) {
        val tagText: TextView

        init {
            tagText = layout.findViewById(R.id.tagText)
        }
    }
}
