/*
 * Turns an SSound evaluation JSON string into a MeasureResult, choosing a parser from voiceType.
 * Each parser also copies recordId and the request_id found under params.request. The sentence,
 * word and pred parsers adjust each character score through MagicChangeUtil.changeWord. They then
 * replace the overall score with the truncated average of those adjusted scores, so the weights
 * and whiteList set in MagicChangeUtil change both the details and the total. The pcha, pict and
 * open-pict parsers keep only the engine's overall score.
 */
package com.xh.voicengine.result

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.MeasureResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * Function: Result handler, which converts SSound evaluation output into MeasureResult
 */
class SSoundResultHandler(val voiceType: Int) : IResultHandler {

    override fun getResult(origin: String): MeasureResult {
        AppMethodBeat.i(12223)
        // Types 1 to 6 each pick a parser, and any other value falls back to the sentence parser;
        // also closes the trace marker after whichever parser has returned.
        return when (voiceType) {
            1 -> handleSentResult(origin)
            2 -> handlePredResult(origin)
            3 -> handlePchaResult(origin)
            4 -> handleOpenPictResult(origin)
            5 -> handlePictResult(origin)
            6 -> handleWordResult(origin)
            else -> handleSentResult(origin) // 说话
        }.also {
            AppMethodBeat.o(12223)
        }
    }

    private fun handleWordResult(origin: String): MeasureResult {
        AppMethodBeat.i(12241)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        // requestId is null when params or request is missing, because the safe-call chain stops
        // there.
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        json.optJSONObject("result")?.run {
            val details = optJSONArray("details") ?: JSONArray()
            // overall is read first only so that changeScore can keep it when details is empty or
            // absent.
            result.score = optInt("overall")
            val list = mutableListOf<MeasureResult.MeasureWord>()
            for(i in 0 until details.length()){
                details.optJSONObject(i).run {
                    list.add(MagicChangeUtil.changeWord(optString("char"), optInt("score")))
                }
            }

            result.details = list
            // changeScore uses its default of averaging: adjusted scores 90, 80 and 60 turn any
            // overall into 76.
            result.score = MagicChangeUtil.changeScore(result.score, result.details)
        }

        AppMethodBeat.o(12241)
        return result
    }

    /**
     * Reads the same structure as handleWordResult and replaces the total the same way.
     */
    private fun handleSentResult(origin: String): MeasureResult {
        AppMethodBeat.i(12246)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        json.optJSONObject("result")?.run {
            val details = optJSONArray("details") ?: JSONArray()
            result.score = optInt("overall")
            val list = mutableListOf<MeasureResult.MeasureWord>()
            for(i in 0 until details.length()){
                details.optJSONObject(i).run {
                    list.add(MagicChangeUtil.changeWord(optString("char"), optInt("score")))
                }
            }

            result.details = list
            result.score = MagicChangeUtil.changeScore(result.score, result.details)
        }
        AppMethodBeat.o(12246)
        return result
    }

    private fun handlePredResult(origin: String): MeasureResult {
        AppMethodBeat.i(12262)
        val json = JSONObject(origin)
        val resultJson = json.optJSONObject("result")
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        resultJson?.run {
            // Each entry of details is a sentence object whose characters sit in its own
            // snt_details array; all sentences are flattened into one list in order.
            val details = optJSONArray("details") ?: JSONArray()
            result.score = optInt("overall")
            val list = mutableListOf<MeasureResult.MeasureWord>()
            for(i in 0 until details.length()){
                // An entry that is not an object arrives as null and contributes no words.
                list.addAll(convertMeasureWord(details.optJSONObject(i)))
            }

            result.details = list
            result.score = MagicChangeUtil.changeScore(result.score, result.details)
        }
        AppMethodBeat.o(12262)
        return result
    }

    private fun handlePchaResult(origin: String): MeasureResult {
        AppMethodBeat.i(12274)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        // Only the total is read: it is null without a result object and 0 when overall is absent;
        // details stays unset and no averaging happens.
        result.score = json.optJSONObject("result")?.optInt("overall")
        AppMethodBeat.o(12274)
        return result
    }

    private fun handlePictResult(origin: String): MeasureResult {
        AppMethodBeat.i(12283)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        result.score = json.optJSONObject("result")?.optInt("overall")
        AppMethodBeat.o(12283)
        return result
    }

    private fun handleOpenPictResult(origin: String): MeasureResult {
        AppMethodBeat.i(12290)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        result.recordId = json.optString("recordId")
        result.requestId = json.optJSONObject("params")?.optJSONObject("request")?.optString("request_id")
        result.score = json.optJSONObject("result")?.optInt("overall")
        AppMethodBeat.o(12290)
        return result
    }

    /**
     * Collects the character entries of one sentence. A null sentence gives an empty list, each
     * non-null sentence object is expected to carry an snt_details array, and entries in it that
     * are not objects are skipped.
     */
    private fun convertMeasureWord(sententceObj: JSONObject?): Collection<MeasureResult.MeasureWord> {
        AppMethodBeat.i(12298)
        val list = mutableListOf<MeasureResult.MeasureWord>()
        sententceObj?.run {
            val details = optJSONArray("snt_details")
            for(i in 0 until details.length()){
                details.optJSONObject(i)?.apply {
                    list.add(MagicChangeUtil.changeWord(optString("char"), optInt("score")))
                }
            }
        }
        AppMethodBeat.o(12298)
        return list
    }
}
