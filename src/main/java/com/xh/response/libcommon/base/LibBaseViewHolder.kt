/*
 * RecyclerView holder base that stores one item; bindData returns the holder, so a call to
 * bindViewValue can be chained to fill the views.
 */
package com.xh.response.libcommon.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class LibBaseViewHolder<T>(view:View) : RecyclerView.ViewHolder(view) {

    private var data:T? = null

    fun getData(): T? {
        return data
    }

    fun bindData(data: T):LibBaseViewHolder<T>{
        this.data = data
        return this
    }

    abstract fun bindViewValue()
}
