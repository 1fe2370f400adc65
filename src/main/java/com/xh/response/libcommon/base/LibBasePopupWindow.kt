/*
 * Provides an abstract popup base that inflates a subclass layout once at construction and then
 * offers several ways to place it next to an anchor view. Each show variant posts to the anchor's
 * queue, measures the root view at its natural size, sizes the window to match, picks an animation
 * style and then calls showAtLocation or showAsDropDown. Those calls go through this class's
 * overrides, which optionally fade the host Activity window's alpha and skip showing when the
 * Activity is finishing. dismiss reverses the fade, so alpha and alphaBackground should be set
 * before showing for the dim and undim to match.
 */
package com.xh.response.libcommon.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R
import com.xh.response.libcommon.utils.PopupWindowUtil
import com.xh.xhcore.common.util.DensityUtil

/**
 * 弹窗基类
 */
abstract class LibBasePopupWindow(val context: Context) : PopupWindow() {

    /**
     * Inflated layout root, set once in initView and used as contentView; every show method
     * returns early while it is null.
     */
    protected var mRootView: View? = null

    /**
     * 背景渐变动画的透明度，0-1
     */
    var alpha = 0.75f

    /**
     * 是否设置背景渐变动画
     */
    var alphaBackground = false

    /**
     * Runs during the base constructor, so layoutResId and initPopupView execute before any
     * subclass property initializers; subclass fields assigned in their own declarations are still
     * unset inside them.
     */
    init {
        initView()
    }

    private fun initView() {
        // Only a direct Activity context gets its density refreshed before inflation; a wrapped
        // Activity is not unwrapped here.
        if (context is Activity) {
            DensityUtil.onActivityConfigChange(context)
        }
        // A throwaway FrameLayout is passed as parent with attachToRoot false so the root's
        // layout_* attributes are resolved without attaching it anywhere.
        mRootView = LayoutInflater.from(context).inflate(layoutResId, FrameLayout(context), false)
                ?: return dismiss()
        contentView = mRootView
        // Outside touches plus focusability let a tap outside the popup or the back key dismiss
        // it.
        isOutsideTouchable = true
        isFocusable = true
        // A transparent background drawable keeps the window itself invisible while still allowing
        // outside-touch dismissal.
        setBackgroundDrawable(ColorDrawable(0))
        update()

        //设置动画， 可以对不同popwindow设置不同的动画
        animationStyle = R.style.libcommon_PopupAnimationDown
        // WRAP_CONTENT is only the default; every show variant except showAsDropDown2 replaces it
        // with the measured pixel width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        initPopupView(mRootView!!)
    }

    /**
     * 获取布局资源id
     */
    abstract val layoutResId: Int

    /**
     * 实例化view
     *
     * @param rootView 根布局
     */
    abstract fun initPopupView(rootView: View)

    /**
     * Subclasses override both arrow getters to get arrow adjustment in showViewCenter and
     * showAutoAdjustContentViewPosition; if either returns null no adjustment happens.
     */
    open val upArrowImage: ImageView?
        get() = null

    open val downArrowImage: ImageView?
        get() = null

    /**
     * Shorthand for show(view, true), which shifts the computed position left by half the anchor
     * width.
     */
    open fun show(view: View) {
        show(view, true)
    }

    /**
     * Places the popup so its right edge lines up with the anchor's right edge, plus marginWidth,
     * and its top at the anchor's vertical middle, plus marginTop.
     */
    open fun showRight(view: View, marginWidth: Int, marginTop: Int) {
        if (mRootView == null) return
        // Posting defers the work until the anchor has been laid out, so its width, height and
        // screen location are valid; mRootView is checked again because it may have changed before
        // the post runs.
        view.post {
            if (mRootView == null) return@post
            // UNSPECIFIED lets the content report its natural size, which then becomes the exact
            // window size.
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            setWidth(mRootView?.measuredWidth!!)
            setHeight(mRootView?.measuredHeight!!)
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                // The listener only unregisters itself on the first global layout; it carries no
                // layout logic in this method.
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(11002)
                        if (mRootView == null) {
                            AppMethodBeat.o(11002)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(11002)
                    }
                })
            }
            // Uses the Up animation when PopupWindowUtil.isShowUp returns true for this anchor and
            // root, otherwise the Down one.
            animationStyle = if (PopupWindowUtil.isShowUp(view, mRootView)) R.style.libcommon_PopupAnimationUp else R.style.libcommon_PopupAnimationDown
            val locations = IntArray(2)
            view.getLocationOnScreen(locations)
            // Example: anchor at screen x=100, width 50, popup width 80, marginWidth 0 gives
            // x=100+50-80=70, so both right edges sit at 150; anchor y=300, height 40 gives y=320
            // before marginTop.
            showAtLocation(view, Gravity.NO_GRAVITY, locations[0] + view.width - width + marginWidth, locations[1] + view.height / 2 + marginTop)
        }
    }

    /**
     * Position comes from PopupWindowUtil.calculatePopWindowPos; trans decides whether half the
     * anchor width is subtracted from its x.
     */
    open fun show(view: View, trans: Boolean) {
        if (mRootView == null) return
        view.post {
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            height = mRootView?.measuredHeight!!
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(10928)
                        if (mRootView == null) {
                            AppMethodBeat.o(10928)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(10928)
                    }
                })
            }
            animationStyle = if (PopupWindowUtil.isShowUp(view, mRootView)) R.style.libcommon_PopupAnimationUp else R.style.libcommon_PopupAnimationDown
            val xy = PopupWindowUtil.calculatePopWindowPos(view, mRootView)
            // Example: computed x=200 and anchor width 60 give x=170 when trans is true and 200
            // when false; y is the same either way.
            if (trans) {
                showAtLocation(view, Gravity.NO_GRAVITY, xy[0] - view.width / 2, xy[1])
            } else {
                showAtLocation(view, Gravity.NO_GRAVITY, xy[0], xy[1])
            }
        }
    }

    /**
     * Centers the popup horizontally under the anchor and corrects the arrow once the popup has
     * been laid out.
     */
    fun showViewCenter(view: View) {
        if (mRootView == null) return
        view.post {
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            height = mRootView?.measuredHeight!!
            // Arrow views are read before showing so the layout listener uses the same instances.
            val finalNecessaryArrowImage = upArrowImage
            val finalNecessaryDownArrowImage = downArrowImage
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(11008)
                        //调整箭头位置
                        if (finalNecessaryArrowImage != null && finalNecessaryDownArrowImage != null) PopupWindowUtil.autoAdjustArrowPos(mRootView, view, finalNecessaryArrowImage, finalNecessaryDownArrowImage, isAboveAnchor)
                        if (mRootView == null) {
                            AppMethodBeat.o(11008)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(11008)
                    }
                })
            }
            // Uses the middle-show animation pair instead of the Up/Down styles used by the other
            // variants.
            animationStyle = if (PopupWindowUtil.isShowUp(view, mRootView)) R.style.libcommon_BasePopupMiddleShowAnimation else R.style.libcommon_BasePopupMiddleShowAnimationDown
            // Example: anchor width 200 and popup width 120 give xoff 100-60=40, so the popup's
            // center lines up with the anchor's center.
            showAsDropDown(view, view.width / 2 - width / 2, 0, Gravity.NO_GRAVITY)
        }
    }

    /**
     * Same placement as show(view, trans) but caps the window height at maxHeight.
     */
    open fun show(view: View, trans: Boolean, maxHeight: Int) {
        if (mRootView == null) return
        view.post {
            var maxHeight = maxHeight
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            val measuredHeight = if (mRootView == null) null else mRootView!!.measuredHeight
            // The result is min(measured, maxHeight): measured 500 with maxHeight 400 gives 400;
            // measured 300 gives 300.
            if (measuredHeight!! <= maxHeight) {
                maxHeight = mRootView?.measuredHeight!!
            }
            height = maxHeight
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(10972)
                        if (mRootView == null) {
                            AppMethodBeat.o(10972)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(10972)
                    }
                })
            }
            animationStyle = if (PopupWindowUtil.isShowUp(view, mRootView)) R.style.libcommon_PopupAnimationUp else R.style.libcommon_PopupAnimationDown
            val xy = PopupWindowUtil.calculatePopWindowPos(view, mRootView)
            if (trans) {
                showAtLocation(view, Gravity.NO_GRAVITY, xy[0] - view.width / 2, xy[1])
            } else {
                showAtLocation(view, Gravity.NO_GRAVITY, xy[0], xy[1])
            }
        }
    }

    /**
     * Drops down below the anchor with the caller's raw offsets; only the animation style is
     * chosen here.
     */
    open fun showWithNoAdjustLocation(view: View, xoff: Int, yoff: Int) {
        if (mRootView == null) return
        view.post {
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            height = mRootView?.measuredHeight!!
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(11025)
                        if (mRootView == null) {
                            AppMethodBeat.o(11025)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(11025)
                    }
                })
            }
            animationStyle = if (PopupWindowUtil.isShowUp(view, mRootView)) R.style.libcommon_PopupAnimationUp else R.style.libcommon_PopupAnimationDown
            showAsDropDown(view, xoff, yoff)
        }
    }

    /**
     * Keeps whatever animationStyle was set last, init's Down style or one chosen by an earlier
     * show call, and drops straight below the anchor.
     */
    open fun showWithNoAnimation(view: View) {
        if (mRootView == null) return
        view.post {
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            height = mRootView?.measuredHeight!!
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(11034)
                        if (mRootView == null) {
                            AppMethodBeat.o(11034)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(11034)
                    }
                })
            }
            showAsDropDown(view)
        }
    }

    /**
     * 在锚View下方显示，并自动调整箭头位置
     * @param view
     */
    fun showAutoAdjustContentViewPosition(view: View) {
        if (mRootView == null) return
        view.post {
            if (mRootView == null) return@post
            mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = mRootView?.measuredWidth!!
            height = mRootView?.measuredHeight!!
            val finalNecessaryArrowImage = upArrowImage
            val finalNecessaryDownArrowImage = downArrowImage
            if (mRootView != null) {
                val vto = mRootView!!.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        AppMethodBeat.i(10993)
                        //调整箭头位置
                        if (finalNecessaryArrowImage != null && finalNecessaryDownArrowImage != null) PopupWindowUtil.autoAdjustArrowPos(mRootView, view, finalNecessaryArrowImage, finalNecessaryDownArrowImage, isAboveAnchor)
                        if (mRootView == null) {
                            AppMethodBeat.o(10993)
                            return
                        }
                        val vto = mRootView!!.viewTreeObserver
                        vto?.removeOnGlobalLayoutListener(this)
                        AppMethodBeat.o(10993)
                    }
                })
            }
            // Shifts the popup left by half its measured width using integer division; width 301
            // gives -1505/10 = -150.
            showAsDropDown(view, -(if (mRootView == null) null else mRootView!!.measuredWidth)!! * 5 / 10, 0)
        }
    }

    //渐变动画 holder以activity为弹窗依托时使用
    private fun setBackgroundAlpha(from: Float, to: Float, duration: Int) {
        // Dims or restores the whole Activity window by animating its attributes alpha; does
        // nothing when context is not directly an Activity or is finishing.
        if (context is Activity) {
            if (context.isFinishing) return
            val wl = context.window.attributes
            val valueAnimator = ValueAnimator.ofFloat(from, to)
            valueAnimator.duration = duration.toLong()
            // Each animation frame must reassign the attributes to the window, since changing the
            // object alone does not apply it.
            valueAnimator.addUpdateListener { animation ->
                wl.alpha = animation.animatedValue as Float
                context.window.attributes = wl
            }
            if (!valueAnimator.isRunning) valueAnimator.start()
        }
    }

    /**
     * Unwraps one ContextThemeWrapper level to find an Activity; any other context counts as not
     * finishing.
     */
    private val isActFinish: Boolean
        get() {
            if (context is Activity) {
                return context.isFinishing
            } else if (context is ContextThemeWrapper) {
                if (context.baseContext is Activity) {
                    return (context.baseContext as Activity).isFinishing
                }
            }
            return false
        }

    override fun showAsDropDown(anchor: View) {
        // The fade starts before the finishing check, the same order used in every show override;
        // setBackgroundAlpha does its own finishing check for a direct Activity.
        if (alphaBackground) setBackgroundAlpha(1f, alpha, 200)
        if (isActFinish) return
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (alphaBackground) setBackgroundAlpha(1f, alpha, 200)
        if (isActFinish) return
        super.showAsDropDown(anchor, xoff, yoff)
    }

    /**
     * 测量内容高度后在锚View下方显示PopupWindow
     *
     * @param anchor PopupWindow显示的锚View
     * @param xoff 相对X轴坐标
     * @param yoff 相对Y轴坐标
     */
    fun showAsDropDown2(anchor: View?, xoff: Int, yoff: Int) {
        // A null anchor is accepted here and simply means nothing is shown.
        if (mRootView == null || anchor == null) return
        anchor.post {
            // Fades here because the super call below bypasses this class's showAsDropDown
            // override, so the dim is applied exactly once.
            if (alphaBackground) setBackgroundAlpha(1f, alpha, 200)
            if (isActFinish) return@post
            if (mRootView != null) {
                mRootView!!.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }
            // Only height is replaced by the measured value; width keeps its current setting,
            // WRAP_CONTENT unless an earlier show call set it.
            height = mRootView?.measuredHeight!!
            super.showAsDropDown(anchor, xoff, yoff)
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (alphaBackground) setBackgroundAlpha(1f, alpha, 200)
        if (isActFinish) return
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    /**
     * Every show variant that uses showAtLocation passes through here, so all of them get the fade
     * and the finishing guard.
     */
    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (alphaBackground) setBackgroundAlpha(1f, alpha, 200)
        if (isActFinish) return
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        // Restores the window from alpha back to 1; it is skipped when the Activity is finishing,
        // but super.dismiss always runs.
        if (alphaBackground && !isActFinish) setBackgroundAlpha(alpha, 1f, 200)
        super.dismiss()
    }
}
