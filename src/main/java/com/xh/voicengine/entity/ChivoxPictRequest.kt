/*
 * Chivox request with a reference text, keywords as one string and a result block whose
 * use_details defaults to 1.
 */
package com.xh.voicengine.entity

class ChivoxPictRequest : ChivoxBaseRequest() {
    var refText: String? = null
    var keyWords: String? = null
    var result: Result? = null

    class Result {
        var use_details: Int? = 1
    }
}
