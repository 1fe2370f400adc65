/*
 * Kotlin extensions for inflating layouts into a ViewGroup, switching visibility on nullable
 * views, handing click and double-tap setup to ViewHelper, and stopping a ViewPager2's inner
 * RecyclerView from starting a drag once it cannot scroll further. The inflate overloads chain
 * from context to LayoutInflater to the call that inflates with this group as parent. Every
 * function except isNull pairs AppMethodBeat.i and AppMethodBeat.o with one id, and each early
 * return calls o first.
 */
package com.xh.response.libcommon.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.helper.ViewHelper

@Suppress("MemberVisibilityCanBePrivate")
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    AppMethodBeat.i(16040)
    // Inflates with this view's own context, so the inflater keeps that context's theme.
    return inflate(context, resource, attachToRoot).also {
        AppMethodBeat.o(16040)
    }
}

/**
 * Use this overload to inflate with a context other than the group's own, such as a themed
 * wrapper; this group is still used as the parent.
 */
fun ViewGroup.inflate(
    context: Context,
    @LayoutRes resource: Int,
    attachToRoot: Boolean = false
): View {
    AppMethodBeat.i(16051)
    return LayoutInflater.from(context).let { inflater ->
        inflate(inflater, resource, attachToRoot)
    }.also {
        AppMethodBeat.o(16051)
    }
}

fun ViewGroup.inflate(
    inflater: LayoutInflater,
    @LayoutRes resource: Int,
    attachToRoot: Boolean = false
): View {
    AppMethodBeat.i(16066)
    // With attachToRoot false, this group only supplies the layout params and the inflated root is
    // returned; with true, the view is added to the group and the group itself is returned.
    return inflater.inflate(resource, this, attachToRoot).also {
        AppMethodBeat.o(16066)
    }
}

fun View?.visible() {
    AppMethodBeat.i(16074)
    this?.visibility = View.VISIBLE
    AppMethodBeat.o(16074)
}

fun View?.gone() {
    AppMethodBeat.i(16076)
    this?.visibility = View.GONE
    AppMethodBeat.o(16076)
}

fun View?.invisible() {
    AppMethodBeat.i(16080)
    this?.visibility = View.INVISIBLE
    AppMethodBeat.o(16080)
}

/**
 * Passing false sets GONE, so the view gives up its layout space; showOrInvisible below uses
 * INVISIBLE and keeps the space.
 */
fun View?.show(show: Boolean) {
    AppMethodBeat.i(16087)
    this?.visibility = if (show) View.VISIBLE else View.GONE
    AppMethodBeat.o(16087)
}

fun View?.showOrInvisible(show: Boolean) {
    AppMethodBeat.i(16093)
    if (show) this?.visible() else this?.invisible()
    AppMethodBeat.o(16093)
}

fun View?.shakeClick(clicker: (View) -> Unit) {
    AppMethodBeat.i(16097)
    ViewHelper.shakeClick(this, clicker)
    AppMethodBeat.o(16097)
}

fun View?.shakeClickNoMsg(clicker: (View) -> Unit) {
    AppMethodBeat.i(16099)
    ViewHelper.shakeClickNoMsg(this, clicker)
    AppMethodBeat.o(16099)
}

/**
 * A null list returns at once; otherwise the views are spread as varargs, and the clicker gets an
 * Int alongside the clicked view.
 */
fun List<View>?.shakeClicks(clicker: (View, Int) -> Unit) {
    AppMethodBeat.i(16107)
    if (this == null) {
        AppMethodBeat.o(16107)
        return
    }
    ViewHelper.snakeClicks(clicker, *this.toTypedArray())
    AppMethodBeat.o(16107)
}

fun List<View>?.shakeClicksNoMsg(clicker: (View, Int) -> Unit) {
    AppMethodBeat.i(16114)
    if (this == null) {
        AppMethodBeat.o(16114)
        return
    }
    ViewHelper.snakeClicksNoMsg(clicker, *this.toTypedArray())
    AppMethodBeat.o(16114)
}

/**
 * 设置 View 的双击监听
 */
fun View?.setOnDoubleClickListener(listener: (View) -> Unit) {
    AppMethodBeat.i(16117)
    if (this == null) {
        AppMethodBeat.o(16117)
        return
    }
    ViewHelper.onDoubleTap(this, listener)
    AppMethodBeat.o(16117)
}


fun View?.isNull(): Boolean {
    return this == null
}


/**
 * 调整 ViewPager2 内部 RecyclerView 的横向滑动：
 * 按下时恢复原 mTouchSlop，滑到无法继续滚动的一侧时把 mTouchSlop 设为最大值
 */
fun ViewPager2.fixHorizontalScroll() {
    AppMethodBeat.i(16129)
    // 通过 getChildAt 方法就能拿到其内部的 RecyclerView 对象
    val child = this.getChildAt(0)
    // If the first child is not a RecyclerView, no listener is added.
    val recyclerView = child as? RecyclerView ?: run {
        AppMethodBeat.o(16129)
        return
    }


    // 通过RecyclerView对象，获取其父类，也就是父类中的成员变量 mTouchSlop对象
    val touchSlopField = recyclerView.javaClass.superclass?.getDeclaredField("mTouchSlop")?.apply {
        // mTouchSlop is read by reflection from the direct superclass of the child's runtime
        // class, with access checks lifted so it can be both read and written.
        isAccessible = true
    }
    // The slop found at setup; each ACTION_DOWN and each disallow-intercept request writes it
    // back.
    val touchSlop = touchSlopField?.get(recyclerView) as? Int
    recyclerView.apply {
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            private var initialX = -1f
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                AppMethodBeat.i(16009)
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchSlopField?.set(this@apply, touchSlop)
                        initialX = e.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // newX is the signed drag distance from the down point, negative when the
                        // finger moves left. Example: down at x=300 and move to x=250 gives -50;
                        // if the list cannot scroll toward its end, the slop becomes
                        // Int.MAX_VALUE, so this drag can no longer exceed it.
                        val newX = e.x - initialX
                        if (newX < 0 && !this@apply.canScrollHorizontally(1)) {
                            touchSlopField?.set(this@apply, Int.MAX_VALUE)
                        } else if (newX > 0 && !this@apply.canScrollHorizontally(-1)) {
                            touchSlopField?.set(this@apply, Int.MAX_VALUE)
                        }
                    }

                }
                AppMethodBeat.o(16009)
                // Never intercepts, so events still go through the RecyclerView's own handling;
                // the listener only adjusts the slop.
                return false
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {
                AppMethodBeat.i(16013)
                AppMethodBeat.o(16013)
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                AppMethodBeat.i(16016)
                // A child asking not to be intercepted also puts the stored slop back.
                touchSlopField?.set(this@apply, touchSlop)
                AppMethodBeat.o(16016)
            }

        })
    }
    AppMethodBeat.o(16129)
}
