/*
 * A popup window that lists Item names in a RecyclerView above a cancel button, and dims the host
 * activity's window while it is open. The caller sets callback and then calls initView; initView
 * inflates and configures the window and then runs initData. initData hands the callback to the
 * item binder at that moment, so a callback assigned later never reaches the rows. showAtLocation
 * and dismiss both animate the host window's alpha over 200 ms, from 1.0 to alpha and back again.
 */
package com.xh.response.libcommon.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R
import com.xh.response.libcommon.extension.shakeClickNoMsg
import com.xh.response.libcommon.widget.itembinder.PopupChoiceItemBinder

/**
 * 描述：多项选择弹窗
 */
open class MultiChoicePopWindow(val context: Context, val data: List<Item>) : PopupWindow(context) {

    /**
     * The window alpha the host is dimmed to while the popup is shown: 0.75 means 75% opacity.
     */
    var alpha = 0.75f
    /**
     * Read only once, in initData, so it must be assigned before initView is called.
     */
    var callback: CommonItemClickCallBack<Item>? = null

    protected var mRootView: View? = null

    fun initView() {
        AppMethodBeat.i(23629)
        // The throwaway FrameLayout parent with attachToRoot set to false lets the layout's root
        // params be read without attaching the view anywhere.
        mRootView = LayoutInflater.from(context).inflate(R.layout.libcommon_layout_popup_multi_choice, FrameLayout(context), false)
        if (mRootView == null) {
            // This goes through the overridden dismiss, which also runs the un-dim animation.
            dismiss()
            AppMethodBeat.o(23629)
            return
        }
        animationStyle = R.style.libcommon_PopupAnimationDown
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = mRootView
        // Outside touches together with focus make a tap outside the popup, or the back key, close
        // it; the transparent background below is what lets that outside tap register.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()
        // This assignment replaces the earlier one, so libcommon_popupWindowBottom is the style in
        // effect when the popup is shown.
        animationStyle = R.style.libcommon_popupWindowBottom
        initData()
        AppMethodBeat.o(23629)
    }

    private fun initData() {
        AppMethodBeat.i(23643)
        val adapter = MultiTypeAdapter().apply {
            // The binder gets the callback value held right now, which may be null.
            register(Item::class.java, PopupChoiceItemBinder(callback))
            items = data
        }

        mRootView?.findViewById<RecyclerView>(R.id.rv_list)?.layoutManager = LinearLayoutManager(context)
        mRootView?.findViewById<RecyclerView>(R.id.rv_list)?.adapter = adapter
        val dataLayoutParams =
                mRootView?.findViewById<RecyclerView>(R.id.rv_list)?.layoutParams
        // More than five items fixes the list height at dp_308 so the list scrolls; for example, 8
        // items get that fixed height, while 3 items wrap their content.
        if (data.size > 5) {
            dataLayoutParams?.height = context.resources.getDimensionPixelOffset(R.dimen.dp_308)
        } else {
            dataLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        mRootView?.findViewById<RecyclerView>(R.id.rv_list)?.layoutParams = dataLayoutParams
        mRootView?.let {
            it.findViewById<TextView>(R.id.tv_cancel)?.apply {
                // The cancel button closes the popup through the overridden dismiss, so the
                // dimming is undone.
                shakeClickNoMsg {
                    dismiss()
                }
            }
        }
        AppMethodBeat.o(23643)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        AppMethodBeat.i(23645)
        // With zero or one item the popup is not shown and the window is not dimmed.
        if (data.size <= 1) {
            AppMethodBeat.o(23645)
            return
        }
        // Dimming starts before the window appears and runs from fully opaque down to alpha.
        setBackgroundAlpha(1.0F, alpha, 200)
        super.showAtLocation(parent, gravity, x, y)
        AppMethodBeat.o(23645)
    }

    override fun dismiss() {
        AppMethodBeat.i(23647)
        // Restores the host window from alpha back to 1.0 before the popup closes.
        setBackgroundAlpha(alpha, 1.0F, 200)
        super.dismiss()
        AppMethodBeat.o(23647)
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private fun setBackgroundAlpha(formAlpha: Float, toAlpha: Float, duration: Int) {
        AppMethodBeat.i(23654)
        // Only a running Activity has a window to dim; for any other context, or a finishing
        // activity, the popup opens or closes without dimming.
        if (context is Activity && !context.isFinishing) {
            val window = context.window
            val lp = window.attributes

            val valueAnimator = ValueAnimator.ofFloat(formAlpha, toAlpha)
            valueAnimator.duration = duration.toLong()
            // Each frame writes the changed attributes back to the window, which is what makes the
            // new alpha take effect.
            valueAnimator.addUpdateListener { animation ->
                val alpha = animation?.animatedValue as Float
                lp.alpha = alpha
                context.window.attributes = lp
            }
            if (!valueAnimator.isRunning) {
                valueAnimator.start()
            }
        }
        AppMethodBeat.o(23654)
    }

    /**
     * Rows are matched to PopupChoiceItemBinder by this class, and each row carries only a display
     * name.
     */
    class Item(val name: String)
}
