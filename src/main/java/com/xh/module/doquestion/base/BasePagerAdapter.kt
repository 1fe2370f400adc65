/*
 * PagerAdapter base that holds a mutable list of items and leaves page creation to bindView. Every
 * change to the list calls notifyDataSetChanged. Because getItemPosition always reports
 * POSITION_NONE, each notify makes the ViewPager destroy and rebuild all its pages.
 */
package com.xh.module.doquestion.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

abstract class BasePagerAdapter<E>(val context: Context) : PagerAdapter() {

    protected var mList = mutableListOf<E>()

    protected var mInflater: LayoutInflater = LayoutInflater.from(context)

    fun getList(): MutableList<E> = mList

    fun setList(data: MutableList<E>?) {
        data?.let {
            // A null list is ignored. Otherwise the caller's list object is held directly, so
            // later changes to it by the caller affect the adapter.
            mList = it
            notifyDataSetChanged()
        }
    }

    fun append(item: E?) {
        item?.let {
            mList.add(it)
            notifyDataSetChanged()
        }
    }

    fun append(data: List<E>?) {
        data?.let {
            // An empty list returns early, so no redundant refresh happens.
            if (it.isEmpty()) {
                return
            }
            mList.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun remove(position: Int) {
        // removeAt throws for a position outside 0 until size.
        mList.removeAt(position)
        notifyDataSetChanged()
    }

    fun clear() {
        mList.clear()
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions yield null instead of throwing.
     */
    fun getItem(position: Int) = if (position in mList.indices) mList[position] else null

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Assumes bindView returned a View added to the container; isViewFromObject relies on the
        // same object.
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return bindView(container, position)
    }

    abstract fun bindView(container: ViewGroup, position: Int): Any
}
