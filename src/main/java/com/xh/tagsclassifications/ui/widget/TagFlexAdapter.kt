/*
 * Binds each LabelBean to a reusable tag cell and turns a tap on that cell into a click code. The
 * view holder keeps the bean it last bound. Its click listener uses that bean to report
 * ITEM_CLICK_MORE for the KEY_MORE placeholder and ITEM_CLICK_CHOOSE for any other label.
 * isNormalStyle is read on every bind.
 */
package com.xh.tagsclassifications.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.xh.brush.adapter.BaseListRecyclerViewAdapter
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder
import com.xh.tagsclassifications.R
import com.xh.tagsclassifications.bean.LabelBean
import com.xh.tagsclassifications.ui.view.FontTextView
import com.xh.xhcore.common.util.DensityUtil

class TagFlexAdapter(context: Context) : BaseListRecyclerViewAdapter<LabelBean>(context) {

    /**
     * When true, the tag text uses the color_wrong_book_tag color state list.
     */
    var isNormalStyle = false

    override fun getViewHolder(type: Int): BaseRecyclerViewHolder<LabelBean> {
        return TagFlexViewHolder(context, parent)
    }

    inner class TagFlexViewHolder(context: Context, parent: ViewGroup) :
        BaseRecyclerViewHolder<LabelBean>(context, parent) {


        /**
         * The click listener is set once, so it reads the currently bound bean from here. The
         * value is stored even when it is null.
         */
        var mData: LabelBean? = null
        override fun layoutId(): Int {
            return R.layout.item_flex_tag_tc
        }

        override fun initListener() {
            super.initListener()
            itemView.setOnClickListener {
                onItemChildViewClick(
                    it, if (mData?.labelId == TagFlexLayout.KEY_MORE) {
                        TagFlexLayout.ITEM_CLICK_MORE
                    } else {
                        TagFlexLayout.ITEM_CLICK_CHOOSE
                    }
                )
            }
        }

        protected override fun update(data: LabelBean?) {
            mData = data

            if (data == null) {
                return
            }
            val itemView = itemView
            if (isNormalStyle) {
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!.setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_wrong_book_tag
                    )
                )
            }

            // Cells are reused, so both views are reset on every bind. Without this, a cell that
            // last showed the more placeholder would keep hiding its text.
            itemView.findViewById<ConstraintLayout>(R.id.ll_more)!!.visibility = View.GONE
            itemView.findViewById<FontTextView>(R.id.flexTagText)!!.visibility = View.VISIBLE
            if (mData?.labelId == TagFlexLayout.KEY_MORE) {
                itemView.findViewById<ConstraintLayout>(R.id.ll_more)!!.visibility = View.VISIBLE
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!.visibility = View.GONE
            }
            // Selection shows only through the text view's selected state, which its color state
            // list can follow.
            itemView.findViewById<FontTextView>(R.id.flexTagText)!!.isSelected = data.isSelected
            val length = data.labelName.length
            // Names of up to five characters get a fixed 116dp width with no padding. Longer names
            // get 24dp per character plus 8dp on each side, so an 8-character name is 192dp wide.
            if (length <= 5) {
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!.width = DensityUtil.dp2px(116f)
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!.setPadding(0, 0, 0, 0)
            } else {
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!.width = DensityUtil.dp2px(24F * length)
                itemView.findViewById<FontTextView>(R.id.flexTagText)!!
                    .setPadding(DensityUtil.dp2px(8f), 0, DensityUtil.dp2px(8f), 0)

            }
            itemView.findViewById<FontTextView>(R.id.flexTagText)!!.text = data.labelName

        }

    }
}
