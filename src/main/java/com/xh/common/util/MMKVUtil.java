package com.xh.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.util.XHEncryptUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value files, one per path. MMKV's native library cannot load on this host (see
 * the core library's MMKVUtil), so each path is a shared-preferences file named after it; values
 * keep their type (String, int, long, float, boolean).
 */
public class MMKVUtil {

    /** Makes the folder that holds the files. */
    public static void initMMKV(String rootDir) {
        if (rootDir != null) {
            new File(rootDir).mkdirs();
        }
    }

    private static SharedPreferences sp(String path) {
        String name = "mmkv_" + XHEncryptUtil.encryptMD5ToString(path);
        return XhBaseApplication.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void put(String path, String key, Object value) {
        SharedPreferences.Editor editor = sp(path).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** The stored value read as the type of defaultObject. */
    public static Object get(String path, String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return getInt(path, key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return getLong(path, key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return getFloat(path, key, (Float) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return getBoolean(path, key, (Boolean) defaultObject);
        }
        return getString(path, key, defaultObject == null ? null : defaultObject.toString());
    }

    public static int getInt(String path, String key, int defaultValue) {
        return sp(path).getInt(key, defaultValue);
    }

    public static long getLong(String path, String key, long defaultValue) {
        return sp(path).getLong(key, defaultValue);
    }

    public static float getFloat(String path, String key, float defaultValue) {
        return sp(path).getFloat(key, defaultValue);
    }

    public static boolean getBoolean(String path, String key, boolean defaultValue) {
        return sp(path).getBoolean(key, defaultValue);
    }

    public static String getString(String path, String key, String defaultValue) {
        return sp(path).getString(key, defaultValue);
    }

    public static void remove(String path, String key) {
        sp(path).edit().remove(key).apply();
    }

    public static void clear(String path) {
        sp(path).edit().clear().apply();
    }

    /** Every key of the file with its value as text. */
    public static Map<String, String> load(String path) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : sp(path).getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }
}
