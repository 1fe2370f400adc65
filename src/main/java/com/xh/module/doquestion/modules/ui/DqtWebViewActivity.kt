/*
 * Web page activity that, after the base JavaScript callback handling, calls the page's
 * window.back() function by loading a javascript: URL.
 */
package com.xh.module.doquestion.modules.ui

import android.webkit.WebView
import com.xh.module.doquestion.base.BaseViewModel
import com.xh.module.doquestion.base.BaseWebViewActivity

open class DqtWebViewActivity : BaseWebViewActivity<BaseViewModel>() {


    override fun onJsCallBack(webView: WebView) {
        super.onJsCallBack(webView)
        val javascript = "javascript:window.back()"
        webView.loadUrl(javascript)
    }
}
