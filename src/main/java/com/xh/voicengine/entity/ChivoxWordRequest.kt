/*
 * Chivox request holding only a reference text and an optional accent.
 */
package com.xh.voicengine.entity

class ChivoxWordRequest : ChivoxBaseRequest() {
    var refText: String? = null

    var accent: Int? = null
}
