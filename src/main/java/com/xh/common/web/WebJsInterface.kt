/*
 * Lets WebView page scripts close the view, report content size and fetch an auth header; until
 * the host registers callbacks, close and resize calls do nothing.
 */
package com.xh.common.web

import android.webkit.JavascriptInterface

import com.xh.xhcore.common.base.XhBaseApplication
import com.zalnerex.provider.core.db.CPVDUserData

open class WebJsInterface {

    private var changeSize: ((size: Int) -> Unit)? = null
    private var finishAction: (() -> Unit)? = null

    fun setFinishAction(finishAction: () -> Unit) {
        this.finishAction = finishAction
    }

    fun setChangeSizeAction(changeSize: (size: Int) -> Unit) {
        this.changeSize = changeSize
    }


    /**
     * Android calls these bridge methods on a background thread, so registered callbacks run off
     * the main thread.
     */
    @JavascriptInterface
    fun finishView() {
        finishAction?.invoke()
    }

    /**
     * Returns the stored session prefixed with the Bearer scheme.
     */
    @JavascriptInterface
    fun getToken(): String = "Bearer " + CPVDUserData.getSession(XhBaseApplication.mContext)

    @JavascriptInterface
    fun notifyContentSize(size: Int) {
        changeSize?.invoke(size)
    }
}
