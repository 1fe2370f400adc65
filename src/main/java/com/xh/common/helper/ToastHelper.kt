/*
 * Shows short or long toasts through ToastUtil with the application context, and only logs an
 * error when that context is null.
 */
package com.xh.common.helper

import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.http.strategy.LogUtils

import kotlin.jvm.JvmStatic

object ToastHelper {

    private const val TAG = "ToastHelper"
    private const val DURATION_SHORT = 0
    private const val DURATION_LONG = 1

    @JvmStatic
    fun showToast(msg: CharSequence) {
        showToast(msg, DURATION_SHORT)
    }

    @JvmStatic
    fun showLongToast(msg: CharSequence) {
        showToast(msg, DURATION_LONG)
    }

    /**
     * Both public methods end here and differ only in the duration flag they pass on.
     */
    private fun showToast(message: CharSequence, duration: Int) {
        val context = XhBaseApplication.mContext
        if (context != null) {
            ToastUtil.showToast(context, message, duration)
        } else {
            LogUtils.e(TAG, "XhBaseApplication.mContext is null")
        }
    }

}
