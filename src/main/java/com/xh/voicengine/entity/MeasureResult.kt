/*
 * Carries one evaluation's outcome: the overall score, audio location and local file path, ids,
 * the StartObject that produced it, per-word scores and extra data.
 */
package com.xh.voicengine.entity

class MeasureResult {

    var score: Int? = 0

    var audioUrl: String? = null

    var filePath: String? = null

    var requestId: String? = null

    var recordId: String? = null

    var request: StartObject? = null

    var details: List<MeasureWord>? = null

    var extData: String? = null

    /**
     * Each word keeps its own score, and toString ends with a newline so a list prints one word
     * per line.
     */
    class MeasureWord(var word: String?, var score: Int) {
        override fun toString(): String {
            return "word:" + word + "  ==>>  score:" + score + " \n"
        }
    }

    /**
     * extData is left out of this string.
     */
    override fun toString(): String {
        return "MeasureResult(score=$score, audioUrl=$audioUrl, filePath=$filePath, requestId=$requestId, recordId=$recordId, request=$request, details=$details)"
    }
}
