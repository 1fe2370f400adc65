/*
 * Shows two ranking pages in a pager that can be switched by swiping or by a checkbox. The type
 * list filled in initView and the launching intent's extras go to an adapter. The adapter creates
 * one PKRankContainerFragment per type and stores that type under RANK_TYPE. Swipes update the
 * checkbox and checkbox clicks move the pager, which keeps the two matched.
 */
package com.xh.abrustu.pk

import android.os.Bundle
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.xh.abrustu.R
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.listener.OnImageViewTouchListener
import kotlinx.android.synthetic.main.activity_pk_rank.*
import java.util.HashMap

class PKRankActivity : BaseBrushActivity() {

    /**
     * Rank types to show, one page each. The adapter keeps this same list, so it must be filled
     * before initData creates the adapter.
     */
    var data: MutableList<Int> = mutableListOf()

    override fun initView() {
        super.initView()
        data.clear()
        data.add(1)
        data.add(2)
    }

    class PKRankFragmentPagerAdapter(fm: FragmentManager, typeList: List<Int>, bundle: Bundle?) :
            FragmentStatePagerAdapter(fm) {
        var typeList: List<Int> = arrayListOf()
        var bundle: Bundle? = null
        private var cacheFragmentMap: HashMap<Int, Fragment> = HashMap()

        init {
            // With an empty list, both typeList and bundle keep their defaults, so the extras are
            // dropped too.
            if (typeList.isNotEmpty()) {
                this.typeList = typeList
                this.bundle = bundle
            }
        }

        override fun getItem(position: Int): Fragment {
            // Fragments are cached by position and reused, so arguments are set only once per
            // page.
            var fragment: Fragment? = cacheFragmentMap[position]

            if (fragment == null) {
                fragment = PKRankContainerFragment()
                val bundle = Bundle()
                // For example, position 1 maps to type 2. Extras are copied afterwards, so an
                // extra named RANK_TYPE would overwrite it.
                bundle.putInt("RANK_TYPE", typeList[position])
                this.bundle?.let { bundle.putAll(it) }
                fragment.arguments = bundle

                cacheFragmentMap[position] = fragment
            }

            return fragment
        }

        override fun getCount(): Int {
            return typeList.size
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pk_rank
    }

    override fun initData() {
        super.initData()
        pk_rank_container_pager.adapter = PKRankFragmentPagerAdapter(supportFragmentManager, data, intent.extras)
        // A limit equal to the page count, 2 here, keeps every page alive while swiping.
        pk_rank_container_pager.offscreenPageLimit = data.size
        pk_rank_container_pager.adapter?.notifyDataSetChanged()
        pk_rank_container_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // keep the switch in sync with the selected page
            override fun onPageSelected(position: Int) {
                cb_rank_switch.isChecked = (position != 0)
            }
        })
    }

    override fun initListener() {
        super.initListener()

        iv_back.setOnClickListener { finish() }
        // Checked selects page 1 and unchecked selects page 0. Setting isChecked in onPageSelected
        // does not fire this click listener, so the two never loop.
        cb_rank_switch.setOnClickListener {
            if (it is CheckBox) {
                if (it.isChecked) {
                    pk_rank_container_pager.setCurrentItem(1)
                } else {
                    pk_rank_container_pager.setCurrentItem(0)
                }
            }
        }

        iv_back.setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

}
