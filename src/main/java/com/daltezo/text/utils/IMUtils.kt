/*
 * Wraps InputMethodManager to show, hide or restart the soft keyboard for a given view. Each
 * method looks the service up from the view's context and does nothing if it is unavailable.
 */
package com.daltezo.text.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 输入法工具类
 */
object IMUtils {

    /**
     * 显示软件盘（需要自行强制编辑框弹出软件盘）
     * 首次显示失败时延时100ms再尝试一次
     * @param view 当前可编辑textView
     */
    fun showSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            // A false result means the keyboard was not shown, e.g. when the view is not focused
            // yet. One retry runs 100 ms later on the view's queue, and its result is ignored.
            if (!imm.showSoftInput(view, 0)) {
                view.postDelayed({ imm.showSoftInput(view, 0) }, 100)
            }
        }
    }

    /**
     * 隐藏软件盘
     * @param view 当前可编辑textView
     */
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 重置输入法
     * @param view 根View
     */
    fun restartSoftInput(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.restartInput(view)
    }
}
