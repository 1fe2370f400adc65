/*
 * Builds upload endpoint URLs and a storage path. Every getter is computed again on each read, so
 * the app id and the date are always current.
 */
package com.xh.response.libcommon.config

import com.xh.response.libcommon.extension.formatToNowDateStr
import com.xh.xhcore.common.config.XHAppConfigProxy

object UploadConfig {

    /**
     * @Description : 阿里图片服务器id
     */
    val appId: String
        get() = XHAppConfigProxy.getInstance().getAppId()

    /**
     * @Description : 阿里图片服务器地址
     */
    val uploadUrl: String
        get() = "http://files.example/XHFileServer/file/upload/$appId"

    /**
     * @Description : zip上传阿里图片服务器
     */
    val uploadZipUrl: String
        get() = "http://files.example/XHFileServer/file/zip/upload/$appId"

    /**
     * The second segment is today's date in yyyyMMdd format, taken at the moment of reading, so it
     * can change between two reads.
     */
    val aliYunExtraPath: List<String>
        get() = arrayListOf("response-family", "${formatToNowDateStr("yyyyMMdd")}")

}
