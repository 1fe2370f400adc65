/*
 * Sets item offsets for a grid of NumHolder cells and TitleHolder headers. Number cells get side
 * margins, a 10dp top and a 4dp bottom. Titles get only a top gap. Any other holder leaves outRect
 * as it was passed in.
 */
package com.xh.module.doquestion.modules.liftview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.modules.liftview.adapter.holder.NumHolder
import com.xh.module.doquestion.modules.liftview.adapter.holder.TitleHolder
import com.xh.xhcore.common.util.DensityUtil

class CommonDecoration(margin: Float?) : RecyclerView.ItemDecoration() {
    var margin: Float? = null

    init {
        this.margin = margin
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        AppMethodBeat.i(103760)

        var holder: RecyclerView.ViewHolder = parent.getChildViewHolder(view)
        var position: Int = parent.getChildAdapterPosition(view)

        var heightPadding30 = DensityUtil.dp2px(30f)

        var outSpacing20 = DensityUtil.dp2px(20F)
        var middleSpacing10 = DensityUtil.dp2px(10F)
        var inSpacing8 = DensityUtil.dp2px(8F)


        if (holder is NumHolder) {
            // 左右间距
            var leftRightPadding15 = DensityUtil.dp2px(15f)
            // num布局的宽度
            var numWidth = DensityUtil.dp2px(40F)

            // The cast assumes the RecyclerView uses a GridLayoutManager whenever NumHolder items
            // are present.
            var gridManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
            // With 10 columns the side margin is split from the leftover width. Taking 1dp as 1px
            // and a 1000px parent: (1000-60-400)/20 - 8 = 27-8 = 19px on each side. The division
            // is integer, so remainders are dropped.
            if (gridManager.spanCount == 10) {
                // 由于控件包含一定的间距，因此进行了微调：主要是用于适配屏幕的宽度
                var spacing = (parent.width - heightPadding30 * 2 - gridManager.spanCount * numWidth) / (2 * gridManager.spanCount) - inSpacing8
                outRect.left = spacing
                outRect.right = spacing
            } else {
                // 默认间距为15，发现间距内還含有多余的8的间距因此此处应该减8
                outRect.left = leftRightPadding15 - inSpacing8
                outRect.right = leftRightPadding15 - inSpacing8
            }
            outRect.top = middleSpacing10
            // Gives 10-6 = 4dp at the bottom, so the vertical gap between rows is 14dp.
            outRect.bottom = middleSpacing10 - DensityUtil.dp2px(6F)
        } else if (holder is TitleHolder) {
            // The first title in the list sits 10dp from the top, and later titles get 20dp to
            // separate sections.
            if (position == 0) {
                outRect.top = middleSpacing10
            } else {
                outRect.top = outSpacing20
            }
        }
        AppMethodBeat.o(103760)
    }
}
