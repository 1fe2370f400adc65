/*
 * Shows a tabbed pager with one ranking page for each class in the list that initView loads from
 * PaperDBManager.getStudentAllClass(). initData builds the adapter from that list and this
 * fragment's arguments, then hands it to the ViewPager and TabLayout, so it relies on initView
 * having filled data first. A page listener stores the selected index in position. Each page is a
 * PKRankFragment whose arguments hold its class id under "CLASS_ID_TYPE" plus every container
 * argument. getCurrentFragement lets a parent reach the page now on screen.
 */
package com.xh.abrustu.pk

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.xh.abrustu.R
import com.xh.brush.fragment.BaseBrushFragment
import com.xh.common.bean.StudentClassInfoDtoEntity
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_pk_rank_class_container.*

class PKRankClassContainerFragment: BaseBrushFragment() {
    var pKRankFragmentPagerAdapter: PKRankFragmentPagerAdapter? = null
    // Written only by onPageSelected, so it stays 0 until the user picks another page.
    var position = 0
    var data : MutableList<StudentClassInfoDtoEntity>
    init {
        data = mutableListOf()
    }

    override fun getLayoutId() = R.layout.fragment_pk_rank_class_container

    override fun initView() {
        super.initView()
        // Replaces the empty list set in init; initData passes this list to the adapter.
        data = PaperDBManager.getStudentAllClass()
    }

    override fun initListener() {
        super.initListener()
    }


    override fun initData() {
        super.initData()
        pKRankFragmentPagerAdapter = PKRankFragmentPagerAdapter(childFragmentManager, data, arguments)
        pk_rank_view_pager.adapter = pKRankFragmentPagerAdapter
        // A limit equal to the page count keeps every class page alive. With 4 classes, no page is
        // destroyed while swiping. With no classes the value is 0, which ViewPager raises to its
        // default of 1.
        pk_rank_view_pager.offscreenPageLimit = data.size
        pk_rank_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position : Int, positionOffset: Float, positionOffsetPixels : Int) {

            }

            override fun onPageSelected(position : Int) {
                this@PKRankClassContainerFragment.position = position
            }
        })
        pKRankFragmentPagerAdapter?.notifyDataSetChanged()
        ViewUtils.fixTabLayoutOnChange(pk_rank_tab_layout)
        // Tabs are built from the adapter's getPageTitle, which gives each class name.
        pk_rank_tab_layout.setupWithViewPager(pk_rank_view_pager)
    }

    // The pager's current item is asked from the adapter through instantiateItem, which returns
    // the instance the pager already holds for that page, also after a restore, so callers reach
    // the page on screen rather than a new one.
    fun getCurrentFragement() = pk_rank_view_pager?.let { pager ->
        pKRankFragmentPagerAdapter?.instantiateItem(pager, pager.currentItem) as? Fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PKRankFragmentPagerAdapter(
        fm: FragmentManager,
        studentInfoList: List<StudentClassInfoDtoEntity>,
        bundle: Bundle?
    ): FragmentStatePagerAdapter(fm){

        /**
         * Keyed by page position. getItem returns the fragment stored here instead of building a
         * new one for that position.
         */
        private var cacheFragmentMap: HashMap<Int ,Fragment> = HashMap()

        private var rankHeadBeanList : List<StudentClassInfoDtoEntity> = ArrayList()
        private var bundle: Bundle? = null
        init {
            // With an empty list the container arguments are not kept either, and getCount is 0.
            if(studentInfoList.isNotEmpty()){
                rankHeadBeanList = studentInfoList
                this.bundle = bundle
            }
        }

        override fun getCount() = rankHeadBeanList.size

        override fun getItem(position: Int): Fragment {
            var fragment = cacheFragmentMap[position]
            if (null == fragment) {
                fragment = PKRankFragment()
                val rankHeadBean = rankHeadBeanList[position]
                val bundle = Bundle()
                bundle.putString("CLASS_ID_TYPE", rankHeadBean.classId.toString())
                val paramBundle = this.bundle
                // Added after the class id, so a "CLASS_ID_TYPE" key in the container's arguments
                // would replace the per-class value.
                bundle.putAll(paramBundle)
                fragment.arguments = bundle
                cacheFragmentMap[position] = fragment
            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {

            // Returns an empty title when there are no classes and otherwise the class name at
            // that position.
            return if(rankHeadBeanList.isEmpty()){
                ""
            }else{
                rankHeadBeanList[position].className
            }

        }

    }
}
