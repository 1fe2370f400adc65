/*
 * Shows the result report for one PK match. initView reads the PK id and PK type from the intent,
 * and initData then calls loadSchoolReport. That method fetches the result by pkId, copies the
 * hideScore flag into the cached subject bean, picks the result image and passes the whole
 * response to the own and other report views. showView and emptyView switch between the content
 * and the empty state. The game id from the response is later used by the look-question button,
 * and the play-again button appears only when the page was opened from the do-exercise origin and
 * a cached subject exists.
 */
package com.xh.abrustu.pk

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.xh.abrustu.R
import com.xh.abrustu.pk.constant.PkConst
import com.xh.abrustu.networkapi.PkGameApiImpl
import com.xh.abrustu.networkapi.entity.PkGameResultBean
import com.xh.abrustu.pk.helper.PkSelectQuestionHelper
import com.xh.abrustu.pk.router.PkRouter
import com.xh.abrustu.pk.view.PkSchoolReportOtherView
import com.xh.abrustu.pk.view.PkSchoolReportOwnView
import com.xh.brush.activity.BaseBrushActivity
import com.xh.brush.listener.OnImageViewTouchListener
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.util.ViewUtils

class PkSchoolReportActivity : BaseBrushActivity() {

    private var pkType: String = ""
    /**
     * Filled only by a successful load. Until then the look-question button passes the initial
     * empty value to the router.
     */
    private var gameId: String? = ""
    private var originDoExercise: Boolean = false
    var pkId: String = ""
        set(pkId) {
            field = pkId
        }

    override fun initView() {
        super.initView()
        if (intent.hasExtra("KEY_PK_ID")) {
            pkId = intent.getStringExtra("KEY_PK_ID")
        }
        // Hidden from the start. Only showView can make it visible, after a successful load.
        findViewById<ImageView>(R.id.tv_game_again).visibility = View.GONE
        if (intent.hasExtra("KEY_PK_TYPE")) {
            pkType = intent.getStringExtra("KEY_PK_TYPE")
            // True only when the PK type is exactly "KEY_DO_EXERCISE". A missing extra leaves it
            // false.
            originDoExercise = TextUtils.equals("KEY_DO_EXERCISE", pkType)
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.tv_game_again).setOnClickListener {
            // Fast repeat taps are ignored so the question-selection flow starts only once per tap
            // burst.
            if (!Utils.isFastDoubleClickForSecond()) {
                // Starts a new question selection marked with the school-report-again origin, and
                // asks for this activity to be closed.
                PkSelectQuestionHelper.PkConfigBuilder()
                        .setActivity(this@PkSchoolReportActivity)
                        .setCloseActivity(true)
                        .setPageOrigin(PkConst.PkConfig.PAGE_ORIGIN_SCHOOL_REPORT_AGAIN)
                        .build()
                        .selectQuestion()
            }
        }
        findViewById<ImageView>(R.id.iv_look_question).setOnClickListener {
            if (!Utils.isFastDoubleClickForSecond()) {
                PkRouter.nextPkQuestionList(this@PkSchoolReportActivity, gameId)
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Retries the same request, for example after emptyView was shown.
        findViewById<TextView>(R.id.tv_refresh).setOnClickListener {
            loadSchoolReport()
        }
        ViewUtils.bindDelayContinuousClick(window.decorView as ViewGroup)
        findViewById<ImageView>(R.id.iv_back).setOnTouchListener(OnImageViewTouchListener.getInstance())
        findViewById<ImageView>(R.id.tv_game_again).setOnTouchListener(OnImageViewTouchListener.getInstance())
        findViewById<ImageView>(R.id.iv_look_question).setOnTouchListener(OnImageViewTouchListener.getInstance())
    }

    override fun initData() {
        super.initData()
        loadSchoolReport()
    }

    private fun loadSchoolReport() {
        showLoader()
        PkGameApiImpl.getPkGameApi().getPkGameResultData("", pkId, object : AbstractOnApiListener<PkGameResultBean>() {
            public override fun onSuccess(data: PkGameResultBean?) {
                closeLoader()
                if (data != null) {
                    val pkSubjectBean = PaperDBManager.getPkSubjectBean()
                    // The cache is written only when the server's hideScore differs from the
                    // stored one. Nothing is stored when no subject bean is cached.
                    if (pkSubjectBean != null && pkSubjectBean.hideScore != data.hideScore) {
                        pkSubjectBean.hideScore = data.hideScore
                        PaperDBManager.updatePkSubjectBean(pkSubjectBean)
                    }
                    // Called before gameId and the result views are filled. It also re-evaluates
                    // play-again visibility against the cache that was just updated.
                    showView()
                    gameId = data.gameId
                    val result: Int = data.result
                    // Default image img_pk_pingju is used for any result other than 1 or 2. For
                    // example, result 1 gives img_pk_wansheng and result 2 gives img_pk_shibai.
                    var imgResId: Int = R.mipmap.img_pk_pingju
                    when (result) {
                        2 -> imgResId = R.mipmap.img_pk_shibai
                        1 -> imgResId = R.mipmap.img_pk_wansheng
                    }
                    findViewById<ImageView>(R.id.iv_school_report_result).setImageResource(imgResId)
                    // Both report views receive the same full response and each renders its own
                    // part.
                    findViewById<PkSchoolReportOwnView>(R.id.pkSchoolReportOwnView).update(data)
                    findViewById<PkSchoolReportOtherView>(R.id.pkSchoolReportOtherView).update(data)
                } else {
                    // A successful call with no body is treated like a failure, showing the empty
                    // state but without an error message.
                    emptyView()
                }
            }

            public override fun onError(msg: RequestFailBean?) {
                closeLoader()
                // On failure, the empty state hides both action buttons, so neither can act on
                // missing data.
                emptyView()
                Utils.httpFailed(this@PkSchoolReportActivity, msg)
            }
        })
    }

    /**
     * Hides the content, the result image and every action button, leaving only the empty layout.
     */
    fun emptyView() {
        findViewById<LinearLayout>(R.id.empty_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.sl_content).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_school_report_result).visibility = View.GONE
        findViewById<ImageView>(R.id.tv_game_again).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_look_question).visibility = View.GONE
    }

    fun showView() {
        findViewById<LinearLayout>(R.id.empty_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.sl_content).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_school_report_result).visibility = View.VISIBLE
        // Play-again needs both the do-exercise origin and a cached subject bean. Otherwise it is
        // hidden, so it can never act without a configuration to reuse.
        if (originDoExercise && PaperDBManager.getPkSubjectBean() != null) findViewById<ImageView>(R.id.tv_game_again).visibility = View.VISIBLE else findViewById<ImageView>(R.id.tv_game_again).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_look_question).visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pk_school_report
    }

}
