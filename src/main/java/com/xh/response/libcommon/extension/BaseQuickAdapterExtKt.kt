/*
 * Converts between BaseQuickAdapter adapter positions and data positions, taking header views into
 * account.
 */
@file:JvmName("BaseQuickAdapterExtKt")

package com.xh.response.libcommon.extension

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 检测返回的viewHolder是否正确
 */
fun BaseQuickAdapter<*, *>.checkPositionContinue(
    viewHolder: BaseViewHolder,
    block: (position: Int) -> Unit
) {
    // A holder with no position (-1) skips the block. Otherwise the block gets the data index:
    // adapter position 3 with one header gives 2.
    if (viewHolder.bindingAdapterPosition != -1) {
        block.invoke(viewHolder.bindingAdapterPosition - headerLayoutCount)
    }
}

/**
 * 判断是否需要进行偏移
 */
fun BaseQuickAdapter<*, *>.getNotifyItemPosition(position: Int): Int =
    if (this.hasHeaderLayout()) position + this.headerLayoutCount else position
