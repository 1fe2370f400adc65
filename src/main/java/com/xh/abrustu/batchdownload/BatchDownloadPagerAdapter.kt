/*
 * Serves a fixed list of prebuilt views as ViewPager pages, one per title.
 */
package com.xh.abrustu.batchdownload

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class BatchDownloadPagerAdapter(val viewList: List<View>, titles: Array<CharSequence>): PagerAdapter() {

    var titlesArray = titles

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A View can have only one parent, so it is added only when not already attached, because
        // adding it twice would throw.
        if (viewList[position].parent == null) {
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            container.addView(viewList[position], params)
        }
        return viewList[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * The count follows the titles, so viewList needs at least titlesArray.size views or
     * instantiateItem indexes past its end.
     */
    override fun getCount(): Int {
        return titlesArray.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titlesArray[position]
    }

}
