/*
 * Keeps one lazily created Gson instance for converting objects to and from JSON. The reified
 * readers get the full generic Type from gsonTypeOf, so lists and maps keep their element types.
 * fromJson and fromJsonExt turn any failure into null, while fromJsonWithError and fromJsonJava
 * let exceptions escape.
 */
package com.xh.response.libcommon.helper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 使用Gson的工具
 */
@Suppress("unused")
object GsonHelper {

  private val gsonDelegate = lazy { Gson() }

  val gson: Gson
    get() = gsonDelegate.value

  fun Any?.toJsonExt() = toJson(this)

  inline fun <reified T> String?.fromJsonExt(): T? = runCatching {
    gson.fromJson<T>(this, gsonTypeOf<T>())
  }.getOrNull()

  inline fun <reified T> gsonTypeOf(): Type {
    // The anonymous TypeToken subclass records T with its type arguments, which erasure would
    // otherwise drop.
    return object : TypeToken<T>() {}.type
  }

  @JvmStatic
  inline fun <reified T> fromJson(json: String?): T? = runCatching {
    gson.fromJson<T>(json, gsonTypeOf<T>())
  }.getOrNull()

  @JvmStatic
  @Throws(JsonSyntaxException::class)
  inline fun <reified T> fromJsonWithError(json: String?): T =
    gson.fromJson(json, gsonTypeOf<T>())

  @JvmStatic
  fun <T> fromJsonJava(json: String?, type: Type): T {
    return gson.fromJson<T>(json, type)
  }

  @JvmStatic
  fun toJson(src: Any?): String {
    return runCatching { gson.toJson(src) }.run {
      // If serialisation fails, the result is src.toString(), or an empty string when src is null.
      val defaultResult = src?.let { "$it" } ?: ""
      if (isFailure) defaultResult else getOrThrow()
    }
  }

}
