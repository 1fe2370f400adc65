/*
 * Keeps one shared cache of collect categories (ClassifyResponse) loaded through WrongQuestionApi,
 * and tells registered observers whenever that cache changes. updateCollectTypeList replaces the
 * cache with a server fetch. createCollectType, updateCollectType and deleteCollectType call the
 * server and, on success, adjust the cache, pass the result to the caller's listener, then notify
 * observers. Observers learn only that something changed and must read getCollectTypeList
 * themselves. The cache stays null until a fetch or a delete succeeds.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.text.TextUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.homepage.interfaces.CollectTypeObserver
import com.xh.abrustu.networkapi.WrongQuestionApi
import com.xh.abrustu.networkapi.WrongQuestionApiImpl
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.CustomToastUtil

class CollectTypeManager private constructor() {

    companion object {
        init {
            AppMethodBeat.i(6601)
        }

        /**
         * The instance is built on first access under a lock, so concurrent getInstance calls all
         * receive the same manager.
         */
        private val lazyInstance: CollectTypeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(6380)
            val manager = CollectTypeManager()
            AppMethodBeat.o(6380)
            manager
        }

        init {
            AppMethodBeat.o(6601)
        }

        fun getInstance(): CollectTypeManager {
            AppMethodBeat.i(6369)
            val instance = lazyInstance
            AppMethodBeat.o(6369)
            return instance
        }
    }

    private val collectApi: WrongQuestionApi
    private val observerSet: MutableSet<CollectTypeObserver>

    /**
     * Null means the list has never been loaded; getCollectTypeList hands callers this same
     * mutable list.
     */
    private var collectTypeList: MutableList<ClassifyResponse>? = null

    init {
        AppMethodBeat.i(6588)
        collectApi = WrongQuestionApiImpl.getWrongQuestionApi()
        observerSet = mutableSetOf()
        AppMethodBeat.o(6588)
    }

    fun getCollectTypeList(): MutableList<ClassifyResponse>? {
        return collectTypeList
    }

    fun registerObserver(observer: CollectTypeObserver) {
        AppMethodBeat.i(6591)
        observerSet.add(observer)
        AppMethodBeat.o(6591)
    }

    /**
     * Drops every observer at once; no method removes a single observer.
     */
    fun unregisterAllObserver() {
        AppMethodBeat.i(6592)
        observerSet.clear()
        AppMethodBeat.o(6592)
    }

    /**
     * Each observer's onUpdate runs on the calling thread in registration order; registering an
     * equal observer twice keeps only one entry.
     */
    fun notifyDataChanged() {
        AppMethodBeat.i(6594)
        for (observer in observerSet) {
            observer.onUpdate()
        }
        AppMethodBeat.o(6594)
    }

    fun updateCollectTypeList() {
        AppMethodBeat.i(6595)
        // Fetches with -1 and 0 as arguments. A null payload shows an error toast and leaves both
        // the old list and the observers untouched; a request error only shows a toast.
        collectApi.findCollect(-1, 0, object : AbstractOnApiListener<MutableList<ClassifyResponse>>() {
            override fun onSuccess(data: MutableList<ClassifyResponse>?) {
                AppMethodBeat.i(6566)
                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析异常")
                } else {
                    collectTypeList = data
                    notifyDataChanged()
                }
                AppMethodBeat.o(6566)
            }

            override fun onError(bean: RequestFailBean) {
                AppMethodBeat.i(6574)
                CustomToastUtil.showErrorToast("网络异常，分类数据获取失败")
                AppMethodBeat.o(6574)
            }
        })
        AppMethodBeat.o(6595)
    }

    fun createCollectType(subjectId: Int, typeName: String, listener: AbstractOnApiListener<ClassifyResponse>) {
        AppMethodBeat.i(6596)
        collectApi.createCollect(subjectId, typeName, object : AbstractOnApiListener<ClassifyResponse>() {
            override fun onSuccess(data: ClassifyResponse?) {
                AppMethodBeat.i(6565)
                // The trace exit is recorded before this early return so that it pairs with the
                // entry call above.
                if (data == null) {
                    CustomToastUtil.showErrorToast("数据解析异常")
                    AppMethodBeat.o(6565)
                    return
                }
                // If the list was never loaded, the new category is not cached, but the listener
                // and observers are still called.
                collectTypeList?.add(data)
                listener.onSuccess(data)
                notifyDataChanged()
                AppMethodBeat.o(6565)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(6567)
                listener.onError(bean)
                AppMethodBeat.o(6567)
            }
        })
        AppMethodBeat.o(6596)
    }

    fun updateCollectType(typeId: String, typeName: String, listener: AbstractOnApiListener<String>) {
        AppMethodBeat.i(6597)
        collectApi.updateCollect(typeId, typeName, object : AbstractOnApiListener<String>() {
            // The cached entry keeps its old name here, so observers reading getCollectTypeList
            // see the old name until the next updateCollectTypeList.
            override fun onSuccess(data: String?) {
                AppMethodBeat.i(6579)
                listener.onSuccess(data)
                notifyDataChanged()
                AppMethodBeat.o(6579)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(6580)
                listener.onError(bean)
                AppMethodBeat.o(6580)
            }
        })
        AppMethodBeat.o(6597)
    }

    fun deleteCollectType(typeId: String, listener: AbstractOnApiListener<String>) {
        AppMethodBeat.i(6598)
        collectApi.deleteCollect(typeId, object : AbstractOnApiListener<String>() {
            override fun onSuccess(data: String?) {
                AppMethodBeat.i(6606)
                // remove from local list
                val newList = mutableListOf<ClassifyResponse>()
                if (!collectTypeList.isNullOrEmpty()) {
                    collectTypeList?.forEach {
                        if (!TextUtils.equals(it.primaryId, typeId)) {
                            newList.add(it)
                        }
                    }
                }
                collectTypeList = newList

                // The caller's listener runs after the cache is replaced and before the observers
                // are notified.
                listener.onSuccess(data)
                notifyDataChanged()
                AppMethodBeat.o(6606)
            }

            override fun onError(bean: RequestFailBean?) {
                AppMethodBeat.i(6607)
                listener.onError(bean)
                AppMethodBeat.o(6607)
            }
        })
        AppMethodBeat.o(6598)
    }
}
