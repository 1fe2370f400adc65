/*
 * Serves ViewPager pages from a list of fragments with optional parallel titles, both swappable
 * through setNewData, which replaces the lists and calls notifyDataSetChanged. getItemId and
 * getItemPosition compare fragment instances by identity, so after a swap the pager drops
 * fragments that are gone and moves the ones that remain.
 */
package com.xh.response.libcommon.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class BaseFragmentPagerAdapter<F : Fragment>(
    fm: FragmentManager,
    var data: List<F> = arrayListOf(),
    var titles: List<String> = arrayListOf()
) : FragmentPagerAdapter(fm) {

    init {
        this.data = data
        this.titles = titles
    }

    constructor(fm: FragmentManager, data: List<F>) : this(fm, data, arrayListOf())

    constructor(fm: FragmentManager) : this(fm, arrayListOf(), arrayListOf())

    fun setNewData() {
        setNewData(arrayListOf(), arrayListOf())
    }

    fun setNewData(data: List<F>) {
        setNewData(data, arrayListOf())
    }

    fun setNewData(data: List<F>, titles: List<String>) {
        this.data = data
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles is shorter than data, the missing titles become empty; for example, three
        // fragments with two titles give "" at position 2.
        return titles.getOrNull(position) ?: ""
    }

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter builds its fragment tag from this id, so a different instance
        // placed at the same position gets a new id instead of the old fragment being reused by
        // position.
        return System.identityHashCode(data[position]).toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Uses reference equality: a fragment dropped by setNewData gets POSITION_NONE and its
        // page is destroyed, while a kept fragment reports its new index.
        val index = data.indexOfFirst { it === `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

}
