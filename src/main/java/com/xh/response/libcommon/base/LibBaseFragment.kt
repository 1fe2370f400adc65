/*
 * Mirrors the activity base for fragments. onCreate obtains a VM before super.onCreate, optionally
 * sharing it with the host activity, then registers with EventBus and passes the view model to
 * MVVMCommonHelper. Progress, failure and toast handling run on the host activity's main thread
 * and do nothing while no activity is attached. onDestroy drops the progress dialog and
 * unregisters.
 */
package com.xh.response.libcommon.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.xh.response.libcommon.R
import com.xh.response.libcommon.base.core.MVVMCommonHelper
import com.xh.response.libcommon.base.empty.EmptyPresenter
import com.xh.response.libcommon.base.empty.EmptyView
import com.xh.response.libcommon.dialog.TipDialog
import com.xh.response.libcommon.extension.getVmClazz
import com.xh.response.libcommon.helper.ToastHelper
import com.xh.response.libcommon.utils.EventBusUtil
import com.xh.response.libcommon.widget.CustomProgressDialog
import com.xh.xhcore.common.base.XhBaseFragment

/**
 * <pre>
 *     desc   : baseFragment
 * </pre>
 */
abstract class LibBaseFragment<VM : LibBaseViewModel> : XhBaseFragment<EmptyView,EmptyPresenter>() {

    private var customProgressDialog: CustomProgressDialog? = null

    lateinit var mViewModel: VM

    override fun initPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        if (useEventBus()) {
            EventBusUtil.register(this)
        }
        registerLiveData()
    }

    private fun createViewModel(): VM {
        val vmClazz = getVmClazz(this) as Class<VM>
        // When useSameViewModelForAct is true, the instance is scoped to the host activity, so the
        // activity and other fragments asking for the same class share one object; otherwise it
        // lives with this fragment. requireActivity throws if the fragment is detached.
        return if (useSameViewModelForAct()) {
            ViewModelProviders.of(requireActivity()).get(vmClazz)
        } else {
            ViewModelProviders.of(this).get(vmClazz)
        }
    }

    /**
     * viewModel 初始化
     */
    open fun registerLiveData() {
        MVVMCommonHelper.handleBaseView(this, mViewModel, this)
    }

    /**
     * 是否使用和Act相同的ViewModel
     */
    open fun useSameViewModelForAct(): Boolean {
        return false
    }

    /**
     * 是否使用EventBus
     */
    open fun useEventBus(): Boolean {
        return false
    }

    override fun showProgress(vararg args: String) {
        super.showProgress(*args)
        // Inside run, this is the activity, so the dialog is built with it as context and is then
        // created once and reused as in the activity base; with no activity attached, the call
        // does nothing.
        activity?.run {
            runOnUiThread {
                if (customProgressDialog != null && customProgressDialog!!.isShowing) {
                    customProgressDialog!!.dismiss()
                }
                if (customProgressDialog == null) {
                    customProgressDialog = CustomProgressDialog(
                            this, args.firstOrNull() ?: "",
                            R.style.libcommon_Dialog_Fullscreen, R.drawable.loading_48
                    )
                }
                if (customProgressDialog != null) {
                    customProgressDialog!!.show()
                }
            }
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        activity?.run {
            runOnUiThread {
                if (customProgressDialog != null) {
                    try {
                        // The dialog is dismissed and hidden but kept for reuse, and an
                        // IllegalArgumentException from a detached window is only printed.
                        customProgressDialog!!.dismiss()
                        customProgressDialog!!.hide()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun requestFailed(vararg content: String) {
        activity?.run {
            runOnUiThread {
                // Here this is the host activity, and non-blank strings passed back by TipDialog
                // become toasts.
                TipDialog.show(this, arrayOf(*content), true) {
                    if (!it.isNullOrBlank()) {
                        showToast(it)
                    }
                }

            }
        }
    }

    override fun showToast(content: String?) {
        if (content == null) {
            return
        }
        ToastHelper.showToast(content)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog and clearing the field after super.onDestroy drops this fragment's
        // reference to the activity-context dialog; unregistering relies on useEventBus returning
        // the same value as in onCreate.
        customProgressDialog?.dismiss()
        customProgressDialog = null
        if(useEventBus()) {
            EventBusUtil.unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
