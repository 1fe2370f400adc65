/*
 * Routes the question module to its screens. The answer and proofread pages and a WebView open
 * through ARouter paths. The review report opens in another app through a custom-scheme VIEW
 * intent, and question images go through a shared ReviewImageClickHandler. Each public method is
 * @JvmStatic for Java callers, and each pairs AppMethodBeat.i with an AppMethodBeat.o call,
 * including on its early returns.
 */
package com.xh.module.doquestion.manager

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.modules.image.ReviewImageClickHandler
import com.xh.module.doquestion.modules.image.ShowQuestionImgNewActivity
import com.xh.module.doquestion.user.UserFactory
import com.xh.module.doquestion.utils.DataUtils
import com.xh.response.libcommon.extension.toast
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.XHActivityUtil
import com.xh.xhcore.common.util.XHSPUtil

object RouterManager {
    /**
     * Created on the first image request and set back to null inside the click callback, so the
     * next request after an image opens builds a new handler.
     */
    private var mImageClickHandler: ReviewImageClickHandler? = null
    /**
     * Preference key whose boolean is read with XHSPUtil and passed to the handler as its toast
     * flag.
     */
    const val BROWSE_IMG_TOAST = "browse_img_toast" //查看图片功能是否提示信息

    /**
     * 答题页面跳转.
     */
    @JvmStatic
    fun openDoQuestion(paperId: String?) {
        AppMethodBeat.i(103150)

        ARouter.getInstance().build("/DoQuestionBase/view/doQuestion")
            .withSerializable("paperId", paperId)
            .navigation()

        AppMethodBeat.o(103150)
    }

    /**
     * 校对页面跳转.
     */
    @JvmStatic
    fun openProofread(paperId: String?) {
        AppMethodBeat.i(103151)
        ARouter.getInstance().build("/DoQuestionBase/view/proofread")
            .withSerializable("paperId", paperId)
            .navigation()
        AppMethodBeat.o(103151)
    }

    /**
     * 跳转到批阅报告页面
     * @param context Activity类型的context
     * @param paperId 获取批阅报告的paperId,不能为空
     * @param answerId 获取批阅报告的answerId,不能为空
     */
    @JvmStatic
    fun openReviewReport(context: Context?, paperId: String?, answerId: String?) {
        AppMethodBeat.i(103159)
        // A null context returns silently, without a toast or a log entry.
        if (context == null) {
            AppMethodBeat.o(103159)
            return
        }
        // A null or blank id stops here with a log line and a toast, so no intent with a missing
        // id is ever fired.
        if (paperId.isNullOrBlank() || answerId.isNullOrBlank()) {
            LogUtils.i("openReviewReport：参数不能为空-->paperId=$paperId, answerId=$answerId")
            "参数不能为空".toast()
            AppMethodBeat.o(103159)
            return
        }
        // The catch covers the case where no installed app handles the scheme, which makes
        // startActivity throw, as well as any other launch failure; the user then gets a toast
        // instead of a crash.
        try {
            val dataUri: Uri =
                Uri.parse(getReviewReportSchemaDataUri(paperId, answerId, UserFactory.get().getUserId()))
            val intent = Intent(Intent.ACTION_VIEW, dataUri)
            context.startActivity(intent)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
            "查看报告失败，应用未安装或启动失败".toast()
        }
        AppMethodBeat.o(103159)
    }

    private fun getReviewReportSchemaDataUri(
        paperId: String?,
        answerId: String?,
        userId: Long
    ): String {
        AppMethodBeat.i(103163)
        // userId 留空，由报告应用使用当前登录用户
        val dataUri = "xhmockexam://com.zalnerex.mockexam/report?answerId=$answerId&paperId=$paperId&userId="
        AppMethodBeat.o(103163)
        return dataUri
    }

    /**
     * 打开WebView，带原始标题栏和进度条
     * @param title 标题
     * @param url 需要加载的url
     */
    @JvmStatic
    fun openWebView(title: String? = null, url: String?) {
        AppMethodBeat.i(103166)
        // Delegates to the three-argument overload, always with the title bar and progress bar
        // enabled.
        openWebView(title, url, true)
        AppMethodBeat.o(103166)
    }

    /**
     * 打开WebView
     * @param title 标题
     * @param url 需要加载的url
     * @param needTitleBarAndProgress 是否需要原始标题栏和进度条
     */
    @JvmStatic
    fun openWebView(title: String? = null, url: String?, needTitleBarAndProgress: Boolean = true) {
        AppMethodBeat.i(103168)
        ARouter.getInstance().build("/DoQuestionBase/app/webView")
            .withString("pageTitle", title)
            .withString("pageUrl", url)
            .withBoolean("needTitleBarAndProgress", needTitleBarAndProgress)
            .navigation()
        AppMethodBeat.o(103168)
    }

    @JvmStatic
    fun showQuestionImgAct(context: Context?, imgUrl: String?) {
        AppMethodBeat.i(103176)
        if (mImageClickHandler == null) {
            mImageClickHandler = ReviewImageClickHandler()
        }
        // The stored flag is read again on every call, so a change to the preference applies to
        // the next image request.
        val toast = XHSPUtil.getBoolean(BROWSE_IMG_TOAST)
        mImageClickHandler?.onClickImage(
            context, imgUrl, toast,
            object : ReviewImageClickHandler.IClickImageCallback {
                override fun onClickImage(context: Context, imageUrl: String) {
                    AppMethodBeat.i(103136)
                    val intent = Intent()
                    // The activity receives the path or URL that DataUtils extracts from the
                    // clicked image string, under the "ImgStr" extra.
                    intent.putExtra("ImgStr",DataUtils.getPathOrUrlFromStr(imageUrl))
                    XHActivityUtil.startActivity(context, ShowQuestionImgNewActivity::class.java,intent)
                    mImageClickHandler = null
                    AppMethodBeat.o(103136)
                }
            }
        )
        AppMethodBeat.o(103176)
    }

}
