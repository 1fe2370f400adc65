/*
 * Builds ViewPager pages, each a RecyclerView listing one group of books through its own
 * HighSchoolBookAdapter, with every inner adapter sharing the callback given to the constructor.
 */
package com.xh.abrustu.highschool.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.bean.BookResBean
import com.xh.response.libcommon.base.adapter.BaseViewPagerAdapter

class HighSchoolBookViewPageAdapter(val callBack: HighSchoolBookAdapter.CallBack? = null) :
    BaseViewPagerAdapter<List<BookResBean>>() {

    override fun newView(
        item: List<BookResBean>?,
        position: Int,
        container: ViewGroup?,
        layoutInflater: LayoutInflater?
    ): View {
        // Inflating with a null parent means the page root gets no layout params from the
        // container; layoutInflater must be non-null or this throws.
        val itemView = layoutInflater!!.inflate(R.layout.vp_high_school_home_book, null)
        itemView.findViewById<RecyclerView>(R.id.rcv_book).let {
            val adapter = HighSchoolBookAdapter().apply {
                mCallBack = callBack
            }
            it.adapter = adapter
            // The empty view is registered before the data, so a page with no books shows that
            // layout.
            adapter.setEmptyView(R.layout.view_empty_high_school_home_page_book)
            adapter.setNewInstance(item as MutableList<BookResBean>?)
        }
        return itemView
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
     * so all pages are rebuilt with the new lists instead of being kept.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
