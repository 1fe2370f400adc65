/*
 * Runs the settlement screen between competition rounds, driven by a presenter that is built from
 * the intent extras and calls back through the ICptSettlementView methods. Those callbacks set the
 * titles and status, run a minute/second countdown and then a five-step image countdown, show
 * retry dialogs, and route onward. When rank data arrives, a promotion list fragment is added to
 * layout_container. Once onPromotionListFragmentDataLoadFinish runs, the refresh layout is removed
 * and back navigation is unlocked. initView calls the presenter's init only after the views and
 * animator are ready.
 */
package com.xh.abrustu.competition.view

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import com.xh.abrustu.R
import com.xh.abrustu.competition.presenter.CptSettlementPresenter
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.networkapi.entity.MatchRankResponse
import com.xh.abrustu.networkapi.entity.RoundRankResponse
import com.xh.abrustu.pk.TdConfig
import com.xh.abrustu.pk.view.CptReConnectDialog
import com.xh.common.base.AppManager
import com.xh.common.base.BaseActivity
import com.xh.common.util.DialogUtil
import com.xh.common.util.CustomToastUtil
import kotlinx.android.synthetic.main.activity_cpt_settlement.*

class CptSettlementActivity: BaseActivity<ICptSettlementView, CptSettlementPresenter>(), ICptSettlementView {
    private var anim: AnimationDrawable? = null

    private var reGetQuestionContentDialog: CptRetryDialog? = null
    private var reConnectDialog: CptReConnectDialog? = null

    // Ordered from five down to zero, so the index passed to on5SecondsCountdown picks the image
    // directly and lastIndex (5) is the zero image.
    private val countDownImages = intArrayOf(
            R.mipmap.img_pk_big_five_red,
            R.mipmap.img_pk_big_four_red,
            R.mipmap.img_pk_big_three_red,
            R.mipmap.img_pk_big_two_red,
            R.mipmap.img_pk_big_one_red,
            R.mipmap.img_pk_big_zero_red
    )

    private var animator: ValueAnimator? = null

    // Stays false until onPromotionListFragmentDataLoadFinish, so onBackPressed swallows every
    // back press until then.
    private var enableExit = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_cpt_settlement
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun initPresenter(): CptSettlementPresenter {
        return CptSettlementPresenter(intent.extras)
    }

    override fun initView() {
        // The layout must give iv_lights an AnimationDrawable background, or this cast throws
        // during initView.
        anim = iv_lights.background as AnimationDrawable

        // Each tick pulses the countdown image from scale 1 to 1.5 and back within 1000 ms, and
        // the overshoot interpolator pushes it briefly past those keyframes.
        animator = ValueAnimator.ofFloat(1f, 1.5f, 1f).setDuration(1000)
        animator?.interpolator = OvershootInterpolator()
        animator?.addUpdateListener { animation ->
            iv_5_seconds_count_down.scaleX = animation.animatedValue as Float
            iv_5_seconds_count_down.scaleY = animation.animatedValue as Float
        }
        refresh_layout_activity_settlement.setColorSchemeResources(R.color.color_swipe_refresh)
        // Pull-to-refresh stays off until the presenter calls enableRefresh(true). A pull then
        // re-requests rank data with false, while the reconnect dialog passes true.
        refresh_layout_activity_settlement.isEnabled = false
        refresh_layout_activity_settlement.setOnRefreshListener {
            (presenter as CptSettlementPresenter).requestPromotionRankData(false)
        }
        (presenter as CptSettlementPresenter).init()
    }

    // The presenter's onResume runs before the framework's onResume.
    override fun onResume() {
        (presenter as CptSettlementPresenter).onResume()
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun setTitles(roundIndexText: String, roundName: String?, matchName: String?) {
        tv_competition_round.text = roundIndexText
        tv_round_name.text = roundName
        tv_competition_name.text = matchName
    }

    override fun startLightsAnim() {
        anim?.start()
    }

    override fun stopLightsAnim() {
        anim?.stop()
    }

    override fun setStatusText(statusText: String, textColorResId: Int) {
        tv_status_text.text = statusText
        tv_status_text.setTextColor(resources.getColor(textColorResId))
    }

    override fun setOvertimeVisibility(overtime: Boolean) {
        iv_overtime.visibility = if (overtime) View.VISIBLE else View.INVISIBLE
    }

    override fun enableRefresh(enable: Boolean) {
        refresh_layout_activity_settlement.isEnabled = enable
    }

    override fun onRequestFinish() {
        hideProgress()
        refresh_layout_activity_settlement.isRefreshing = false
    }

    // Under a minute only the seconds are shown, at 146sp: 59 becomes "59". From 60 seconds up the
    // text is mm'ss at 86sp: 75 gives minute 1 and second 15, so "01'15".
    override fun onCountdown(secondsRemain: Int) {
        // larger text while only seconds are shown
        var textSize = if (secondsRemain < 60) {
            146f
        } else {
            86f
        }
        // Converts sp to pixels with the device display metrics, so the pixel-unit setTextSize
        // below still respects the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize,
                resources.displayMetrics)
        tv_count_down_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        var countdownText = if (secondsRemain < 60) {
            secondsRemain.toString()
        } else {
            val minute = secondsRemain / 60
            val minuteText = if (minute < 10) "0$minute" else minute.toString()
            val second = secondsRemain % 60
            val secondText = if (second < 10) "0$second" else second.toString()
            "$minuteText'$secondText"
        }
        tv_count_down_time.text = countdownText
    }

    // Index 0 replaces the text countdown with the image countdown, and later indices just swap
    // the image.
    override fun on5SecondsCountdown(index: Int) {
        if (index == 0) {
            //倒计时点
            iv_5_seconds_count_down.visibility = View.VISIBLE
            tv_count_down_time.visibility = View.INVISIBLE
        }
        // The pulse is skipped on the final zero image.
        if (index != countDownImages.lastIndex) {
            animator?.start()
        }
        // An index past 5 leaves the last shown image in place instead of throwing.
        if (index < countDownImages.size) {
            iv_5_seconds_count_down.setImageResource(countDownImages[index])
        }
    }

    override fun showReconnectDialog(badNetwork: Boolean, whenRequestRankData: Boolean) {
        // A dialog already on screen blocks a second one. Otherwise a fresh dialog is created each
        // time, carrying badNetwork in its arguments.
        if (reConnectDialog?.isShowing == true) return
        reConnectDialog = CptReConnectDialog()
        val bundle = Bundle()
        bundle.putBoolean("badNetwork", badNetwork)
        reConnectDialog?.arguments = bundle
        reConnectDialog?.listener = (object : CptReConnectDialog.OnReconnectListener {
            override fun onReconnect() {
                // The caller picks the retry path: a failed rank request repeats
                // requestPromotionRankData(true), and anything else asks the presenter to
                // reconnect.
                if (whenRequestRankData) {
                    (presenter as CptSettlementPresenter).requestPromotionRankData(true)
                } else {
                    (presenter as CptSettlementPresenter).reConnect()
                }
            }
        })
        reConnectDialog?.show(supportFragmentManager)
    }

    override fun showReGetQuestionContentDialog(hint1Text: String, hint2Text: String) {
        if (reGetQuestionContentDialog?.isShowing == true) return
        reGetQuestionContentDialog = CptRetryDialog()
        val bundle = Bundle()
        bundle.putString("hint1Text", hint1Text)
        bundle.putString("hint2Text", hint2Text)
        reGetQuestionContentDialog?.arguments = bundle
        // Confirming the dialog asks the presenter to fetch the question content again.
        reGetQuestionContentDialog?.listener = DialogUtil.CallBack { _, _ ->
            (presenter as CptSettlementPresenter).getQuestionContent()
        }
        reGetQuestionContentDialog?.show(supportFragmentManager)
    }

    override fun nextCptExercise(matchId: String, roundNum: Int, sceneEndTime: Long, pkId: String) {
        // The pattern is always TdConfig.PATTERN_ROB here. This activity is then finished, so the
        // settlement screen does not stay behind the next exercise.
        CptRouter.nextCptExercise(this, pkId, TdConfig.PATTERN_ROB,
                matchId, sceneEndTime)
        AppManager.getAppManager().finishActivity(this)
    }

    override fun startMatchRank(matchId: String?, roundNum: Int?, pattern: Int?) {
        // If any argument is null, an error toast is shown and the screen stays open instead of
        // routing.
        if (matchId == null || roundNum == null || pattern == null) {
            CustomToastUtil.showErrorToast("参数异常，无法启动赛事榜单")
            return
        }
        CptRouter.nextMatchRank(this, matchId, roundNum, pattern)
        AppManager.getAppManager().finishActivity(this)
    }

    override fun showPromotionList(matchId: String?, roundNum: Int?, data: RoundRankResponse) {
        // commitAllowingStateLoss lets the fragment be added even after the activity state is
        // saved. A null roundNum is stored as 0.
        supportFragmentManager.beginTransaction().apply {
            //显示晋级榜
            val promotionListFragment = CptPromoteListFragment()
            val bundle = Bundle()
            bundle.putString("matchId", matchId)
            bundle.putInt("roundNum", roundNum ?: 0)
            promotionListFragment.setInitData(data)
            promotionListFragment.arguments = bundle
            add(com.xh.view.R.id.layout_container, promotionListFragment)
        }.commitAllowingStateLoss()
    }

    fun onPromotionListFragmentDataLoadFinish() {
        enableExit = true
        // Removing the refresh layout from the shared container leaves the promotion list fragment
        // in it and disables pull-to-refresh for good.
        layout_container.removeView(refresh_layout_activity_settlement)
    }

    // Knockout rounds use a different list fragment. It also gets the scene number as "nowScene"
    // (0 when null) and a mutable copy of the rank list.
    override fun showKnockoutPromotionList(matchId: String?, roundNum: Int?, sceneNum: Int?, matchRankResponseList: List<MatchRankResponse>) {
        supportFragmentManager.beginTransaction().apply {
            val promotionListFragment = CptWeedPromoteListFragment()
            val bundle = Bundle()
            bundle.putString("matchId", matchId)
            bundle.putInt("roundNum", roundNum ?: 0)
            bundle.putInt("nowScene", sceneNum ?: 0)
            promotionListFragment.setInitData(matchRankResponseList.toMutableList())
            promotionListFragment.arguments = bundle
            add(com.xh.view.R.id.layout_container, promotionListFragment)
        }.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back presses do nothing until the promotion list has finished loading.
        if (enableExit) {
            super.onBackPressed()
        }
    }

    // The presenter is torn down before the activity's own onDestroy.
    override fun onDestroy() {
        (presenter as CptSettlementPresenter).onDestroy()
        super.onDestroy()
    }
}
