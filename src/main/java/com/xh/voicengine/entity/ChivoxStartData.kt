/*
 * Groups the parts of a Chivox start message: a user id, the audio format, one request of any
 * ChivoxBaseRequest subtype, a sound intensity flag, and a core provide type that starts at the
 * cloud value.
 */
package com.xh.voicengine.entity

import com.xh.voicengine.core.CoreProvideTypeCloud

class ChivoxStartData {

    var app: AppBean? = null

    var audio: AudioBean? = null

    /**
     * Any subclass fits here, such as the word or sentence requests.
     */
    var request: ChivoxBaseRequest? = null

    var soundIntensityEnable: Int = 0

    /**
     *   默认使用云端 CoreProvideTypeCloud 的值
     */
    var coreProvideType: String? = CoreProvideTypeCloud().value

    class AppBean {
        var userId: String? = null
    }

    class AudioBean {
        var audioType: String = "wav"
        var channel: Int = 1
        var sampleBytes: Int = 2
        var sampleRate: Int = 16000
        var compress: String = "speex"
    }

}
