/*
 * Keeps app config in MMKV, where saving null removes the key, with typed accessors for the EPA
 * switch and URL.
 */
package com.xh.common.helper

import com.xh.common.managers.MMKVManager

import kotlin.jvm.JvmStatic

object ConfigHelper {

    //region 本地配置

    private const val PREFIX = "CONFIG_CONST"

    fun save(key: String, value: Any?) {
        if (value == null) {
            MMKVManager.remove(key)
        } else {
            MMKVManager.put(key, value)
        }
    }

    //endregion

    //region epa相关的配置
    //epa开关
    private const val EPA_SWITCH = "${PREFIX}EPA_SWITCH"

    @JvmStatic
    fun saveEpaSwitch(value: Boolean?) {
        // Passing null clears the key, so hasEpa then falls back to false.
        save(EPA_SWITCH, value)
    }

    @JvmStatic
    fun hasEpa(): Boolean = MMKVManager.getBoolean(EPA_SWITCH, false)

    //epa的url
    private const val EPA_URL = "${PREFIX}EPA_URL"

    @JvmStatic
    fun saveEpaUrl(url: String?) {
        save(EPA_URL, url)
    }

    /**
     * A missing or empty stored URL is returned as null.
     */
    @JvmStatic
    fun getEpaUrl(): String? = MMKVManager.getString(EPA_URL, "").takeIf { it.isNotEmpty() }

    //endregion

}
