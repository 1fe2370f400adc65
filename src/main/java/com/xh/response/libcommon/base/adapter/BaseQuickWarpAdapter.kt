/*
 * Swaps BaseQuickAdapter's click binding for shakeClickNoMsg wrappers on item and child-view
 * clicks while isOpenShakeClick returns true, which is the default. Long clicks still use plain
 * listeners. Every handler reads the holder's position when the event fires, ignores NO_POSITION,
 * and subtracts headerLayoutCount to get the data index before passing it to the base dispatch
 * methods.
 */
package com.xh.response.libcommon.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.response.libcommon.extension.shakeClickNoMsg

/**
 * @description 点击item及子view时使用防抖点击，避免重复触发点击事件
 */
abstract class BaseQuickWarpAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data) {


    /**
     * isOpenShakeClick is checked on every call, so a subclass that returns false goes back to the
     * base binding.
     */
    override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        if (isOpenShakeClick()) {
            bindViewShakeClickListener(viewHolder, viewType)
        } else {
            super.bindViewClickListener(viewHolder, viewType)
        }
    }

    open fun isOpenShakeClick(): Boolean {
        return true
    }

    open fun bindViewShakeClickListener(viewHolder: VH, viewType: Int) {
        // Each block binds only if its listener is non-null when this method runs.
        if (onItemClickListener != null) {
            viewHolder.itemView.shakeClickNoMsg { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@shakeClickNoMsg
                }
                // For example, with one header, a holder at adapter position 3 maps to data index
                // 2.
                val adapterIndex = position - headerLayoutCount
                setOnItemClick(v, adapterIndex)
            }
        }

        if (onItemLongClickListener != null) {
            // Not routed through shakeClickNoMsg; the result of setOnItemLongClick becomes the
            // consumed flag.
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false leaves the long press unconsumed while the holder has no
                    // position.
                    return@setOnLongClickListener false
                }
                val adapterIndex = position - headerLayoutCount
                setOnItemLongClick(v, adapterIndex)
            }
        }

        if (onItemChildClickListener != null) {
            for (id in childClickViewIds) {
                // Ids that are missing from this holder's layout are skipped, so one id list can
                // serve several view types.
                val view = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!view.isClickable) {
                    // Makes sure a child that the layout declares non-clickable still receives the
                    // wrapped click.
                    view.isClickable = true
                }
                view.shakeClickNoMsg { v ->
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@shakeClickNoMsg
                    }
                    val adapterIndex = position - headerLayoutCount
                    setOnItemChildClick(v, adapterIndex)
                }
            }
        }

        if (onItemChildLongClickListener != null) {
            // Uses the same lookup and skip rule as child clicks, but reads the separate
            // childLongClickViewIds set.
            for (id in childLongClickViewIds) {
                val view = viewHolder.itemView.findViewById<View>(id) ?: continue
                if (!view.isLongClickable) {
                    view.isLongClickable = true
                }
                view.setOnLongClickListener { v ->
                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) {
                        return@setOnLongClickListener false
                    }
                    val adapterIndex = position - headerLayoutCount
                    // Whatever setOnItemChildLongClick returns decides whether the long press is
                    // consumed.
                    setOnItemChildLongClick(v, adapterIndex)
                }
            }
        }
    }
}
