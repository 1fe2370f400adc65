/*
 * Provides a DialogFragment base whose window is shaped by a chainable Configuration. Subclasses
 * fill the Configuration in initConfiguration during onCreate, and onStart then writes it onto the
 * dialog window. Subclasses supply the layout id and initView, and onViewCreated runs initView,
 * initListener and initData in that order before reporting the view to FragmentTrackHelper. show
 * and dismiss add state-loss-tolerant paths so the dialog can open or close after the host has
 * saved its state, and isShowing guards both against repeat calls.
 */
package com.xh.response.libcommon.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.xh.response.libcommon.R

/**
 * <pre>
 *     desc   : Dialog基类
 * </pre>
 */
abstract class BaseDialog : DialogFragment() {

    /**
     * Dialog 配置
     */
    class Configuration {

        /**
         * 是否清除背景变暗
         */
        var isClearBehind = false

        /**
         * 布局显示位置 默认居中
         */
        var gravity = Gravity.CENTER

        /**
         * 动画资源文件
         */
        var dialogAnimation = -1

        /**
         * 主题
         */
        var dialogTheme = R.style.LibCommon_Dialog_default_Style

        /**
         * Dialog的宽度
         */
        var width = WindowManager.LayoutParams.WRAP_CONTENT

        /**
         * Dialog的高度
         */
        var height = WindowManager.LayoutParams.WRAP_CONTENT

        /**
         * 距离顶部的距离(如果Dialog显示在底部 可以设置合适的值)
         */
        var marginTop = -1

        /**
         * 是否可以触摸外部(点击外部区域Dialog是否消失)
         */
        var canceledOnTouchOutside = true

        /**
         * 是否可以取消Dialog
         */
        var cancelable = true

        /**
         * 设置布局显示位置
         */
        fun setGravity(gravity: Int): Configuration {
            // Each setter returns the same Configuration so calls chain, e.g.
            // setGravity(Gravity.BOTTOM).animFromBottom().fullWidth() inside initConfiguration.
            this.gravity = gravity
            return this
        }

        /**
         * 动画由底部伸入
         */
        fun animFromBottom(): Configuration {
            // Stores a style resource id; onStart passes it to setWindowAnimations only when it
            // differs from the -1 sentinel.
            dialogAnimation = R.style.libcommon_popupWindowBottom
            return this
        }

        /**
         * 全屏
         */
        fun fullScreen(): Configuration {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            return this
        }

        /**
         * 满屏宽度
         */
        fun fullWidth(): Configuration {
            width = WindowManager.LayoutParams.MATCH_PARENT
            return this
        }

        /**
         * 满屏高度
         */
        fun fullHeight(): Configuration {
            height = WindowManager.LayoutParams.MATCH_PARENT
            return this
        }
    }

    /** dialog配置 */
    private val configuration = Configuration()

    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化dialog配置
     */
    protected open fun initConfiguration(configuration: Configuration) {

    }


    /**
     * 初始化view
     */
    abstract fun initView(view: View)


    /**
     * 初始绑定监听
     */
    open fun initListener() {

    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    /**
     * 打开
     */
    open fun show(manager: FragmentManager) {
        try {
            // Returning early while the dialog is showing keeps a second call from adding the same
            // fragment again.
            if (isShowing()) {
                return
            }
            // The two private DialogFragment fields are set by reflection to the values the stock
            // show() sets, so the fragment can be added here with commitAllowingStateLoss without
            // throwing once the host state has been saved.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, javaClass.name)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                // If reflection fails, the stock show(manager, tag) is tried with the same
                // class-name tag, and an exception from it is only printed.
                show(manager, javaClass.name)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 关闭Dialog
     */
    open fun dismissDialog() {
        if (isShowing()) {
            dismissAllowingStateLoss()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            // When the stock dismiss throws, the dialog is closed through dismissAllowingStateLoss
            // instead, but only if it is still showing.
            dismissDialog()
        }

    }


    /**
     * 是否正在显示
     */
    open fun isShowing(): Boolean {
        // The return inside run leaves isShowing directly with the dialog's own state, and the
        // elvis yields false when no dialog exists yet or any longer.
        return dialog?.run {
            return isShowing
        } ?: false
    }


    protected var mRootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog window is configured, so subclasses change the shared
        // Configuration here and onStart applies it later.
        initConfiguration(configuration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Dropping the title and making the window background transparent leaves only the inflated
        // layout's own background visible.
        dialog?.run {
            // 去掉dialog默认的title
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 设置窗口背景透明
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Inflated without attaching to the container, because DialogFragment sets the returned
        // view as the dialog content.
        mRootView = inflater.inflate(getLayoutId(), container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view,savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, which shows the dialog, so these settings act on the live
        // window each time the fragment starts.
        dialog?.run {
            // 设置Dialog触摸外部区域可以取消
            setCanceledOnTouchOutside(configuration.canceledOnTouchOutside)
            // 设置Dialog是否可以取消
            setCancelable(configuration.cancelable)
            window?.run {
                var params = attributes
                // 是否需要改变长度
                if (configuration.height != 0) {
                    // A value of 0 keeps the window's own size, while WRAP_CONTENT and
                    // MATCH_PARENT are negative constants, so the defaults are always written.
                    params.height = configuration.height
                }
                // 是否需要改变宽度
                if (configuration.width != 0) {
                    params.width = configuration.width
                }
                // 是否改变距离顶部的距离
                if (configuration.marginTop != 0) {
                    // Any marginTop other than 0 is written to params.y, including the default of
                    // -1.
                    params.y = configuration.marginTop
                }
                attributes = params
                // 是否需要添加动画
                if (configuration.dialogAnimation != -1) {
                    setWindowAnimations(configuration.dialogAnimation)
                }
                // 是否清除背景变暗
                if (configuration.isClearBehind) {
                    // Removing FLAG_DIM_BEHIND leaves the content behind the dialog undarkened.
                    clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // 设置布局显示位置
                setGravity(configuration.gravity)
            }

        }
    }

    /**
     * 返回指定id的view
     */
    fun <T : View> findViewById(id: Int): T? {
        // Returns null before onCreateView or after the view is destroyed; the cast to T is
        // unchecked, so a wrong type fails where the result is used.
        return view?.findViewById(id)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden-state, resume and visibility-hint changes are forwarded to FragmentTrackHelper so
        // this dialog is tracked like other fragments.
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    /** sensors 埋点 */
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /** sensors 埋点 */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
