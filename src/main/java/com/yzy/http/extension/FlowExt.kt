package com.yzy.http.extension

import com.yzy.http.exception.XhNetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** Gives a request failure of this flow the tip to show (when it has none) and passes it on. */
fun <T> Flow<T>.catchXhNetTip(tip: String): Flow<T> = catch { e ->
    if (e is XhNetException && e.failBean.tip.isNullOrEmpty()) {
        e.failBean.tip = tip
    }
    throw e
}
