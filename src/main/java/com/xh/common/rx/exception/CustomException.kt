package com.xh.common.rx.exception

/**
 * An error whose message is meant for the user: the message is the exception's own and also
 * what showMsg gives, so the shared layer's handling of CustomException applies to it.
 */
open class CustomException(message: String? = null) :
    com.xh.response.libcommon.exception.CustomException(message) {
    override val message: String?
        get() = customMsg
}
