/*
 * Sealed set of view commands a view model emits; each subclass maps to one IBaseView call.
 */
package com.xh.response.libcommon.base.core

sealed class BaseViewState {

    object HideProgress : BaseViewState()

    data class ShowProgress(val args: List<String> = listOf()) : BaseViewState()

    data class Toast(val msg: String) : BaseViewState()

    data class RequestFailed(val content: List<String>) : BaseViewState()
}
