/*
 * Upload exception that passes msg, or an empty string when msg is null, to customMsg.
 */
package com.xh.response.libcommon.exception

class XHUploadException(val code: Int, val msg: String?, val isMultiFile: Boolean) :
    CustomException(msg ?: "")
