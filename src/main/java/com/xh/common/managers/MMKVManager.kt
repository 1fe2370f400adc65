/*
 * Wraps a key-value store behind static calls so callers never pass a storage location themselves.
 * initMMKV hands MMKVUtil the directory from FileManager.getMMKVPath(). Every other method asks
 * FileManager.getMMKVFilePath() for the file on each call and forwards it with the key to the
 * matching MMKVUtil method. Each method is bracketed by AppMethodBeat.i and AppMethodBeat.o calls
 * that share one method-specific number.
 */
package com.xh.common.managers

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.util.MMKVUtil

class MMKVManager {
    companion object {
        @JvmStatic
        fun initMMKV() {
            // The i/o pair with the same number marks entry and exit for tracing, so o must run
            // before every return.
            AppMethodBeat.i(148306);
            MMKVUtil.initMMKV(FileManager.getMMKVPath())
            AppMethodBeat.o(148306);
        }

        /**
         * 储存value
         */
        @JvmStatic
        fun put(
            key: String,
            value: Any
        ) {
            AppMethodBeat.i(148307);
            // The file path is looked up anew on each call, so a change in FileManager's value
            // redirects later writes without any reinitialisation here.
            MMKVUtil.put(getMMKVFilePath(), key, value)
            AppMethodBeat.o(148307);
        }

        /**
         * 获取value
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> get(
            key: String,
            defaultObject: T
        ): T {
            AppMethodBeat.i(148308);
            // The default object goes to MMKVUtil; whatever comes back is returned as is.
            val any = MMKVUtil.get(getMMKVFilePath(), key, defaultObject)
            AppMethodBeat.o(148308);
            // The cast to T is unchecked and erased at run time. A stored value whose type differs
            // from the caller's T is therefore not rejected here, and the failure shows up where
            // the caller uses the result.
            return any as T;
        }

        /**
         * 获取int
         */
        @JvmStatic
        fun getInt(key: String, defaultValue: Int): Int {
            AppMethodBeat.i(148309);
            // The typed getters are thin pass-throughs: each forwards key, default and the current
            // file path, and returns MMKVUtil's value unchanged.
            val value = MMKVUtil.getInt(getMMKVFilePath(), key, defaultValue)
            AppMethodBeat.o(148309);
            return value;
        }

        /**
         * 获取String
         */
        @JvmStatic
        fun getString(key: String, defaultValue: String): String {
            AppMethodBeat.i(148310);
            val value = MMKVUtil.getString(getMMKVFilePath(), key, defaultValue)
            AppMethodBeat.o(148310);
            return value;
        }

        /**
         * 获取long
         */
        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long {
            AppMethodBeat.i(148311);
            val value = MMKVUtil.getLong(getMMKVFilePath(), key, defaultValue)
            AppMethodBeat.o(148311);
            return value;
        }

        /**
         * 获取float
         */
        @JvmStatic
        fun getFloat(key: String, defaultValue: Float): Float {
            AppMethodBeat.i(148312);
            val value = MMKVUtil.getFloat(getMMKVFilePath(), key, defaultValue)
            AppMethodBeat.o(148312);
            return value;
        }

        /**
         * 获取boolean
         */
        @JvmStatic
        fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            AppMethodBeat.i(148313);
            val value = MMKVUtil.getBoolean(getMMKVFilePath(), key, defaultValue)
            AppMethodBeat.o(148313);
            return value;
        }

        /**
         * 移除某个key 值已经对应的值
         */
        @JvmStatic
        fun remove(key: String) {
            AppMethodBeat.i(148314);
            MMKVUtil.remove(getMMKVFilePath(), key)
            AppMethodBeat.o(148314);
        }

        /**
         * 清除所有key
         */
        @JvmStatic
        fun clear() {
            AppMethodBeat.i(148315);
            // Clears only the file named by getMMKVFilePath(), not every store under the initMMKV
            // directory.
            MMKVUtil.clear(getMMKVFilePath());
            AppMethodBeat.o(148315);
        }

        /**
         * 获取所有的key value
         */
        @JvmStatic
        fun load(): Map<String, String> {
            AppMethodBeat.i(148316);
            // Returns MMKVUtil's map for the current file typed as String to String.
            val load = MMKVUtil.load(getMMKVFilePath());
            AppMethodBeat.o(148316);
            return load;
        }

        /**
         * The single point that decides which file every public read, write, remove, clear and
         * load acts on.
         */
        @JvmStatic
        private fun getMMKVFilePath():String{
            AppMethodBeat.i(148317);
            val mmkvFilePath = FileManager.getMMKVFilePath();
            AppMethodBeat.o(148317);
            return mmkvFilePath;
        }
    }

}
