/*
 * Limits how often a symbol may appear in text typed into an Android InputFilter-backed field.
 * LimitSymbolFilter passes each edit that contains the symbol to its LimitSymbolConfig. The config
 * either accepts the edit unchanged by returning null, or drops the whole inserted text by
 * returning "". LimitSymbolMaxCount caps the total count of the symbol, and
 * LimitSymbolSuccessiveCount caps how many copies may stand back to back around the insertion
 * point. On rejection, either config can report the existing count, the inserted count and itself
 * through an optional callback.
 */
package com.xh.response.libcommon.filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * @description:
 *
 *  用法：
 *     inputFilters = arrayOf(
 *         LimitSymbolFilter.of(LimitSymbolMaxCount("\n", 20, call = { before, in, _ -> showToast("在$before 之后 输入换行符[$in] 超出限制", false) })),
 *         LimitSymbolFilter.of(LimitSymbolSuccessiveCount("\n", 4, handleIntermediate = true, call = { before, in, _ -> showToast("在$before 之后 连续输入换行符[$in] 超出限制", false) }))
 *     )
 *
 **/

class LimitSymbolFilter(private val config: LimitSymbolConfig) : InputFilter {

    /**
     * Each subclass receives the raw InputFilter arguments and follows the same contract: null
     * keeps the edit and "" cancels it.
     */
    sealed class LimitSymbolConfig {
        abstract val symbol: String
        abstract fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence?
    }

    /**
     * Counts every occurrence in the would-be text, wherever it sits; maxCount is inclusive.
     */
    data class LimitSymbolMaxCount(
        override val symbol: String,
        val maxCount: Int,
        val call: ((beforeCount: Int, inputCount: Int, config: LimitSymbolMaxCount) -> Unit)? = null
    ): LimitSymbolConfig() {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val inputCountContain = searchCount(symbol, source.toString())
            if (inputCountContain > 0) {
                val destText = dest.toString()
                // Text between dstart and dend is being replaced, so it is left out of the count.
                // Selecting a "\n" and typing "\n" over it therefore keeps the total the same.
                val beforeInputCount = searchCount(symbol, destText.substring(0, dstart)) + searchCount(symbol, destText.substring(dend))
                // The whole source plus dest outside the replaced range is counted. With maxCount 20 and 19 in dest,
                // pasting "a\nb\n" makes 21, so the paste is dropped and call gets (19, 2).
                if (beforeInputCount + inputCountContain > maxCount) {
                    call?.invoke(beforeInputCount, inputCountContain, this)
                    return ""
                }
            }
            return null
        }

        /**
         * Counts non-overlapping matches from left to right. For example, "\n\n" occurs once in
         * "\n\n\n".
         */
        fun searchCount(shortStr: String, longStr: String): Int {
            return try {
                var count = 0
                var startIndex = 0

                while (true) {
                    val index = longStr.indexOf(shortStr, startIndex, ignoreCase = false)
                    if (index == -1) {
                        break
                    }
                    count++
                    startIndex = (index + shortStr.length).coerceAtLeast(0)
                }

                count
            } catch (e: Throwable) {
                0
            }
        }

    }

    /**
     * Limits runs of the symbol where copies touch each other; occurrences split by other text are
     * counted separately.
     */
    data class LimitSymbolSuccessiveCount(
        override val symbol: String,
        val successiveCount: Int,
        val handleIntermediate: Boolean = false,
        val call: ((beforeCount: Int, inputCount: Int, config: LimitSymbolSuccessiveCount) -> Unit)? = null
    ): LimitSymbolConfig() {

        companion object {
            /**
             * Not used by the filter itself; it cleans a finished string. A run of
             * successiveCount+1 or more line breaks, with any whitespace between them, becomes
             * exactly successiveCount "\n".
             */
            fun replaceLineBlanks(input:String, successiveCount: Int): String {
                if (successiveCount <= 0) {
                    return input.replace("\n", "")
                }

                // 构建替换后的字符串，即 successiveCount 个换行符
                val replace = "\n".repeat(successiveCount)

                // 构建准备替换的字符串，即换行符 + successiveCount 个空行
                // 换行符只可能是 \n 或 \r\n
                val regex = "(\r?\n(\\s*\r?\n){$successiveCount})"

                // Because \s* is greedy and also matches line breaks, the whole run is taken in
                // one match. With successiveCount 2, "a\n\n\n\nb" becomes "a\n\nb", while "a\n\nb"
                // does not match and is left unchanged.
                val pattern = Pattern.compile(regex)

                val matcher = pattern.matcher(input)

                return matcher.replaceAll(replace)
            }
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Only the run of symbols at the very start of source is measured.
            val inputStartCount = searchSuccessiveStartCount(symbol, source.toString())
            // When handleIntermediate is set and the cursor is not at the end of dest, one extra
            // copy is allowed.
            val maxVal = if (handleIntermediate && dstart < dest.length) successiveCount + 1 else successiveCount
            // 连续输入startCount超出限制，返回空
            if (inputStartCount > successiveCount) {
                // The inserted text alone is too long, so the existing count is reported as 0.
                call?.invoke(0, inputStartCount, this)
                return ""
            }
            if (inputStartCount > 0) {
                val destStr = dest.toString()
                // 起始输入前的连续endCount
                val beforeEndCount = try {
                    // Measures the run that ends right before the cursor. With successiveCount 4
                    // and dest "a\n\n\n", typing "\n" at the end gives 3+1=4 and is kept. A second
                    // "\n" gives 4+1=5 and is dropped, and call receives (4, 1).
                    searchSuccessiveEndCount(symbol, destStr.substring(0, dstart))
                } catch (e: Throwable) {
                    0
                }
                // endCount + startCount 超出限制，返回空
                if (beforeEndCount + inputStartCount > maxVal) {
                    call?.invoke(beforeEndCount, inputStartCount, this)
                    return ""
                }
                // 插入位置之后的连续startCount
                val beforeStartCount = searchSuccessiveStartCount(
                    symbol, try {
                        // Measured from dstart, not dend, so any selected text being replaced
                        // still counts toward the following run.
                        destStr.substring(dstart, dest.length)
                    } catch (e: Throwable) {
                        ""
                    }
                )
                // endCount + startCount + 插入位置之后的连续(startCount): 超出限制，返回空
                if (beforeEndCount + inputStartCount + beforeStartCount > maxVal) {
                    call?.invoke(beforeEndCount + beforeStartCount, inputStartCount, this)
                    return ""
                }
            }

            return null
        }

        fun searchSuccessiveStartCount(shortStr: String, longStr: String): Int {
            return try {
                var count = 0
                val shortStrLen = shortStr.length
                val longStrLen = longStr.length
                var startIndex = 0

                while (startIndex < longStrLen) {
                    val index = longStr.indexOf(shortStr, startIndex, false)

                    if (index != startIndex) {
                        break
                    }
                    count++
                    startIndex += shortStrLen
                }

                count
            } catch (e: Throwable) {
                0
            }
        }

        /**
         * Traced with "\n" on "ab\n\n": index 3 matches, then index 2 matches, and at index 1
         * lastIndexOf returns -1, so the result is 2.
         */
        fun searchSuccessiveEndCount(shortStr: String, longStr: String): Int {
            return try {
                var count = 0
                val shortStrLen = shortStr.length
                var endIndex = longStr.lastIndex

                while (shortStrLen - 1 <= endIndex) {
                    val lastIndexOf = longStr.lastIndexOf(shortStr, endIndex, ignoreCase = false)
                    endIndex -= shortStrLen

                    // A match anywhere other than directly before the last counted copy means the
                    // run has ended.
                    if (lastIndexOf != endIndex + 1) {
                        break
                    }

                    count++
                }

                count
            } catch (e: Throwable) {
                0
            }
        }
    }

    companion object {
        /**
         * Returns the plain InputFilter type so the result can go straight into an inputFilters
         * array.
         */
        fun of(config: LimitSymbolConfig): InputFilter =
            LimitSymbolFilter(config)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Edits that do not contain the symbol, such as deletions where source is empty, skip the
        // config and are accepted unchanged.
        if (end > 0 && source.contains(config.symbol)) {
            return config.filter(source, start, end, dest, dstart, dend)
        }
        return null
    }
}
