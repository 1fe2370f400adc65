/*
 * Wraps one shared Gson instance. toJson serializes any receiver. fromJson parses into a
 * caller-given Type and returns null for null input or malformed JSON. genericType builds a Type
 * from a reified type argument, meant to be passed as fromJson's typeOfT.
 */
package com.xh.voicengine.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.matrix.trace.core.AppMethodBeat

import java.lang.reflect.Type

object JsonUtil {
    val gson = Gson()
    @JvmStatic
    fun Any.toJson(): String {
        AppMethodBeat.i(12579)
        val json = gson.toJson(this)
        AppMethodBeat.o(12579)
        return json
    }
    @JvmStatic
    fun <T> fromJson(json: String?, typeOfT: Type): T? {
        AppMethodBeat.i(12586)
        if (json == null) {
            AppMethodBeat.o(12586)
            return null
        }
        var data: T? = null
        try {
            data = gson.fromJson(json, typeOfT)
        } catch (e:JsonSyntaxException) {
            e.printStackTrace()
        }
        AppMethodBeat.o(12586)
        return data
    }

    inline fun <reified T> genericType(): Type {
        AppMethodBeat.i(12589)
        val type = object : GenericType<T>() {}.type
        AppMethodBeat.o(12589)
        return type
    }
}
