/*
 * Converts a sub-question index-to-string map to and from pretty-printed JSON, keeping nulls and
 * without HTML escaping; null or empty input in either direction yields null.
 */
package com.xh.module.doquestion.utils

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object StuHwUtils {

    fun toJsonBySubsection(map: LinkedHashMap<Int, String>?): String? {
        if (map.isNullOrEmpty()) return null
        val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create()
        // Gson writes the Int keys as JSON object names, and the matching TypeToken on the read
        // side turns them back into Int keys.
        return gson.toJson(map, object : TypeToken<LinkedHashMap<Int, String>>() {}.type)
    }

    fun fromJsonBySubsection(stuDoing: String?): LinkedHashMap<Int, String>? {
        if (stuDoing.isNullOrBlank()) return null
        val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create()
        return gson.fromJson(stuDoing, object : TypeToken<LinkedHashMap<Int, String>>() {}.type)
    }
}
