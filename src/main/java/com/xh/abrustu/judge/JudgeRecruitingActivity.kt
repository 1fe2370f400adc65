/*
 * Shows a recruiting screen for the judge feature, where a single report button either opens the
 * next report page or shows a reason as a toast. Each onResume calls loadData, which shows a
 * loader and asks checkJustice for the enrollment state. On success the callback calls showView,
 * then sets the button's label, background and tipText from the returned bean. On failure it calls
 * errorView instead. tipText is the state that links that callback to the click listener, while
 * initListener separately loads a poster bitmap from the cached justice config into iv_poster
 * through Glide.
 */
package com.xh.abrustu.judge

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.JudgeApiImpl
import com.xh.abrustu.networkapi.entity.EnrollCheckBean
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.widget.CustomToast

class JudgeRecruitingActivity : BaseBrushActivity() {

    /**
     * An empty value means a click navigates. Only loadData's success callback changes it after
     * construction, and the setter only wraps the assignment in trace calls.
     */
    var tipText = ""
        set(value) {
            AppMethodBeat.i(6836)
            field = value
            AppMethodBeat.o(6836)
        }

    override fun initView() {
        AppMethodBeat.i(6837)
        super.initView()
        titleText = findViewById(R.id.titleText)
        leftImage = findViewById(R.id.leftImage)
        titleText?.text = "小法官招募"
        // The content card stays hidden until a successful check calls showView, so nothing shows
        // before the first response.
        findViewById<CardView>(R.id.ll_context_layout).visibility = View.GONE
        AppMethodBeat.o(6837)
    }

    override fun initListener() {
        AppMethodBeat.i(6838)
        super.initListener()
        leftImage?.setOnClickListener {
            AppMethodBeat.i(6846)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(6846)
        }
        findViewById<TextView>(R.id.tv_start_report).setOnClickListener {
            AppMethodBeat.i(6848)
            // A click that this helper reports as a fast repeat is ignored, yet the analytics call
            // below still runs for it.
            if (!Utils.isFastDoubleClickForSecond()) {
                // A non-empty tipText blocks navigation and shows the tip as a toast instead. Only
                // the already-enrolled and not-eligible branches of loadData() set it non-empty.
                if (!TextUtils.isEmpty(tipText)) {
                    CustomToast.showCenter(tipText)
                } else {
                    JudgeRouter.nextReportPage(this)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            AppMethodBeat.o(6848)
        }
        // post runs the block on the UI thread after the current pass, so the touch listener is
        // attached after the view is set up.
        findViewById<TextView>(R.id.tv_start_report).post {
            AppMethodBeat.i(6851)
            findViewById<TextView>(R.id.tv_start_report).setOnTouchListener(OnImageViewTouchListener.getInstance())
            AppMethodBeat.o(6851)
        }

        val postUrl = PaperDBManager.getJusticeConfigResponse().postUrl
        Glide.with(this)
            .load(postUrl)
            .asBitmap()
            .fitCenter()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>?) {
                    AppMethodBeat.i(6829)
                    findViewById<ImageView>(R.id.iv_poster).setImageBitmap(resource)
                    AppMethodBeat.o(6829)
                }
            })
        AppMethodBeat.o(6838)
    }

    override fun initData() {
        AppMethodBeat.i(6839)
        super.initData()
        AppMethodBeat.o(6839)
    }

    override fun onResume() {
        AppMethodBeat.i(6840)
        super.onResume()
        // Reloading on every resume keeps the button state current after returning to this screen,
        // for example from the report page.
        loadData()
        AppMethodBeat.o(6840)
    }

    private fun loadData() {
        AppMethodBeat.i(6841)
        showLoader()
        JudgeApiImpl.getJudgeApi().checkJustice(object : AbstractOnApiListener<EnrollCheckBean>() {
            override fun onSuccess(data: EnrollCheckBean?) {
                AppMethodBeat.i(6832)
                closeLoader()
                // showView makes iv_tip visible before the branches run, and only the canEnroll
                // branch hides it again.
                showView()
                // When data is null the views are shown but the label, background and tipText keep
                // their earlier values, so on a first load tipText is still empty and a click
                // navigates.
                data?.let {
                    findViewById<TextView>(R.id.tv_start_report)
                        .setBackgroundResource(R.drawable.bg_judge_report_press_corner)
                    // alreadyEnroll is checked first, so a bean with both alreadyEnroll and
                    // canEnroll true takes this branch.
                    if (it.alreadyEnroll) {
                        findViewById<TextView>(R.id.tv_start_report).text = "已报名"
                        // A null describe becomes "", so in that case tipText is empty and a click
                        // goes to the report page.
                        tipText = it.describe ?: ""
                    } else if (it.canEnroll) {
                        findViewById<TextView>(R.id.tv_start_report).text = "小法官报名"
                        tipText = ""
                        findViewById<TextView>(R.id.tv_start_report)
                            .setBackgroundResource(R.drawable.bg_judge_report_normal_corner)
                        findViewById<ImageView>(R.id.iv_tip).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_start_report).text = "尚未满足报名条件"
                        tipText = it.describe ?: ""
                    }
                }
                AppMethodBeat.o(6832)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(6833)
                closeLoader()
                // errorView hides the report button, so tipText cannot be acted on until a later
                // resume succeeds.
                errorView()
                Utils.httpFailed(this@JudgeRecruitingActivity, bean)
                AppMethodBeat.o(6833)
            }
        })
        AppMethodBeat.o(6841)
    }

    /**
     * Exact inverse of showView: it hides the button, card and tip and shows the empty view.
     */
    fun errorView() {
        AppMethodBeat.i(6842)
        findViewById<TextView>(R.id.tv_start_report).visibility = View.GONE
        findViewById<CardView>(R.id.ll_context_layout).visibility = View.GONE
        findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_tip).visibility = View.GONE
        AppMethodBeat.o(6842)
    }

    fun showView() {
        AppMethodBeat.i(6843)
        findViewById<TextView>(R.id.tv_start_report).visibility = View.VISIBLE
        findViewById<CardView>(R.id.ll_context_layout).visibility = View.VISIBLE
        findViewById<View>(R.id.empty_view).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_tip).visibility = View.VISIBLE
        AppMethodBeat.o(6843)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_judge_recruiting
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Passes each window focus change to the Matrix trace library.
        AppMethodBeat.at(this, hasFocus)
    }
}
