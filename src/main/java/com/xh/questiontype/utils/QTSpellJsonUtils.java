/*
 * Reads the "sup" and "sub" string fields from a JSON object string for pinyin questions,
 * returning an empty string when the JSON is invalid.
 */
package com.xh.questiontype.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼音题工具类
 */
public class QTSpellJsonUtils {

    public static String getSup(String str) {
        return getJsonValue(str, "sup");
    }

    public static String getSub(String str) {
        return getJsonValue(str, "sub");
    }

    private static String getJsonValue(String str, String key) {
        try {
            // optString returns "" for a missing key.
            return new JSONObject(str).optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
