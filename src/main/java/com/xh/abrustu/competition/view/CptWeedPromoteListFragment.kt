/*
 * Shows a promotion rank list in a swipe-refreshable RecyclerView, driven by a presenter through
 * the view callbacks it implements. The presenter is built from the fragment arguments.
 * onActivityCreated wires the listeners and then passes any list given earlier through setInitData
 * to presenter.init. The presenter then calls back setTitles, refreshData, updateHeadLayout and
 * the other view methods. refreshData records headLayoutType, which the scroll listener reads to
 * decide whether the floating title bar may appear. The adapter is created on the first
 * refreshData, and that first call also notifies a CptSettlementActivity host.
 */
package com.xh.abrustu.competition.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptWeedPromotionRankAdapter
import com.xh.abrustu.competition.presenter.CptWeedPromoteListPresenter
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.common.base.AppManager
import com.xh.common.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_cpt_weed_promote_list.*
import kotlinx.android.synthetic.main.fragment_cpt_weed_promote_list.view.*

class CptWeedPromoteListFragment : BaseFragment<ICptWeedPromoteListView, CptWeedPromoteListPresenter>(), ICptWeedPromoteListView, View.OnClickListener {

    // Stays null unless setInitData runs before onActivityCreated, which is the only place it is
    // read.
    private var initData: MutableList<MatchRankResponse>? = null
    // Null until the first refreshData, so the scroll listener treats the list as empty until
    // then.
    private var promoteListAdapter: CptWeedPromotionRankAdapter? = null
    // Inflated from vs_empty on first need and kept, because a ViewStub can be inflated only once.
    private var emptyView: View? = null
    // Set by refreshData; only -1 and -2 allow the floating ll_weed_title bar while scrolling.
    private var headLayoutType = 0

    override fun layoutId(): Int {
        return R.layout.fragment_cpt_weed_promote_list
    }

    override fun initView() {

    }

    override fun initPresenter(): CptWeedPromoteListPresenter? {
        // The presenter receives the fragment's arguments bundle directly.
        return CptWeedPromoteListPresenter(arguments)
    }

    override fun showMatchPeopleNum(numStr: String?) {
        // Only the exact text "0" hides the count, and INVISIBLE keeps its space; any other value,
        // null included, is shown as text.
        if ("0" == numStr) {
            tv_people_num.visibility = View.INVISIBLE
        } else {
            tv_people_num.text = numStr
            tv_people_num.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        iv_close.setOnClickListener(this)
        iv_back_to_top.setOnClickListener(this)
        recycler_promote_list.layoutManager = LinearLayoutManager(activity)
        swipe_layout.setColorSchemeResources(R.color.color_swipe_refresh)
        // Pull-to-refresh asks the presenter for data with false; the spinner stops in
        // onRequestRemoteDataFinish.
        swipe_layout.setOnRefreshListener { presenter.requestPromoteListData(false) }
        recycler_promote_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 首个可见条目位置不小于6时显示顶部悬浮标题栏
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // Example: first visible position 7 with type -1 shows the bar, position 7 with
                // type 0 hides it, and position 5 hides it in every mode.
                if (findFirstVisibleItemPosition >= 6 && (headLayoutType == -1 || headLayoutType == -2)) {
                    if (ll_weed_title.visibility != View.VISIBLE) {
                        ll_weed_title.visibility = View.VISIBLE
                    }
                } else {
                    ll_weed_title.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // The back-to-top button is updated only when scrolling settles, not on every
                // scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断首个可见条目是否是第一条，如果是，则不显示返回顶部按钮
                    if (findFirstVisibleItemPosition == 0) {
                        iv_back_to_top.visibility = View.GONE
                    } else {
                        // Null-safe: a missing adapter or an empty list both hide the button.
                        if (!promoteListAdapter?.dataList.isNullOrEmpty()) {
                            iv_back_to_top.visibility = View.VISIBLE
                        } else {
                            iv_back_to_top.visibility = View.GONE
                        }
                    }
                }
            }
        })
        // Called last, so callbacks from the presenter find the listeners and layout manager
        // already set up.
        presenter.init(initData)
    }

    override fun setTitles(roundIndexText: String?, roundName: String?, matchName: String?, nowScene: Int) {
        // A null part is rendered by the string template as the text "null".
        tv_main_title.text = "$roundIndexText $roundName"
        tv_sub_title.text = "$matchName·晋级榜单"
        tv_scene.text = "第${nowScene}场"
    }

    override fun showNextRoundTime(timeStr: String?) {
        if ("0" == timeStr) tv_next_match_time.visibility = View.INVISIBLE else {
            tv_next_match_time.text = timeStr
            tv_next_match_time.visibility = View.VISIBLE
        }
    }

    override fun updateHeadLayout(myOwnDataBean: MatchRankResponse?) {
        /**
         * fight：1 冠亚军决赛，2 季军决赛
         * fight 为空时按 promotionStatus 显示头部图片
         */
        val divisonStatusCode = myOwnDataBean?.fight
        // A non-null fight takes priority; a value other than 1 or 2 only makes iv_user_status
        // visible and leaves its image unchanged.
        if (divisonStatusCode != null) {
            iv_user_status.visibility = View.VISIBLE
            when (divisonStatusCode) {
                1 -> {
                    iv_user_status.setImageResource(R.mipmap.saishi_bangdan_guanya)
                    iv_status_head.setImageResource(R.mipmap.saishi_bangdan_guanyaji_bg)
                }
                2 -> {
                    iv_user_status.setImageResource(R.mipmap.saishi_bangdan_jijun)
                    iv_status_head.setImageResource(R.mipmap.saishi_bangdan_guanyaji_bg)
                }
            }
        } else {
            val promotionStatus = myOwnDataBean?.promotionStatus
            when {
                promotionStatus == 1 -> iv_status_head.setImageResource(R.mipmap.saishi_bangdan_four)
                // Null, 3 and 4 share one image; any other value except 1 falls to the else
                // branch.
                promotionStatus == null || promotionStatus == 3 || promotionStatus == 4 -> iv_status_head.setImageResource(R.mipmap.saishi_bangdan_weicansai)
                else -> iv_status_head.setImageResource(R.mipmap.saishi_bangdan_five)
            }
        }
        // The header is made visible in every branch, though showEmptyView hides it again when the
        // list is empty.
        iv_status_head.visibility = View.VISIBLE
    }

    override fun forbidSwipeRefresh() {
        swipe_layout.isEnabled = false
    }

    override fun onRequestRemoteDataFinish() {
        hideProgress()
        // Ends the pull-to-refresh animation once a remote request completes.
        swipe_layout.isRefreshing = false
    }

    override fun refreshData(data: List<MatchRankResponse>, itemType: Int, headLayoutType: Int) {
        // Saved for the scroll listener before any view work.
        this.headLayoutType = headLayoutType
        if (headLayoutType == -2 || headLayoutType == -1) {
            // In modes -1 and -2 the inline titles row is cleared and the floating bar is labelled
            // instead; setMargins takes pixels, so the 15 is not density scaled.
            layout_titles.removeAllViews()
            val layoutParams = recycler_promote_list.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, 15, 0, 0)
            val layoutTitles = ll_weed_title
            layoutTitles.tv_name_title.visibility = View.VISIBLE
            // itemType 2 labels the column school and 3 labels it class; every other value hides
            // the name column title.
            when (itemType) {
                2 -> layoutTitles.tv_name_title.text = "学校"
                3 -> layoutTitles.tv_name_title.text = "班级"
                else -> layoutTitles.tv_name_title.visibility = View.GONE
            }
        } else {
            val layoutTitles = layout_titles
            layoutTitles.tv_name_title.visibility = View.VISIBLE
            when (itemType) {
                2 -> layoutTitles.tv_name_title.text = "学校"
                3 -> layoutTitles.tv_name_title.text = "班级"
                else -> layoutTitles.tv_name_title.visibility = View.GONE
            }
        }
        // The first call creates and attaches the adapter and notifies the host once; later calls
        // swap the data and redraw the whole list.
        if (promoteListAdapter == null) {
            promoteListAdapter = CptWeedPromotionRankAdapter()
            promoteListAdapter?.dataList = data
            recycler_promote_list.adapter = promoteListAdapter
            promoteListAdapter?.itemType = itemType
            val activity: Activity? = activity
            if (activity is CptSettlementActivity) {
                activity.onPromotionListFragmentDataLoadFinish()
            }
        } else {
            promoteListAdapter?.dataList = data
            promoteListAdapter?.itemType = itemType
            promoteListAdapter?.notifyDataSetChanged()
        }
        // An empty list switches to the empty view; a non-empty one restores the list.
        showEmptyView(data.isEmpty())
    }

    override fun showEmptyView(show: Boolean) {
        // The params object is read and then assigned back without change.
        val params = layout_titles.layoutParams as RelativeLayout.LayoutParams
        if (show) {
            recycler_promote_list.visibility = View.INVISIBLE
            if (emptyView == null) {
                emptyView = vs_empty.inflate()
            }
            emptyView?.visibility = View.VISIBLE
            // An empty result also hides the next-match time and the header image.
            tv_next_match_time.visibility = View.GONE
            iv_status_head.visibility = View.GONE
        } else {
            recycler_promote_list.visibility = View.VISIBLE
            // Null-safe: if no empty list was ever shown, nothing was inflated and nothing
            // changes.
            emptyView?.visibility = View.INVISIBLE
        }
        layout_titles.layoutParams = params
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closing finishes the hosting activity through AppManager.
            com.xh.abrutchrank.R.id.iv_close -> AppManager.getAppManager().finishActivity(activity)
            // Smooth scroll back to the first item; the button then hides once scrolling stops at
            // position 0.
            R.id.iv_back_to_top -> recycler_promote_list.smoothScrollToPosition(0)
        }
    }

    fun setInitData(matchRankResponseList: MutableList<MatchRankResponse>) {
        // Must run before onActivityCreated, or presenter.init receives null.
        initData = matchRankResponseList
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
