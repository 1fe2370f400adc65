/*
 * Shows short or long toasts through ToastHelper from string resource ids, Strings or
 * CharSequences. Null text is skipped without a toast, and center is passed straight through.
 */
package com.xh.response.libcommon.extension

import com.xh.response.libcommon.helper.ToastHelper
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * @b 短时间吐司提示
 */
fun Int.toast(center: Boolean = false) {
    // Resource ids are resolved with the application context held by XhBaseApplication; if that
    // context is null, no toast appears.
    XhBaseApplication.mContext?.run {
        ToastHelper.showToast(getText(this@toast).toString(), center)
    }
}

fun String?.toast(center: Boolean = false) {
    this?.run {
        ToastHelper.showToast(this, center)
    }
}

/**
 * @b 长时间吐司提示
 */
fun Int.longToast(center: Boolean = false) {
    XhBaseApplication.mContext?.run {
        ToastHelper.showLongToast(getText(this@longToast).toString(), center)
    }
}

fun String?.longToast(center: Boolean = false) {
    this?.run {
        ToastHelper.showLongToast(this, center)
    }
}

fun CharSequence?.toast(center: Boolean = false) {
    this?.run {
        ToastHelper.showToast(this, center)
    }
}

fun CharSequence?.longToast(center: Boolean = false) {
    this?.run {
        ToastHelper.showLongToast(this, center)
    }
}
