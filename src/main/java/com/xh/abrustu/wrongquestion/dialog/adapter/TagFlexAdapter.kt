/*
 * Binds LabelBean items to tag cells in a RecyclerView. A cell shows the tag text, or a separate
 * "more" block when the item's labelId equals KEY_MORE. A click on a cell is reported through
 * onItemChildViewClick as ITEM_CLICK_MORE or ITEM_CLICK_CHOOSE. TagFlexLayout uses that code to
 * expand the list or change the selection. The holder keeps the last bound item in mData, so the
 * click listener, which is set once, reads the item currently shown.
 */
package com.xh.abrustu.wrongquestion.dialog.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.xh.abrustu.R
import com.xh.abrustu.wrongquestion.dialog.adapter.TagFlexLayout.Companion.ITEM_CLICK_CHOOSE
import com.xh.abrustu.wrongquestion.dialog.adapter.TagFlexLayout.Companion.ITEM_CLICK_MORE
import com.xh.abrustu.wrongquestion.dialog.adapter.TagFlexLayout.Companion.KEY_MORE
import com.xh.brush.adapter.BaseListRecyclerViewAdapter
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder
import com.xh.common.bean.LabelBean
import com.xh.common.widget.FontTextView
import com.xh.xhcore.common.util.DensityUtil

class TagFlexAdapter(context: Context) : BaseListRecyclerViewAdapter<LabelBean>(context) {
    override fun getViewHolder(viewType: Int): BaseRecyclerViewHolder<LabelBean>? {
        return TagFlexViewHolder(context, parent)
    }

    inner class TagFlexViewHolder(context: Context, parent: ViewGroup) : BaseRecyclerViewHolder<LabelBean>(context, parent) {
        var mData: LabelBean? = null

        override fun initListener() {
            super.initListener()
            itemView.setOnClickListener { view: View ->
                onItemChildViewClick(
                    view,
                    if (mData?.labelId == KEY_MORE) ITEM_CLICK_MORE else ITEM_CLICK_CHOOSE
                )
            }
        }

        override fun update(data: LabelBean?) {
            // mData is assigned before the null check, so a holder bound to null stops reporting
            // the previous item's labelId on click.
            mData = data
            if (data == null) return

            itemView.apply {
                // Both views are reset first because holders are recycled; without this, a cell
                // that once showed the more block would keep showing it.
                findViewById<ConstraintLayout>(R.id.ll_more).visibility = View.GONE
                findViewById<FontTextView>(R.id.flexTagText).visibility = View.VISIBLE

                if (mData?.labelId == KEY_MORE) {
                    findViewById<ConstraintLayout>(R.id.ll_more).visibility = View.VISIBLE
                    findViewById<FontTextView>(R.id.flexTagText).visibility = View.GONE
                }

                findViewById<FontTextView>(R.id.flexTagText).setSelected(data.isSelected)

                val len = data.labelName.length
                // Names of up to five characters get a fixed 116dp width and no padding. Longer
                // names get 24dp per character plus 8dp padding on each side; for example, eight
                // characters give a width of 192dp.
                if (len <= 5) {
                    findViewById<FontTextView>(R.id.flexTagText).setWidth(DensityUtil.dp2px(116f))
                    findViewById<FontTextView>(R.id.flexTagText).setPadding(0, 0, 0, 0)
                } else {
                    findViewById<FontTextView>(R.id.flexTagText).setWidth(DensityUtil.dp2px(24f * len))
                    findViewById<FontTextView>(R.id.flexTagText).setPadding(
                        DensityUtil.dp2px(8f),
                        0,
                        DensityUtil.dp2px(8f),
                        0
                    )
                }
                findViewById<FontTextView>(R.id.flexTagText).text = data.labelName

            }
        }

        override fun layoutId(): Int {
            return R.layout.item_flex_tag
        }
    }
}
