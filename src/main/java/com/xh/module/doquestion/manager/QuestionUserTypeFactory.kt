/*
 * Keeps one shared instance that maps numeric user types to display names supplied by the host's
 * callback. setDataCallback must run before the first lookup, because that lookup pulls the whole
 * map from the callback and caches it.
 */
package com.xh.module.doquestion.manager

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.IDataBridgingCallback

import kotlin.jvm.JvmStatic

/**
 * 用户类型名称由宿主通过回调提供，首次查询时缓存.
 */
class QuestionUserTypeFactory private constructor() {
    /**
     * lateinit, so a lookup made while the cache is null or empty, before setDataCallback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: IDataBridgingCallback
    private var userTypesMap: Map<Int, String>? = null

    fun setDataCallback(callback: IDataBridgingCallback) {
        AppMethodBeat.i(103114)
        this.callback = callback
        AppMethodBeat.o(103114)
    }

    fun getQuestionUserType(userType: Int): String? {
        AppMethodBeat.i(103116)
        // An empty map counts as not loaded, so if the callback returns no entries, every later
        // lookup asks the callback again.
        return if (userTypesMap.isNullOrEmpty()) {
            userTypesMap = mutableMapOf()
            this.userTypesMap = callback.getQuestionUserType().toMutableMap()
            userTypesMap?.get(userType)
        } else {
            userTypesMap?.get(userType)
        }.also {
            AppMethodBeat.o(103116)
        }
    }

    companion object {
        /**
         * Synchronized lazy init, so concurrent first calls to get() still build a single
         * instance.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(103085)
            QuestionUserTypeFactory().also {
                AppMethodBeat.o(103085)
            }
        }

        @JvmStatic
        fun get(): QuestionUserTypeFactory {
            AppMethodBeat.i(103106)
            return INSTANCE.also {
                AppMethodBeat.o(103106)
            }
        }
    }

}
