/*
 * Builds styled text from scored words. toColorful appends each word in list order through
 * SpanUtils, tints it with the colour getColor picks from its score, and follows it with an 8-unit
 * space.
 */
package com.xh.voicengine.utils

import android.graphics.Color
import android.text.SpannableStringBuilder

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.entity.MeasureResult

object ColorSentenceUtil {


    private fun getColor(score:Int): Int {
        AppMethodBeat.i(12383)
        val color = when {
            // A score of 58 or lower is pink-red, 59 to 89 is black, and 90 or higher is green, so
            // a score of exactly 59 shows black.
            score < 59 -> Color.parseColor("#E91E63")
            score < 90 -> Color.parseColor("#000000")
            else -> Color.parseColor("#4CAF50")
        }
        AppMethodBeat.o(12383)
        return color
    }

    @JvmStatic
    fun toColorful(reftext: String?, words: List<MeasureResult.MeasureWord>): SpannableStringBuilder {
        AppMethodBeat.i(12378)
        var builer = SpanUtils()
        words.forEach {
            // Each word must be non-null, because the !! throws otherwise.
            builer.append(it.word!!).setForegroundColor(getColor(it.score)).appendSpace(8)
        }
        val result = builer.create()
        AppMethodBeat.o(12378)
        return result
    }
}
