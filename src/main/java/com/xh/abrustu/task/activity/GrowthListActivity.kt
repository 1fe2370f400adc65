/*
 * Screen with two swipeable pages, a task list and study records, tied to a tab indicator. Its
 * title bar's left image closes the screen, and its right image opens the help center. The nested
 * adapter builds both fragments once and serves them by position.
 */
package com.xh.abrustu.task.activity

import android.util.SparseArray
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.xh.abrustu.R
import com.xh.abrustu.homepage.ui.impl.StudyRecordsFragment
import com.xh.abrustu.task.TaskRouter
import com.xh.abrustu.task.fragment.TaskListFragment
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.ext.show
import com.xh.common.user.UserManager
import com.xh.common.widget.PagerIndicator1

import java.util.ArrayList

class GrowthListActivity : BaseBrushActivity() {

    override fun getLayoutId(): Int = R.layout.activity_growth_list

    override fun initView() {
        super.initView()

        setTitle("成长清单")
        // The help icon is hidden when the user isSchoolFabricated, but its click listener is
        // still attached in initListener.
        findViewById<ImageView>(R.id.rightImage)?.show(!UserManager.getInstance().isSchoolFabricated())
        val adapter = GrowthFragmentAdapter(supportFragmentManager)
        // The adapter must be set before the indicator is bound below, so the indicator sees both
        // pages.
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        findViewById<PagerIndicator1>(R.id.pageIndicator).setViewPager(findViewById(R.id.viewPager))
    }

    override fun initListener() {
        super.initListener()

        leftImage.setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.rightImage).setOnClickListener {
            TaskRouter.nextHelpCenter(context)
        }

    }

    /**
     * Fixed two-page adapter; index 0 in fragments pairs with index 0 in titles, and likewise for
     * index 1.
     */
    class GrowthFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragments: SparseArray<Fragment> = SparseArray()
        private val titles: ArrayList<String> = arrayListOf()

        /**
         * Fragments are created once here and reused for the adapter's lifetime, so getItem hands
         * out the same instance on every call.
         */
        init {
            fragments.put(0, TaskListFragment())
            titles.add("任务")

            fragments.put(1, StudyRecordsFragment())
            titles.add("学习记录")
        }

        override fun getItem(position: Int): Fragment {
            // Positions outside 0..1 would make SparseArray return null, so this relies on
            // getCount limiting the pager to two pages.
            return fragments.get(position)
        }

        override fun getCount(): Int {
            return fragments.size()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

    }

}
