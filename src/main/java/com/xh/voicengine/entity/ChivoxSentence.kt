package com.xh.voicengine.entity

/**
 * One sentence of a Chivox result's details, with its scored words.
 */
class ChivoxSentence {
    var words: List<Word>? = null

    class Word {
        var text: String? = null
        var score: Int = 0
    }
}
