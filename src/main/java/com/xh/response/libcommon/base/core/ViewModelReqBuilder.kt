/*
 * Builds a request flow step by step for a view model: each method wraps the current req in one
 * more Flow operator and stores the result back in req. Calls therefore apply in the order made,
 * later operators see what earlier ones pass on, and nothing runs until req is collected.
 */
package com.xh.response.libcommon.base.core

import com.xh.response.libcommon.base.LibBaseViewModel
import com.xh.response.libcommon.extension.catchInstance
import com.xh.response.libcommon.extension.catchInstanceSup
import com.xh.response.libcommon.extension.loading
import com.xh.response.libcommon.extension.onCatch
import com.xh.response.libcommon.extension.onCatchDef
import com.yzy.http.exception.BusinessBean
import com.yzy.http.exception.XhNetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * req is reassigned by every method, so read it only after all steps are added.
 */
data class ViewModelReqBuilder<T>(val viewModel: LibBaseViewModel, var req: Flow<T>) {

    fun start(action: suspend FlowCollector<T>.() -> Unit) {
        req = req.onStart(action)
    }

    fun loading(vararg args: String) {
        req = req.loading(viewModel, *args)
    }

    fun onBusinessCode(businessCode: Long, action: suspend FlowCollector<T>.(code: BusinessBean, e: XhNetException) -> Unit) {
        onBusinessCode(businessCode, BusinessBean::class.java, action)
    }

    fun <R : BusinessBean> onBusinessCode(businessCode: Long, tClass: Class<R>, action: suspend FlowCollector<T>.(data: R, e: XhNetException) -> Unit) {
        req = req.onCatch(businessCode, tClass, action)
    }

    fun <R : Throwable> catchInstance(klass: Class<R>, action: suspend FlowCollector<T>.(R) -> Unit) {
        req = req.catchInstance(klass, action)
    }

    fun <R : Throwable> catchInstanceSup(klass: Class<R>, action: suspend FlowCollector<T>.(R) -> Unit) {
        req = req.catchInstanceSup(klass, action)
    }

    fun catch(action: suspend FlowCollector<T>.(Throwable) -> Unit) {
        req = req.catch(action)
    }

    /**
     * A catch added before this step does not see exceptions thrown by action; one added after
     * does.
     */
    fun success(action: suspend (t: T) -> Unit) {
        req = req.onEach(action)
    }

    fun error(action: (t: Throwable) -> Unit) {
        // Rethrows after action, so the error still reaches later catch steps and the collector.
        req = req.catch { action(it);throw it }
    }

    fun completion(action: (t: Throwable?) -> Unit) {
        req = req.onCompletion { action(it) }
    }

    fun onCatchDef() {
        req = req.onCatchDef(viewModel)
    }
}
