/*
 * Shows the ranked list of those promoted from a competition round; the presenter computes the
 * content and pushes it back through the view interface methods here. onActivityCreated wires the
 * close and back-to-top buttons, the list layout manager, swipe refresh and a scroll listener,
 * then hands the data stored by setInitData to the presenter's init. The presenter then sets the
 * titles, the next-round time, the header status image and the list rows. refreshData builds the
 * adapter on its first call and reuses it after that. It also toggles the empty state, which
 * re-anchors the background and the title row.
 */
package com.xh.abrustu.competition.view

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptPromotionRankAdapter
import com.xh.abrustu.competition.presenter.CptPromoteListPresenter
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.common.base.AppManager
import com.xh.common.base.BaseFragment
import com.xh.common.widget.FontTextView

class CptPromoteListFragment : BaseFragment<ICptPromoteListView, CptPromoteListPresenter>(), ICptPromoteListView, View.OnClickListener {

    /**
     * Read only once, by the presenter's init in onActivityCreated, so a value set after that
     * never reaches the presenter.
     */
    private var initData: RoundRankResponse? = null
    /**
     * Stays null until the first refreshData; the scroll listener treats null the same as an empty
     * list.
     */
    private var promoteListAdapter: CptPromotionRankAdapter? = null
    /**
     * Kept after the first inflate because a ViewStub can be inflated only once.
     */
    private var emptyView: View? = null

    override fun initPresenter(): CptPromoteListPresenter {
        // The fragment's arguments bundle goes to the presenter unchanged and may be null.
        return CptPromoteListPresenter(arguments)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_cpt_promote_list
    }

    override fun initView() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back_to_top).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setColorSchemeResources(R.color.color_swipe_refresh)
        // Pull-to-refresh asks the presenter to reload with false; onRequestRemoteDataFinish later
        // clears the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener { (presenter as CptPromoteListPresenter).requestPromoteListData(false) }
        requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                // The cast relies on the LinearLayoutManager set a few lines above.
                val firstItemPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Only acts once scrolling settles: back-to-top hides at position 0 or when there
                // are no rows, and shows otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstItemPosition == 0) {
                        requireView().findViewById<ImageView>(R.id.iv_back_to_top).visibility = View.GONE
                    } else {
                        if (promoteListAdapter?.dataList.isNullOrEmpty()) {
                            requireView().findViewById<ImageView>(R.id.iv_back_to_top).visibility = View.GONE
                        } else {
                            requireView().findViewById<ImageView>(R.id.iv_back_to_top).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        (presenter as CptPromoteListPresenter).init(initData)
    }

    override fun setTitles(roundIndexText: String?, roundName: String?, matchName: String?) {
        // String templates render a null argument as the text "null".
        requireView().findViewById<FontTextView>(R.id.tv_main_title).text = "$roundIndexText $roundName"
        requireView().findViewById<TextView>(R.id.tv_sub_title).text = "$matchName·晋级榜单"
    }

    override fun showNextRoundTime(timeStr: String?) {
        // INVISIBLE rather than GONE keeps the view's space, so views anchored below it do not
        // move.
        requireView().findViewById<TextView>(R.id.tv_next_match_time).visibility = if (timeStr.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        if (!timeStr.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_next_match_time).text = timeStr
        }
    }

    override fun updateHeadLayout(myOwnDataBean: MatchRankResponse?) {
        val promotionStatus = myOwnDataBean?.promotionStatus
        // Status 1 selects saishi_bangdan_four; null, 3 or 4 select saishi_bangdan_weicansai; any
        // other value, such as 2, selects saishi_bangdan_five.
        if (promotionStatus == null || promotionStatus != 1) {
            if (promotionStatus == null || promotionStatus == 3 || promotionStatus == 4) {
                requireView().findViewById<ImageView>(R.id.iv_status_head).setImageResource(R.mipmap.saishi_bangdan_weicansai)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_status_head).setImageResource(R.mipmap.saishi_bangdan_five)
            }
        } else {
            requireView().findViewById<ImageView>(R.id.iv_status_head).setImageResource(R.mipmap.saishi_bangdan_four)
        }
        // The header image is made visible whichever status was matched.
        requireView().findViewById<ImageView>(R.id.iv_status_head).visibility = View.VISIBLE
    }

    override fun forbidSwipeRefresh() {
        // Nothing in this class enables the swipe layout again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isEnabled = false
    }

    override fun onRequestRemoteDataFinish() {
        hideProgress()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout).isRefreshing = false
    }

    override fun refreshData(data: List<MatchRankResponse>, sameSchool: Boolean) {
        // The header row is rebuilt on every call: the school title layout when sameSchool is
        // false, the class title layout when it is true.
        requireView().findViewById<LinearLayout>(R.id.layout_titles).removeAllViews()
        if (!sameSchool) {
            layoutInflater.inflate(R.layout.layout_promote_title_school, requireView().findViewById<LinearLayout>(R.id.layout_titles))
        } else {
            layoutInflater.inflate(R.layout.layout_promote_title_class, requireView().findViewById<LinearLayout>(R.id.layout_titles))
        }
        // The first call creates the adapter, attaches it and notifies the host only if the host
        // is a CptSettlementActivity. Later calls swap the rows and call notifyDataSetChanged, so
        // that notice is sent once per adapter.
        if (this.promoteListAdapter == null) {
            this.promoteListAdapter = CptPromotionRankAdapter()
            promoteListAdapter?.let {
                it.dataList = data
                it.isSameSchool = sameSchool
            }
            requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).adapter = promoteListAdapter

            (activity as? CptSettlementActivity)?.onPromotionListFragmentDataLoadFinish()
        } else {
            promoteListAdapter?.let {
                it.dataList = data
                it.isSameSchool = sameSchool
                it.notifyDataSetChanged()
            }
        }
        // A zero-length result, for example a round with no promotions, switches to the empty
        // state.
        showEmptyView(data.isEmpty())
    }

    override fun showEmptyView(show: Boolean) {
        // Both params objects are edited and then assigned back at the end, so the changed anchors
        // trigger a new layout.
        val rlLayoutParams = requireView().findViewById<ImageView>(R.id.iv_background).layoutParams as RelativeLayout.LayoutParams
        val linLayoutTitlesParams = requireView().findViewById<LinearLayout>(R.id.layout_titles).layoutParams as RelativeLayout.LayoutParams
        if (show) {
            requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).visibility = View.INVISIBLE
            if (emptyView == null) {
                emptyView = requireView().findViewById<ViewStub>(R.id.vs_empty).inflate()
            }
            emptyView?.visibility = View.VISIBLE
            // When the list is empty, the background and the title row sit below the subtitle;
            // otherwise they sit below the next-match time text. Adding BELOW again replaces the
            // earlier anchor.
            rlLayoutParams.addRule(RelativeLayout.BELOW, requireView().findViewById<TextView>(R.id.tv_sub_title).id)
            linLayoutTitlesParams.addRule(RelativeLayout.BELOW, requireView().findViewById<TextView>(R.id.tv_sub_title).id)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).visibility = View.VISIBLE
            // Uses a safe call because the stub may never have been inflated if no empty result
            // has arrived yet.
            emptyView?.visibility = View.INVISIBLE
            rlLayoutParams.addRule(RelativeLayout.BELOW, requireView().findViewById<TextView>(R.id.tv_next_match_time).id)
            linLayoutTitlesParams.addRule(RelativeLayout.BELOW, requireView().findViewById<TextView>(R.id.tv_next_match_time).id)
        }
        requireView().findViewById<ImageView>(R.id.iv_background).layoutParams = rlLayoutParams
        requireView().findViewById<LinearLayout>(R.id.layout_titles).layoutParams = linLayoutTitlesParams
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back_to_top -> requireView().findViewById<RecyclerView>(R.id.recycler_promote_list).smoothScrollToPosition(0)
            // Close finishes the hosting activity through AppManager rather than popping the
            // fragment.
            R.id.iv_close -> AppManager.getAppManager().finishActivity(activity)
        }
    }

    /**
     * Must be called before onActivityCreated, because that is the only point where initData is
     * read.
     */
    fun setInitData(data: RoundRankResponse) {
        this.initData = data
    }
}
