package com.xh.voicengine.exception

/**
 * 初始化错误
 */
class VoiceInitException(msg: String) : VoiceException("初始化异常:$msg")
