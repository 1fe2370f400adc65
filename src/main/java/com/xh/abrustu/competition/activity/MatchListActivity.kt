/*
 * Shows a refreshable list of matches that the presenter loads and hands back through setMatchs
 * and notify. A load is requested on every resume, on pull-to-refresh and on a tap on the empty
 * view. The adapter is built once, on the first non-empty result, and later results reuse it. Item
 * actions from the adapter come back through the CallBack methods and are passed to the presenter.
 * The presenter's pause and destroy hooks run in onPause and onDestroy.
 */
package com.xh.abrustu.competition.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.MatchItemAdapter
import com.xh.abrustu.competition.presenter.MatchListPresenter
import com.xh.common.base.BaseActivity
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.util.OnClickHelper
import com.xh.common.util.Utils

import kotlinx.android.synthetic.main.activity_match.*

class MatchListActivity: BaseActivity<IMatchListView, MatchListPresenter>(), IMatchListView, MatchItemAdapter.CallBack<MatchItemAdapter.State>{

    override fun initPresenter(): MatchListPresenter = MatchListPresenter()

    // Stays null until setMatchs gets a non-empty list, so notify does nothing before then.
    private var adapter: MatchItemAdapter? = null

    override fun initView() {
        OnClickHelper.setOnClickListener(iv_back) {
            finish()
        }
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh))
        refresh.setOnRefreshListener { presenter.getDatas() }
        recycle.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and on every return to the screen, so the list is reloaded after
        // any visit elsewhere.
        presenter.getDatas()
    }

    override fun onPause() {
        super.onPause()
        presenter.onpause()
    }

    override fun setMatchs(matchs: List<PKMatch>, nowTime: Long) {
        // Stops the refresh spinner for both empty and non-empty results.
        refresh.isRefreshing = false
        if (Utils.isListEmpty(matchs)){
            empty.visibility = View.VISIBLE
            refresh.visibility = View.GONE
            // The listener is set again on each empty result, and a tap retries the load.
            OnClickHelper.setOnClickListener(empty) {
                presenter.getDatas()
            }
        }else{
            empty.visibility = View.GONE
            refresh.visibility = View.VISIBLE
            if (adapter == null){
                adapter = MatchItemAdapter(matchs, this)
                // The time is set before the adapter is attached to the list, and before
                // notifyList in the reuse branch.
                adapter?.checkTime(nowTime)
                recycle.adapter = adapter
            }else{
                adapter?.checkTime(nowTime)
                adapter?.notifyList(matchs)
            }
        }
    }

    // When isDelete is true, only the row at position is removed. Otherwise the whole list is
    // redrawn.
    override fun notify(position:Int, isDelete: Boolean) {
        if (adapter != null){
            if (isDelete){
                adapter?.remove(position)
            }else{
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun addItem(t: MatchItemAdapter.State) {
        presenter.addItem(t)
    }

    override fun onDestroy() {
        presenter.ondestroy()
        super.onDestroy()
    }

    /**
     * 进入篇章对战明细页
     */
    override fun next(match: PKMatch) {
        presenter.toDetail(match)
    }

    override fun toCptMatch(matchId:String, sceneEndTime:Long, type:Int,
                                     roundNumber: Int, sceneNumber: Int, lateJoin: Boolean?) {
        // A null lateJoin is passed as false.
        presenter.toCptMatch(matchId,sceneEndTime,type ,roundNumber ,sceneNumber , lateJoin?:false)
    }

    override fun signCommitment(matchId: String, roundNumber: Int, type: Int) {
        presenter.nextCommitmentLetter(this, matchId, roundNumber, type)
    }

    override fun getLayoutResId(): Int = R.layout.activity_match

    override fun isNeedHeadView(): Boolean = false


}
