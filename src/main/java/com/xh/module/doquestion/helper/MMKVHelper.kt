/*
 * Keeps key-value data in an MMKV store per user, whose ID joins a fixed module prefix with the
 * current user ID from LibUserManager. Every getMMKV call rechecks that ID and rebuilds the shared
 * store when it differs, so helpers whose default store argument is getMMKV() follow user
 * switches. Writes pick a typed MMKV put by runtime type and fall back to Gson JSON text for other
 * objects. Reads and writes sit inside runCatching, so failures give back the default value or
 * false instead of throwing.
 */
package com.xh.module.doquestion.helper

import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.xh.response.libcommon.helper.GsonHelper
import com.xh.response.libcommon.manager.LibUserManager
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * mmkv
 *
 */
object MMKVHelper {
    //默认mmapID
    private const val DEF_MMAP_ID = "com.xh.module.doquestion"

    //当前mmkv
    private var mmkv: MMKV? = null

    //当前user
    private var curUserId: Long? = null

    /**
     * 初始化
     */
    @JvmStatic
    fun init() {
        // Builds the current user's store early, so later getMMKV calls usually find it already
        // matching.
        checkAndInit()
    }

    /**
     * 检查用户id是否变更
     */
    @Synchronized
    private fun checkAndInit() {
        // A missing user ID maps to 0, so every call made without a user shares the store
        // "com.xh.module.doquestion/0".
        val userId = LibUserManager.get().userId ?: 0L
        // The store is rebuilt when there is none, no user was recorded, or the user changed; e.g.
        // with curUserId 5 and userId now 7, the store becomes "com.xh.module.doquestion/7".
        if (null == mmkv
            || null == curUserId
            || curUserId != userId
        ) {
            //清楚上次缓存
            mmkv?.clearMemoryCache()
            //重新创建
            mmkv = createDefMMKV(userId, DEF_MMAP_ID)
            // If creation failed, mmkv is null, so the next check takes the rebuild branch again
            // and retries.
            if (mmkv != null) {
                curUserId = userId //保存当前用户
            }
        }
    }

    /**
     * 创建固定规则id
     */
    private fun createDefMMKV(userId: Long, mmapID: String): MMKV? {
        // Initializes MMKV with the application context on first use if nothing has initialized it
        // yet.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(XhBaseApplication.mContext)
        }
        // Creation errors are swallowed into null, and callers treat a null store as "nothing
        // stored".
        return runCatching {
            MMKV.mmkvWithID("$mmapID/$userId")
        }.getOrNull()
    }

    /**
     * 获取固定规则id
     */
    @JvmStatic
    fun getMMKV(): MMKV? {
        //检查当前用户是否变更
        checkAndInit()
        return mmkv
    }

    /**
     * 获取按mmapID创建的mmkv(注意，每次都新建)
     */
    @JvmStatic
    fun withID(mmapID: String): MMKV? {
        // Does not touch the cached mmkv or curUserId, so the returned store is the caller's to
        // hold and reuse.
        return runCatching {
            val userId = LibUserManager.get().userId ?: 0L
            createDefMMKV(userId, mmapID)
        }.getOrNull()
    }

    //region Put

    /**
     * 保存任意类型，通过json转一下
     */
    @JvmStatic
    fun putKv(key: String, value: Any?, mmkv: MMKV? = getMMKV()): Boolean {
        // The value is always converted to JSON text first, then stored through put as a String
        // entry.
        val json = GsonHelper.toJson(value)
        return put(key, json, mmkv)
    }

    /**
     * 取值任意类型，通过json转一下
     */
    @JvmStatic
    @JvmOverloads
    inline fun <reified T> getKv(key: String, defaultValue: T? = null, mmkv: MMKV? = getMMKV()): T? {
        // A missing key yields "", which Gson parses to null, so defaultValue is returned; the
        // reified TypeToken keeps generic arguments such as List<Foo>.
        val json: String = getString(key,"",mmkv)
        return runCatching {
            GsonHelper.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        }.getOrNull() ?: defaultValue
    }

    /**
     * 保存 String/Int/Long-boolean-Float
     */
    @JvmStatic
    fun put(key: String, value: Any?): Boolean {
        return put(key, value, getMMKV())
    }

    /**
     * 保存 String/Int/Long-boolean-Float
     */
    @JvmStatic
    fun put(key: String, value: Any?, mmkv: MMKV? = getMMKV()): Boolean {
        // Returns true only when a store existed, and false on any thrown error.
        return runCatching {
            // A null value deletes the key rather than storing anything.
            if (value != null) {
                //保存
                if (value is String) {
                    mmkv?.putString(key, value)
                } else if (value is Int) {
                    mmkv?.putInt(key, value)
                } else if (value is Float) {
                    mmkv?.putFloat(key, value)
                } else if (value is Boolean) {
                    mmkv?.putBoolean(key, value)
                } else if (value is Long) {
                    mmkv?.putLong(key, value)
                } else {
                    // Any other type is stored as JSON text, which getObj or getKv can turn back
                    // into an object.
                    mmkv?.putString(key, GsonHelper.toJson(value))
                }
                //是否保存成功
                mmkv != null
            } else {
                //null 移除
                remove(key,mmkv)
            }
        }.getOrDefault(false)
    }

    /**
     * 保存Int
     */
    @JvmStatic
    fun putInt(key: String, value: Int) {
        // The Boolean result of put is discarded, so callers cannot see a missing store here.
        put(key, value)
    }

    /**
     * 保存Float
     */
    @JvmStatic
    fun putFloat(key: String, value: Float) {
        put(key, value)
    }

    @JvmStatic
    inline fun <reified T> getObj(key: String, mmkv: MMKV? = getMMKV()): T? {
        // The JSON is null when the key or the store is missing; Gson then yields null, so the
        // result is null.
        val json = (mmkv?.getString(key, null))
        return runCatching {
            GsonHelper.gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        }.getOrNull()
    }


    //endregion

    //region Get

    @JvmStatic
    fun contains(key: String, mmkv: MMKV? = getMMKV()): Boolean {
        return runCatching {
            // Both a null store and a thrown error count as "not contained".
            mmkv?.contains(key) ?: false
        }.getOrDefault(false)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return runCatching {
            // The store is looked up inside runCatching, so an error while resolving it also falls
            // back to defaultValue.
            val mmkv = getMMKV()
            mmkv?.getInt(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int,mmkv: MMKV? = getMMKV()): Int {
        return runCatching {
            mmkv?.getInt(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return getString(key, defaultValue, getMMKV())
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String,mmkv: MMKV? = getMMKV()): String {
        return runCatching {
            // The default is returned when MMKV itself hands back null.
            mmkv?.getString(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return getLong(key, defaultValue,getMMKV())
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long,mmkv: MMKV? = getMMKV()): Long {
        return runCatching {
            mmkv?.getLong(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return getFloat(key, defaultValue,getMMKV())
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float,mmkv: MMKV? = getMMKV()): Float {
        return runCatching {
            mmkv?.getFloat(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key, defaultValue,getMMKV())
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean,mmkv: MMKV? = getMMKV()): Boolean {
        return runCatching {
            mmkv?.getBoolean(key, defaultValue) ?: defaultValue
        }.getOrDefault(defaultValue)
    }
    //endregion

    //region Op

    @JvmStatic
    fun remove(key: String): Boolean {
        return remove(key,getMMKV())
    }

    @JvmStatic
    fun remove(key: String, mmkv: MMKV? = getMMKV()): Boolean {
        return runCatching {
            mmkv?.removeValueForKey(key)
            // True means a store was present, not that the key existed before removal.
            mmkv != null
        }.getOrDefault(false)
    }

    @JvmStatic
    fun clear(mmkv: MMKV? = getMMKV()) {
        runCatching {
            // Wipes every key in the given store, which by default is the current user's store.
            mmkv?.clear()
        }
    }

    @JvmStatic
    fun load(mmkv: MMKV? = getMMKV()): Map<String, String> {
        val result = HashMap<String, String>()
        // If a read fails partway, the entries collected so far stay in the returned map; a null
        // store gives an empty map.
        runCatching {
            mmkv?.let { kv ->
                kv.allKeys()?.forEach { k ->
                    val value = kv.getString(k, "") ?: ""
                    result[k] = value
                }
            }
        }
        return result
    }

    //endregion


}
