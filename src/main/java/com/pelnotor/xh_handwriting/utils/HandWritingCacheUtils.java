/*
 * Turns stroke-string fields into numbers, giving 0 or a supplied default instead of throwing on
 * empty or bad text, and rounds floats to fixed decimals. The cached variants first look in a
 * shared static map and parse only on a miss, and the maps are ConcurrentHashMap so parsing
 * threads can share them.
 */
package com.pelnotor.xh_handwriting.utils;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Number parsing for stroke strings. Draw types, colours and pressures repeat a lot in stroke
 * data, so their parsed values are cached by text.
 */
public class HandWritingCacheUtils {
    /**
     * Once a map holds this many entries, new values are still parsed and returned but are no
     * longer stored, so the caches stop growing.
     */
    private static final int MAX_CACHE_SIZE = 4096;
    private static final ConcurrentHashMap<String, Integer> sIntCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Float> sFloatCache = new ConcurrentHashMap<>();

    private HandWritingCacheUtils() {
    }

    public static int toInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            // Text such as "3.7" fails integer parsing, so it is read as a float and truncated
            // toward zero, giving 3; text that is no number at all gives 0.
            return (int) toFloat(str);
        }
    }

    public static float toFloat(String str) {
        return toFloat(str, 0f);
    }

    public static float toFloat(String str, float defValue) {
        if (TextUtils.isEmpty(str)) {
            return defValue;
        }
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int cachedToInt(String str) {
        if (str == null) {
            return 0;
        }
        // The key is the raw text, so "12" and " 12" get separate entries even though both parse
        // to 12.
        Integer value = sIntCache.get(str);
        if (value == null) {
            value = toInt(str);
            if (sIntCache.size() < MAX_CACHE_SIZE) {
                sIntCache.put(str, value);
            }
        }
        return value;
    }

    public static float cachedToFloat(String str) {
        if (str == null) {
            return 0f;
        }
        Float value = sFloatCache.get(str);
        if (value == null) {
            value = toFloat(str);
            if (sFloatCache.size() < MAX_CACHE_SIZE) {
                sFloatCache.put(str, value);
            }
        }
        return value;
    }

    /**
     * Rounds to the given number of decimals: 3.14159 with 2 gives 3.14.
     */
    public static float keepDecimalPoint(float value, int decimals) {
        float scale = (float) Math.pow(10, decimals);
        return Math.round(value * scale) / scale;
    }

    public static float keepDecimalPoint1(float value) {
        return Math.round(value * 10f) / 10f;
    }

    public static float keepDecimalPoint1(double value) {
        return (float) (Math.round(value * 10d) / 10d);
    }
}
