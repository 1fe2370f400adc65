/*
 * Handles links that open the app from outside. It takes the target Uri from the "schemeUri" extra
 * or, failing that, from the intent data, and accepts only the "router" scheme. When the companion
 * flag IState is false, it hands the Uri and schemeReq to WelcomeActivity instead of routing them.
 * Otherwise handleRoute chooses a destination from the path. onCreate and onNewIntent run the same
 * handling, and every outcome ends in finish().
 */
package com.xh.abrustu.main.ui.impl

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity
import com.xh.abrustu.external.ExternalSchemeHelper
import com.xh.abrustu.homepage.ui.impl.DoExerciseHistoryActivity
import com.xh.common.base.BaseActivity
import com.xh.common.base.DefPresenter
import com.xh.common.base.IBasicView
import com.xh.common.ext.toast

import kotlin.reflect.KProperty1

/**
 * 外部规则打开app的处理
 */
class SchemeActivity : BaseActivity<IBasicView, DefPresenter<IBasicView>>() {

    /**
     * 自定义scheme请求
     */
    private val schemeReq by lazy { intent.getStringExtra("schemeReq") }

    /**
     * IState is read on each handling pass; while it is false, links go through WelcomeActivity
     * rather than straight to their destination.
     */
    companion object {
        /**
         * 记录app状态
         */
        var IState = false

        /**
         * MainActivity 的 javaClass 属性引用
         */
        var mainClass: KProperty1<MainActivity, Class<MainActivity>> = MainActivity::javaClass
    }


    override fun getLayoutResId(): Int {
        // No layout id is supplied, and setXHContentView below is empty, so this screen sets no
        // content of its own and only dispatches.
        return -1
    }

    override fun initPresenter(): DefPresenter<IBasicView> {
        return DefPresenter<IBasicView>()
    }

    override fun getIsOpenBindDelayContinuousClick(): Boolean? {
        return false
    }

    fun getLaunchIntent(): Intent? {
        return null
    }

    override fun initView() {
    }

    override fun setXHContentView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        log("onCreate")
        initHandle()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        log("onNewIntent")
        initHandle()
    }

    private fun noSupport(text: String = "暂不支持，请升级应用") {
        text.toast()
        log("noSupport $text")
        finish()
    }

    private fun getUri(): Uri? {
        // The extra takes priority, so an intent that carries both a "schemeUri" extra and data
        // uses the extra.
        return this.intent?.getParcelableExtra<Uri>("schemeUri") ?: this.intent?.data
    }

    private fun initHandle() {
        val uri = getUri()
        log("initHandle uri=$uri")
        log("initHandle schemeReq=$schemeReq")
        // A missing Uri shows the default message and closes the activity.
        if (uri == null) {
            noSupport()
            return
        }
        val scheme = uri.scheme
        // 目前只处理 router scheme
        if ("router" == scheme) {
            // The lambda ignores its parameter and uses the captured uri, which is the same value
            // onNext passes in.
            onNext(uri) { handleRoute(uri) }
        } else {
            noSupport()
        }
    }

    /**
     * app状态已就绪时执行thiz，否则先跳转到欢迎页
     */
    private fun onNext(uri: Uri, thiz: (uri: Uri) -> Unit) {
        when (IState) {
            true -> thiz(uri)
            false -> toWelcome(uri) // 通过uri传给WelcomeActivity
        }
    }

    private fun handleRoute(uri: Uri) {
        when (uri.path) {
            "/doKnowledgePoints" -> {
                startMain(uri)
            }
            "/lookKnowledge" -> {
                startMain(uri)
            }
            "/lookGameDetail" -> {
                startMain(uri)
            }
            "/book/details" -> {
                val bookId = uri.getQueryParameter("bookId")
                if (bookId.isNullOrBlank()) {
                    noSupport("bookId为空")
                } else {
                    val intent = Intent(this, BookDetailActivity::class.java).apply {
                        putExtra("bookId", bookId)
                    }
                    startActivity(intent)
                    finish()
                }
            }
            else -> {
                noSupport()
            }
        }
    }

    private fun startMain(uri: Uri) {
        // schemeReq travels with the Uri, and the activity closes after the hand-off.
        ExternalSchemeHelper.startMain(this, uri, schemeReq)
        finish()
    }

    /**
     * Requires a non-blank gameId and opens DoExerciseHistoryActivity with game type 2 and that
     * id; otherwise it reports the missing parameter and closes.
     */
    private fun handleLookGameDetail(uri: Uri) {
        val gameId = uri.getQueryParameter("gameId")
        if (gameId.isNullOrBlank()) {
            noSupport("缺少必要参数")
        } else {
            val intent = Intent(this, DoExerciseHistoryActivity::class.java).apply {
                putExtra("KEY_GAME_TYPE", 2)
                putExtra("KEY_GAME_SERVER_ID", gameId)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun needBar() = false

    private fun toWelcome(uri: Uri) {
        log("toWelcome uri=$uri")
        log("toWelcome schemeReq=$schemeReq")
        val intent = Intent(this, WelcomeActivity::class.java).apply {
            putExtra("fromScheme", true)
            // WelcomeActivity receives the original link and request together with the fromScheme
            // flag.
            putExtra("schemeUri", uri)
            putExtra("schemeReq", schemeReq)
        }
        startActivity(intent)
        finish()
    }

    private fun log(subject: String) {
        // The prefix marks these entries within the helper's shared log.
        ExternalSchemeHelper.log("SchemeActivity --> $subject")
    }

}
