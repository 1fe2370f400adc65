/*
 * Binds the same book pages as HighSchoolBookViewPageAdapter, but as a BaseQuickAdapter item whose
 * data is one list of books per page.
 */
package com.xh.abrustu.highschool.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.bean.BookResBean

class HighSchoolBookViewPageAdapterV2(val callBack: HighSchoolBookAdapter.CallBack? = null) :
    BaseQuickAdapter<List<BookResBean>, BaseViewHolder>(R.layout.vp_high_school_home_book) {

    override fun convert(holder: BaseViewHolder, item: List<BookResBean>) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rcv_book)
        recyclerView.let {
            // A fresh inner adapter is made on each bind, including for recycled holders, so
            // nothing from a previous page's list carries over.
            val adapter = HighSchoolBookAdapter().apply {
                mCallBack = callBack
            }
            it.adapter = adapter
            adapter.setEmptyView(R.layout.view_empty_high_school_home_page_book)
            // An empty list shows the empty layout registered on the line before.
            adapter.setNewInstance(item as MutableList<BookResBean>?)
        }
    }
}
