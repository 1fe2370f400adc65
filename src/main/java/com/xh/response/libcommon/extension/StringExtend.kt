/*
 * Null-tolerant String helpers for whitespace clean-up, URL checks and HTML parsing. On null input
 * they return an empty string, false or null instead of throwing.
 */
package com.xh.response.libcommon.extension

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.util.regex.Pattern

/**
 * @b 去除空格，只留一个空格
 */
fun String?.trimBlankLeaveOneBlank(): String {
    return if (this.isNullOrBlank()) {
        ""
    } else {
        val trim = trim()
        val p = Pattern.compile("\\s+")
        val m = p.matcher(trim)
        // For example, "  a \t\n b  " trims to "a \t\n b" and then becomes "a b".
        m.replaceAll(" ")
    }
}

/**
 * @b 字符串是否为null，或者为空格
 */
fun CharSequence?.isEmpty() = this.isNullOrBlank()

fun String?.trimSpecial(): String {
    if (this.isNullOrBlank()) return ""

    val s = trim()
    val p = Pattern.compile("\ufffc")
    val m = p.matcher(s)
    return m.replaceAll(" ").trimBlankLeaveOneBlank()
}

/*
 * 去除字符串中的换行和空格等
 * \n 换行(\u000a)
 * \t 水平制表符(\u0009)
 * \s 空白字符
 * \r 回车(\u000d)
 */
fun String?.removeBlank(): String {
    val pattern = Pattern.compile("\\s*|\t|\r|\n")
    val matcher = this?.let { pattern.matcher(it) }
    return matcher?.replaceAll("") ?: ""
}

//去除回车换行
fun String?.removeWrap(): String {
    val pattern = Pattern.compile("\t|\r|\n|\r\n")
    val matcher = this?.let { pattern.matcher(it) }
    return matcher?.replaceAll("") ?: ""
}

/**
 * @b 判断是否是URL链接
 */
fun String?.isUrl(): Boolean {
    if (this.isNullOrEmpty()) return false
    val regex = "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+"
    val patten = Pattern.compile(regex)
    val matcher = patten.matcher(this)
    return matcher.matches()
}

/**
 * @b html字符串转成Spanned
 */
fun String?.fromHtml(): Spanned? {
    return if (this.isNullOrBlank()) null
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}
