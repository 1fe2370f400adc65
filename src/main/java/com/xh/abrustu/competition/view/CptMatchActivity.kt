/*
 * Shows a competition matchmaking screen whose presenter is built from the launch extras and
 * drives it through the ICptMatchView callbacks. initView sets up the light and pulse animations,
 * then starts the presenter, which feeds in titles, the queue countdown, opponent info and the
 * five-second countdown. The flow ends either by routing to the next exercise or by finishing
 * after a toast. The three dialog fields let each show method check whether its dialog is already
 * up before making a new one. Back presses stay blocked until the presenter calls
 * setEnableExit(true).
 */
package com.xh.abrustu.competition.view

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.xh.abrustu.R
import com.xh.abrustu.competition.presenter.CptMatchPresenter
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.pk.view.PkMatchReConnectDialog
import com.xh.common.base.AppManager
import com.xh.common.base.BaseActivity
import com.xh.common.pk.CompetitionGameBean
import com.xh.common.pk.PkUserBean
import com.xh.common.util.DialogUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg

import kotlinx.android.synthetic.main.activity_cpt_match.*

class CptMatchActivity : BaseActivity<ICptMatchView, CptMatchPresenter>(), ICptMatchView {

    // The presenter reads its match data from the intent's extras, so whatever starts this screen
    // must put that data there.
    override fun initPresenter(): CptMatchPresenter {
        return CptMatchPresenter(intent.extras)
    }

    // Stays null until initView runs, so the ?. calls in startLightsAnim and stopLightsAnim do
    // nothing before then.
    private var anim: AnimationDrawable? = null
    //5秒倒计时图片
    private val countDownImages = intArrayOf(
        R.mipmap.img_pk_big_five_red,
        R.mipmap.img_pk_big_four_red,
        R.mipmap.img_pk_big_three_red,
        R.mipmap.img_pk_big_two_red,
        R.mipmap.img_pk_big_one_red,
        R.mipmap.img_pk_big_zero_red
    )

    // Scales the countdown image from 1 to 1.5 and back over 1000 ms, and is restarted on each
    // countdown tick.
    private var animator: ValueAnimator? = null
    //启用退出
    private var enableExit: Boolean = false

    // Kept so the show methods can check isShowing and dismiss it when a retry dialog takes over.
    private var reConnectDialog: PkMatchReConnectDialog? = null

    //重拉取题目内容
    private var reGetQuestionContentDialog: CptRetryDialog? = null
    //重新选择题目
    private var reSelectQuestionDialog: CptRetryDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_cpt_match
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    override fun initView() {

        // The layout must give iv_lights an AnimationDrawable background, or this cast throws.
        anim = findViewById<ImageView>(R.id.iv_lights).background as AnimationDrawable
        animator = ValueAnimator.ofFloat(1f, 1.5f, 1f).setDuration(1000)
        animator!!.interpolator = OvershootInterpolator()
        // The same animated value drives both axes, so the image grows evenly about its pivot.
        animator!!.addUpdateListener {
            iv_5_seconds_count_down.scaleX = it.animatedValue as Float
            iv_5_seconds_count_down.scaleY = it.animatedValue as Float
        }

        // On builds whose incremental version contains "P200", the no-opponent hint gets a dp_25
        // top margin; its parent must be a LinearLayout for the cast to hold.
        if (Build.VERSION.INCREMENTAL.contains("P200")){
            val layoutParam : LinearLayout.LayoutParams = tv_hint_no_opponent.layoutParams as LinearLayout.LayoutParams
            layoutParam.topMargin = resources.getDimensionPixelSize(R.dimen.dp_25)
            tv_hint_no_opponent.layoutParams = layoutParam
        }

        (presenter as CptMatchPresenter).init()
    }



    override fun showOpponentInfo(competitionGameBean: CompetitionGameBean) {
        layout_cpt_match_info.visibility = View.VISIBLE
        // Moves the countdown block below the now-visible info panel and clears its top margin, so
        // it follows the panel instead of its earlier position.
        val layoutParams = layout_countdown.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.BELOW, layout_cpt_match_info.id)
        layoutParams.topMargin = 0
        layout_countdown.layoutParams = layoutParams
        iv_circle_bg.visibility = View.INVISIBLE
        tv_status_text.visibility = View.GONE

        val userIcon = competitionGameBean.portraitUrl
        if (!userIcon.isNullOrEmpty()) {
            Glide.with(this).load(userIcon).placeholder(R.mipmap.img_pk_head_portrait)
                .error(R.mipmap.img_pk_head_portrait).into(iv_self_portrait)
        }
        tv_self_name.text = competitionGameBean.userName
        // Copies users into a fresh list so removing the player does not change the bean's own
        // list; e.g. users [self, B] becomes [B] and takes the single-opponent branch.
        val opponents = arrayListOf<PkUserBean>()
        val users = competitionGameBean.users
        if (users != null) opponents.addAll(users)
        if (opponents.isNotEmpty()) {
            // pos ends at the last index whose userId matches, so at most one entry is removed
            // even if the player appears twice.
            var pos: Int? = null
            opponents.forEachIndexed { index, user ->
                if (user.userId == competitionGameBean.userId) {
                    pos = index
                }
            }
            pos?.let { opponents.removeAt(it) }
        }
        //无对手
        if (opponents.isEmpty()) {
            // With no opponent left, the round is shown as a bye and the opponent portrait is
            // hidden.
            tv_hint_no_opponent.visibility = View.VISIBLE
            layout_opponent_portrait.visibility = View.GONE
            tv_opponent_name.text = "轮空比赛"
            tv_opponent_school.text = "所有选手匹配结束，未匹配到对手"
        } else if (opponents.size == 1) {//有一名对手
            val bean = opponents[0]
            val iconUrl = bean.portraitUrl
            if (!iconUrl.isNullOrEmpty()) {
                Glide.with(this).load(iconUrl).placeholder(R.mipmap.img_pk_head_portrait)
                    .error(R.mipmap.img_pk_head_portrait).into(iv_opponent_portrait)
            }
            tv_opponent_name.text = bean.userName
            tv_opponent_school.text = bean.schoolName
        } else if (opponents.size == 2) {//有二名对手
            // Three or more opponents match none of these branches, so only the self info and
            // layout changes above apply.
            layout_opponent_single.visibility = View.GONE
            layout_opponent_double.visibility = View.VISIBLE
            val bean = opponents[0]
            val iconUrl = bean.portraitUrl
            if (!iconUrl.isNullOrEmpty()) {
                Glide.with(this).load(iconUrl).placeholder(R.mipmap.img_pk_head_portrait)
                    .error(R.mipmap.img_pk_head_portrait).into(iv_double_opponent1_portrait)
            }
            tv_double_opponent1_name.text = bean.userName
            tv_double_opponent1_school.text = bean.schoolName

            val bean2 = opponents[1]
            val iconUrl2 = bean2.portraitUrl
            if (!iconUrl2.isNullOrEmpty()) {
                Glide.with(this).load(iconUrl2).placeholder(R.mipmap.img_pk_head_portrait)
                    .error(R.mipmap.img_pk_head_portrait).into(iv_double_opponent2_portrait)
            }
            tv_double_opponent2_name.text = bean2.userName
            tv_double_opponent2_school.text = bean2.schoolName
        }
    }

    override fun setTitles(roundIndexText : String,roundName: String?, matchName: String?) {
        tv_competition_round.text = roundIndexText
        tv_round_name.text = roundName
        tv_competition_name.text = matchName
    }

    override fun setToMatchUI() {
        // The queue countdown is hidden here, and on5SecondsCountdown keeps it hidden when its own
        // images start.
        tv_status_text.text = "匹配即将开始"
        tv_count_down_time.visibility = View.INVISIBLE
    }

    override fun setStatusText(statusText: String) {
        tv_status_text.text = statusText
    }

    override fun startLightsAnim() {
        anim?.start()
    }

    override fun stopLightsAnim() {
        anim?.stop()
    }

    override fun onResume() {
        (presenter as CptMatchPresenter).onResume()
        super.onResume()
    }

    // Index 0 reveals the image and hides the queue timer. Every index except the last one, 5,
    // pulses, so the final frame appears without a pulse. An index of 6 or more changes no image;
    // e.g. index 2 shows the third image with a pulse.
    override fun on5SecondsCountdown(index: Int) {
        if (index == 0) {
            iv_5_seconds_count_down.visibility = View.VISIBLE
            tv_count_down_time.visibility = View.INVISIBLE
        }
        val lastIndex = countDownImages.size - 1

        if (index != lastIndex) {
            // Cancelling first makes a pulse still in progress restart from scale 1 rather than
            // being ignored.
            if (animator?.isRunning == true) animator?.cancel()
            animator?.start()
        }
        if (index < countDownImages.size) {
            iv_5_seconds_count_down.setImageResource(countDownImages[index])
        }
    }

    override fun showReconnectDialog(badNetwork: Boolean) {
        // Skipped while the question-content retry dialog is up, which gives that dialog priority
        // over reconnecting.
        if (reGetQuestionContentDialog?.isShowing == true) return
        if (reConnectDialog?.isShowing != true) {
            // A new dialog is built only when the previous one is not showing, and badNetwork
            // reaches it through its arguments.
            reConnectDialog = PkMatchReConnectDialog()
            val bundle = Bundle()
            bundle.putBoolean("badNetwork", badNetwork)
            reConnectDialog?.arguments = bundle
            reConnectDialog?.listener = (object : PkMatchReConnectDialog.OnReconnectListener {
                override fun onReconnect() {
                    (presenter as CptMatchPresenter).reConnect()
                }
            })
            reConnectDialog?.show(supportFragmentManager)
        }
    }

    override fun showReGetQuestionContentDialog(hint1Text: String, hint2Text: String) {
        // Closing the reconnect dialog first leaves only this retry dialog on screen.
        if (reConnectDialog?.isShowing == true) reConnectDialog?.dismiss()
        if (reGetQuestionContentDialog?.isShowing != true) {
            reGetQuestionContentDialog = CptRetryDialog()
            val bundle = Bundle()
            bundle.putString("hint1Text", hint1Text)
            bundle.putString("hint2Text", hint2Text)
            reGetQuestionContentDialog?.arguments = bundle
            // The button index is ignored; any choice asks the presenter to fetch the question
            // content again.
            reGetQuestionContentDialog?.listener = DialogUtil.CallBack { _, _ ->
                (presenter as CptMatchPresenter).getQuestionContent()
            }
            reGetQuestionContentDialog?.show(supportFragmentManager)
        }
    }

    override fun showReSelectQuestionDialog(hint1Text: String, hint2Text: String) {
        if (reConnectDialog?.isShowing == true) reConnectDialog?.dismiss()
        if (reSelectQuestionDialog?.isShowing != true) {
            reSelectQuestionDialog = CptRetryDialog()
            val bundle = Bundle()
            bundle.putString("hint1Text", hint1Text)
            bundle.putString("hint2Text", hint2Text)
            // The extra cancel image gives this dialog an exit button, which the listener below
            // handles as which == 0.
            bundle.putInt("cancelResId",R.mipmap.btn_cpt_tuichu)
            reSelectQuestionDialog?.arguments = bundle
            // 0 is the cancel (exit) button, anything else retries
            reSelectQuestionDialog?.listener = DialogUtil.CallBack { which, _ ->
                if (which == 0) {
                    AppManager.getAppManager().finishActivity(this@CptMatchActivity)
                } else {
                    (presenter as CptMatchPresenter).retryGetCompetitionQuestions()
                }
            }
            reSelectQuestionDialog?.show(supportFragmentManager)
        }
    }


    override fun onQueueUpFailure(matchStartTime: Long) {
        CustomToastUtil.showErrorToast("排队失败，请稍候再试")
        // matchStartTime travels with the refresh event so listeners know which match to reload.
        EventBusUtil.sendMsg(EventMsg("KEY_EVENT_REFRESH_MATCH_DETAIL", matchStartTime))
        AppManager.getAppManager().finishActivity(this)
    }

    override fun onQueueUpHttpFail(httpFailedMsg: String?) {
        CustomToastUtil.showErrorToast(httpFailedMsg)
        AppManager.getAppManager().finishActivity(this)
    }

    override fun onQueueUpCountdown(countdown: Int) {
        // Under 60 the plain seconds are shown at 146sp, otherwise m'ss at 86sp. For example, 125
        // gives minute 2 and second 5, shown as "02'05". Minutes are not capped, so 6000 gives
        // "100'00".
        val sizeSp = if (countdown < 60) 146f else 86f
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, resources.displayMetrics)
        tv_count_down_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tv_count_down_time.text = if (countdown < 60) "$countdown" else {
            val minute = countdown / 60
            val minuteStr = if (minute < 10) "0$minute" else "$minute"
            val second = countdown % 60
            val secondStr = if (second < 10) "0$second" else "$second"
            "$minuteStr'$secondStr"
        }
    }

    override fun nextCptExercise(matchId: String?, pattern: Int, sceneEndTime: Long?, pkId: String?) {
        // The router takes pkId, pattern, matchId in that order, unlike this method's parameters;
        // a null sceneEndTime becomes 0L.
        CptRouter.nextCptExercise(this, pkId, pattern,matchId, sceneEndTime ?: 0L)
        AppManager.getAppManager().finishActivity(this)
    }

    override fun setEnableExit(enable: Boolean) {
        this.enableExit = enable
    }



    // enableExit starts false, so back presses do nothing until the presenter enables exit.
    override fun onBackPressed() {
        if (enableExit) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as CptMatchPresenter).onDestroy()
    }
}
