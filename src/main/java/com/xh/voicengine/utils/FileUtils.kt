package com.xh.voicengine.utils

import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.File
import java.io.IOException

/**
 * 文件读写辅助类
 */
object FileUtils {

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    fun getFileByPath(filePath: String?): File? {
        AppMethodBeat.i(12505)
        // Null and empty paths both give null, so every path-based overload below returns false
        // for them.
        val file = if (filePath.isNullOrEmpty()) null else File(filePath)
        AppMethodBeat.o(12505)
        return file
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return `true`: 存在<br></br>`false`: 不存在
     */
    fun isFileExists(filePath: String?): Boolean {
        AppMethodBeat.i(12508)
        val isFileExists: Boolean = isFileExists(getFileByPath(filePath))
        AppMethodBeat.o(12508)
        return isFileExists
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return `true`: 存在<br></br>`false`: 不存在
     */
    fun isFileExists(file: File?): Boolean {
        AppMethodBeat.i(12512)
        val isFileExists = if (file != null) file.exists() else false
        AppMethodBeat.o(12512)
        return isFileExists
    }

    /**
     * 判断文件是否存在且可读
     *
     * @param file 文件
     */
    fun isFileExistsAndCanRead(file: File): Boolean {
        AppMethodBeat.i(12516)
        val isReaded = isFileExists(file) && file.isFile && file.canRead()
        AppMethodBeat.o(12516)
        return isReaded
    }

    /**
     * 判断是否是目录
     *
     * @param dirPath 目录路径
     * @return `true`: 是<br></br>`false`: 否
     */
    fun isDir(dirPath: String?): Boolean {
        AppMethodBeat.i(12521)
        val isDir: Boolean = isDir(getFileByPath(dirPath))
        AppMethodBeat.o(12521)
        return isDir
    }

    /**
     * 判断是否是目录
     *
     * @param file 文件
     * @return `true`: 是<br></br>`false`: 否
     */
    fun isDir(file: File?): Boolean {
        AppMethodBeat.i(12524)
        // isFileExists returning true means file is non-null here.
        val isDir = if (isFileExists(file)) file!!.isDirectory() else false
        AppMethodBeat.o(12524)
        return isDir
    }

    /**
     * 判断是否是文件
     *
     * @param filePath 文件路径
     * @return `true`: 是<br></br>`false`: 否
     */
    fun isFile(filePath: String?): Boolean {
        AppMethodBeat.i(12527)
        val isFile: Boolean = isFile(getFileByPath(filePath))
        AppMethodBeat.o(12527)
        return isFile
    }

    /**
     * 判断是否是文件
     *
     * @param file 文件
     * @return `true`: 是<br></br>`false`: 否
     */
    fun isFile(file: File?): Boolean {
        AppMethodBeat.i(12531)
        // isFileExists returning true means file is non-null here.
        val isFile = if (isFileExists(file)) file!!.isFile() else false
        AppMethodBeat.o(12531)
        return isFile
    }

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param filePath 文件路径
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createOrExistsDir(filePath: String?): Boolean {
        AppMethodBeat.i(12533)
        val createOrExistsDir: Boolean = createOrExistsDir(getFileByPath(filePath))
        AppMethodBeat.o(12533)
        return createOrExistsDir
    }

    /**
     * 判断目录是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createOrExistsDir(file: File?): Boolean {
        AppMethodBeat.i(12539)
        // An existing plain file at this path gives false. mkdirs also creates any missing parent
        // directories.
        val isFlag = if (file == null) false else if (file.exists()) file.isDirectory() else file.mkdirs()
        AppMethodBeat.o(12539)
        return isFlag
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param filePath 文件路径
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createOrExistsFile(filePath: String?): Boolean {
        AppMethodBeat.i(12543)
        val createOrExistsFile: Boolean = createOrExistsFile(getFileByPath(filePath))
        AppMethodBeat.o(12543)
        return createOrExistsFile
    }

    /**
     * 判断文件是否存在，不存在则判断是否创建成功
     *
     * @param file 文件
     * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
     */
    fun createOrExistsFile(file: File?): Boolean {
        AppMethodBeat.i(12547)
        // Every early return calls AppMethodBeat.o with the same id as the matching .i. Keep that
        // pairing when adding returns.
        if (file == null) {
            AppMethodBeat.o(12547)
            return false
        }
        // An existing directory at this path gives false, not true.
        if (file.exists()) {
            val isFile = file.isFile()
            AppMethodBeat.o(12547)
            return isFile
        }
        // The parent must exist or be creatable before createNewFile. A bare relative name has a
        // null parent and so gives false.
        if (!createOrExistsDir(file.getParentFile())) {
            AppMethodBeat.o(12547)
            return false
        }
        var isFlag: Boolean
        try {
            // createNewFile returns false if the file appeared after the exists check above.
            isFlag = file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            isFlag = false
        }
        AppMethodBeat.o(12547)
        return isFlag
    }

    /**
     * 判断文件是否存在，存在则在创建之前删除
     *
     * @param filePath 文件路径
     * @return `true`: 创建成功<br></br>`false`: 创建失败
     */
    fun createFileByDeleteOldFile(filePath: String?): Boolean {
        AppMethodBeat.i(12552)
        val createFileByDeleteOldFile: Boolean = createFileByDeleteOldFile(getFileByPath(filePath))
        AppMethodBeat.o(12552)
        return createFileByDeleteOldFile
    }

    /**
     * 判断文件是否存在，存在则在创建之前删除
     *
     * @param file 文件
     * @return `true`: 创建成功<br></br>`false`: 创建失败
     */
    fun createFileByDeleteOldFile(file: File?): Boolean {
        AppMethodBeat.i(12556)
        if (file == null) {
            AppMethodBeat.o(12556)
            return false
        }
        // 文件存在并且删除失败返回false
        if (file.exists() && file.isFile() && !file.delete()) {
            AppMethodBeat.o(12556)
            return false
        }
        // 创建目录失败返回false
        if (!createOrExistsDir(file.getParentFile())) {
            AppMethodBeat.o(12556)
            return false
        }
        var isFlag: Boolean
        try {
            // IOException is reported as false, the same as an ordinary creation failure.
            isFlag = file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            isFlag = false
        }
        AppMethodBeat.o(12556)
        return isFlag
    }
}
