/*
 * Builds storage paths under the application's package name and offers small file helpers. Most
 * paths sit under the root from XHEnvironment, while the database path uses the shared external
 * storage root instead. Only getCacheImagePath and getPushPath create their directories; the other
 * path getters return strings only. Both roots and the package name are read once, when the object
 * is first used.
 */
package com.xh.response.libcommon.utils

import android.os.Environment
import android.text.TextUtils

import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.statistic.XHEnvironment

import java.io.File

/**文件操作工具类*/
object FileUtil {
    /**
     * 扩展存储卡的根目录
     */
    val SDCardRootDirectory: File = Environment.getExternalStorageDirectory()

    /**
     * 应用内部存储卡的根目录
     */
    val PRIVATE_ROOT_DIRECTORY: File= XHEnvironment.getExternalStorageDirectory()

    /**
     * This is read at object initialization, so the base application must already exist when
     * FileUtil is first accessed.
     */
    private val mPackageName: String = XhBaseApplication.getXhBaseApplication().packageName

    /******************存储结构规范start  */
    const val DIR_ZALNEREX = "zalnerex"
    const val DIR_DATABASE = "databases"
    const val DIR_FILEBASE = "filebases"

    // 数据库文件存放路径
    fun getBaseDatabasePath(): String {
        // Unlike the other paths this sits on the shared root, e.g.
        // <external>/zalnerex/databases/<package>; nothing creates it here.
        return (SDCardRootDirectory.path + File.separator
                + DIR_ZALNEREX + File.separator
                + DIR_DATABASE + File.separator
                + mPackageName)
    }

    /**
     * 缓存图片的路径
     * @param userId 为null则用临时文件夹“temp”代替，避免空指针
     */
    fun getCacheImagePath(userId: Long?): String {
        // Callers without a userId all share the temp directory.
        var user_id = "temp"
        if (userId != null) {
            user_id = userId.toString()
        }

        // Gives <private root>/zalnerex/filebases/<userId or temp>/<package>/cache/BaseImage.
        var file = File(
            (PRIVATE_ROOT_DIRECTORY.path + File.separator + DIR_ZALNEREX + File.separator + DIR_FILEBASE + File.separator
                    + user_id
                    + File.separator + mPackageName + File.separator + "cache" + File.separator + "BaseImage")
        )
        if (!file.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            file.mkdirs()
        }
        return file.absolutePath
    }

    // 语音录制的路径
    fun getAudioRecordPath(): String {
        // The parts are joined with literal slashes after the package name, giving <private
        // root>/<package>/audio/record.
        return (PRIVATE_ROOT_DIRECTORY.toString() + File.separator + mPackageName
                + "/audio/record")
    }

    // 语音下载的路径
    fun getAudioDownloadPath(): String {
        return (PRIVATE_ROOT_DIRECTORY.toString() + File.separator + mPackageName
                + "/audio/download")
    }

    // 下载的路径
    fun getDownloadPath(): String {
        return (PRIVATE_ROOT_DIRECTORY.toString() + File.separator + mPackageName
                + "/download")
    }

    // 推送消息存放路径
    fun getPushMsgPath(): String {
        return (PRIVATE_ROOT_DIRECTORY.toString() + File.separator + mPackageName
                + "/push")
    }

    /******************存储结构规范end  */

    /**判断文件是否有效*/
    fun invalidFile(path: String?): Boolean {
        // True means unusable: the path is null, empty or does not exist.
        return TextUtils.isEmpty(path) || !File(path).exists()
    }

    /**截取URL(返回资源文件名称, 如：xxx.jpg / xxx.amr)*/
    fun getResourceNameByServerUrl(serverUrl: String): String? {
        if (TextUtils.isEmpty(serverUrl)) {
            return null
        }

        var resourceName: String? = null
        // lastIndexOf gives -1 when there is no slash, so pos is 0 and the whole string is
        // returned. A trailing slash makes pos equal to the length, which gives null. For example,
        // a/b/x.jpg gives x.jpg.
        val pos = serverUrl.lastIndexOf('/') + 1
        if (pos < serverUrl.length) {
            resourceName = serverUrl.substring(pos)
        }

        return resourceName
    }

    /**
     * 获取推送消息存放文件
     * @return 文件本地路径
     */
    fun getPushPath(): String {
        val path = getPushMsgPath()
        var file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

}
