/*
 * Forwards verbose, debug, info, warning and error logging calls unchanged to the matching
 * LogUtils methods, under the handwriting module's own class. The companion's init block runs
 * once, when the companion is first used, so LogUtils receives this class name before any
 * forwarded call reaches it.
 */
package com.pelnotor.xh_handwriting.utils

import com.xh.xhcore.common.http.strategy.LogUtils

class HWLogUtils {
    companion object{
        /**
         * Runs on first access to the companion, ahead of whichever logging method triggered it.
         */
        init {
            LogUtils.registerLogClass(HWLogUtils::class.java.name)
        }
        fun v(tr: Throwable) = LogUtils.v(tr)
        @JvmStatic
        fun v(msg: String) = LogUtils.v(msg)
        @JvmStatic
        fun v(tag: String = "", tr: Throwable) = LogUtils.v(tag, tr)
        @JvmStatic
        @JvmOverloads
        fun v(tag: String, msg: String, tr: Throwable? = null) = LogUtils.v(tag, msg, tr)
        @JvmStatic
        fun d(tr: Throwable) = LogUtils.d(tr)
        @JvmStatic
        fun d(msg: String) = LogUtils.d(msg)
        @JvmStatic
        fun d(tag: String = "", tr: Throwable) = LogUtils.d(tag, tr)
        @JvmStatic
        @JvmOverloads
        fun d(tag: String, msg: String, tr: Throwable? = null) = LogUtils.d(tag, msg, tr)
        @JvmStatic
        fun i(tr: Throwable) = LogUtils.i(tr)
        @JvmStatic
        fun i(msg: String) = LogUtils.i(msg)
        @JvmStatic
        fun i(tag: String = "", tr: Throwable) = LogUtils.i(tag, tr)
        @JvmStatic
        @JvmOverloads
        fun i(tag: String, msg: String, tr: Throwable? = null) = LogUtils.i(tag, msg, tr)
        @JvmStatic
        fun w(tr: Throwable) = LogUtils.w(tr)
        @JvmStatic
        fun w(msg: String) = LogUtils.w(msg)
        @JvmStatic
        fun w(tag: String = "", tr: Throwable) = LogUtils.w(tag, tr)
        @JvmStatic
        @JvmOverloads
        fun w(tag: String, msg: String, tr: Throwable? = null) = LogUtils.w(tag, msg, tr)
        @JvmStatic
        fun e(tr: Throwable) = LogUtils.e(tr)
        @JvmStatic
        fun e(msg: String) = LogUtils.e(msg)
        @JvmStatic
        fun e(tag: String = "", tr: Throwable) = LogUtils.e(tag, tr)
        @JvmStatic
        @JvmOverloads
        fun e(tag: String, msg: String, tr: Throwable? = null) = LogUtils.e(tag, msg, tr)
    }
}
