package com.xh.response.libcommon.http.upload

import com.xh.response.libcommon.extension.isUrl

data class UploadItem(
    val localPath: String,
    var serverPath: String? = null
) : IUploadItem {
    override val iLocalPath: String
        get() = localPath

    override val iServerPath: String?
        get() = serverPath

    override val isICanUpload: Boolean
        get() = serverPath.isNullOrBlank() && !localPath.isUrl()

    override fun setIServerPath(path: String) {
        this.serverPath = path
    }

    /**
     * An item that is not uploadable gets serverPath set to localPath, unless a serverPath
     * was passed in.
     */
    init {
        if (!isICanUpload && serverPath.isNullOrBlank()) {
            this.serverPath = localPath
        }
    }
}
