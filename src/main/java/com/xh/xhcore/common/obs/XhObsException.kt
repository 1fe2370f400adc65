/*
 * Carries an integer error code, a message and the underlying exception for upload failures; the
 * two factories fill them either from an ObsException or from a code and message the caller gives.
 */
package com.xh.xhcore.common.obs

import com.obs.services.exception.ObsException

class XhObsException : Exception() {
    var errorCode: Int = -1
    var errorMessage: String = "未知异常"
    var exception: Exception? = null

    companion object {
        fun fromObsException(e: ObsException): XhObsException {
            return XhObsException().apply {
                exception = e
                errorCode = 107005006
                errorMessage = e.message ?: "obs异常"

            }
        }

        fun fromXhException(errorCode: Int, errorMessage: String): XhObsException {
            return XhObsException().apply {
                // Wraps the message in an IllegalArgumentException so callers reading exception
                // also get a non-null cause on this path.
                exception = IllegalArgumentException(errorMessage)
                this.errorCode = errorCode
                this.errorMessage = errorMessage
            }
        }
    }
}
