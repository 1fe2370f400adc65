/*
 * Base dialog fragment that builds its typed view model in onCreate and wires the shared LiveData
 * observers through MVVMCommonHelper. It implements IBaseView so the view model can show progress,
 * toasts and failure tips. Each of these runs on the host activity's UI thread and silently does
 * nothing when the fragment is detached. Exceptions in these paths are swallowed. The progress
 * dialog is created once, reused, and released in onDestroyView. An optional dismissAction runs
 * after each dismissal.
 */
package com.xh.module.doquestion.base

import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.xh.module.doquestion.R
import com.xh.response.libcommon.base.BaseDialog
import com.xh.response.libcommon.base.LibBaseViewModel
import com.xh.response.libcommon.base.core.MVVMCommonHelper
import com.xh.response.libcommon.dialog.TipDialog
import com.xh.response.libcommon.extension.getVmClazz
import com.xh.response.libcommon.helper.ToastHelper
import com.xh.response.libcommon.widget.CustomProgressDialog
import com.xh.xhcore.common.base.IBaseView

abstract class BaseDialogWithViewModel<VM : LibBaseViewModel> : BaseDialog(), IBaseView {


    lateinit var mViewModel: VM
    private var customProgressDialog: CustomProgressDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is lateinit, so it must be assigned before registerLiveData reads it; any
        // access before onCreate throws.
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
        registerLiveData()
    }

    private fun createViewModel(): VM {
        // The view model class is resolved by getVmClazz and cast unchecked to VM, so a mismatch
        // only fails when it is used.
        val vmClass = getVmClazz(this) as Class<VM>
        // When true, the view model is scoped to the host activity and shared with anything that
        // asks the activity for the same class. Otherwise it is scoped to this dialog and cleared
        // with it.
        val viewModel = if (useSameViewModelForAct()) {
            ViewModelProviders.of(requireActivity()).get(vmClass)
        } else {
            ViewModelProviders.of(this).get(vmClass)
        }
        return viewModel
    }

    open fun useSameViewModelForAct(): Boolean {
        return false
    }

    /**
     * 注册通用观察者
     */
    open fun registerLiveData() {
        MVVMCommonHelper.handleBaseView(this, mViewModel, this)
    }

    /**
     * 显示当前Dialog
     */
    fun showCurrentDialog() {
        dialog?.show()
    }

    /**
     * 隐藏显示当前Dialog
     */
    fun hideCurrentDialog() {
        dialog?.hide()
    }

    /**
     * Runs after the superclass dismiss handling, on every dismissal of this dialog.
     */
    var dismissAction: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }

    override fun showProgress(vararg args: String) {
        try {
            activity?.apply {
                runOnUiThread {
                    // A progress dialog that is already showing is dismissed first, so the show
                    // below re-presents it rather than stacking a second one.
                    if (customProgressDialog != null && customProgressDialog!!.isShowing) {
                        customProgressDialog!!.dismiss()
                    }
                    if (customProgressDialog == null) {
                        // Only the first argument becomes the message, or an empty string if there
                        // is none. Because the instance is reused, messages passed on later calls
                        // are not applied.
                        customProgressDialog = CustomProgressDialog(this, args.firstOrNull() ?: "", R.style.libcommon_Dialog_Fullscreen, R.drawable.loading_48)
                    }
                    customProgressDialog?.show()
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun hideProgress() {
        try {
            activity?.runOnUiThread {
                customProgressDialog?.apply {
                    dismiss()
                    hide()
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun showToast(content: String?) {
        try {
            // A null message is ignored rather than shown.
            content ?: return
            ToastHelper.showToast(content)
        } catch (e: Throwable) {
        }
    }

    override fun requestFailed(vararg content: String) {
        try {
            activity?.apply {
                runOnUiThread {
                    // The tip dialog gets all the content strings, and any non-blank string it
                    // hands back is shown as a toast.
                    TipDialog.show(this, content, true) { str ->
                        if (!str.isNullOrBlank()) {
                            showToast(str)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDestroyView() {
        // The progress dialog is dismissed and dropped before the view goes away, so the next
        // showProgress builds a fresh one.
        customProgressDialog?.dismiss()
        customProgressDialog = null
        super.onDestroyView()
    }
}
