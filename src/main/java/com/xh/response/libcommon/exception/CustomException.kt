/*
 * Base exception for messages meant to be shown: showMsg returns the optional customMsg, and
 * subclasses may override it.
 */
package com.xh.response.libcommon.exception

/**
 * 需要显示特殊的异常，可以继承该异常
 */
open class CustomException(val customMsg: String? = null) : Exception() {
    open fun showMsg(): String? {
        return customMsg
    }
}
