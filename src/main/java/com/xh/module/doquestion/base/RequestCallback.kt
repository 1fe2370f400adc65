/*
 * Delivers a request's result to overridable hooks, optionally on the main thread. Each public
 * callback method posts its hook calls to XhBaseApplication.mMainHandler when mainThread is set
 * and the caller is off the main looper; otherwise it runs them inline. Success and failure each
 * call every overload of their hook in a fixed order, then onFinally. The progress methods call
 * only their single hook.
 */
package com.xh.module.doquestion.base

import android.os.Looper
import com.xh.xhcore.common.base.XhBaseApplication
import java.util.Locale

/**
 * When mainThread is false, hooks always run on the caller's thread.
 */
open class RequestCallback<T>(private var mainThread: Boolean=true) {

    /**
     * 请求接口成功
     */
    protected open fun onSuccess(t: T) {

    }

    /**
     * 请求接口成功
     */
    protected open fun onSuccess(t: T, tip: String) {

    }

    open fun callbackSuccess(t: T) {
        // Both onSuccess overloads still fire; this only supplies an empty tip.
        callbackSuccess(t, "")
    }

    open fun callbackSuccess(t: T, tip: String = "") {
        // Posting is skipped when the caller is already on the main looper, so the hooks then run
        // before this method returns.
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            XhBaseApplication.mMainHandler.post {
                onSuccess(t)
                onSuccess(t, tip)
                // onFinally runs last in the same block, so it follows the success hooks on the
                // same thread.
                onFinally()
            }
        } else {
            onSuccess(t)
            onSuccess(t, tip)
            onFinally()
        }
    }

    /**
     * 显示进度条提醒
     */
    protected open fun showInnerProgress(message: String) {

    }

    /**
     * 显示进度条提醒
     */
    open fun callbackShowProgress(message: String) {
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            XhBaseApplication.mMainHandler.post {
                showInnerProgress(message)
            }
        } else {
            showInnerProgress(message)
        }
    }

    /**
     * 显示进度条 progress为进度
     */
    protected open fun onProgress(progress: Int, message: String) {

    }

    /**
     * 显示进度条 progress为进度
     */
    open fun callbackProgress(progress: Int, message: String) {
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            XhBaseApplication.mMainHandler.post {
                onProgress(progress, message)
            }
        } else {
            onProgress(progress, message)
        }
    }

    /**
     * 隐藏进度条
     */
    protected open fun hideInnerProgress() {

    }

    open fun callbackHideProgress() {
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            XhBaseApplication.mMainHandler.post {
                hideInnerProgress()
            }
        } else {
            hideInnerProgress()
        }
    }

    protected open fun onFail(code: Int, msg: String?, httpMsg: String?, tip: String?) {

    }

    protected open fun onFail(messages: Array<String>, tip: String) {

    }

    protected open fun onFail(messages: Array<String>) {

    }

    /**
     * 请求成功或失败后最终回调
     */
    protected open fun onFinally() {

    }

    open fun callbackFail(tip: String?) {
        // Uses code 10001, for which the formatted message is the tip alone.
        callbackFail(10001, "", "", tip)
    }

    open fun callbackFail(code: Int) {
        callbackFail(code, "", "", "")
    }

    open fun callbackFail(code: Int, tip: String?) {
        callbackFail(code, "", "", tip)
    }

    open fun callbackFail(code: Int, msg: String? = "", httpMsg: String? = "", tip: String? = "") {
        // The messages are built on the calling thread, before any post.
        val messages = getFailedContent(code, msg, httpMsg, tip)
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) {
            XhBaseApplication.mMainHandler.post {
                onFail(code, msg, httpMsg, tip)
                onFail(messages, tip ?: "")
                // All three onFail overloads are called, in this order, so a subclass may override
                // any of them.
                onFail(messages)
                onFinally()
            }
        } else {
            onFail(code, msg, httpMsg, tip)
            onFail(messages, tip ?: "")
            onFail(messages)
            onFinally()
        }
    }

    /**
     * 返回 [错误码, 提示, http信息, 格式化后的信息]
     */
    fun getFailedContent(code: Int, msg: String?, httpMsg: String?, tip: String?): Array<String> {
        val safeMsg = if (msg == null) "" else msg
        val safeHttpMsg = if (httpMsg == null) "" else httpMsg
        val safeTip = if (tip == null) "" else tip
        // Example: code 500, msg "x", httpMsg null and tip "t" give ["500", "t", "",
        // "t\r\ncode:500\r\nmessage:x"]; msg appears only inside the last entry.
        return arrayOf(code.toString(), safeTip, safeHttpMsg, messageFormat(safeTip, code, safeMsg))
    }

    private fun messageFormat(text: String?, code: Int, serverMessage: String?): String {
        val safeText = if (text == null) "" else text
        // For this code, no code or server message lines are appended.
        if (code == 10001) {
            return safeText
        }
        val safeServerMessage = serverMessage ?: ""
        return String.format(Locale.getDefault(), "%s\r\ncode:%d\r\nmessage:%s", safeText, code, safeServerMessage)
    }
}
