/*
 * The one-argument log calls take a new stack trace and skip every frame whose class is in
 * logClasses. The first remaining frame becomes the tag, as the short class name plus the line
 * number. The calls that take a tag pass it straight to android.util.Log.
 */
package com.xh.xhcore.common.http.strategy

import android.util.Log

/**
 * Logcat whose one-argument calls take the calling class as tag; wrappers of it register their
 * class with [registerLogClass] so that the caller behind them is named instead.
 */
class LogUtils {
    companion object {
        private val logClasses = mutableSetOf(LogUtils::class.java.name, Companion::class.java.name)

        @JvmStatic
        fun registerLogClass(className: String) {
            logClasses.add(className)
        }

        private fun callerTag(): String {
            val frame = Throwable().stackTrace.firstOrNull { it.className !in logClasses }
                ?: return "LogUtils"
            return frame.className.substringAfterLast('.').substringBefore('$') + ":" + frame.lineNumber
        }

        @JvmStatic
        fun getStackTraceString(tr: Throwable?): String = Log.getStackTraceString(tr)

        @JvmStatic
        fun v(msg: Any?) = Log.v(callerTag(), msg.toString())

        /**
         * A null msg is logged as the text "null", because Kotlin's Any?.toString gives that.
         */
        @JvmStatic
        @JvmOverloads
        fun v(tag: String?, msg: Any?, tr: Throwable? = null) = Log.v(tag, msg.toString(), tr)

        @JvmStatic
        fun d(msg: Any?) = Log.d(callerTag(), msg.toString())

        @JvmStatic
        @JvmOverloads
        fun d(tag: String?, msg: Any?, tr: Throwable? = null) = Log.d(tag, msg.toString(), tr)

        @JvmStatic
        fun i(msg: Any?) = Log.i(callerTag(), msg.toString())

        @JvmStatic
        @JvmOverloads
        fun i(tag: String?, msg: Any?, tr: Throwable? = null) = Log.i(tag, msg.toString(), tr)

        @JvmStatic
        fun w(msg: Any?) = Log.w(callerTag(), msg.toString())

        @JvmStatic
        @JvmOverloads
        fun w(tag: String?, msg: Any?, tr: Throwable? = null) = Log.w(tag, msg.toString(), tr)

        @JvmStatic
        fun e(msg: Any?) = Log.e(callerTag(), msg.toString())

        @JvmStatic
        @JvmOverloads
        fun e(tag: String?, msg: Any?, tr: Throwable? = null) = Log.e(tag, msg.toString(), tr)
    }
}
