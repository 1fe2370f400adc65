/*
 * Renders a scored answer into a TextView and returns its score. handle picks the path: null,
 * empty or non-JSON content counts as old data and gets a fixed notice in a fixed colour with
 * score 0. JSON content is read as a MeasureResult, and its per-word details colour matching words
 * of the reference text by score. Any exception on the way makes handle return 0, and isOldText
 * recognises the notice that handleOldNew writes.
 */
package com.xh.voicengine.helper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.google.gson.JsonParser
import com.xh.voicengine.entity.MeasureResult
import com.xh.voicengine.utils.ColorSentenceUtil
import com.xh.voicengine.utils.JsonUtil

/**
 * 问题文本帮助类
 */
object QuestionTextHelper {
    /**
     * Same colour that getColor returns for scores below 59.
     */
    private var OLD_TEXT_COLOR = Color.parseColor("#E91E63")

    private const val OLD_TEXT = "数据加载异常，请联系云帆老师上报"

    @JvmStatic
    fun isOldText(text: String?): Boolean {
        return OLD_TEXT == text
    }

    @JvmStatic
    fun handle(textView: TextView?, textContent: String? = "", correctText: String?): Int {
        return try {
            if (isOldData(textContent)) {
                handleOldNew(textView)
            } else {
                handleNew(textView, textContent, correctText)
            }
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun isOldData(textContent: String?): Boolean {
        return textContent.isNullOrEmpty() || isOldDataReal(textContent)
    }

    // 无法解析为 JSON 的内容视为旧数据
    fun isOldDataReal(source: String?): Boolean {
        return try {
            // Only whether parsing throws matters; the parsed tree is discarded.
            JsonParser().parse(source)
            false
        } catch (e: Exception) {
            true
        }
    }

    @JvmStatic
    fun handleOldNew(textView: TextView?): Int {
        textView?.run {
            text = OLD_TEXT
            setTextColor(OLD_TEXT_COLOR)
        }
        return 0
    }

    @JvmStatic
    fun handleNew(textView: TextView?, textContent: String?, correctText: String?): Int {
        val measureResult = JsonUtil.fromJson(textContent, MeasureResult::class.java)
        val measureWordList = measureResult?.details
        val showText = toShowText(correctText)
        measureWordList?.run {
            textView?.run {
                // With no reference text, ColorSentenceUtil fills the view. Otherwise unmatched
                // characters keep getDefColor, the colour for scores 59 to 89.
                if (showText.isEmpty()) {
                    text = ColorSentenceUtil.toColorful("", this@run)
                } else {
                    text = handleToSpannableString(showText, measureWordList.orEmpty())
                    setTextColor(getDefColor())
                }
            }
        } ?: run {
            // Runs when details is null, and also when textView is null, where it does nothing;
            // the text gets no spans.
            textView?.text = showText
        }
        // Score falls back to 0 when no MeasureResult is produced.
        return measureResult?.score ?: 0
    }


    @JvmStatic
    fun toShowText(refText: String?): String {
        return refText ?: ""
    }

    @JvmStatic
    fun handleToSpannableString(refText: String, measureWordList: List<MeasureResult.MeasureWord?>): SpannableString {
        val ss = SpannableString(refText)
        var fromIndex = 0
        for (measureWord in measureWordList) {
            if (measureWord == null) {
                continue
            }
            val word = measureWord.word
            if (word == null) {
                continue
            }
            // Each search starts after the previous match, ignoring case, so repeated words pair
            // up in order. For example, "Good good day" with the words good, good, day colours
            // 0–4, 5–9 and 10–13. A word that is not found is skipped without moving fromIndex.
            val range = find(refText, fromIndex, word) ?: continue
            fromIndex = range[1]
            ss.setSpan(ForegroundColorSpan(getColor(measureWord.score)), range[0], range[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ss
    }

    @JvmStatic
    fun find(refText: String, fromIndex: Int, findWord: String): IntArray? {
        val indexOf = refText.indexOf(findWord, fromIndex, true)
        // Returns the start and the exclusive end, which is the form setSpan takes.
        return if (indexOf != -1) intArrayOf(indexOf, indexOf + findWord.length) else null
    }

    @JvmStatic
    fun getColor(score: Int): Int {
        // Example: 58 falls in the first band, 59 and 89 in the second, and 90 or above in the
        // third.
        return when {
            score < 59 -> {
                Color.parseColor("#E91E63")
            }
            score < 90 -> {
                Color.parseColor("#000000")
            }
            else -> {
                Color.parseColor("#4CAF50")
            }
        }
    }

    @JvmStatic
    fun getDefColor(): Int {
        return getColor(80)
    }
}
