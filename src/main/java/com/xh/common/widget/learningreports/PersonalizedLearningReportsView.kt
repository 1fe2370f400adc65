/*
 * Shows a personalized learning report in a WebView and connects its JavaScript to the native
 * lecture flow. The host calls initView with a paper id and a Provider. initView builds the
 * WebController and loads the report URL. When the page calls toLecture, a MicroLectureDialog
 * opens. Picking a lecture there downloads the file, with progress forwarded to the Provider, and
 * then opens PlayerActivity on the local copy. The host calls onDestroy to release the controller.
 */
package com.xh.common.widget.learningreports

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import com.xh.abrustu.PlayerActivity
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.common.R
import com.xh.common.ext.toast
import com.xh.common.helper.ConfigHelper
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.user.UserManager
import com.xh.common.web.WebCallback
import com.xh.common.web.WebController
import com.xh.common.web.WebJsInterface
import com.xs.utils.LogUtil

class PersonalizedLearningReportsView : FrameLayout, WebCallback {
    constructor(context: Context) : this(context, null)
    /**
     * Only this constructor inflates the layout; the one-argument constructor delegates to it, so
     * the lazy view lookups below always find their children.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.view_p_l_r, this)
    }

    private var controller: WebController? = null
    internal var mProvider: Provider? = null
    private val webView: WebView by lazy {
        findViewById<WebView>(R.id.webView)
    }
    private val pbProgressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.pbProgressBar)
    }

    /**
     * The controller is created before the id and URL checks, so it exists for onDestroy even when
     * loading is skipped.
     */
    fun initView(paperId: String?, provider: Provider) {
        mProvider = provider
        controller = WebController(
            provider.act,
            webView,
            pbProgressBar,
            this,
            CustomWebJsInterface(),
            true
        )
        if (paperId.isNullOrBlank()) {
            toast("id不能为空")
            return
        }
        val epaUrl = ConfigHelper.getEpaUrl()
        if (epaUrl.isNullOrBlank()) {
            toast("个性化学习地址为空")
            return
        }
        val sb: StringBuilder = StringBuilder(epaUrl)
        // For example, a base ending in "report" with paper 42 becomes
        // "report?paperId=42&studentId=…&answerState=1&showSimilarQuestion=0&fromApp=1"; a base
        // that already ends in "?" gets no second one.
        if (!sb.endsWith("?")) {
            sb.append("?")
        }
        sb.append("paperId=${paperId}")
        sb.append("&studentId=${UserManager.getInstance().getUserId()}")
        sb.append("&answerState=1")
        sb.append("&showSimilarQuestion=0")
        sb.append("&fromApp=1")
        LogUtil.i("个性化地址为:${sb}")
        controller?.loadUrl(sb.toString())
    }

    override fun loading(show: Boolean) {
    }

    fun onDestroy() {
        controller?.onDestroy()
    }

    /**
     * Js监听
     */
    private inner class CustomWebJsInterface : WebJsInterface() {

        /**
         * js 回调 讲解
         */
        @JavascriptInterface
        fun toLecture(questionId: String?) {
            // Called by page script through the JavaScript bridge; a null id is ignored.
            if (questionId == null) {
                return
            }
            onLectureClick(questionId)
        }

    }

    fun onLectureClick(questionId: String) {
        // Without a provider there is no FragmentManager, so the dialog is not shown.
        val fragmentManager = mProvider?.fragmentManager ?: return
        val microLectureDialog: MicroLectureDialog = MicroLectureDialog()
        val bundle = Bundle()
        bundle.putString("KEY_QUESTION_ID", questionId)
        microLectureDialog.arguments = bundle
        microLectureDialog.show(fragmentManager, "micro_lecture")
        // The callback is set after show(), when the dialog has already been handed to the
        // FragmentManager.
        microLectureDialog.onLectureClickCallback = object :
            MicroLectureDialog.OnLectureClickCallback {
            override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
                val resourceDownloadManager = ResourceDownloadManager()
                // A new download manager is made for each pick. A finished download opens the
                // player; a failure does nothing.
                resourceDownloadManager.downLectureFileToLocalPlayer(
                    lectureUrl,
                    object : ResourceDownloadManager.OnDownLectureFileListener {
                        override fun onShowProgress() {
                            mProvider?.onShowProgress()
                        }

                        override fun onHideProgress() {
                            mProvider?.onHideProgress()
                        }

                        override fun onDownloadFinish(localPath: String) {
                            playLecture(localPath)
                        }

                        override fun onDownloadFailure() {

                        }
                    })

            }
        }
    }

    private fun playLecture(path: String) {
        // Needs the provider's activity to start PlayerActivity; without it the call does nothing.
        val activity = mProvider?.act ?: return
        val intent = Intent(activity, PlayerActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("play_lecture_key", "")
        intent.putExtra("supportDragSpeed", true)
        activity.startActivity(intent)
    }

    override fun onFinish() {
    }

    /**
     * Supplied by the host. It gives the activity used by WebController and the player, the
     * FragmentManager used by the lecture dialog, and the hooks that show and hide download
     * progress.
     */
    interface Provider {
        val act: Activity
        val fragmentManager: FragmentManager
        fun onShowProgress()
        fun onHideProgress()
    }
}
