/*
 * Defines an item that exposes its view and binds a selectable badge with its checked state.
 */
package com.xh.abrustu.pk.view

import android.view.View

import com.xh.abrustu.pk.bean.SelectableBadge

interface HeadInfoItemView {
    val itemView: View
    fun bindData(badgeBean: SelectableBadge, isChecked: Boolean)
}
