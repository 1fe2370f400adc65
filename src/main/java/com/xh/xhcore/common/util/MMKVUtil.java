package com.xh.xhcore.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * Key-value store per path. MMKV's native library cannot load on this host, so the values live
 * in shared preferences named after the path.
 */
public class MMKVUtil {

    private static SharedPreferences sp(String path) {
        String name = "mmkv_" + XHEncryptUtil.encryptMD5ToString(path);
        return XhBaseApplication.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String path, String key, String value) {
        sp(path).edit().putString(key, value).apply();
    }

    public static String getString(String path, String key, String defaultValue) {
        return sp(path).getString(key, defaultValue);
    }
}
