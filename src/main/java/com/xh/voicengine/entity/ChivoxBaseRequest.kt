package com.xh.voicengine.entity

/**
 * Fields every Chivox start request carries.
 */
open class ChivoxBaseRequest {
    var coreType: String? = null
    var rank: Int? = null
    var attachAudioUrl: Int? = null
    var userId: String? = null
}
