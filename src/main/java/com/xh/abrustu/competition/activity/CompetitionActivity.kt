/*
 * Shows a pull-to-refresh list of competitions, using a presenter. initView hands the launch
 * extras to the presenter's init, and the presenter reports back through refreshTitle and
 * refreshUI. Refresh gestures and empty-view taps ask the presenter to reload with getDatas. Taps
 * on list items come back through the adapter's CallBack as next and are passed on to the
 * presenter.
 */
package com.xh.abrustu.competition.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CompetitionItemAdapter
import com.xh.abrustu.competition.bean.Competition
import com.xh.abrustu.competition.presenter.CompetitionPresenter
import com.xh.common.base.BaseActivity
import com.xh.common.util.OnClickHelper
import com.xh.common.util.Utils
import kotlinx.android.synthetic.main.activity_competition.*

class CompetitionActivity: BaseActivity<ICompetitionView, CompetitionPresenter>(),ICompetitionView,CompetitionItemAdapter.CallBack {

    override fun initPresenter(): CompetitionPresenter {
        return CompetitionPresenter()
    }

    private var adapter: CompetitionItemAdapter? = null

    override fun initView(){
        OnClickHelper.setOnClickListener(iv_back) {
            finish()
        }

        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh))
        /*刷新*/
        refresh.setOnRefreshListener {
            (presenter as CompetitionPresenter).getDatas()
        }
        ContextCompat.getColor(this, R.color.white)

        recycle.layoutManager = LinearLayoutManager(this)

        val intent = intent
        // The presenter is initialised only when the intent carries extras.
        if (null != intent) {
            val bundle = intent.extras
            if (null != bundle) {
                (presenter as CompetitionPresenter).init(bundle)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_competition
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun refreshTitle(title: String) {
        // Titles longer than 12 characters are cut, so a 15-character title shows its first 12
        // characters followed by "...".
        if(title.length > 12){
            txt_title.text = title.substring(0,12) + "..."
        }else{
            txt_title.text = title
        }

    }

    override fun refreshUI(competitions: List<Competition>, roundn: Int, scenen: Int) {
        // Stops the refresh spinner whenever a result arrives, whether the list is empty or not.
        refresh.isRefreshing = false
        if (Utils.isListEmpty(competitions)) {
            empty.visibility = View.VISIBLE
            parent_list.visibility = View.GONE

            // Tapping the empty view retries the load.
            OnClickHelper.setOnClickListener(empty) {
                (presenter as CompetitionPresenter).getDatas()
            }
        } else {
            empty.visibility = View.GONE
            parent_list.visibility = View.VISIBLE

            // The adapter is created only once, with the first roundn and scenen. Later calls pass
            // only the new list to notifyList, so those two values stay as first given.
            if (adapter == null) {
                adapter = CompetitionItemAdapter(competitions, roundn, scenen, this)
                recycle.adapter = adapter
            } else {
                adapter!!.notifyList(competitions)
            }
        }
    }

    // Passes the tapped item's round, match type and scene on to the presenter.
    override fun next(t: Competition) {
        (presenter as CompetitionPresenter).nextCptReportCard(t.roundNumber, t.matchType, t.sceneNumber)
    }

}
