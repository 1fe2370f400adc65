/*
 * Chivox request with an optional accent, a reference text and a nested result block whose phone,
 * raw and sym details all default to 0.
 */
package com.xh.voicengine.entity

class ChivoxSentenceRequest : ChivoxBaseRequest() {

    var accent: Int? = null

    var refText: String? = null
    var result: ChivoxResult? = null

    class ChivoxResult {
        var details: ChivoxDetails? = null

        class ChivoxDetails {
            var phone: Int = 0
            var raw: Int = 0
            var sym: Int = 0
        }
    }
}
