/*
 * Describes an upload item: its local source, server result and upload eligibility.
 */
package com.xh.response.libcommon.http.upload

interface IUploadItem {
    val iLocalPath: String
    val iServerPath: String?
    val isICanUpload: Boolean
    fun setIServerPath(path: String)
}
