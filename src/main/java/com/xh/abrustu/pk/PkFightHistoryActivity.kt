/*
 * Shows a player's fight history as tabs, one per subject. initData builds two fixed PkHistoryBean
 * tabs (subject ids 0 and 3) and hands them to FightHistoryFragmentPagerAdapter. The adapter
 * creates one FightHistoryFragment per tab and passes that tab's bean in its arguments. Each
 * fragment requests pages of 20 records for its subjectId through PkGameApiImpl and feeds the
 * results to its refresh controller. Tapping view type 1 in a row opens the school report for that
 * record's pkId.
 */
package com.xh.abrustu.pk

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.PkGameApiImpl
import com.xh.abrustu.networkapi.entity.FightHistoryBean
import com.xh.abrustu.pk.adapter.FightHistoryListAdapter
import com.xh.abrustu.pk.bean.PkHistoryBean
import com.xh.abrustu.pk.router.PkRouter
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.brush.fragment.refresh.BaseRefreshAbsListControllerFragment
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.util.ViewUtils
import com.xh.common.widget.EmptyView
import kotlinx.android.synthetic.main.activity_fight_history.*

/**
 * 对战历史
 */
class PkFightHistoryActivity : BaseBrushActivity() {

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        iv_back.setOnClickListener { finish() }
        iv_back.setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

    override fun initData() {
        super.initData()
        PaperDBManager.read("SUBJECT_CONFIG")
        val list = mutableListOf<PkHistoryBean>()
        list.add(PkHistoryBean("全部", 0))
        list.add(PkHistoryBean("英语", 3))
        fight_history_view_pager.adapter = FightHistoryFragmentPagerAdapter(supportFragmentManager, list)
        // Setting the limit to the tab count keeps every tab's fragment alive, so switching tabs
        // does not rebuild a list and reload it. With two tabs the limit is 2.
        fight_history_view_pager.offscreenPageLimit = list.size
        fight_history_view_pager.adapter?.notifyDataSetChanged()
        ViewUtils.fixTabLayoutOnChange(fight_history_tab_layout)
        // Tab labels come from the adapter's getPageTitle, which returns each bean's title.
        fight_history_tab_layout.setupWithViewPager(fight_history_view_pager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fight_history;
    }

    class FightHistoryFragmentPagerAdapter(
        fm: FragmentManager,
        subjectList: MutableList<PkHistoryBean>
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Holds built fragments by position, so a repeated getItem for the same position returns
         * the same instance and does not create a new one with fresh arguments.
         */
        private var cacheFragmentMap = hashMapOf<Int, Fragment>()

        var subjectList: MutableList<PkHistoryBean> = mutableListOf()

        /**
         * An empty list is ignored and the adapter keeps its own empty list. In that case getCount
         * returns 0 and getItem is never asked for a page.
         */
        init {
            if (subjectList.isNotEmpty()) {
                this.subjectList = subjectList
            }
        }

        override fun getCount(): Int {
            return subjectList.size
        }

        override fun getItem(position: Int): Fragment {
            var fragment = cacheFragmentMap[position]
            if (null == fragment) {
                fragment = FightHistoryFragment()
                val data = subjectList[position]
                val bundle = Bundle()
                // This key must match the one that FightHistoryFragment.initView reads back.
                bundle.putParcelable("KEY_PK_HISTORY", data)
                fragment.arguments = bundle
                cacheFragmentMap[position] = fragment

            }
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            if (subjectList.isNullOrEmpty()) {
                return ""
            }
            return subjectList[position].title
        }
    }


    class FightHistoryFragment : BaseRefreshAbsListControllerFragment<FightHistoryBean>() {
        private var fightHistoryListAdapter: FightHistoryListAdapter? = null
        private var pkHistoryBean: PkHistoryBean? = null
        /**
         * The page to request next. It starts at 1 and is overwritten by the refresh listener
         * before each request.
         */
        private var currentPage = 1;
        override fun createAdapter(): IListAdapter<FightHistoryBean> {
            fightHistoryListAdapter = FightHistoryListAdapter(context)
            return fightHistoryListAdapter!!
        }

        override fun initView() {
            super.initView()
            // If no bean was passed in, pkHistoryBean stays null and getRecordList sends nothing.
            pkHistoryBean = arguments?.getParcelable("KEY_PK_HISTORY")
            // Pull-down refresh does not start on its own here. The first load comes from
            // onLazyLoadData instead.
            refreshController.isAutoPullDownRefresh = false
            refreshController.setEmptyView(EmptyView(activity))
            refreshController.setMoreViewBackgroundResource(Utils.getColor(activity, android.R.color.transparent))
            refreshController.setMoreTextViewColor(Utils.getColor(activity, R.color.white))
            refreshController.setNoMoreDataTips("只显示近14天的对战记录")

        }

        override fun initListener() {
            super.initListener()
            fightHistoryListAdapter?.setOnItemChildViewClickListener { view, position, viewType, data ->
                val item = fightHistoryListAdapter?.getItem(position)
                // Only view type 1 does anything. Other child clicks are ignored.
                when (viewType) {
                    1 -> { PkRouter.nextPkSchoolReport(activity, item?.pkId, "") }
                }
            }
            setOnRefreshPageListener { page ->
                currentPage = page
                getRecordList()
            }
        }

        override fun onLazyLoadData() {
            super.onLazyLoadData()
            // The first page loads only while currentPage is still 1. A lazy-load after further
            // paging does not restart the list.
            if (currentPage == 1) {
                getRecordList()
            }
        }

        private fun getRecordList() {
            // run exposes the bean's subjectId. A null bean skips both the loader and the request.
            pkHistoryBean?.run {
                showLoader()
                PkGameApiImpl.getPkGameApi()
                    .getPkGameHistoryData("", subjectId, currentPage, 20, object : AbstractOnApiListener<List<FightHistoryBean>?>() {
                        override fun onSuccess(data: List<FightHistoryBean>?) {
                            // closeLoader is called in both callbacks, so the loader shown before
                            // the request is dismissed on success and on failure.
                            closeLoader()
                            refreshController.refreshComplete(data)
                        }

                        override fun onError(bean: RequestFailBean?) {
                            closeLoader()
                            // The controller only receives a bare Exception. The server's failure
                            // details go to Utils.httpFailed.
                            refreshController.refreshError(Exception())
                            Utils.httpFailed(activity, bean)
                        }

                    })
            }

        }
        override fun getLayoutId(): Int {
            return R.layout.fragment_fight_history;
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
