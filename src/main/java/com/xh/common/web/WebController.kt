/*
 * Wraps a WebView: the constructor sets its settings, clients and JavaScript bridge, and every URL
 * the client reports then goes through handleWebUrl. A URL that starts with the custom scheme, or
 * that fails the isUrl pattern, goes to parse, which handles refresh, goBack and JSON command
 * objects. A matching web URL is checked against WebViewDomainManager, recorded in historyUrl and
 * loaded. historyUrl is shared by handleWebUrl, the refresh branch of parse and goBack, so back
 * navigation replays that list before it uses the WebView's own back stack.
 */
package com.xh.common.web

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.helper.WebViewDomainManager
import com.zalnerex.provider.core.db.CPVDUserData
import com.zalnerex.provider.core.dto.CPVDUser

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.HashMap
import java.util.regex.Pattern

// 自定义协议
private const val CUSTOM_PROTOCOL = "androidxh://"

/**
 * Marker pushed into historyUrl for pages requested with noHistory=true; consecutive such pages
 * collapse into one marker, and the next normal page replaces it.
 */
private const val NOT_NETWORK_URL = ""

/**
 * mActivity supplies the context for user data, cookies and starting activities; when it is null
 * those steps are silently skipped.
 */
class WebController(
        private val mActivity: Activity?,
        private val mWebView: WebView?,
        private val pbProgressBar: ProgressBar? = null,
        private val mCallback: WebCallback?,
        webJsInterface: WebJsInterface? = null,
        private val useChangeSize: Boolean = false
) {

    /**
     * Read once, on the first access to strToken or strUserId (the first initCookie), so later
     * changes to the stored user are not seen by this controller.
     */
    private val mUserData: CPVDUser? by lazy {
        AppMethodBeat.i(127504)
        val userInfo = mActivity?.let { CPVDUserData.getUser(it) }
        AppMethodBeat.o(127504)
        userInfo
    }

    private val strToken: String by lazy {
        AppMethodBeat.i(133541)
        val token = mUserData?.accessToken ?: ""
        AppMethodBeat.o(133541)
        token
    }
    private val strUserId: String by lazy {
        AppMethodBeat.i(111736)
        val userId = mUserData?.userId?.toString() ?: ""
        AppMethodBeat.o(111736)
        userId
    }

    /**
     * Shared parser for the command objects, their goPage parameters and the nested params object.
     */
    private val gson: Gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create()

    /**
     * Pages this controller loaded itself, newest last, mixed with NOT_NETWORK_URL markers; goBack
     * and refresh read its last entry.
     */
    private val historyUrl: MutableList<String> = mutableListOf()

    init {
        AppMethodBeat.i(145665)
        mWebView?.settings?.let { settings ->
            settings.textZoom = 100
            settings.loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an https page load some http content; the setter exists
                // only from Lollipop.
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        // Each URL the client hands to this lambda goes to handleWebUrl, which either loads it or
        // treats it as a command.
        mWebView?.webViewClient = MyWebViewClient(mCallback) { view, url ->
            AppMethodBeat.i(138728)
            // 判断协议类型，方便进行相应的操作
            handleWebUrl(url, view)
            AppMethodBeat.o(138728)
        }
        mWebView?.webChromeClient = MyWebChromeClient(pbProgressBar)
        // Returning true consumes long clicks, so the WebView's default long-press handling never
        // runs.
        mWebView?.setOnLongClickListener { true }

        (webJsInterface ?: WebJsInterface()).apply {
            setFinishAction {
                AppMethodBeat.i(147039)
                mCallback?.onFinish()
                AppMethodBeat.o(147039)
            }
            // JavaScript interface calls arrive off the UI thread, so the new height is posted to
            // the view rather than applied directly.
            if (useChangeSize) setChangeSizeAction { height ->
                AppMethodBeat.i(147121)
                mWebView?.let { view ->
                    view.post {
                        AppMethodBeat.i(147125)
                        view.layoutParams?.let { params ->
                            params.height = height
                            view.layoutParams = params
                        }
                        AppMethodBeat.o(147125)
                    }
                }
                AppMethodBeat.o(147121)
            }
            // The same object is registered under two names, so pages using either name reach the
            // same actions.
            mWebView?.addJavascriptInterface(this, "zalnerex")
            mWebView?.addJavascriptInterface(this, "webView")
        }
        AppMethodBeat.o(145665)
    }

    fun isUrl(url: String?): Boolean {    //验证是否为URL路径
        AppMethodBeat.i(145668)
        if (url == null) {
            AppMethodBeat.o(145668)
            return false
        }
        val regex = "((http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?)"
        val isUrl = Pattern.compile(regex).matcher(url).matches()
        AppMethodBeat.o(145668)
        return isUrl
    }

    private fun handleWebUrl(url: String, webView: WebView) {
        AppMethodBeat.i(145669)
        when {
            url.startsWith(CUSTOM_PROTOCOL) -> {
                parse(url.replace(CUSTOM_PROTOCOL, ""))
            }
            isUrl(url) -> {
                // When the domain manager reports it has handled the URL, nothing is recorded or
                // loaded.
                if (WebViewDomainManager.get().shouldOverrideUrlLoading(webView, url)) {
                    AppMethodBeat.o(145669)
                    return
                }
                val params = parseParams(url)
                if (params != null && params.containsKey("noHistory") && "true" == params["noHistory"]) {
                    if (historyUrl.size > 0) {
                        if (NOT_NETWORK_URL != historyUrl.last()) {
                            historyUrl.add(NOT_NETWORK_URL)
                        }
                    } else {
                        historyUrl.add(NOT_NETWORK_URL)
                    }
                } else {
                    if (historyUrl.size > 0) {
                        if (NOT_NETWORK_URL == historyUrl.last()) {
                            historyUrl.removeAt(historyUrl.size - 1)
                        }
                    }
                    historyUrl.add(url)
                }
                webView.loadUrl(url)
                // Every load in this class is followed by a SensorsDataAutoTrackHelper call with
                // the same arguments.
                SensorsDataAutoTrackHelper.loadUrl2(webView, url)
            }
            else -> {
                // Text that is neither the scheme nor a URL, such as a bare JSON object, is also
                // treated as a command.
                parse(url)
            }
        }
        AppMethodBeat.o(145669)
    }

    fun advanceData() {
        AppMethodBeat.i(145670)
        mWebView?.loadData("加载中...", "text/html", "UTF-8")
        mWebView?.let { SensorsDataAutoTrackHelper.loadData2(it, "加载中...", "text/html", "UTF-8") }
        AppMethodBeat.o(145670)
    }

    /**
     * The URL is registered with the domain manager and loading(true) is reported even if it fails
     * isUrl. This path never adds to historyUrl.
     */
    fun loadUrl(url: String?) {
        AppMethodBeat.i(145672)
        url?.let {
            WebViewDomainManager.get().put(it)
            mCallback?.loading(true)
            if (isUrl(it)) {
                initCookie(it)
                mWebView?.loadUrl(it)
                mWebView?.let { view ->
                    SensorsDataAutoTrackHelper.loadUrl2(view, it)
                }
            }
        }
        AppMethodBeat.o(145672)
    }

    /**
     * Every cookie is removed before token and userId are set for this URL, so cookies from other
     * sites are dropped. They are persisted with flush on Lollipop and later, or sync before that;
     * any exception is printed and swallowed.
     */
    private fun initCookie(url: String) {
        AppMethodBeat.i(145679)
        mActivity ?: run {
            AppMethodBeat.o(145679)
            return
        }
        try {
            CookieSyncManager.createInstance(mActivity)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()//移除
            cookieManager.removeAllCookie()//清除旧的
            cookieManager.setCookie(url, "token=$strToken")
            cookieManager.setCookie(url, "userId=$strUserId")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush()
            } else {
                CookieSyncManager.getInstance().sync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(145679)
    }

    /**
     * 参数之间使用“&”和“=”作为分割符
     */
    private fun parseParams(url: String?): Map<String, String>? {
        AppMethodBeat.i(145680)
        if (url.isNullOrBlank()) {
            AppMethodBeat.o(145680)
            return null
        } else {
            // With no "?", indexOf gives -1 and params is 0, which returns null; "a.b/p?" gives
            // params equal to the length, which also returns null.
            val params = url.indexOf("?") + 1
            AppMethodBeat.o(145680)
            return if (params > 0 && params < url.length) {
                convertParams(url.substring(params))
            } else null
        }
    }

    private fun convertParams(params: String?): Map<String, String>? {
        AppMethodBeat.i(145681)
        if (params.isNullOrBlank()) {
            AppMethodBeat.o(145681)
            return null
        }
        // Values are not URL-decoded. For example, "x=1&y&z=a=b" keeps only x=1, because pairs
        // without exactly one "=" are dropped; a repeated key keeps its last value.
        val ps = params.split("&")
        val map = HashMap<String, String>()
        ps.forEach {
            val p = it.split("=")
            if (p.size == 2) {
                map[p[0]] = p[1]
            }
        }
        AppMethodBeat.o(145681)
        return map
    }

    private fun parse(rawUrl: String) {
        AppMethodBeat.i(145683)
        // If decoding fails, the raw text is used unchanged; "%7B" decodes to "{" and can reach
        // the JSON branch.
        val url = try {
            URLDecoder.decode(rawUrl, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            rawUrl
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            rawUrl
        }
        // Prefixes are matched case-insensitively. refresh reloads the last history entry, which
        // may be the NOT_NETWORK_URL marker.
        if (url.startsWith("refresh", true)) {
            if (historyUrl.size > 0) {
                mWebView?.loadUrl(historyUrl.last())
                mWebView?.let { SensorsDataAutoTrackHelper.loadUrl2(it, historyUrl.last()) }
            }
        } else if (url.startsWith("goBack", true)) {
            mCallback?.onFinish()
        } else if (url.startsWith("{") && url.endsWith("}")) {
            handleJSONObject(url)
        }
        AppMethodBeat.o(145683)
    }

    private fun handleJSONObject(json: String) {
        AppMethodBeat.i(145685)
        try {
            // All values must be strings, otherwise fromJson throws and the whole command is
            // dropped. For example,
            // {"execution":"goPage,closePage","goPage":"{\"className\":\"...\"}"} runs goPage and
            // then closePage, each with the value stored under its own name.
            gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)?.let { jsonObject ->
                val executions = jsonObject["execution"]?.split(",")
                executions?.forEach { execution ->
                    execution(execution, jsonObject[execution])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(145685)
    }

    /**
     * Names are compared exactly and not trimmed, so "goPage, closePage" runs goPage and ignores "
     * closePage"; unknown names do nothing.
     */
    private fun execution(method: String, param: String?) {
        AppMethodBeat.i(145686)
        if (method.isBlank()) {
            AppMethodBeat.o(145686)
            return
        }
        if (method == "goPage") {
            goPage(param)
        } else if (method == "closePage") {
            mCallback?.onFinish()
        }
        AppMethodBeat.o(145686)
    }

    /**
     * className must be a fully qualified class name. The page currently shown must be trusted by
     * the domain manager, otherwise nothing opens.
     */
    private fun goPage(param: String?) {
        AppMethodBeat.i(145689)
        val jsonObject: Map<String, String>? = gson.fromJson(param, object : TypeToken<Map<String, String>>() {}.type)
        val name: String? = jsonObject?.get("className")
        // 只有受信域名的页面才能打开应用内的页面
        if (name.isNullOrBlank() || !WebViewDomainManager.get().isTrusted(mWebView?.url)) {
            AppMethodBeat.o(145689)
            return
        }
        mActivity?.startActivity(Intent(mActivity, Class.forName(name)).also {
            getBundle(jsonObject?.get("params"))?.let { bundle ->
                it.putExtras(bundle)
            }
        })
        AppMethodBeat.o(145689)
    }

    /**
     * The Bundle is created only when the first entry arrives, so a null or empty object returns
     * null and no extras are added; every extra is a String.
     */
    private fun getBundle(params: String?): Bundle? {
        AppMethodBeat.i(145690)
        val jsonObject: Map<String, String>? = gson.fromJson(params, object : TypeToken<Map<String, String>>() {}.type)
        var bundle: Bundle? = null
        jsonObject?.run {
            entries.forEach {
                (bundle ?: Bundle().also { bundle = it }).putString(it.key, it.value)
            }
        }
        AppMethodBeat.o(145690)
        return bundle
    }

    fun onDestroy() {
        AppMethodBeat.i(145691)
        // Clears only the WebView's back stack; historyUrl is left as it is.
        mWebView?.clearHistory()
        AppMethodBeat.o(145691)
    }

    fun goBack() {
        AppMethodBeat.i(145692)
        // With more than one entry, the top is popped and the new top reloaded: [A, B] becomes [A]
        // and loads A. The WebView's history is cleared first, and with one entry or fewer the
        // WebView's back stack is used, then finish.
        if (historyUrl.size > 1) {
            mWebView?.clearHistory()
            historyUrl.removeAt(historyUrl.size - 1)
            mWebView?.loadUrl(historyUrl.last())
            mWebView?.let { SensorsDataAutoTrackHelper.loadUrl2(it, historyUrl.last()) }
        } else if (mWebView?.canGoBack() == true) {
            mWebView.goBack()
        } else {
            mWebView?.clearHistory()
            mCallback?.onFinish()
        }
        AppMethodBeat.o(145692)
    }

}
