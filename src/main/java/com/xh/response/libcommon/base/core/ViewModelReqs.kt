/*
 * Extension functions on LibBaseViewModel that wrap a Flow in a ViewModelReqBuilder, run the
 * caller's configuration block on it, then collect it in viewModelScope and return the Job.
 * request and requestNoLoading both delegate to requestCustom.
 */
package com.xh.response.libcommon.base.core

import androidx.lifecycle.viewModelScope
import com.xh.response.libcommon.base.LibBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * @Description:统一处理请求
 * @参数一：请求的方法
 * @参数二：加载动画的描述
 * @参数三：Builder
 */
fun <T> LibBaseViewModel.request(
    req: Flow<T>,
    loadingMsg: String? = null,
    block: ViewModelReqBuilder<T>.() -> Unit
): Job {
    // The caller's block runs first, so the loading and onCatchDef calls that follow are applied
    // after the caller's own settings.
    return requestCustom(req) {
        block()
        // A null or blank message such as "  " falls back to the no-argument loading().
        if (loadingMsg.isNullOrBlank()) {
            loading()
        } else {
            loading(loadingMsg)
        }
        onCatchDef()
    }
}

/**
 * @Description : 无加载动画直接请求[request]
 */
fun <T> LibBaseViewModel.requestNoLoading(
    req: Flow<T>,
    block: ViewModelReqBuilder<T>.() -> Unit
): Job {
    return requestCustom(req) {
        block()
        onCatchDef()
    }
}

/**
 * @Description : 自定义请求方法
 */
fun <T> LibBaseViewModel.requestCustom(
    req: Flow<T>,
    block: ViewModelReqBuilder<T>.() -> Unit
): Job {
    val builder = ViewModelReqBuilder<T>(this, req).apply {
        block()
    }
    // The flow collected is builder.req as it stands after the block has run.
    return viewModelScope.launch {
        // collect() discards the emitted values, so all work must happen inside the flow's own
        // operators.
        builder.req.collect()
    }
}
