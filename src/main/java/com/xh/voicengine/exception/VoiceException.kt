/*
 * Base voice-engine runtime exception that logs its message when constructed.
 */
package com.xh.voicengine.exception

import com.xh.voicengine.utils.LogUtil

/**
 * 语音引擎异常
 */
open class VoiceException(msg: String) : RuntimeException(msg) {
    init {
        LogUtil.e(localizedMessage)
    }
}
