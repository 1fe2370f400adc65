/*
 * Binds each BookResBean to a cover image and reports taps on the whole item to the optional
 * mCallBack; both pager adapters create one per page and set mCallBack before supplying data.
 */
package com.xh.abrustu.highschool.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.bean.BookResBean
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.util.GlideUtils

class HighSchoolBookAdapter :
    BaseQuickAdapter<BookResBean, BaseViewHolder>(R.layout.item_rcv_high_school_home_page_book) {

    interface CallBack {
        fun onBook(bookResBean: BookResBean)
    }

    var mCallBack: CallBack? = null

    override fun convert(holder: BaseViewHolder, item: BookResBean) {
        holder.getView<ImageView>(R.id.iv_book_cover).let {
            // The placeholder is set first so a recycled view does not keep the previous book's
            // cover while bookCoverUrl loads.
            it.setImageResource(R.drawable.bg_border_dcdcdc)
            GlideUtils.loadImage(item.bookCoverUrl, it)
        }

        holder.itemView.shakeClickNoMsg {
            // mCallBack is read at click time, so while it is null taps do nothing.
            mCallBack?.onBook(item)
        }
    }

}
