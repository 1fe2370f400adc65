/*
 * Inflates one row for picking a badge and fills it from a SelectableBadge: the image through
 * GlideUtils, the description as its name, and a stroke plus a check mark that show only when the
 * row is checked.
 */
package com.xh.abrustu.pk.view.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.view.HeadInfoItemView
import com.xh.common.util.GlideUtils

class BadgeSelectItemView(ctx: Context, parent: ViewGroup) : HeadInfoItemView {


    /**
     * Inflated against parent with attachToRoot false, so the row gets its layout params but the
     * caller decides when to add it.
     */
    override val itemView: View =
        LayoutInflater.from(ctx).inflate(R.layout.item_badge_select, parent, false)


    override fun bindData(badgeBean: SelectableBadge, isChecked: Boolean) {
        GlideUtils.loadImageWithBox(
            badgeBean.url,
            itemView.findViewById<ImageView>(R.id.iv_badge_select), null, true
        )
        // A null description shows as empty text.
        itemView.findViewById<TextView>(R.id.tv_badge_name).text =
            badgeBean.description ?: ""
        // INVISIBLE rather than GONE keeps the row the same size whether or not it is checked.
        itemView.findViewById<ImageView>(R.id.iv_stroke).visibility =
            if (isChecked) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<ImageView>(R.id.iv_checked).visibility =
            if (isChecked) View.VISIBLE else View.INVISIBLE


    }


}
