/*
 * Expands comma-separated pack URLs into one list, then unzips each local archive the callback
 * asks for. Every extracted non-.yhw file is parsed as a JSON list of HandwritingBean, passed to
 * the callback and deleted. The .yhw image files are then moved into a directory derived from the
 * work key. convert drives the loop, unzip handles one archive and reports whether to stop, and
 * writeHw handles one file.
 */
package com.xh.module.doquestion.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.xh.module.doquestion.question.bean.HandwritingBean
import com.xh.xhcore.common.http.strategy.LogUtils
import java.io.File
import java.io.IOException

object FileToHwUtils {

    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation()
        .setPrettyPrinting()
        .disableHtmlEscaping()
        .create()

    /**
     * The TypeToken keeps the element type, so Gson builds HandwritingBean items rather than
     * generic maps.
     */
    private fun fromJson(json: String): List<HandwritingBean>? =
        gson.fromJson<List<HandwritingBean>>(
            json,
            object : TypeToken<List<HandwritingBean>>() {}.getType()
        )


    /**
     * A null or empty set gives null, not an empty list; entries that split to null are skipped,
     * so {"a,b", null} gives [a, b].
     */
    fun getUrls(dataPackUrls: Set<String?>?): List<String?>? {
        if (dataPackUrls == null || dataPackUrls.isEmpty()) return null
        val urls: MutableList<String?> = ArrayList<String?>()
        for (url in dataPackUrls) {
            val packUrls = this.splitUrls(url)
            if (packUrls == null) {
                continue
            }
            urls.addAll(packUrls)
        }
        return urls
    }

    fun splitUrls(urls: String?): MutableList<String?>? {
        // A blank string gives null, but a string with no valid URLs gives an empty list.
        if (urls == null || urls.isBlank()) return null
        val packUrls: MutableList<String?> = ArrayList<String?>()
        // Trailing empty pieces are dropped, so "u1,u2," splits to u1 and u2.
        val split = urls.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (url in split) {
            if (FileUtils.isUrl(url)) {
                packUrls.add(url)
            }
        }
        return packUrls
    }

    @Throws(IOException::class)
    fun convert(list: List<String>, callback: IUnzipCallback) {
        for (url in list) {
            if (!callback.needUnzip(url)) continue
            // When unzip has already reported failure, return here so onComplete is not called a
            // second time with true.
            if (this.unzip(callback, url)) return
        }
        callback.onComplete(true)
    }

    /** Returns true when processing has to stop because an error was reported. */
    @Throws(IOException::class)
    private fun unzip(callback: IUnzipCallback, url: String): Boolean {
        val path = callback.getPathByUrl(url)
        if (FileUtils.isExist(path)) {
            // Every ".zip" in the path is removed, so "/d/a.zip" unzips into "/d/a".
            val dirPath = path!!.replace(".zip", "")
            if (!FileUtils.unzip(path, dirPath)) {
                LogUtils.e("文件解压失败 file -> $path")
                callback.onComplete(false)
                return true
            }
            val fileList = FileUtils.getFile(File(dirPath))
            //图片文件
            val graphicsFileMap = LinkedHashMap<String, File>()
            var workKey: String? = null
            if (fileList != null) {
                //遍历解压后的文件
                for (file in fileList) {
                    //文件名
                    val fileName = file.name
                    //图片文件
                    if (fileName.endsWith(".yhw")) {
                        graphicsFileMap.put(fileName, file)
                        continue
                    }
                    val result = writeHw(file, callback)
                    // A read or delete failure on any file aborts this archive and the whole
                    // convert.
                    if (result[0] == true) {
                        callback.onComplete(false)
                        return true
                    }
                    // The last non-image file that gave a key wins; a file that parsed to nothing
                    // leaves workKey as it was.
                    if (result[1].toString().isNotEmpty()) workKey = result[1].toString()
                }
            }
            // Images are moved only if some file yielded a key; otherwise they stay in the unzip
            // directory.
            if (!workKey.isNullOrEmpty() && graphicsFileMap.isNotEmpty()) {
                val xhHwImageDir: String =
                    FileUtils.instance.getXhHwImageDir(workKey!!)
                val xhHwImageDirFile = File(xhHwImageDir)
                if (!xhHwImageDirFile.exists()) xhHwImageDirFile.mkdirs()
                for ((key, value) in graphicsFileMap) {
                    // The target is the directory string joined directly to the file name, and a
                    // failed move is only logged.
                    if (!value.renameTo(File(xhHwImageDir + key))) {
                        LogUtils.w("移动图片失败!")
                    }
                }
            }
            callback.onUnzipSuccess(url)
        } else {
            // A missing archive returns false, so convert moves on to the next URL without calling
            // onUnzipSuccess.
            LogUtils.e("需要解压的文件不存在")
        }
        return false
    }

    /** Returns [failed, workKey]. */
    @Throws(IOException::class)
    private fun writeHw(file: File, callback: IUnzipCallback): Array<Any> {
        var result = ""
        LogUtils.d("文件转换中 file -> " + file.absolutePath)
        val readStr = FileUtils.readString(file)
        if (readStr == null) {
            LogUtils.e("读取失败")
            return arrayOf(true, result)
        }

        LogUtils.d("读取中")
        try {
            val bean = fromJson(readStr)
            if (bean != null && bean.isNotEmpty()) {
                // Only the first bean's workKey is taken as the key.
                result = bean[0].workKey
                try {
                    // An exception thrown by onProgress is logged here, and the file is still
                    // deleted.
                    callback.onProgress(bean.toMutableList())
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("error json ----- $readStr")
                }

            }
        } catch (e: Exception) {
            // A parse error is not a failure: the file is deleted and an empty key is returned.
            e.printStackTrace()
            LogUtils.e("error json ----- $readStr")
        }
        // An undeleted file counts as a failure.
        if (!file.delete()) {
            LogUtils.e("删除失败 file -> " + file.absolutePath)
            return arrayOf(true, "")
        }
        return arrayOf(false, result)
    }

}
