/*
 * Runs the PK matching screen: the view methods of IPKMatchView drive the lights animation, the
 * matching view, the elapsed-time text, the success layout and the five-second countdown, and
 * startPkGame routes on to the exercise. initView must run first, because it builds the light and
 * countdown animators and loads the title list before asking the presenter for a server id. The
 * exit button's enabled state lives in its view tag, which onClick reads. Dialogs are kept in
 * fields so setExitButtonEnabled and onDestroy can dismiss them, and the back key is swallowed.
 */
package com.xh.abrustu.pk.view.impl

import android.animation.ValueAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.RelativeLayout
import com.xh.abrustu.R
import com.xh.abrustu.pk.presenter.PKMatchPresenter
import com.xh.abrustu.pk.router.PkRouter
import com.xh.abrustu.pk.view.IPKMatchView
import com.xh.abrustu.pk.view.PkAIMatchFailDialog
import com.xh.abrustu.pk.view.PkMatchCancelDialog
import com.xh.abrustu.pk.view.PkMatchReConnectDialog
import com.xh.abrustu.pk.view.PkMatchSuccessDialog
import com.xh.common.base.BaseActivity
import com.xh.common.interfaces.DialogCallback
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TimeUtil
import kotlinx.android.synthetic.main.activity_pkmatch.*

class PKMatchActivity : BaseActivity<IPKMatchView, PKMatchPresenter>(), IPKMatchView, View.OnClickListener {

    // The presenter receives the launching intent's extras, which may be null.
    override fun initPresenter(): PKMatchPresenter = PKMatchPresenter(intent.extras)

    override fun startPkGame() {
        // Hands off to the router with the flag true; this screen does not finish itself here.
        PkRouter.nextPkExercise(this, true)
    }

    private var anim: AnimationDrawable? = null

    //倒计时动画
    private var animator: ValueAnimator? = null

    // Six frames in countdown order: index 0 shows five and index 5 (lastIndex) shows zero;
    // on5SecondsCountdown uses its index argument directly as the position in this array.
    private val countDownImages = intArrayOf(
            R.mipmap.img_pk_big_five_red, R.mipmap.img_pk_big_four_red,
            R.mipmap.img_pk_big_three_red, R.mipmap.img_pk_big_two_red,
            R.mipmap.img_pk_big_one_red, R.mipmap.img_pk_big_zero_red
    )

    override fun initView() {
        // onClick casts this tag to Boolean, so it must be set before any click can arrive.
        iv_exit_match.tag = true //退出按钮可点击
        iv_exit_match.setOnClickListener(this)

        // Measuring with zero (UNSPECIFIED) specs gives the image's natural width before layout;
        // half of it becomes the matching view's inner radius.
        iv_inner_circle.measure(0, 0)
        pk_matching_view.innerRadius = iv_inner_circle.measuredWidth / 2f

        // Assumes the background is an AnimationDrawable; any other drawable type throws here.
        anim = iv_lights.background as AnimationDrawable
        // Pulses the countdown digit's scale 1.0 to 1.5 and back to 1.0 over 1000 ms, and the
        // overshoot interpolator briefly pushes past those values.
        animator = ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f).setDuration(1000)
        animator?.interpolator = OvershootInterpolator()
        animator?.addUpdateListener {
            iv_count_down.scaleX = it.animatedValue as Float
            iv_count_down.scaleY = it.animatedValue as Float
        }
        // The server id is requested only when titles exist; with a null or empty list only the
        // error toast shows and nothing further is started from here.
        val titleList = (presenter as PKMatchPresenter).getPkMatchingViewTitleList()
        if (!titleList.isNullOrEmpty()) {
            pk_matching_view.setTitleList(titleList)
            (presenter as PKMatchPresenter).getServerId()
        } else {
            CustomToastUtil.showErrorToast("配置数据异常，请重启应用")
        }
    }

    override fun onStartMatching() {
        anim?.start()
        pk_matching_view.onMatchingStart()
    }

    /**更新匹配时间*/
    override fun onMatching(time: Int) {
        tv_match_time.text = TimeUtil.getFormatTimeOfSeconds(time)
    }

    /**停止匹配*/
    override fun stopMatching() {
        anim?.stop()
        pk_matching_view.onMatchingStop()
    }

    /**匹配成功*/
    override fun onMatchingSuccess() {
        anim?.stop()
        pk_matching_view.onMatchingStop()// pkMatchingView停止播放匹配动画

        tv_match_status.text = "匹配成功"
        val params = tv_match_status.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        tv_match_status.layoutParams = params

        view_center_line.visibility = View.GONE
        tv_match_time.visibility = View.GONE
    }

    // Disabling also closes an open cancel dialog, using state-loss dismissal so it works even
    // after the activity state has been saved.
    override fun setExitButtonEnabled(enable: Boolean) {
        iv_exit_match.setImageResource(if (enable) R.mipmap.ic_match_close else R.mipmap.btn_pk_guanbi_grey)
        iv_exit_match.tag = enable
        if (!enable && pkMatchCancelDialog?.isShowing == true) pkMatchCancelDialog?.dismissAllowingStateLoss()
    }

    override fun setSelectedTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            pk_matching_view.setSelectedTitle(title)
        }
    }

    // Index 0 stops the matching view, swaps VS for the digit, pulses and shows five; index 5
    // shows zero without a pulse; an index of 6 or more sets no image but still starts the pulse.
    override fun on5SecondsCountdown(index: Int) {
        if (index == 0) {
            pk_matching_view.onMatchingStop()
            iv_vs.visibility = View.INVISIBLE
            iv_count_down.visibility = View.VISIBLE
        }
        if (index != countDownImages.lastIndex) animator?.start()
        if (index < countDownImages.size) {
            iv_count_down.setImageResource(countDownImages[index])
        }
    }

    // An enabled button opens the cancel dialog; on confirm the activity finishes if the presenter
    // allows exit, otherwise it asks to cancel the match. A disabled button shows the can-not-exit
    // dialog.
    override fun onClick(v: View) {
        if (v.id == R.id.iv_exit_match) {
            if (v.tag as Boolean) {
                pkMatchCancelDialog = PkMatchCancelDialog()
                pkMatchCancelDialog?.let {
                    pkMatchCancelDialog?.listener = (object : DialogCallback(){
                        override fun onConfirm() {
                            if ((presenter as PKMatchPresenter).canExit()) finish() else (presenter as PKMatchPresenter).cancelMatch()
                        }
                    })
                    it.show(supportFragmentManager)
                }
            } else {
                showCanNotExitDialog(false)
            }
        }
    }

    // The success dialog reads the cancelMatchFailed flag from its arguments to choose its
    // message.
    override fun showCanNotExitDialog(cancelMatchFailed: Boolean) {
        pkMatchSuccessDialog = PkMatchSuccessDialog()
        val bundle = Bundle()
        bundle.putBoolean("cancelMatchFailed", cancelMatchFailed)
        pkMatchSuccessDialog?.arguments = bundle
        pkMatchSuccessDialog?.show(supportFragmentManager)
    }

    override fun showReconnectDialog(badNetwork: Boolean) {
        // Opens a new dialog only when none is showing, so repeated calls don't stack dialogs.
        if (reConnectDialog?.isShowing != true) {
            reConnectDialog = PkMatchReConnectDialog()
            val bundle = Bundle()
            bundle.putBoolean("badNetwork", badNetwork)
            reConnectDialog?.arguments = bundle
            reConnectDialog?.listener = (object : PkMatchReConnectDialog.OnReconnectListener {
                override fun onReconnect() {
                    (presenter as PKMatchPresenter).reConnect()
                }
            })
            reConnectDialog?.show(supportFragmentManager)
        }
    }

    override fun showAIMatchFailDialog() {
        val dialog = PkAIMatchFailDialog()
        // Confirming closes the activity through exit().
        dialog.confirmCallback = { exit() }
        dialog.show(supportFragmentManager)
    }

    override fun exit() {
        finish()
    }

    // The empty body blocks back navigation, so the screen is left only through the exit button or
    // a dialog.
    override fun onBackPressed() {
        // 禁用返回键
    }

    // Each field holds the most recently shown instance, which onDestroy checks and dismisses.
    private var pkMatchSuccessDialog: PkMatchSuccessDialog? = null
    private var reConnectDialog: PkMatchReConnectDialog? = null
    private var pkMatchCancelDialog: PkMatchCancelDialog? = null

    override fun onDestroy() {
        super.onDestroy()

        anim?.stop()

        if (pkMatchSuccessDialog?.isShowing == true) pkMatchSuccessDialog?.dismiss()
        if (reConnectDialog?.isShowing == true) reConnectDialog?.dismiss()
        if (pkMatchCancelDialog?.isShowing == true) pkMatchCancelDialog?.dismiss()

        (presenter as PKMatchPresenter).onDestroy()
    }

    override fun getLayoutResId() = R.layout.activity_pkmatch

    // Returns false so BaseActivity adds no header view to this screen.
    override fun isNeedHeadView(): Boolean {
        return false
    }
}
