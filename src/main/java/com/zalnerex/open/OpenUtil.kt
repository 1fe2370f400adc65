/*
 * Loads and parses an app's share.json asset. readAssetResource opens it through the other
 * package's Resources and returns its text. parseJson turns that text into a typed object with one
 * shared Gson. Both return null instead of throwing, which EntryManager relies on to skip apps
 * without a valid entry.
 */
package com.zalnerex.open

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.FileNotFoundException

object OpenUtil {

    /**
     * Built on first use and shared by every parse.
     */
    private val gson: Gson by lazy { GsonBuilder().create() }

    fun readAssetResource(context: Context, packageName: String): String? {
        AppMethodBeat.i(80436);
        try {
            val resources: Resources = context.packageManager.getResourcesForApplication(packageName)
            val inputStream = resources.assets.open("share.json")
            val s = FileUtil.readByBytes(inputStream).toString()
            AppMethodBeat.o(80436);
            return s
        } catch (e: FileNotFoundException) {
        } catch (e: Exception) {
            Log.w("openSDK.", "load share json failed $packageName: ", e)
        }
        AppMethodBeat.o(80436);
        return null
    }

    @JvmStatic
    fun <T> parseJson(json: String?, clazz: Class<T>): T? {
        AppMethodBeat.i(80437);
        // Null text, as from a failed read, short-circuits to null without calling Gson.
        if (json == null) {
            AppMethodBeat.o(80437);
            return null
        }
        var t: T? = null
        try {
            t = gson.fromJson(json, clazz)
        } catch (t: Throwable) {
            Log.w("openSDK.", "parse json failed: ", t)
        }
        AppMethodBeat.o(80437);
        return t
    }
}
