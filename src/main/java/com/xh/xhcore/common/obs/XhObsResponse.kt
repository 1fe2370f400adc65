/*
 * Describes the result of one object upload: toXhObsResponse copies bucket, etag, key and URL from
 * a possibly null PutObjectResult, all null when it is null, while path and private flag come from
 * the caller. getUrl decodes the stored URL and marks private objects with a suffix.
 */
package com.xh.xhcore.common.obs

import com.google.gson.Gson
import com.obs.services.model.PutObjectResult
import com.xh.xhcore.common.util.XHEncodeUtil

/**
 * 上传obs返回的信息
 */
data class XhObsResponse(
    /**
     * bucket名称
     */
    var bucketName: String?,

    /**
     * 文件的对象ID。 如果是加密对象，该ID是文件的密文MD5值。
     */
    var etag: String?,

    /**
     * 文件名称
     */
    var objectKey: String?,

    /**
     * url
     */
    var objectUrl: String?,

    var uploadFilesBean: List<UploadFilesBean>? = null,
    /**
     * obs路径
     */
    var path: String,

    var isPrivate: Boolean? = true
) {
    companion object {

        fun toXhObsResponse(
            putObjectResult: PutObjectResult?,
            path: String,
            isPrivate: Boolean? = true
        ): XhObsResponse {
            return XhObsResponse(
                putObjectResult?.bucketName,
                putObjectResult?.etag,
                putObjectResult?.objectKey,
                putObjectResult?.objectUrl,
                path = path,
                isPrivate = isPrivate
            )
        }

    }

    override fun toString(): String {
        // Serializes every field, including the nested uploadFilesBean list, as JSON.
        return Gson().toJson(this)
    }

    fun getUrl(): String {
        var result = XHEncodeUtil.urlDecode(objectUrl)

        // Only an exact true adds the suffix; false or null returns the decoded URL unchanged.
        if (isPrivate == true) {
            result += "?!"
        }

        return result
    }

}
