/*
 * Finds where the MMKV config file lives. getMMKVPath joins the base file path with an mmkv folder
 * and creates that folder. getMMKVFilePath then appends the BrushConfig.ini name.
 * appendFileSeparator ensures each joined part ends with the separator that the next concatenation
 * relies on.
 */
package com.xh.common.managers

import android.os.Environment

import com.xh.common.base.AppManager
import com.xh.common.db.FileUtil

import java.io.File

import kotlin.jvm.JvmStatic

object FileManager {

    private const val DIR_MMKV = "mmkv"
    private const val FILE_MMKV_CONFIG_NAME = "BrushConfig.ini"

    @JvmStatic
    fun getMMKVPath(): String {
        return try {
            var path = appendFileSeparator(FileUtil.getBaseFilePath())
            path += DIR_MMKV
            path = appendFileSeparator(path)
            FileUtil.makeFolders(path)
            path
        } catch (e: Exception) {
            e.printStackTrace()
            AppManager.getAppManager().appExit()
            appendFileSeparator(Environment.getExternalStorageDirectory().absolutePath)
        }
    }

    @JvmStatic
    fun getMMKVFilePath(): String {
        var path = getMMKVPath()
        // getMMKVPath already ends with a separator, so plain concatenation gives a path such as
        // base/mmkv/BrushConfig.ini.
        path += FILE_MMKV_CONFIG_NAME
        return path
    }

    @JvmStatic
    fun appendFileSeparator(path: String): String {
        var absPath = path
        // Example: "/data/files" becomes "/data/files/", and "/data/files/" is returned unchanged.
        if (!absPath.endsWith(File.separator)) {
            absPath += "/"
        }
        return absPath
    }

}
