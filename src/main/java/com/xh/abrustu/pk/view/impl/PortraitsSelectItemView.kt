/*
 * Inflates one selectable portrait cell and binds a badge image and its selection markers to it.
 * The caller attaches itemView and calls bindData again whenever the selection changes.
 */
package com.xh.abrustu.pk.view.impl

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.pk.bean.SelectableBadge
import com.xh.abrustu.pk.view.HeadInfoItemView
import com.xh.common.util.GlideUtils
import de.hdodenhof.circleimageview.CircleImageView

class PortraitsSelectItemView(ctx: Context, parent: ViewGroup) :
    HeadInfoItemView {
    override val itemView: View

    init {
        AppMethodBeat.i(7220)
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view.
        itemView = LayoutInflater.from(ctx)
            .inflate(R.layout.item_selectable_portrait, parent, false)
        AppMethodBeat.o(7220)
    }

    override fun bindData(badgeBean: SelectableBadge, isChecked: Boolean) {
        AppMethodBeat.i(7221)
        itemView.apply {
            GlideUtils.loadImageWithBox(badgeBean.url, findViewById<CircleImageView>(R.id.iv_portrait), null, true)
            // When the item is checked, both the tick icon and the black stroke are shown.
            // Otherwise they are INVISIBLE, which keeps their space so the cell does not resize.
            findViewById<ImageView>(R.id.iv_select_status).visibility =
                if (isChecked) View.VISIBLE else View.INVISIBLE
            findViewById<ImageView>(R.id.iv_black_stroke).visibility =
                if (!isChecked) View.INVISIBLE else View.VISIBLE
        }
        AppMethodBeat.o(7221)
    }
}
