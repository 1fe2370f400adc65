/*
 * Generic click callback receiving the item position, its possibly null bean, and the clicked
 * View.
 */
package com.xh.abrustu.ancient.callback

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(position: Int, bean: T?, v: View)
}
