/*
 * Helpers that push progress, toast and request-failure states into a LibBaseViewModel's
 * baseViewState. catchDef logs a throwable and maps it to one UI state by its type. The Flow
 * operators loading and onCatchDef attach the progress pair and that handler to a request
 * pipeline.
 */
package com.xh.response.libcommon.extension

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.base.LibBaseViewModel
import com.xh.response.libcommon.base.core.BaseViewState
import com.xh.response.libcommon.exception.CustomException
import com.xh.xhcore.common.http.strategy.LogUtils
import com.yzy.http.exception.ApiPathNullException
import com.yzy.http.exception.XhNetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun LibBaseViewModel.showProgress(vararg args: String) {
    AppMethodBeat.i(14372)
    // The varargs become the ShowProgress list; a call with no args gives an empty list.
    baseViewState.value = BaseViewState.ShowProgress(args.toList())
    AppMethodBeat.o(14372)
}

fun LibBaseViewModel.hideProgress() {
    AppMethodBeat.i(14373)
    baseViewState.value = BaseViewState.HideProgress
    AppMethodBeat.o(14373)
}

fun LibBaseViewModel.toast(msg: String) {
    AppMethodBeat.i(14378)
    baseViewState.value = BaseViewState.Toast(msg)
    AppMethodBeat.o(14378)
}

fun LibBaseViewModel.requestFailed(msg: XhNetException) {
    AppMethodBeat.i(14381)
    baseViewState.value = BaseViewState.RequestFailed(msg.failBean.getFailedContentList())
    AppMethodBeat.o(14381)
}

fun LibBaseViewModel.catchDef(throwable: Throwable) {
    AppMethodBeat.i(14388)
    LogUtils.e("发生异常：${throwable.message}")
    LogUtils.e(LogUtils.getStackTraceString(throwable))
    when (throwable) {
        is XhNetException -> {
            requestFailed(throwable)
        }
        is CustomException -> {
            // A null or blank message shows no toast, so the error is only logged.
            throwable.showMsg()?.takeIf { it.isNotBlank() }?.let {
                toast(it)
            }
        }
        is ApiPathNullException -> {
            // A null message still shows a toast, with empty text.
            toast(throwable.message ?: "")
        }
        else -> {
            toast("出现未知异常，请稍后再试")
        }
    }
    AppMethodBeat.o(14388)
}

fun <T> Flow<T>.loading(libBaseViewModel: LibBaseViewModel, vararg args: String): Flow<T> {
    AppMethodBeat.i(14392)
    val flow = this.onLoading({
        libBaseViewModel.showProgress(*args)
    }, {
        libBaseViewModel.hideProgress()
    })
    AppMethodBeat.o(14392)
    return flow
}

fun <T> Flow<T>.onCatchDef(libBaseViewModel: LibBaseViewModel): Flow<T> {
    AppMethodBeat.i(14395)
    // catch handles only errors from upstream of this point, and the flow then completes without
    // further values.
    val flow = this.catch {
        libBaseViewModel.catchDef(it)
    }
    AppMethodBeat.o(14395)
    return flow
}
