/*
 * Hosts one WebView page whose behaviour subclasses adjust through open hooks. initView wires the
 * back, close and retry controls and configures the WebView and its clients, then passes pageUrl
 * through loadUrl(pageUrl, action) into loadPageUrl, which writes cookies before loading. The
 * inner clients report loading state, titles and progress back to the activity and send failures
 * to loadFailedShowTitleBar, which blanks the page and shows the retry view until reload clears
 * isLoadWebFailed. isLoadWebFailed, isLoading and needTitleBarAndProgress together decide whether
 * back walks WebView history, closes the activity or goes to onJsCallBack. One bridge class,
 * registered under two names, lets page scripts close the activity or get request-signing data.
 */
package com.xh.module.doquestion.base

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R
import com.xh.response.libcommon.extension.fromHtml
import com.xh.response.libcommon.extension.gone
import com.xh.response.libcommon.extension.shakeClickNoMsg
import com.xh.response.libcommon.extension.show
import com.xh.response.libcommon.extension.toast
import com.xh.response.libcommon.extension.visible
import com.xh.response.libcommon.manager.LibUserManager
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.okhttp.interceptors.RequestSignUtil
import com.xh.xhcore.jni.XHCoreJniCache
import com.zalnerex.provider.core.db.CPVDUserData

/**
 * WebView页面基类
 */
abstract class BaseWebViewActivity<ViewModel : BaseViewModel> : BaseActivity<ViewModel>() {

    private val TAG = BaseWebViewActivity::class.java.simpleName

    /**
     * 是否加载web页面失败
     */
    var isLoadWebFailed = false

    /**
     * 页面标题
     */
    @JvmField
    var pageTitle = ""

    /**
     * 页面链接地址
     */
    @JvmField
    var pageUrl: String? = ""

    /**
     * 是否需要标题栏和进度条的显示
     */
    @JvmField
    var needTitleBarAndProgress = true

    /**
     * web加载的状态
     */
    var isLoading = true

    /**
     * 当前用户Token
     */
    private val token by lazy {
        // Read on first use and then cached for the activity's lifetime, so a token that changes
        // later is not picked up; with no stored user it is empty.
        CPVDUserData.getUser(this)?.accessToken ?: ""
    }

    /**
     * 当前登录用户的ID
     */
    val userId by lazy {
        LibUserManager.get().userId?.toString() ?: ""
    }

    /**
     * 孩子的用户ID
     */
    val studentID by lazy {
        LibUserManager.get().childUserId?.toString() ?: ""
    }

    /**
     * 获取页面布局id
     */
    override fun getLayoutResId(): Int {
        return R.layout.dqt_act_web_view
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // In immersive mode the status bar turns transparent as soon as the layout is set, with
        // font darkness and navigation bar color taken from isDark and statusBarColor.
        if (openH5Immersive()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(isDark())
                .transparentStatusBar()
                .navigationBarColorInt(statusBarColor())
                .init()
        }
    }


    /**
     * Status bar height as measured by ImmersionBar, or 0 below API 19; it feeds the
     * statusBarHeight cookie.
     */
    private fun getStatusBarFitHeight(): Int {
        var result = 0
        if (Build.VERSION.SDK_INT >= 19) {
            result = ImmersionBar.getStatusBarHeight(this)
        }
        return result
    }

    override fun initStatusBar() {
        // titleBarMarginTop pushes llTitleBar down by the status bar height, so the transparent
        // bar does not cover the title.
        if (openH5Immersive()) { //设置状态栏全屏
            ImmersionBar.with(this).statusBarDarkFont(isDark()).transparentStatusBar()
                // 为标题栏加上状态栏的高度
                .titleBarMarginTop(R.id.llTitleBar).init()
        } else {
            super.initStatusBar()
        }
    }

    override fun initView() {
        // 左键事件
        findViewById<ImageView>(R.id.ivLeftImage)?.shakeClickNoMsg {
            onBackPressed()
        }

        // 关闭事件
        findViewById<ImageView>(R.id.iv_close)?.shakeClickNoMsg {
            finish()
        }

        // 页面加载失败重试的按钮
        findViewById<TextView>(R.id.tv_error_retry)?.text =
            "加载异常，<font color=\"#08CC4D\">点击重试</font>".fromHtml()

        // 重试
        findViewById<LinearLayout>(R.id.v_error)?.shakeClickNoMsg {
            reload()
        }

        // The WebView gets its settings and clients before the load below, so the first page
        // already has the error handling and host filtering.
        initWebView()
        showTitleBar()
        // 加载请求
        loadUrl(pageUrl) {
            loadPageUrl(it)
        }
    }

    /**
     * 重新加载url
     */
    private fun reload() {
        // Clearing the flag first lets back use WebView history again; a failure during the new
        // load sets it back.
        isLoadWebFailed = false
        findViewById<LinearLayout>(R.id.v_error)?.show(false)
        loadUrl(pageUrl) {
            loadPageUrl(it)
        }
    }

    /**
     * 加载url，由action执行实际的加载
     */
    internal open fun loadUrl(pageUrl: String?, action: (String?) -> Unit) {
        // By default the URL goes straight to action; an override can rewrite or resolve the URL
        // first, even later, and then call action with the result.
        action(pageUrl)
    }

    /**
     * 加载web外链接的内容
     */
    private fun loadPageUrl(url: String?) {
        // Stored before validation because onShouldOverrideUrlLoading compares link hosts against
        // pageUrl; a null or empty URL shows a toast and closes the activity.
        pageUrl = url
        if (url.isNullOrEmpty()) {
            "无效参数".toast()
            finish()
            return
        }
        // 将Cookie同步到WebView
        initCookie(url)
        // The cookies were written just before, so the first request already carries them.
        loadUrl(url)
    }

    /**
     * 链接外网页
     */
    open fun loadUrl(url: String) {
        findViewById<WebView?>(R.id.web_view)?.loadUrl(url)
    }

    /**
     * 设置页面标题
     */
    internal fun showTitleBar(titleText: String = "") {
        // The empty default clears the title until onPageFinishedBindTitle fills it; with
        // needTitleBarAndProgress false both bars are hidden, otherwise only the title bar is
        // shown and the progress bar is left to MyWebChromeClient.
        setTitleText(titleText)
        // 是否显示标题栏和进度条
        if (!needTitleBarAndProgress) {
            findViewById<LinearLayout>(R.id.llTitleBar)?.gone()
            findViewById<ProgressBar>(R.id.myProgressBar)?.gone()
        } else {
            findViewById<LinearLayout>(R.id.llTitleBar)?.visible()
        }
    }

    private fun setTitleText(titleText: String) {
        findViewById<TextView>(R.id.tvTitleText)?.text = titleText
    }

    /**
     * 加载失败时清空页面，显示标题栏和重试按钮
     */
    open fun loadFailedShowTitleBar(view: WebView?) {
        this.isLoadWebFailed = true
        // about:blank replaces the failed content beneath the retry view; the flag set above makes
        // back close the activity instead of walking history.
        view?.loadUrl("about:blank")
        if (needTitleBarAndProgress) {
            showTitleBar("")
        }
        showErrorRetryView()
    }

    /**
     * 加载失败，显示重新加载的按钮
     */
    open fun showErrorRetryView() {
        findViewById<LinearLayout>(R.id.v_error)?.show(true)
    }

    /**
     * 设置web设置
     */
    open fun initSetting(settings: WebSettings) {
        // 设置文字显示大小
        settings.textZoom = 100
        // 加载图片
        settings.loadsImagesAutomatically = true

        // Lets an HTTPS page load some HTTP subresources under the WebView's own rules; the cache
        // mode comes from the overridable getCacheMode.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置缓存状态
        settings.cacheMode = getCacheMode()
        // 设置WebView可存储数据
        settings.domStorageEnabled = true
        // 是否允许加载JavaScript数据
        settings.javaScriptEnabled = true

        // 编码格式设置utf8
        settings.defaultTextEncodingName = "UTF-8"

        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    open fun initCookie(url: String) {
        // Every stored cookie, not only this URL's, is removed before the token cookie is set, so
        // values from an earlier page or user do not remain; any exception is printed and ignored
        // and the page still loads.
        try {
            // 将Cookie同步到WebView
            CookieSyncManager.createInstance(this)
            // 同步cookie
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // 移除
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            // cookie生效
            cookieManager.setCookie(url, "token=$token")

            // The subclass hook runs after the token cookie and before persistence, so whatever it
            // sets is saved too.
            initCookie(cookieManager, url)

            // 持久化cookie
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // flush persists cookies from API 21; older versions need CookieSyncManager.sync,
                // which is why createInstance is called at the start.
                cookieManager.flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun initCookie(cookieManager: CookieManager, url: String) {
        // 状态栏的高度
        val statusBarHeight = getStatusBarFitHeight()
        // Sent only in immersive mode; a 72-pixel status bar, for example, produces the cookie
        // statusBarHeight=72.
        if (openH5Immersive()) {
            cookieManager.setCookie(url, "statusBarHeight=${statusBarHeight}")
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Any exception is swallowed, so the steps after the failing one are skipped and the
        // activity keeps a partly configured WebView.
        kotlin.runCatching {
            findViewById<WebView>(R.id.web_view)?.settings?.apply { initSetting(this) }

            findViewById<WebView>(R.id.web_view)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            findViewById<WebView>(R.id.web_view)?.webViewClient = MyWebViewClient()
            findViewById<WebView>(R.id.web_view)?.webChromeClient = MyWebChromeClient()

            // This replaces the software layer type set above, so the WebView ends with a hardware
            // layer.
            findViewById<WebView>(R.id.web_view)?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Returning true consumes long presses, so the WebView never gets them.
            findViewById<WebView>(R.id.web_view)?.setOnLongClickListener { true }
            // The same methods are reachable from page scripts under either registered name;
            // initJavascriptInterface then lets subclasses add their own.
            findViewById<WebView>(R.id.web_view)?.addJavascriptInterface(
                WebJsInterface(),
                "zalnerex"
            )
            findViewById<WebView>(R.id.web_view)?.addJavascriptInterface(
                WebJsInterface(),
                "LauncherJs"
            )
            webView?.apply {
                initJavascriptInterface(this)
            }
        }
    }

    /**
     * Looked up on every access rather than cached; null when the layout has no web_view.
     */
    val webView: WebView?
        get() = findViewById(R.id.web_view)

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 标记为加载中
            updateLoading(true)
        }

        // Both overloads, the request-based one and the older string one, go to
        // onShouldOverrideUrlLoading, so one rule applies on every API level.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return onShouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return onShouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            updateLoading(false)
            // If a subclass's initSetting turned automatic image loading off, it is switched back
            // on once the page finishes.
            if (!view.settings.loadsImagesAutomatically) {
                view.settings.loadsImagesAutomatically = true
            }
            onPageFinishedBindTitle(view.title)

            onPageFinishedVal(view, url)
        }

        @SuppressLint("NewApi")
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            LogUtils.e(
                TAG,
                "onReceivedError(23), url = ${request.url}, errorCode = ${error.errorCode}, description = ${error.description}"
            )
            // Subresource failures count only for scripts: a failed request ending in .js shows
            // the retry view, a failed image is only logged; any main-frame failure always does.
            if (!request.isForMainFrame) {
                if (request.url?.toString()?.endsWith(".js") == true) {
                    loadFailedShowTitleBar(view)
                }
            } else {
                loadFailedShowTitleBar(view)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            // Reached only below API 23, because the request-based overload above does not call
            // super; each call shows the retry view.
            super.onReceivedError(view, errorCode, description, failingUrl)
            LogUtils.e(
                TAG,
                "onReceivedError, failingUrl = $failingUrl, errorCode = $errorCode, description = $description"
            )
            loadFailedShowTitleBar(view)
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            // 证书校验失败时不继续加载
            handler.cancel()
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // A missing response counts as 0 and never matches; only a main-frame 404 or 500 fails
            // the page, so a 503 or a missing image is ignored.
            val statusCode = errorResponse?.statusCode ?: 0
            if (request?.isForMainFrame == true && (404 == statusCode || 500 == statusCode)) {
                loadFailedShowTitleBar(view)
            }
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            // The default hook returns null, and the WebView then fetches the request itself.
            return onShouldInterceptRequest(view, request)
        }

    }

    private inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            super.onProgressChanged(webView, newProgress)
            // 添加进度条
            if (newProgress >= 100) {
                findViewById<ProgressBar>(R.id.myProgressBar)?.gone()
            } else {
                if (findViewById<ProgressBar>(R.id.myProgressBar)?.visibility == View.GONE) {
                    findViewById<ProgressBar>(R.id.myProgressBar)?.visible()
                }
                findViewById<ProgressBar>(R.id.myProgressBar)?.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Title matching runs only below API 23, where the request-based error callbacks are
            // not called; on API 22 a title such as "500 Internal Server Error", or any title
            // containing "Error", fails the page.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title?.contains("404") == true || title?.contains("500") == true || title?.contains(
                        "Error") == true || title?.contains("找不到网页") == true || title?.contains(
                        "网页无法打开") == true
                ) {
                    loadFailedShowTitleBar(view)
                }
            }
        }

        override fun onShowCustomView(
            view: View?,
            callback: CustomViewCallback?,
        ) {
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onShowCustomView(
            view: View?,
            requestedOrientation: Int,
            callback: CustomViewCallback?,
        ) {
            super.onShowCustomView(view, requestedOrientation, callback)
        }
    }

    /**
     * JS与Webview交互
     */
    @SuppressLint("JavascriptInterface")
    private inner class WebJsInterface {

        /**
         * 关闭界面
         */
        @JavascriptInterface
        fun finishView() {
            // Called on a WebView-owned thread, not the UI thread; both methods only close the
            // activity.
            this@BaseWebViewActivity.finish()
        }

        /**
         * 关闭界面
         */
        @JavascriptInterface
        fun doFinish() {
            this@BaseWebViewActivity.finish()
        }

        @JavascriptInterface
        fun addRestfulVerifyData(
            method: String,
            url: String,
            requestBody: String,
        ): String {
            // Returns RequestSignUtil's signing result for the page's request, built from the key
            // cached in XHCoreJniCache and the lazily read token as a Bearer value.
            return RequestSignUtil.addRestfulVerifyData(method,
                url,
                XHCoreJniCache.getXhSignatureKey(),
                requestBody,
                "Bearer $token",
                null)
        }
    }

    // ----------------------------------------------   监听生命周期  ---------------------------------------------- //

    open fun updateLoading(loading: Boolean) {
        // Set true in onPageStarted and false in onPageFinished; onBackPressed hands back to the
        // page only while this is false.
        isLoading = loading
    }

    /**
     * 页面加载结束后，url加载结束
     */
    open fun onPageFinishedBindTitle(title: String?) {
        // A blank or missing document title falls back to pageTitle from the intent.
        title.let { text ->
            findViewById<TextView>(R.id.tvTitleText)?.text =
                if (text.isNullOrBlank()) pageTitle else text
        }
    }

    open fun onPageFinishedVal(view: WebView, url: String) {

    }

    open fun openH5Immersive(): Boolean {
        // One override turns on the transparent status bar, the title-bar offset and the
        // statusBarHeight cookie together.
        return false
    }

    /**
     * 视频全屏有关系
     */
    open fun openVideoFull(): Boolean {
        return false
    }

    /**
     * 初始化js接口
     */
    open fun initJavascriptInterface(webView: WebView) {
    }

    /**
     * 只在打开页面的域名内跳转，其他域名的地址不加载；低于Android O时由WebView自行加载url
     */
    open fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Links to another host are swallowed by returning true, with hosts compared ignoring
        // case; same-host links are loaded by hand below API 26 and left to the WebView from API
        // 26 on.
        if (!Uri.parse(url).host.equals(Uri.parse(pageUrl ?: "").host, true)) {
            return true
        }
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.loadUrl(url)
            true
        } else {
            false
        }
    }

    /**
     * 请求拦截
     */
    open fun onShouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        return null
    }

    /**
     * 修改缓存模式
     */
    open fun getCacheMode(): Int {
        // Each load fetches fresh content from the network; subclasses may return another
        // WebSettings cache mode.
        return WebSettings.LOAD_NO_CACHE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    /**
     * 处理返回：网页可后退时后退，否则关闭页面
     */
    override fun onBackPressed() {
        // After a failure the WebView holds about:blank, so its history is skipped and back closes
        // the activity.
        if (isLoadWebFailed || findViewById<WebView>(R.id.web_view) == null) {
            super.onBackPressed()
            return
        }

        // With no title bar and a finished page, back goes only to onJsCallBack, which does
        // nothing by default, so back has no effect there unless a subclass implements it.
        if (!needTitleBarAndProgress && !isLoading) { // 调用web h5退出界面
            findViewById<WebView>(R.id.web_view)?.let { webView ->
                onJsCallBack(webView)
            }
        } else {
            if (findViewById<WebView?>(R.id.web_view)?.canGoBack() == true) {
                findViewById<WebView?>(R.id.web_view)?.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * 在页面 onBackPressed 的时候调用。
     */
    open fun onJsCallBack(webView: WebView) {

    }

    override fun onDestroy() {
        // Torn down before super.onDestroy, while the WebView is still in the layout, so it can be
        // detached before destroy.
        destroyWebView(findViewById<WebView>(R.id.web_view))
        super.onDestroy()
    }

    /**
     * 销毁资源
     */
    fun destroyWebView(webView: WebView?) {
        webView ?: return
        kotlin.runCatching {
            // Blank content stops the current page, and the WebView is removed from its parent
            // before destroy; any error is swallowed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }
}
