package com.xh.response.libcommon.base.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class BaseViewPagerAdapter<T> : PagerAdapter() {
    private val mViews: SparseArray<View> = SparseArray()
    private var mData: List<T>? = null

    fun setNewData(mData: List<T>?) {
        this.mData = mData
        mViews.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Null data counts as empty.
        return if (mData == null) 0 else mData!!.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Pages are rebuilt whenever the data set changes.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Views are cached per position and reused on later instantiation
        var view = mViews[position]
        if (view == null) {
            val item = getItem(position)
            view = newView(item, position, container, LayoutInflater.from(container.context))
            // setNewData clears the cache, so newView runs at most once per position per data set.
            mViews.put(position, view)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The view leaves the container but stays cached for reuse.
        container.removeView(`object` as View)
    }

    abstract fun newView(item: T?, position: Int, container: ViewGroup?, layoutInflater: LayoutInflater?): View

    fun getItem(position: Int): T? {
        // Out-of-range positions and null data give null, so newView must accept a null item.
        return if (mData == null) null else mData!!.getOrNull(position)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view itself as the page key.
        return view === `object`
    }
}
