/*
 * Handles span elements in two ways. A span of class mathquill-embedded-latex is drawn as a LaTeX
 * bitmap inside a FormulaImageSpan, and getFilterResult then reports SKIP_CHILDREN so its inner
 * markup is not rendered again. Any other span reads text-decoration and underline from its style,
 * and end applies the matching spans from a recorded offset to the end of the text. Each start
 * pushes the current decoration state onto mDecorationStack and each end pops it, so nested spans
 * keep the outer span's pending decoration.
 */
package com.daltezo.text.tag

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import com.daltezo.text.drawable.AsyncBitmapDrawable
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.FormulaImageSpan
import com.daltezo.text.utils.ImgUtils
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter

/**
 * span 标签：公式与文本装饰
 *
 */
open class TagSpan<Config : ITagHandlerConfig> : TagHandler<Config>("span") {
    private var mTextDecoration: CharacterStyle? = null
    private var mUnderlineSpan: UnderlineSpan? = null
    private var mDecorationStart = 0
    // Decoration state of enclosing spans, saved in start() and restored in end().
    private val mDecorationStack = mutableListOf<Triple<CharacterStyle?, UnderlineSpan?, Int>>()

    /**
     * Set by every start; getFilterResult reports the value from the latest one.
     */
    private var mFilterResult = NodeFilter.FilterResult.CONTINUE
    override fun getFilterResult(): NodeFilter.FilterResult {
        return mFilterResult
    }

    override fun start(text: SpannableStringBuilder, node: Node) {
        mDecorationStack.add(Triple(mTextDecoration, mUnderlineSpan, mDecorationStart))
        mTextDecoration = null
        mUnderlineSpan = null
        if ("mathquill-embedded-latex".equals(node.attr("class"), ignoreCase = true)) {
            //Mathquill formula
            mFilterResult = NodeFilter.FilterResult.SKIP_CHILDREN
            // Html.fromHtml turns the inner HTML back into plain LaTeX, decoding entities such as
            // &amp;.
            val latexStr = Html.fromHtml((node as Element).html()).toString()

            // A null bitmap skips resizing and is handed to the placeholder as it is.
            var bitmap = ImgUtils.latex2Bitmap(latexStr, formulaColor, 0, textSize, typeFace, density)
            if (bitmap != null) {
                val densities = adaptationDimens(bitmap.width, bitmap.height, 1f)
                bitmap = ImgUtils.validate(bitmap, densities[0], densities[1])
            }

            val placeholder = AsyncBitmapDrawable(latexStr, bitmap)
            val imageSpan = FormulaImageSpan(placeholder, latexStr)
            handleAlignCenterImageSpan(text, imageSpan)

        } else {
            mFilterResult = NodeFilter.FilterResult.CONTINUE
            val style = node.attr("style")
            if (!TextUtils.isEmpty(style)) {
                val split = style.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (s in split) {
                    val firstColon = s.indexOf(":")
                    if (firstColon != -1) {
                        // Trimming every char up to ' ' removes spaces as well as control
                        // characters around the key and the value.
                        val key = s.substring(0, firstColon).trim { it <= ' ' }
                        val value = s.substring(firstColon + 1).trim { it <= ' ' }
                        // Later entries overwrite earlier ones, so "text-decoration: underline;
                        // text-decoration: line-through" ends with a StrikethroughSpan.
                        if ("text-decoration".equals(key, ignoreCase = true)) {
                            if ("underline".equals(value, ignoreCase = true)) {
                                mTextDecoration = UnderlineSpan()
                            } else if ("line-through".equals(value, ignoreCase = true)) {
                                mTextDecoration = StrikethroughSpan()
                            }
                        } else if ("underline".equals(key, ignoreCase = true)) {
                            if (!TextUtils.isEmpty(value)) {
                                mUnderlineSpan = UnderlineSpan()
                            }
                        }
                    }
                }
                // Only set when a style exists. Without one, both decorations stay null and end
                // applies nothing.
                mDecorationStart = text.length
            }
        }
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        // Formula spans also reach end with both fields null, because start cleared them.
        if (mTextDecoration != null) {
            text.setSpan(mTextDecoration, mDecorationStart, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (mUnderlineSpan != null) {
            text.setSpan(mUnderlineSpan, mDecorationStart, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Example: an outer underlined span starts at 5 and an inner struck span starts at 10. The
        // inner end strikes from 10 to the end, then restores the underline and the offset 5 for
        // the outer end.
        if (mDecorationStack.isNotEmpty()) {
            val outer = mDecorationStack.removeAt(mDecorationStack.size - 1)
            mTextDecoration = outer.first
            mUnderlineSpan = outer.second
            mDecorationStart = outer.third
        }
    }


}
