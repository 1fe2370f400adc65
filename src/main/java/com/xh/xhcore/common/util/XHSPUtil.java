/*
 * Stores values in one preference file and picks the typed getter from the runtime type of the
 * default. A value read with a different type than it was stored with makes SharedPreferences
 * throw ClassCastException.
 */
package com.xh.xhcore.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xh.xhcore.common.base.XhBaseApplication;

/**
 * The core library's shared preferences; values keep the type of the default they are read with.
 */
public class XHSPUtil {

    private static final String FILE_NAME = "xh_core_sp";

    private static SharedPreferences sp() {
        return XhBaseApplication.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their type; anything else is stored as its toString,
     * e.g. a Double 1.5 as "1.5", and null as a null string, which SharedPreferences treats as
     * removing the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background without returning a result.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // Covers String and null defaults; a default of any other type, such as Double, fails
            // the String cast.
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    /**
     * Gives false for a missing key.
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
