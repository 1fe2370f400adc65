package com.xh.response.libcommon.extension

import com.google.gson.Gson
import com.yzy.http.exception.BusinessBean
import com.yzy.http.exception.XhNetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * start runs when the flow starts, end when it ends, whether it completed or failed.
 */
fun <T> Flow<T>.onLoading(start: () -> Unit, end: () -> Unit): Flow<T> =
    onStart { start() }.onCompletion { end() }

/**
 * Handles a failure of exactly the class klass; any other failure goes on.
 */
fun <T, R : Throwable> Flow<T>.catchInstance(klass: Class<R>, action: suspend FlowCollector<T>.(R) -> Unit): Flow<T> =
    catch { e ->
        if (e.javaClass == klass) action(klass.cast(e)!!) else throw e
    }

/**
 * Handles a failure of the class klass or of a subclass; any other failure goes on.
 */
fun <T, R : Throwable> Flow<T>.catchInstanceSup(klass: Class<R>, action: suspend FlowCollector<T>.(R) -> Unit): Flow<T> =
    catch { e ->
        if (klass.isInstance(e)) action(klass.cast(e)!!) else throw e
    }

/**
 * Handles a request failure whose error body (the failure's message) carries businessCode,
 * parsed into tClass; any other failure goes on.
 */
fun <T, R : BusinessBean> Flow<T>.onCatch(
    businessCode: Long,
    tClass: Class<R>,
    action: suspend FlowCollector<T>.(data: R, e: XhNetException) -> Unit
): Flow<T> = catch { e ->
    val bean = (e as? XhNetException)?.failBean?.msg?.let {
        try {
            Gson().fromJson(it, tClass)
        } catch (parse: Exception) {
            null
        }
    }
    if (bean != null && bean.code == businessCode) action(bean, e) else throw e
}
