package com.xh.voicengine.helper

import com.xh.voicengine.VoiceEngine
import com.xh.voicengine.annotation.EngineType

/**
 * Builds audio file paths by appending an extension chosen from the engine type, falling back to
 * VoiceEngine's default type when none is given.
 */
object VoiceEngineHelper {
    /**
     * 拼接音频文件后缀后的路径
     */
    @JvmStatic
    fun getAudioFilePath(
        filePath: String,
        engineType: Int
    ): String {
        // Plain concatenation with no check for an existing extension: "rec" with a non-TAI type
        // gives "rec.wav".
        return filePath + getEngineFileSuffix(engineType)
    }

    /**
     * 获取音频文件后缀名称
     */
    @JvmStatic
    @JvmOverloads
    fun getEngineFileSuffix(engineType: Int? = null): String {
        //未指定时使用默认引擎类型
        val type = engineType ?: VoiceEngine.getDefEngineDelegateType()
        //引擎类型 5 使用 mp3
        if (type == EngineType.TAI) {
            return ".mp3"
        }
        return ".wav"
    }
}
