/*
 * Handles WebView navigation and load events: every link click goes to the supplied action instead
 * of the WebView, finished pages report loading false to the optional callback, load errors load
 * an empty URL, and certificate errors cancel the request.
 */
package com.xh.common.web

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient(
    private val callback: WebCallback?,
    private val action: (WebView, String) -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        action(view, url)
        // Returning true tells the WebView not to load the URL itself.
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        callback?.loading(false)
        if (!view.settings.loadsImagesAutomatically) {
            view.settings.loadsImagesAutomatically = true
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        view.loadUrl("")
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // Refuse to load pages whose certificate fails validation
        runCatching {
            handler.cancel()
        }
    }

}
