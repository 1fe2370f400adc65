/*
 * Upload result: a success flag plus an optional code and message.
 */
package com.xh.tagsclassifications.bean

data class UploadResBean(
    var isSuccess: Boolean = false,
    var code: Int? = null,
    var msg: String? = null,
)
