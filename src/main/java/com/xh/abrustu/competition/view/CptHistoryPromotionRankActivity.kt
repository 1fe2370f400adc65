/*
 * Hosts the historical promotion ranking list in a single fragment chosen by the launch intent's
 * competition pattern, and passes the intent extras on as that fragment's arguments.
 */
package com.xh.abrustu.competition.view

import androidx.fragment.app.Fragment

import com.xh.abrustu.competition.presenter.CptHistoryPromotionRankPresenter
import com.xh.abrustu.pk.TdConfig
import com.xh.common.base.BaseActivity
import com.xh.view.R

class CptHistoryPromotionRankActivity : BaseActivity<ICptHistoryPromotionRankView, CptHistoryPromotionRankPresenter>(), ICptHistoryPromotionRankView {

    override fun initPresenter(): CptHistoryPromotionRankPresenter {
        return CptHistoryPromotionRankPresenter()
    }

    override fun getLayoutResId(): Int {
        return com.xh.abrustu.R.layout.activity_history_promotion_rank
    }

    override fun initView() {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // A missing pattern extra counts as integral. Only the knockout pattern gets
        // CptWeedPromoteListFragment, and every other value gets CptPromoteListFragment.
        val fragment: Fragment =
            if (intent.getIntExtra("pattern", TdConfig.PATTERN_INTEGRAL) == TdConfig.PATTERN_KNOCKOUT)
                CptWeedPromoteListFragment()
            else CptPromoteListFragment()
        fragment.arguments = intent.extras
        transaction.replace(R.id.layout_container, fragment)
        // commitAllowingStateLoss lets the swap go through even if state was already saved.
        transaction.commitAllowingStateLoss()
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }
}
