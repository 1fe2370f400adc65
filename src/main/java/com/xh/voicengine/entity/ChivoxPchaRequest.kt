/*
 * Chivox request with a fixed res value, a plain reference text and a result block whose
 * use_details defaults to 1.
 */
package com.xh.voicengine.entity

class ChivoxPchaRequest : ChivoxBaseRequest() {
    val res: String = "eng.rec.g4"
    var refText: String? = null
    var result: Result? = null

    class Result {
        var use_details: Int? = 1
    }
}
