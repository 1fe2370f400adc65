/*
 * Turns a Chivox evaluation JSON string into a MeasureResult, choosing a parser from voiceType on
 * each getResult call. The sentence, word and pred parsers build a per-character list whose scores
 * pass through MagicChangeUtil.changeWord, so the weights and whiteList set there before parsing
 * shape the details. The overall score stays as the engine reported it, because changeScore is
 * called with useOriginScore true. The pcha, pict and open-pict parsers read only audioUrl and the
 * overall score. Each method opens an AppMethodBeat.i marker and closes it with the same id before
 * it returns.
 */
package com.xh.voicengine.result

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.ChivoxSentence
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.utils.LogUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * Function: Result handler, which converts chivox evaluation output into MeasureResult
 */
class ChivoxResultHandler(val voiceType: Int) : IResultHandler {

    override fun getResult(origin: String): MeasureResult {
        AppMethodBeat.i(12078)

        // Types 1 to 6 each pick a parser; any other value, including 0 or a negative one, falls
        // back to the sentence parser.
        val result = when (voiceType) {
            1 -> handleSentResult(origin)
            2 -> handlePredResult(origin)
            3 -> handlePchaResult(origin)
            4 -> handleOpenPictResult(origin)
            5 -> handlePictResult(origin)
            6 -> handleWordResult(origin)
            else -> handleSentResult(origin) // 说话
            }

        // Logging sits in its own try block, so a failure while building or writing the log string
        // does not lose a result that was already parsed.
        try {
            LogUtil.d("ResultHandler",result.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
        AppMethodBeat.o(12078)
        return result
    }

    fun handleWordResult(origin: String): MeasureResult {
        AppMethodBeat.i(12082)
        // A malformed origin makes the JSONObject constructor throw JSONException, which leaves
        // getResult before its closing marker.
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")

        // Without a result object, score and details stay as MeasureResult constructs them;
        // optString has already given audioUrl an empty string if that key is absent.
        json.optJSONObject("result")?.let { innerJson ->
            result.score = innerJson.optInt("overall")
            // A missing details array becomes an empty one, so the loop runs zero times and
            // details ends up as an empty list.
            val details = innerJson.optJSONArray("details") ?: JSONArray()

            val list = mutableListOf<MeasureResult.MeasureWord>()

            for (i in 0 until details.length()) {
                details.optJSONObject(i).run {
                    list.add(MagicChangeUtil.changeWord(optString("char"), optInt("score")))
                }
            }
            result.details = list

            // With useOriginScore true this returns the overall value unchanged, so the adjusted
            // word scores never feed the total.
            result.score = MagicChangeUtil.changeScore(result.score, result.details,true)
        }


        AppMethodBeat.o(12082)
        return result
    }

    /**
     * Reads the same structure as handleWordResult: a details array of objects, each with char and
     * score.
     */
    fun handleSentResult(origin: String): MeasureResult {
        AppMethodBeat.i(12087)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")
        json.optJSONObject("result")?.let { obj ->
            result.score = obj.optInt("overall")
            val details = obj.optJSONArray("details") ?: JSONArray()

            val list = mutableListOf<MeasureResult.MeasureWord>()
            for (i in 0 until details.length()) {
                details.optJSONObject(i).run {
                    list.add(MagicChangeUtil.changeWord(optString("char"), optInt("score")))
                }
            }
            result.details = list
            result.score = MagicChangeUtil.changeScore(result.score, result.details,true)
        }
        AppMethodBeat.o(12087)
        return result
    }

    fun handlePredResult(origin: String): MeasureResult {
        AppMethodBeat.i(12091)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")

        json.optJSONObject("result")?.let { innerJson ->

            result.score = innerJson.optInt("overall")
                // details is read as text; when it holds a JSON array, optString yields its
                // serialized form, which Gson then maps to ChivoxSentence objects.
                val details = innerJson.optString("details")

                val list = Gson().fromJson<List<ChivoxSentence>>(
                    details,
                    object : TypeToken<List<ChivoxSentence>>() {}.type
                )

                // Flattens all sentences into one word list in sentence order; a null result from
                // Gson is treated as no sentences.
                result.details = mutableListOf<MeasureResult.MeasureWord>().apply {
                    for (word in list.orEmpty()) {
                        addAll(convertMeasureWord(word))
                    }
                }

            result.score = MagicChangeUtil.changeScore(result.score, result.details,true)

        }
        AppMethodBeat.o(12091)
        return result
    }

    fun handlePchaResult(origin: String): MeasureResult {
        AppMethodBeat.i(12094)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")

        // No details are produced here; score is null when the result object is missing and 0 when
        // it exists without overall.
        result.score = json.optJSONObject("result")?.optInt("overall")
        AppMethodBeat.o(12094)
        return result
    }

    fun handlePictResult(origin: String): MeasureResult {
        AppMethodBeat.i(12098)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")

        result.score = json.optJSONObject("result")?.optInt("overall")
        AppMethodBeat.o(12098)
        return result
    }

    fun handleOpenPictResult(origin: String): MeasureResult {
        AppMethodBeat.i(12101)
        val json = JSONObject(origin)
        val result = MeasureResult()

        result.audioUrl = json.optString("audioUrl")

        result.score = json.optJSONObject("result")?.optInt("overall")

        AppMethodBeat.o(12101)
        return result
    }

    /**
     * A null words list gives an empty list, while a word whose text is null throws at the
     * non-null assertion.
     */
    fun convertMeasureWord(chivoxSentence: ChivoxSentence): List<MeasureResult.MeasureWord> {
        AppMethodBeat.i(12108)
        return mutableListOf<MeasureResult.MeasureWord>().apply {
            chivoxSentence.words?.let { sentence ->
                for (word in sentence) {
                    add(MagicChangeUtil.changeWord(word.text!!, word.score))
                }
            }
        }.also {
            AppMethodBeat.o(12108)
        }
    }
}
