/*
 * A two-page pager with the wrong-question history on page 0 and the collected questions on page
 * 1. getItem creates each page's fragment lazily, gives it the grade as an argument and caches it
 * by position, so later calls for the same page return the same instance.
 */
package com.xh.abrustu.homepage.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homepage.ui.impl.SubjectCollectListFragment
import com.xh.abrustu.homepage.ui.impl.SubjectWrongListFragment

class SubjectWrongCollectFragAdapter(fm: FragmentManager, val grade: Int) :
        FragmentPagerAdapter(fm) {

    private val fragmentArray = SparseArray<Fragment>()

    override fun getPageTitle(position: Int): String {
        AppMethodBeat.i(6204)
        // Position 0 gets the wrong-history title, and every other position gets the collect
        // title.
        return (if (position == 0) "错题历史" else "收藏题目").also {
            AppMethodBeat.o(6204)
        }
    }

    override fun getItem(position: Int): Fragment {
        AppMethodBeat.i(6203)
        // Cache misses create a fragment: position 0 gets the wrong list and any other position
        // the collect list. getCount keeps positions to 0 and 1.
        return (fragmentArray[position]
                ?: (if (position == 0) SubjectWrongListFragment() else SubjectCollectListFragment())
                        .apply {
                            arguments = Bundle().apply {
                                putInt("KEY_STUDENT_GRADE", grade)
                            }
                            fragmentArray.put(position, this)
                        }).also {
            AppMethodBeat.o(6203)
        }
    }

    override fun getCount(): Int = 2
}
