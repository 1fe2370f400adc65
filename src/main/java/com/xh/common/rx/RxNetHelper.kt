/*
 * Wraps a callback-based request proxy in an RxJava Single and parses the string response into the
 * requested Type with one shared, lazily created Gson; a String type gets the raw body instead.
 * Request and parse failures reach the subscriber through safeOnError, and toRequestFailBean turns
 * them back into a fail bean. The main and loading transformers move results and loading hooks
 * onto the Android main thread through runMainThread. test runs an in-memory object through the
 * same parse path.
 */
package com.xh.common.rx

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.rx.exception.CustomException
import com.xh.common.rx.exception.XHNetException
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.http.strategy.xh.request.XHRequestOkHttpProxy
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Type

object RxNetHelper {

    private const val TAG = "RxNetHelper"

    private val gson: Gson by lazy { Gson() }

    /**
     * The anonymous TypeToken subclass keeps type arguments such as List<Foo>, which reified T
     * makes available at runtime.
     */
    inline fun <reified T> typeOf(): Type {
        return object : TypeToken<T>() {}.type
    }

    fun <T> convertRxRequest(
        requestProxy: XHRequestOkHttpProxy,
        type: Type,
        isDisposeCancel: Boolean = false
    ): Single<T> {
        return Single.create { emitter ->
            requestProxy.setExchangeToMainThread(false)
            requestProxy.setCallback(object : AbstractOnApiListener<String>() {

                override fun onSuccess(data: String?) {
                    try {
                        // A null body becomes an empty string; Gson returns null for empty input,
                        // so non-String types end in the null check below.
                        val dataString = data ?: ""
                        if (isTypeString(type)) {
                            emitter.onSuccess(dataString as T)
                        } else {
                            val result: T? = gson.fromJson(dataString, type)
                            if (result == null) {
                                LogUtils.e(TAG, "解析请求返回值出现了null（type=$type data={${(if (data.isNullOrEmpty()) "数据为空" else "数据不为空")}}）")
                                throw CustomException("服务器数据异常，请稍候再试")
                            }
                            emitter.onSuccess(result)
                        }
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "解析请求返回值 Gson 解析失败了（type=$type data={${(if (data.isNullOrEmpty()) "数据为空" else "数据不为空")}}）")
                        e.printStackTrace()
                        safeOnError(emitter, CustomException("服务器数据异常，请稍候再试"))
                    }
                }

                override fun onError(bean: RequestFailBean) {
                    safeOnError(emitter, XHNetException(bean))
                }
            })
            requestProxy.request()
            // The cancellable is registered only when isDisposeCancel is true; otherwise disposing
            // leaves the request running and its late result is dropped.
            if (isDisposeCancel) {
                emitter.setCancellable {
                    if (!requestProxy.isCanceled) {
                        requestProxy.cancel()
                    }
                }
            }
        }
    }

    fun toRequestFailBean(t: Throwable): RequestFailBean {
        return if (t is XHNetException) {
            t.failBean
        } else {
            // Other throwables get code -1 and their message, which may be null.
            RequestFailBean(-1, t.message)
        }
    }

    fun <T> test(mockData: Any, type: Type): Single<T> {
        return Single.just(gson.toJson(mockData))
            .map {
                if (isTypeString(type)) {
                    it as T
                } else {
                    try {
                        gson.fromJson<T>(it, type)
                            ?: throw CustomException("服务器数据异常，请稍候再试")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw CustomException("服务器数据异常，请稍候再试")
                    }
                }
            }
    }

    /**
     * Calling onError on a disposed emitter sends the error to RxJava's global handler as
     * undeliverable, so the isDisposed check skips it.
     */
    fun safeOnError(emitter: SingleEmitter<*>, t: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(t)
        }
    }

    fun isTypeString(type: Type): Boolean {
        // Only the raw String class matches; any parameterized Type goes to Gson.
        return type is Class<*> && "java.lang.String" == type.canonicalName
    }

    fun <T> main(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T> composeLoading(request: Any?): SingleTransformer<T, T> {
        // Any object is accepted; only a NetLoadingCallback gets loading hooks, and anything else
        // passes through unchanged.
        return if (request is NetLoadingCallback) {
            loading(request)
        } else {
            SingleTransformer { it }
        }
    }

    fun <T> loading(netLoadingCallback: NetLoadingCallback): SingleTransformer<T, T> {
        return SingleTransformer {
            // startRequest fires on subscribe, and finishRequest fires after success, error or
            // dispose, so each subscription pairs one start with one finish.
            it.doOnSubscribe {
                runMainThread {
                    netLoadingCallback.startRequest()
                }
            }.doFinally {
                runMainThread {
                    netLoadingCallback.finishRequest()
                }
            }
        }
    }

    fun isManThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    fun runMainThread(runnable: Runnable) {
        // On the main thread the runnable runs at once; elsewhere it is posted and runs later.
        if (isManThread()) {
            runnable.run()
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(runnable)
        }
    }

    fun runMainThread(block: () -> Unit) {
        runMainThread(Runnable { block() })
    }

    fun runMainThreadSafe(runnable: Runnable) {
        runMainThread {
            // Exceptions from the runnable are swallowed.
            runCatching {
                runnable.run()
            }
        }
    }

    interface NetLoadingCallback {
        /**
         * 开始请求
         */
        fun startRequest()

        /**
         * 完成请求
         */
        fun finishRequest()
    }

}
