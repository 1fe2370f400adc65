/*
 * Hosts the top-level ranking pager with five fixed tabs, each a RankHeadBean with type 1 to 5.
 * Tab 0 holds a PKRankClassContainerFragment, a nested pager with one page per class, and the
 * other tabs hold a PKRankFragment. Each tab gets its RankHeadBean as a Parcelable under
 * "RANK_FILTER_TYPE", merged with this fragment's arguments. A tap on bg_current_user calls
 * updatePos on the ranking page on screen. For tab 0 that call goes down through the nested pager.
 * hideCurrentUser shows or hides that button and its icon.
 */
package com.xh.abrustu.pk

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.xh.abrustu.R
import com.xh.abrustu.pk.bean.RankHeadBean
import com.xh.brush.fragment.BaseBrushFragment
import com.xh.common.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_pk_rank_container.*
import kotlinx.android.synthetic.main.fragment_pk_rank_container.view.*

class PKRankContainerFragment: BaseBrushFragment() {
    var pKRankFragmentPagerAdapter: PKRankFragmentPagerAdapter? = null
    // Index of the selected tab, set by onPageSelected and read by updatePos to find the visible
    // page.
    var position = 0
    var data : MutableList<RankHeadBean>
    init {
        data = mutableListOf()
    }

    override fun getLayoutId() = R.layout.fragment_pk_rank_container

    override fun initView() {
        super.initView()

        // Clearing first keeps the list at five entries if initView runs again on the same
        // instance.
        data.clear()
        data.add(RankHeadBean("班级", 1))
        data.add(RankHeadBean("年级", 2))
        data.add(RankHeadBean("年级TOP100", 3))
        data.add(RankHeadBean("平台", 4))
        data.add(RankHeadBean("平台TOP100", 5))
    }

    override fun initListener() {
        super.initListener()

        rootView.bg_current_user.setOnClickListener {
            updatePos()
        }

    }

    fun hideCurrentUser(hide: Boolean){
        // Synthetic view lookups give null when no view exists, so callers may call this before
        // the view is created or after it is destroyed.
        if(iv_current_user != null && bg_current_user != null) {
            iv_current_user.visibility = if (hide) View.GONE else View.VISIBLE
            bg_current_user.visibility = if (hide) View.GONE else View.VISIBLE
        }

    }

    private fun updatePos(){
        // instantiateItem returns the fragment the pager already holds for that tab. With the tab
        // at 0 and the nested pager on its second class, the call goes through getCurrentFragement
        // and reaches that class's PKRankFragment.
        val item = pKRankFragmentPagerAdapter?.instantiateItem(pk_rank_view_pager, position)

        if(item is PKRankFragment){
            item.updatePos()
        }else if(item is PKRankClassContainerFragment){
            val classItem = item.getCurrentFragement()
            if(classItem is PKRankFragment){
                classItem.updatePos()
            }
        }

    }


    override fun initData() {
        super.initData()
        pKRankFragmentPagerAdapter = PKRankFragmentPagerAdapter(childFragmentManager, data, arguments)
        pk_rank_view_pager.adapter = pKRankFragmentPagerAdapter
        // Set to 5, the number of tabs, so every tab fragment stays alive and updatePos always
        // finds a live page.
        pk_rank_view_pager.offscreenPageLimit = data.size
        pk_rank_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position : Int, positionOffset: Float, positionOffsetPixels : Int) {

            }

            override fun onPageSelected(position : Int) {
                this@PKRankContainerFragment.position = position
            }
        })
        pKRankFragmentPagerAdapter?.notifyDataSetChanged()
        ViewUtils.fixTabLayoutOnChange(pk_rank_tab_layout)
        // Tab labels come from each RankHeadBean's title through getPageTitle.
        pk_rank_tab_layout.setupWithViewPager(pk_rank_view_pager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PKRankFragmentPagerAdapter(
        fm: FragmentManager,
        subjectList: List<RankHeadBean>,
        bundle: Bundle?
    ): FragmentStatePagerAdapter(fm){

        /**
         * Holds one fragment per tab position so that getItem reuses an instance it has already
         * built.
         */
        private var cacheFragmentMap: HashMap<Int ,Fragment> = HashMap()

        private var rankHeadBeanList : List<RankHeadBean> = ArrayList()
        private var bundle: Bundle? = null
        init {
            if(subjectList.isNotEmpty()){
                rankHeadBeanList = subjectList
                this.bundle = bundle
            }
        }

        override fun getCount() = rankHeadBeanList.size

        override fun getItem(position: Int): Fragment {
            var fragment = cacheFragmentMap[position]
            if (null == fragment) {
                // The first tab shows the per-class pager
                fragment = if(position == 0){
                    PKRankClassContainerFragment()
                }else{
                    PKRankFragment()
                }
                val rankHeadBean = rankHeadBeanList[position]
                val bundle = Bundle()
                // The class container on tab 0 receives this bean too, along with the merged
                // arguments.
                bundle.putParcelable("RANK_FILTER_TYPE", rankHeadBean)
                val paramBundle = this.bundle
                // Copied after the bean, so a "RANK_FILTER_TYPE" entry in the container's
                // arguments would replace the per-tab bean.
                bundle.putAll(paramBundle)
                fragment.arguments = bundle
                cacheFragmentMap[position] = fragment
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {

            // Returns an empty title when there are no tabs and otherwise the tab's title.
            return if(rankHeadBeanList.isEmpty()){
                ""
            }else{
                rankHeadBeanList[position].title
            }

        }

    }
}
