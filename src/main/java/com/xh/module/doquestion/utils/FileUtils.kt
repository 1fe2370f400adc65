/*
 * Builds per-user storage paths under external storage and provides static helpers for UTF-8 text
 * files, recursive deletion, file lookup and creation, and zip packing and unpacking. The path
 * getters rebuild their strings on every access from UserFactory's school and user ids and the
 * application package name, so they follow whichever user is current at the time of the call.
 * xhAudioAssetsPath and getXhHwTmpFilePath also create their directory as a side effect, while the
 * other path getters only build strings. The companion helpers share no state; unzip keeps a list
 * of the files it opened so that a failure can delete them.
 */
package com.xh.module.doquestion.utils

import android.os.Environment
import com.xh.module.doquestion.user.UserFactory
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.ZipUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

/**
 * 文件工具类
 */
class FileUtils {

    /**
     * A Kotlin object is initialised on first access, so the single FileUtils is created lazily
     * the first time the companion's instance is read.
     */
    private object Holder {
        val instance = FileUtils()
    }

    /**
     * 手机SD卡根目录
     */
    val sDDir: String
        get() = Environment.getExternalStorageDirectory().absolutePath + File.separator

    /**
     * 本地根目录
     */
    val xHDir: String
        get() = sDDir + DIR_XH + File.separator

    /**
     * 本地数据库存储地址
     */
    val xHDataBaseDir: String
        get() = xHDir + UserFactory.get().getSchoolId() + File.separator + DIR_DATABASE + File.separator + XhBaseApplication.mContext.packageName + File.separator + UserFactory.get().getUserId() + File.separator

    /**
     * 本地文件存储地址
     */
    val xHFileBaseDir: String
        get() = xHDir + UserFactory.get().getSchoolId() + File.separator + DIR_FILE + File.separator + XhBaseApplication.mContext.packageName + File.separator + UserFactory.get().getUserId() + File.separator

    /**
     * 本地手写图片路径
     * @param appendDir 目录名称
     */
    fun getXhHwImageDir(appendDir: String): String {
        // For appendDir "p1" this yields xHFileBaseDir + "hwImage/p1/"; nothing is created on
        // disk.
        return xHFileBaseDir + DIR_HW_IMAGE + File.separator + appendDir + File.separator
    }

    /**
     * 获取本地目录 [xHFileBaseDir] 下的手写临时文件路径
     * @param paperId 试卷 ID
     */
    private fun getLocalTmpHandWritePath(paperId: String): String {
        // xHFileBaseDir already ends with a separator, so the string holds a doubled separator
        // after it; java.io.File collapses it when the path is used.
        return xHFileBaseDir + File.separator + "questions" + File.separator + "handWrite" + File.separator + paperId + File.separator + "tmp" + File.separator
    }

    /**
     * 添加路径分隔符
     * @param path 目标路径
     */
    fun appendFileSeparator(path: String): String {
        // Appends a literal "/", which is the same as File.separator on Android.
        return if (path.endsWith(File.separator)) {
            path
        } else "$path/"
    }

    /**
     * 获取音频文件 assets 目录
     */
    val xhAudioAssetsPath: String
        get() {
            // No separator is inserted before AUDIOS_ASSETS because xHFileBaseDir already ends
            // with one, giving ".../AudiosAssets/".
            val audioAssetsPath =
                appendFileSeparator(xHFileBaseDir + AUDIOS_ASSETS)
            val file = File(audioAssetsPath)
            // The result of mkdirs is not checked, so the path is returned whether or not the
            // directory could be created.
            if (!file.exists()) {
                file.mkdirs()
            }
            return audioAssetsPath
        }

    /**
     * 获取手写临时文件目录
     * @param paperId 试卷 ID
     */
    fun getXhHwTmpFilePath(paperId: String): String {
        // Same pattern as xhAudioAssetsPath: normalise the trailing separator, create the
        // directory if absent, return the path.
        val tmpHandwritePath = appendFileSeparator(getLocalTmpHandWritePath(paperId))
        val file = File(tmpHandwritePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return tmpHandwritePath
    }

    companion object {
        private const val AUDIOS_ASSETS = "AudiosAssets"
        private const val DIR_DATABASE = "databases"
        private const val DIR_FILE = "filebases"
        private const val DIR_HW_IMAGE = "hwImage"
        /**
         * First path segment under the external storage root for every path built above.
         */
        private const val DIR_XH = "zalnerex"

        const val TAG = "FileUtils"

        /** utf-8编码类型   */
        private const val UTF8 = "UTF-8"

        /**
         * Delegates to Holder so that every caller gets the same lazily created FileUtils.
         */
        val instance: FileUtils
            get() = Holder.instance

        /**
         * 读取文件中的文本内容,该方法不应处理巨大的文件,应在做好准备后处理巨大的文件
         *
         * @param file 文件
         * @return 文件的文本内容
         */
        @Throws(IOException::class)
        fun readString(file: File): String? {
            // A missing file returns null without throwing; exceptions inside the try are logged
            // and also yield null, and only close() in the finally block can throw to the caller.
            if (!file.exists()) {
                LogUtils.e(TAG, "读取的文件不存在")
                return null
            }
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(file)
                // The whole file is held in one array sized from available() and filled by a
                // single read, which is why the doc warns against huge files.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                return String(buffer, Charset.forName(UTF8))
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
            } finally {
                inputStream?.close()
            }
            return null
        }

        /**
         * 将文本内容写入文件中
         *
         * @param content  要写入的内容
         * @param file 目标文件
         */
        fun writeString(content: String, file: File): Boolean {
            // createNewFile does not create missing parent directories; if it throws, the method
            // returns false before any write.
            if (!file.exists()) {
                LogUtils.d(TAG, "要写入内容的目标文件不存在，自动创建")
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    LogUtils.e(TAG, e)
                    return false
                }

            }
            var outputStream: FileOutputStream? = null
            try {
                // Opening a FileOutputStream without append truncates the file, so the content
                // replaces what was there.
                outputStream = FileOutputStream(file)
                outputStream.write(content.toByteArray(Charset.forName(UTF8)))
                return true
            } catch (e: Exception) {
                LogUtils.e(TAG, e)
            } finally {
                outputStream?.close()
            }
            return false
        }

        /**
         * 删除文件
         * @param absolutePath 文件绝对路径
         */
        fun deleteFile(absolutePath: String?) {
            // Null or empty paths are ignored silently; anything else is wrapped in a File and
            // passed to the File overload.
            if (absolutePath == null || absolutePath.isEmpty()) {
                return
            }
            LogUtils.d(TAG, "删除文件$absolutePath")
            val file = File(absolutePath)
            deleteFile(file)
        }

        /**
         * 删除文件
         * @param file 文件
         */
        fun deleteFile(file: File?) {
            // Depth-first deletion: plain files are deleted directly, subdirectories recurse, and
            // the directory itself is deleted last once it should be empty. Delete results are
            // ignored, so if a child survives, the parent's delete fails silently.
            if (file != null && file.exists()) {
                if (file.isDirectory) {
                    val files = file.listFiles()
                    if (files != null) {
                        for (item in files) {
                            if (item.isFile) {
                                item.delete()
                            } else {
                                // 递归调用
                                deleteFile(item)
                            }
                        }
                    }
                }
                file.delete()
            }
        }

        /**
         * 根据 [url] 截取文件名称
         * @param url 被截取的地址
         * @return 文件名称
         */
        fun getFileNameByUrl(url: String?): String {
            if (url == null || url.isEmpty()) {
                return ""
            }
            val split = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return if (split.isEmpty()) "" else split[split.size - 1]
        }

        /**
         * 判断文件是否存在
         * @param filePath 文件绝对路径
         */
        fun isExist(filePath: String?): Boolean {
            // Same behaviour as the single-argument isFileExist: null or blank counts as not
            // existing.
            return if (filePath == null || filePath.isBlank()) {
                false
            } else File(filePath).exists()
        }

        /**
         * 判断是不是 url
         * @param url 传入路径
         * @return true / false
         */
        fun isUrl(url: String?): Boolean {
            if (url == null) {
                return false
            }
            val reg = "((http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:/~\\+#]*[\\w\\-\\@?^=%&/~\\+#])?)"
            val p = Pattern.compile(reg)
            val m = p.matcher(url)
            return m.matches()
        }

        /**
         * 自动创建一个文件
         * @param dirPath 该文件所在文件夹
         * @return 新建的文件
         */
        fun autoCreateFile(dirPath: String): File {
            // Uses ".txt" as the default suffix.
            return autoCreateFile(dirPath, ".txt")
        }

        /**
         * 自动创建一个文件
         * @param dirPath 该文件所在文件夹
         * @param suffix    该文件的后缀,例:".txt"
         * @return 新建的文件
         */
        fun autoCreateFile(dirPath: String, suffix: String): File {
            // Only the directory is created; the returned File does not yet exist on disk until
            // the caller writes to it.
            val onlyFileName = onlyFileName
            return createFile(dirPath, onlyFileName + suffix)
        }

        /**
         * 生成由当前时间戳和随机数组成的文件名
         */
        val onlyFileName: String
            get() = System.currentTimeMillis().toString() + "_" + Random().nextInt(10000)

        /**
         * 在一个目录中创建一个文件,如果该目录不存在则自动创建该目录
         *
         * @param targetDir    该文件所在文件夹
         * @param fileName   该文件的名字,例:"文件.txt"
         * @return 新建的文件
         */
        fun createFile(targetDir: String, fileName: String): File {
            var targetDir = targetDir
            // Adds the separator so that the directory path is normalised the same way as in the
            // other helpers before mkdirs.
            if (!targetDir.endsWith(File.separator)) {
                targetDir += File.separator
            }
            val dirFile = File(targetDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            // Builds the File object only; the file itself is not created here.
            return File(targetDir, fileName)
        }

        /**
         * 判断文件是否存在
         * @param filePath 需要判断的文件
         * @return true / false
         */
        fun isFileExist(filePath: String?): Boolean {
            return if (filePath == null || filePath.isBlank()) {
                false
            } else File(filePath).exists()
        }

        /**
         * 判断文件是否存在
         * @param targetDir 目录路径
         * @param fileName 文件名称
         * @return true / false
         */
        fun isFileExist(targetDir: String?, fileName: String?): Boolean {
            if (targetDir == null || targetDir.isBlank()) {
                return false
            }

            if (fileName == null || fileName.isBlank()) {
                return false
            }

            // Only direct children are checked, not subdirectories, and the name comparison is
            // exact and case-sensitive.
            var targetDirNew = targetDir
            if (!targetDirNew.endsWith(File.separator)) {
                targetDirNew += File.separator
            }
            val dirFile = File(targetDirNew)
            var flag = false
            // listFiles returns null when the path is missing or is not a directory, which ends
            // the method with false.
            for (item in dirFile.listFiles() ?: return false) {
                if (!item.isDirectory) {
                    if (item.name == fileName) {
                        flag = true
                        break
                    }
                }
            }
            return flag
        }

        /**
         * 获取文件夹中的所有文件
         * @param dir 文件夹
         * @return List<File>
         */
        fun getFile(dir: File): List<File>? {
            // Collects plain files recursively; empty subdirectories contribute nothing.
            val files = ArrayList<File>()
            // 返回此目录下的文件和目录
            val listFiles = dir.listFiles() ?: return null

            for (file in listFiles) {
                if (file.isFile) {
                    // Files of the current directory are inserted at index 0, so they end up in
                    // reverse listing order ahead of the subdirectory results, which are appended
                    // at the end.
                    files.add(0, file)
                } else {
                    // 递归调用
                    getFile(file)?.let { files.addAll(it) }
                }
            }
            return files
        }

        /**
         * 把多个文件压缩成一个zip文件
         * @param files 要压缩的文件
         * @param targetDir 目标输出地址
         * @param targetZipFileName zip文件名
         * @return 压缩后的文件
         */
        fun zip(files: Array<File>, targetDir: String, targetZipFileName: String): File? {
            var targetDir = targetDir
            if (!targetDir.endsWith(File.separator)) {
                targetDir += File.separator
            }
            val dirFile = File(targetDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }

            // An existing archive with the same name is deleted first so that ZipUtils writes a
            // fresh file.
            val zipFile = File(targetDir + targetZipFileName)
            if (zipFile.exists()) {
                zipFile.delete()
            }

            try {
                // Returns the archive only when ZipUtils reports success; false or an IOException
                // gives null, and other exception types propagate to the caller.
                val success = ZipUtils.zipFiles(files.toList(), zipFile)
                return if (success) {
                    zipFile
                } else null
            } catch (e: IOException) {
                e.printStackTrace()
                LogUtils.e(TAG, e)
            }

            return null
        }

        /**
         * 解压zip文件到指定目录
         */
        @Throws(IOException::class)
        fun unzip(zipFileAbsolutePath: String, targetDir: String): Boolean {
            var targetDir = targetDir
            if (!targetDir.endsWith(File.separator)) {
                targetDir += File.separator
            }


            val newFileList = ArrayList<File>()
            var zipInputStream: ZipInputStream? = null

            try {
                // A missing archive throws FileNotFoundException here, which the outer catch turns
                // into a false return.
                val inputStream = FileInputStream(zipFileAbsolutePath)

                // An empty file is only logged; the stream then yields no entries, and the method
                // returns true without extracting anything.
                if (inputStream.available() <= 0) {
                    LogUtils.e(TAG, "Unzip 解压的文件为0字节 Path = $zipFileAbsolutePath")
                }

                zipInputStream = ZipInputStream(BufferedInputStream(inputStream))
                var zipEntry: ZipEntry? = null

                while (true) {
                    // 读取下一个条目出错时打印异常并抛出
                    try {
                        zipEntry = zipInputStream.nextEntry
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The rethrown exception reaches the outer catch, which deletes the files
                        // written so far and returns false.
                        throw e
                    }
                    if (zipEntry == null) {
                        break
                    }
                    LogUtils.d(TAG, "Unzip = $zipEntry")
                    val buffer = ByteArray(1024 * 4)
                    var size: Int
                    val fileName = zipEntry!!.name
                    val newFile = File(targetDir + fileName)
                    // 防止条目名称把文件写到目标目录之外
                    if (!newFile.canonicalPath.startsWith(File(targetDir).canonicalPath + File.separator)) {
                        throw IOException("Unzip illegal entry = $fileName")
                    }
                    val parent = File(newFile.parent)
                    if (!parent.exists()) {
                        parent.mkdirs()
                    }
                    val fileOutputStream = FileOutputStream(newFile)
                    newFileList.add(newFile)
                    // use closes the buffered stream and with it fileOutputStream; read returns -1
                    // at the end of the current entry, not at the end of the archive.
                    BufferedOutputStream(fileOutputStream, 1024 * 4).use { outputStream ->

                        while (zipInputStream.read(buffer, 0, buffer.size).also { size = it } > -1) {
                            outputStream.write(buffer, 0, size)
                        }
                        outputStream.flush()
                    }
                }

                // On success the list is cleared without deleting anything, so the extracted files
                // are kept.
                newFileList.clear()
                return true
            } catch (e: Exception) {
                // Every entry whose output file was opened is listed, so this removes complete and
                // partial files; parent directories created along the way stay.
                for (item in newFileList) {
                    if (item.exists()) {
                        val delete = item.delete()
                        LogUtils.e(TAG, item.absolutePath + "删除" + delete)
                    }
                }
                newFileList.clear()
                LogUtils.e(TAG, e)
            } finally {
                // Closing the ZipInputStream also closes the wrapped FileInputStream; an
                // IOException from close escapes, which matches the @Throws declaration.
                if (zipInputStream != null) {
                    zipInputStream.close()
                }
            }
            return false
        }

        /**
         * 获取zip文件中以 .hw1 结尾的条目数量
         * @param zipFilePath zip文件的路径
         * @return 条目数量
         */
        fun getEntryCountInZip(zipFilePath: String?): Int {
            // Null or empty paths count as zero entries without opening anything.
            if (zipFilePath == null || zipFilePath.isEmpty()) {
                return 0
            }

            val atomicInteger = AtomicInteger(0)
            try {
                // ZipFile reads the archive's central directory, and use closes it even if
                // iteration throws.
                ZipFile(zipFilePath).use { zipFile ->
                    val enumeration = zipFile.entries() ?: return 0
                    while (enumeration.hasMoreElements()) {
                        val zipEntry = enumeration.nextElement() ?: break
                        val fileName = zipEntry.name
                        // The suffix match is case-sensitive and applies to the full entry name,
                        // so ".hw1" entries in nested folders are counted too.
                        if (fileName.endsWith(".hw1")) {
                            atomicInteger.getAndAdd(1)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, e)
                // Any failure reports 0, so an unreadable archive cannot be told apart from one
                // with no matching entries.
                atomicInteger.set(0)
            }
            return atomicInteger.get()
        }
    }
}
