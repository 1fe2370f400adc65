/*
 * True when a JsonObject member is missing or holds explicit JSON null.
 */
package com.xh.common.util;

import com.google.gson.JsonObject;

public class JsonUtils {

    public static boolean isJsonPropertyNull(JsonObject obj, String memberName) {
        return obj.get(memberName) == null || obj.get(memberName).isJsonNull();
    }

}
