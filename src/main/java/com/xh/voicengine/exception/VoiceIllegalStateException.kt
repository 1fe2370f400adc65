package com.xh.voicengine.exception

/**
 * 参数状态异常
 */
class VoiceIllegalStateException(msg: String) : VoiceException("参数状态异常:$msg")
