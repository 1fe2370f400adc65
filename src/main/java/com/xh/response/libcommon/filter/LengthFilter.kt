/*
 * An InputFilter that caps the text at max chars by working out the room left after replacement,
 * then accepting, truncating or rejecting the insert, and calling call(max) whenever text is cut
 * or dropped.
 */
package com.xh.response.libcommon.filter

import android.text.InputFilter
import android.text.Spanned

import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Length filter
 * 超过字数限制
 * @property max
 * @property call
 * @constructor Create empty Length filter
 */
class LengthFilter(
    /**
     * 最大长度
     */
    private val max: Int,
    val call: (Int) -> Unit
) : InputFilter {
    
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        AppMethodBeat.i(17070)
        // Example: with max 10, dest length 8 and 2 chars being replaced, remaining is 10-(8-2)=4,
        // so a 6-char insert keeps its first 4.
        val remaining = max - (dest.length - (dend - dstart))
        return when {
            remaining <= 0 -> {
                call(max)
                ""
            }
            remaining >= end - start -> null // return null to keep original text
            else -> {
                var keep = remaining + start
                // This avoids splitting a surrogate pair: a high surrogate at the cut is dropped,
                // and if nothing is left the insert is rejected.
                if (Character.isHighSurrogate(source[keep - 1])) {
                    --keep
                    if (keep == start) {
                        call(max)
                        AppMethodBeat.o(17070)
                        return ""
                    }
                }
                call(max)
                source.subSequence(start, keep)
            }
        }.also {
            AppMethodBeat.o(17070)
        }
    }
}
