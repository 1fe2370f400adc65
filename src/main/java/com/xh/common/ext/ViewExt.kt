/*
 * Null-safe View helpers: visibility setters that do nothing on a null view, debounced and
 * double-tap clicks handed to ViewHelper, and inflate overloads that each pass down to the one
 * taking an explicit Context.
 */
package com.xh.common.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.xh.common.helper.ViewHelper
import com.xh.xhcore.common.base.XhBaseApplication

fun View?.show() {
    this ?: return
    visibility = View.VISIBLE
}

fun View?.show(show: Boolean) {
    this ?: return
    // False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
    if (show) show() else gone()
}

fun View?.hide() {
    this ?: return
    visibility = View.INVISIBLE
}

fun View?.gone() {
    this ?: return
    visibility = View.GONE
}

//region 防抖点击

/**
 * 防抖点击
 */
fun View?.shakeClick(clicker: ((View) -> Unit)) {
    ViewHelper.shakeClick(this, clicker)
}

fun View?.shakeClickNoMsg(clicker: ((View) -> Unit)) {
    ViewHelper.shakeClickNoMsg(this, clicker)
}

/**
 * 如果有多个view需要设置多个点击监听，那最好是使用这个方法
 */
fun List<View>?.shakeClicks(clicker: ((View, Int) -> Unit)) {
    this ?: return
    // The list is spread as varargs, and a null list returns before ViewHelper is reached.
    ViewHelper.snakeClicks(clicker, *this.toTypedArray())
}

fun List<View>?.shakeClicksNoMsg(clicker: ((View, Int) -> Unit)) {
    this ?: return
    ViewHelper.snakeClicksNoMsg(clicker, *this.toTypedArray())
}

/**
 * 双击事件监听
 */
fun View?.setOnDoubleClickListener(listener: ((view: View?) -> Unit)) {
    this ?: return
    ViewHelper.onDoubleTap(this, listener)
}

//endregion

//region inflate

fun ViewGroup?.inflate(@LayoutRes resource: Int): View =
    inflate(resource, false)

/**
 * Inflates with the parent's context, so its theme is kept; XhBaseApplication.mContext only
 * without a parent.
 */
fun ViewGroup?.inflate(@LayoutRes resource: Int, attachToRoot: Boolean): View =
    inflate(this?.context ?: XhBaseApplication.mContext, resource, attachToRoot)

/**
 * With attachToRoot true, LayoutInflater returns the parent itself rather than the new view; with
 * false, the parent only supplies layout params.
 */
fun ViewGroup?.inflate(context: Context, @LayoutRes resource: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(resource, this, attachToRoot)

//endregion
