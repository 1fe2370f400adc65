/*
 * Shows a personalized learning report web page and plays the micro lectures the page asks for.
 * open() builds the report URL from the configured base address, the paper id and the current user
 * id, then starts this activity. initView either loads that URL into a WebController or finishes
 * when it is blank. Page script calls toLecture, which opens MicroLectureDialog. The picked
 * lecture is downloaded, with the loader shown and hidden around it, and then played from its
 * local path in PlayerActivity.
 */
package com.xh.abrustu.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.xh.abrustu.PlayerActivity
import com.xh.abrustu.R
import com.xh.abrustu.microlecture.MicroLectureDialog
import com.xh.brush.activity.BaseBrushActivity
import com.xh.common.ext.toast
import com.xh.common.helper.ConfigHelper
import com.xh.common.managers.ResourceDownloadManager
import com.xh.common.user.UserManager
import com.xh.common.web.WebCallback
import com.xh.common.web.WebController
import com.xh.common.web.WebJsInterface
import com.xs.utils.LogUtil

class PersonalizedLearningReportsAct : BaseBrushActivity(), WebCallback {

    private val webView: WebView by lazy { findViewById<WebView>(R.id.webView) }
    private val pbProgressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pbProgressBar) }
    /**
     * This is an empty string when the extra is absent, so the blank check in initView covers both
     * a missing and a blank URL.
     */
    private val loadUrl by lazy { intent?.getStringExtra(URL) ?: "" }
    private var controller: WebController? = null
    override fun getLayoutId(): Int {
        return R.layout.act_p_l_r
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.titleText)?.text = "个性化学习报告"
        findViewById<View>(R.id.leftImage)?.setOnClickListener {
            finish()
        }
        // The activity is passed both as the context and as the WebCallback. CustomWebJsInterface
        // is how the page reaches toLecture.
        controller = WebController(this, webView, pbProgressBar, this, CustomWebJsInterface())
        if (loadUrl.isBlank()) {
            toast("地址不能为空")
            finish()
        } else {
            controller?.loadUrl(loadUrl)
        }
    }



    override fun onBackPressed() {
        when {
            // While a controller exists, the back key is always handed to it. Super runs only when
            // controller is null.
            controller != null -> controller?.goBack()
            else -> super.onBackPressed()
        }
    }

    /**
     * Loading state reported by the controller is ignored here.
     */
    override fun loading(flag: Boolean) {
        //do nothing
    }

     override fun onFinish() {
        // When the controller reports that it has finished, the activity closes.
        finish()
    }

    /**
     * 微课支棱起来
     */
    fun onLectureClick(questionId: String) {
        val dialog = MicroLectureDialog()
        val bundle = Bundle()
        // This is the same key MicroLectureDialog reads in requestData, so the two must stay in
        // step.
        bundle.putString("KEY_QUESTION_ID", questionId)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "micro_lecture")
        // It is safe to set this after show() because the dialog reads the callback only when an
        // item is clicked.
        dialog.onLectureClickCallback = object : MicroLectureDialog.OnLectureClickCallback {
            override fun onMicroLectureClick(lectureUrl: String, lectureId: String) {
                // A new download manager is created for each lecture click.
                val downLoad = ResourceDownloadManager()
                downLoad.downLectureFileToLocalPlayer(
                    lectureUrl,
                    object : ResourceDownloadManager.OnDownLectureFileListener {
                        override fun onDownloadFailure() {

                        }

                        override fun onShowProgress() {
                            showLoader()
                        }

                        override fun onHideProgress() {
                            closeLoader()
                        }

                        override fun onDownloadFinish(localPath: String) {
                            // Playback starts only after the file exists locally.
                            playLecture(localPath)
                        }
                    }
                )
            }
        }
    }

    /**
     * 播放视频
     * @param path 本地文件路径
     */
    private fun playLecture(path: String) {
        val intent = Intent(context, PlayerActivity::class.java)
        // PlayerActivity receives the local file path, not the remote lecture URL.
        intent.putExtra("path", path)
        intent.putExtra("play_lecture_key", "")
        intent.putExtra("supportDragSpeed", true)
        context.startActivity(intent)
    }

    private inner class CustomWebJsInterface : WebJsInterface() {
        /**
         * Only methods with this annotation can be called from page script. A null question id is
         * dropped.
         */
        @JavascriptInterface
        fun toLecture(questionId: String?) {
            if (questionId == null) return
            onLectureClick(questionId)
        }
    }

    companion object {
        const val URL = "url"

        @JvmStatic
        fun open(context: Context, paperId: String) {
            if (paperId.isBlank()) {
                toast("id不能为空")
                return
            }

            val baseUrl = ConfigHelper.getEpaUrl()
            if (baseUrl.isNullOrBlank()) {
                toast("个性化学习地址为空")
                return
            }
            val url = StringBuilder(baseUrl)
            // A "?" is added only when the base address does not already end with one. For
            // example, base "B" with paper "7" gives
            // "B?paperId=7&studentId=<id>&answerState=1&showSimilarQuestion=0".
            if (!url.endsWith("?")) {
                url.append("?")
            }
            url.append("paperId=$paperId")
                .append("&studentId=${UserManager.getInstance().userId}")
                .append("&answerState=1")
                .append("&showSimilarQuestion=0")
            val intent = Intent(context, PersonalizedLearningReportsAct::class.java)
            // The full URL is logged, including the student id.
            LogUtil.i("个性化地址为:$url")
            intent.putExtra(URL, url.toString())
            context.startActivity(intent)
        }
    }
}
