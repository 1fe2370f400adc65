/*
 * Holds a Chivox request whose reference text is a list of lm entries, each a text paired with an
 * answer that defaults to 1, plus precision and optional keywords.
 */
package com.xh.voicengine.entity

class ChivoxOpenPictRequest : ChivoxBaseRequest() {

    var refText: RefImWrapper = RefImWrapper()
    var precision: Int = 1
    var keywords: Array<String>? = null

    class RefImWrapper {
        var lm: ArrayList<ImObject> = ArrayList()
    }

    class ImObject {
        var text: String? = null

        /**
         * 答案，默认为1
         */
        var answer: Int = 1
    }

}
