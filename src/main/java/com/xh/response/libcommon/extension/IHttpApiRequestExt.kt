/*
 * Extension functions that build the request's API path through LibNetConfig and wrap a suspend
 * send in a Flow. Errors pass through catchXhNetTip with the given tip.
 */
package com.xh.response.libcommon.extension

import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.config.LibNetConfig
import com.yzy.http.ApiRequestHelper
import com.yzy.http.callback.IHttpApiRequest
import com.yzy.http.extension.catchXhNetTip
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@JvmOverloads
fun IHttpApiRequest.setWarpApiPath(api: String, key: String = ""): IHttpApiRequest {
    AppMethodBeat.i(14077)
    // The key defaults to empty. LibNetConfig.appendBaseUrl decides how the key and api combine
    // into the path set on this request.
    val setApiPath = setApiPath(LibNetConfig.appendBaseUrl(key, api))
    AppMethodBeat.o(14077)
    return setApiPath
}

/**
 * Sends the request and emits its parsed result as a flow, handling network errors with the given tip.
 */
inline fun <reified T> IHttpApiRequest.sendAsFlowWithTip(tip: String): Flow<T> {
    AppMethodBeat.i(14086)
    // An anonymous TypeToken subclass keeps generic arguments such as List<Item>, which a plain
    // class literal would erase.
    val type = object : TypeToken<T>() {}.type
    // The flow is cold, so the request is sent on each collection and not here. The AppMethodBeat
    // pair only brackets building the flow.
    val flow = flow {
        emit(ApiRequestHelper.sendAsSuspend<T>(this@sendAsFlowWithTip, type))
    }.catchXhNetTip(tip = tip)
    AppMethodBeat.o(14086)
    return flow
}

inline fun <reified T> IHttpApiRequest.sendAsFlowWithTip(type: Type, tip: String): Flow<T> {
    AppMethodBeat.i(14089)
    val flow = flow {
        emit(ApiRequestHelper.sendAsSuspend<T>(this@sendAsFlowWithTip, type))
    }.catchXhNetTip(tip = tip)
    AppMethodBeat.o(14089)
    return flow
}
