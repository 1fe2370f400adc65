/*
 * Top-level helpers: unit conversions passed straight to DensityUtil, toasts routed through
 * ToastHelper that ignore null text, an http/ftp/https URL check, and HTML parsing that picks the
 * API by Android version.
 */
package com.xh.common.ext

import android.os.Build
import android.text.Html
import android.text.Spanned

import com.xh.common.helper.ToastHelper
import com.xh.xhcore.common.util.DensityUtil

import java.util.regex.Pattern

//region 单位转换

fun Number.dp2px(): Int = DensityUtil.dp2px(toFloat())

fun Number.px2dp(): Float = DensityUtil.px2dp(toFloat())

fun Number.sp2px(): Int = DensityUtil.sp2px(toFloat())

fun Number.px2sp(): Float = DensityUtil.px2sp(toFloat())

//endregion

//region toast

fun CharSequence?.toast() {
    if (this != null) ToastHelper.showToast(this)
}

/**
 * Without this JVM name, this function and the extension above would both compile to a static
 * toast(CharSequence) and clash.
 */
@JvmName("toastText")
fun toast(text: CharSequence?) = text.toast()

fun String?.isHttpUrl(): Boolean {
    return isUrl(this)
}

private fun isUrl(url: String?): Boolean {
    // Null gives false, and matches() needs the whole string to fit, so a link with text around it
    // fails.
    url ?: return false
    return Pattern.compile("((http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?)")
        .matcher(url).matches()
}

fun CharSequence?.longToast() {
    if (this != null) ToastHelper.showLongToast(this)
}

//endregion

//region html

fun String?.fromHtml(): Spanned? {
    if (this.isNullOrBlank()) return null
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        this, Html.FROM_HTML_MODE_LEGACY
    ) else Html.fromHtml(this)
}

//endregion
