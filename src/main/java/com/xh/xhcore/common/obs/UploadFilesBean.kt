/*
 * Holds one uploaded file's url, md5 and private flag; the factory builds one from url and flag,
 * leaving md5 empty.
 */
package com.xh.xhcore.common.obs

data class UploadFilesBean(
    var url: String? = null,
    var md5: String = "",
    // 是否私有
    var isPrivate: Boolean? = true
) {
    companion object {

        fun toUploadFilesBean(url: String?, isPrivate: Boolean?): UploadFilesBean {
            return UploadFilesBean(url = url, isPrivate = isPrivate)
        }
    }

}
