/*
 * Connects a LibBaseViewModel to an IBaseView by observing baseViewState with the given lifecycle
 * owner and forwarding each emitted state to the view.
 */
package com.xh.response.libcommon.base.core

import androidx.lifecycle.LifecycleOwner
import com.xh.response.libcommon.base.LibBaseViewModel
import com.xh.xhcore.common.base.IBaseView

object MVVMCommonHelper {

    /**
     * 将ViewModel的基础视图状态分发到对应的IBaseView方法
     */
    fun handleBaseView(owner: LifecycleOwner, viewModel: LibBaseViewModel, view: IBaseView) {
        viewModel.baseViewState.observe(owner) {
            // The branches cover all four BaseViewState subclasses, so any new subclass needs its
            // own branch here to reach the view.
            when (it) {
                BaseViewState.HideProgress -> {
                    view.hideProgress()
                }
                is BaseViewState.RequestFailed -> {
                    // Lists are spread into varargs; an empty list, such as the ShowProgress
                    // default, calls the method with no arguments.
                    view.requestFailed(*it.content.toTypedArray())
                }
                is BaseViewState.ShowProgress -> {
                    view.showProgress(*it.args.toTypedArray())
                }
                is BaseViewState.Toast -> {
                    view.showToast(it.msg)
                }
            }
        }
    }
}
