/*
 * Renders each MultiChoicePopWindow.Item as a row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row and caches its name and divider views; onBindViewHolder then
 * fills the name, toggles the divider and sets the click. Clicks go to the optional callback with
 * the item, its position and the view.
 */
package com.xh.response.libcommon.widget.itembinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R
import com.xh.response.libcommon.extension.show
import com.xh.response.libcommon.widget.CommonItemClickCallBack
import com.xh.response.libcommon.widget.MultiChoicePopWindow

class PopupChoiceItemBinder(val callback: CommonItemClickCallBack<MultiChoicePopWindow.Item>?)
    :ItemViewBinder<MultiChoicePopWindow.Item, PopupChoiceItemBinder.ChildrenInfoViewHolder>() {
    class ChildrenInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val textView: TextView = itemView.findViewById(R.id.tv_name)
        val line1: View = itemView.findViewById(R.id.line1)
    }

    override fun onBindViewHolder(holder: ChildrenInfoViewHolder, item: MultiChoicePopWindow.Item) {
        AppMethodBeat.i(24035);
        holder.textView.text = item.name
        // Divider is hidden on the last item
        holder.line1.show(holder.bindingAdapterPosition!=adapter.itemCount-1)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so later moves are
            // reflected; a null callback skips only this call.
            callback?.onItemClick(item,holder.bindingAdapterPosition,it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        AppMethodBeat.o(24035);
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChildrenInfoViewHolder {
        AppMethodBeat.i(24039);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.libcommon_item_popup_choice_item, parent, false)
        val holder=ChildrenInfoViewHolder(view)
        AppMethodBeat.o(24039);
        return holder
    }
}
