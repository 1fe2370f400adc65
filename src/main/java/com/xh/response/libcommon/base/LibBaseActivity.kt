/*
 * Gives activities a ViewModel of type VM plus an empty presenter, so subclasses work through
 * mViewModel. onCreate optionally injects ARouter fields, colors the status bar, registers with
 * EventBus and hands the view model to MVVMCommonHelper. onDestroy undoes the progress dialog and
 * the EventBus registration. The progress, failure and toast methods run their UI work on the main
 * thread and reuse one CustomProgressDialog.
 */
package com.xh.response.libcommon.base

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.R
import com.xh.response.libcommon.base.core.MVVMCommonHelper
import com.xh.response.libcommon.base.empty.EmptyPresenter
import com.xh.response.libcommon.base.empty.EmptyView
import com.xh.response.libcommon.compat.StatusBarCompat
import com.xh.response.libcommon.dialog.TipDialog
import com.xh.response.libcommon.extension.getVmClazz
import com.xh.response.libcommon.helper.ToastHelper
import com.xh.response.libcommon.utils.EventBusUtil
import com.xh.response.libcommon.widget.CustomProgressDialog
import com.xh.xhcore.common.base.XhBaseActivity

/**
 * <pre>
 *     desc   : baseActivity
 * </pre>
 */
abstract class LibBaseActivity<VM : LibBaseViewModel> : XhBaseActivity<EmptyView,EmptyPresenter>() {

    private var customProgressDialog: CustomProgressDialog? = null

    lateinit var mViewModel: VM

    override fun initPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model and ARouter injection come before super.onCreate, so mViewModel and the
        // injected fields are already set when the base class runs.
        mViewModel = createViewModel()
        if (isARouterInject()) {
            // 在所有使用注解的类中需要进行注册
            ARouter.getInstance().inject(this)
        }
        super.onCreate(savedInstanceState)
        if (isInitStatusBar()) {
            initStatusBar()
        }
        if (useEventBus()) {
            EventBusUtil.register(this)
        }
        registerLiveData()
    }

    /**
     * 创建自定义viewModel
     */
    private fun createViewModel(): VM {
        // The class comes from getVmClazz and the cast is unchecked; a provider keyed on this
        // activity returns the same instance across configuration changes.
        val vmClazz = getVmClazz(this) as Class<VM>
        return ViewModelProviders.of(this).get(vmClazz)
    }

    /**
     * 初始化状态栏
     */
    open fun initStatusBar(){
        StatusBarCompat.setStatusBarColor(this, statusBarColor())
        StatusBarCompat.compatStatusBarColor(this, isDark())
    }

    /**
     * viewModel 初始化
     */
    open fun registerLiveData() {
        MVVMCommonHelper.handleBaseView(this, mViewModel, this)
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        return StatusBarCompat.getStatusBarHeight(this)
    }

    /*********以下为基本的方法*********/

    override fun showProgress(vararg args: String) {
        super.showProgress(*args)
        runOnUiThread {
            // A showing dialog is dismissed and then shown again. The dialog is built once, so its
            // message (the first arg, or an empty string when none is given) is passed only on the
            // first call; showProgress("A") then showProgress("B") reuses the dialog built with
            // "A".
            if (customProgressDialog != null && customProgressDialog!!.isShowing) {
                customProgressDialog!!.dismiss()
            }
            if (customProgressDialog == null) {
                customProgressDialog = CustomProgressDialog(
                        this, args.firstOrNull()?:"",
                        R.style.libcommon_Dialog_Fullscreen, R.drawable.loading_48
                )
            }
            if (customProgressDialog != null) {
                customProgressDialog!!.show()
            }
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        runOnUiThread {
            if (customProgressDialog != null) {
                try {
                    // The dialog is kept for reuse, and an IllegalArgumentException, which
                    // WindowManager throws for a window no longer attached, is only printed.
                    customProgressDialog!!.dismiss()
                    customProgressDialog!!.hide()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun requestFailed(vararg content: String) {
        runOnUiThread {
            // Non-blank strings passed back to the TipDialog callback are shown as toasts.
            TipDialog.show(this, arrayOf(*content), true) {
                if (!it.isNullOrBlank()) {
                    showToast(it)
                }
            }
        }
    }

    override fun showToast(content: String?) {
        // A null message is dropped, while an empty one still reaches ToastHelper.
        if (content == null) {
            return
        }
        ToastHelper.showToast(content)
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy closes the dialog window while the activity still
        // exists; useEventBus must return the same value here as in onCreate so that register and
        // unregister pair up.
        customProgressDialog?.dismiss()
        super.onDestroy()
        if (useEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    /*********可覆写的方法*********/

    open fun useEventBus(): Boolean {
        return false
    }

    /**
     * 状态栏颜色
     */
    open fun statusBarColor() = Color.WHITE

    /**
     * 初始化状态栏
     */
    open fun isInitStatusBar() = true

    /**
     * 是否执行ARouter注入
     */
    open fun isARouterInject() = true

    /**
     * 状态栏字体颜色是否暗色
     */
    open fun isDark() = true

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }
}
