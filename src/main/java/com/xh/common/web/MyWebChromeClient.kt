/*
 * Shows a WebView's load progress on an optional bar: each progress callback sets the bar's value
 * and makes it visible below 100, and hides it at 100 or more.
 */
package com.xh.common.web

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

class MyWebChromeClient(
    private val pbProgressBar: ProgressBar? = null,
) : WebChromeClient() {
    /**
     * 处理进度
     */
    private fun updateLoading(newProgress: Int) {
        // A null bar makes every branch a no-op.
        if (newProgress >= 100) {
            pbProgressBar?.visibility = View.GONE
        } else {
            pbProgressBar?.apply {
                if (visibility != View.VISIBLE)
                    visibility = View.VISIBLE
                progress = newProgress
            }
        }
    }


    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
        updateLoading(newProgress)
    }
}
