/*
 * Applies paragraph breaks and text-align to p elements. start calls handleP, reads the style
 * attribute and records the alignment and the offset where aligned text begins. end calls handleP
 * again and covers the range from that offset to the end of the text with an AlignmentSpan. Both
 * values live in fields that each start overwrites.
 */
package com.daltezo.text.tag

import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AlignmentSpan
import com.daltezo.text.listener.ITagHandlerConfig
import org.jsoup.nodes.Node

/**
 * 段落相关
 *
 */
open class TagP<Config : ITagHandlerConfig> : TagHandler<Config>("p") {

    private var mAlignment: Layout.Alignment? = null
    private var mAlignmentStart = 0


    override fun start(text: SpannableStringBuilder, node: Node) {
        handleP(text)
        // Cleared first so that a previous paragraph's alignment does not carry over when this one
        // has none.
        mAlignment = null
        val style = node.attr("style")
        if (!TextUtils.isEmpty(style)) {
            // Entries are split on semicolons with trailing empty ones dropped, so "text-align:
            // center;" gives key "text-align" and value "center".
            val split = style.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s in split) {
                val firstColon = s.indexOf(":")
                if (firstColon != -1) {
                    val key = s.substring(0, firstColon).trim()
                    if ("text-align".equals(key, ignoreCase = true)) {
                        val value = s.substring(firstColon + 1).trim()
                        if ("center".equals(value, ignoreCase = true)) {
                            mAlignment = Layout.Alignment.ALIGN_CENTER
                        } else if ("right".equals(value, ignoreCase = true)) {
                            // ALIGN_OPPOSITE is the right edge for left-to-right text.
                            mAlignment = Layout.Alignment.ALIGN_OPPOSITE
                        } else if ("left".equals(value, ignoreCase = true)) {
                            mAlignment = Layout.Alignment.ALIGN_NORMAL
                        }
                        // When the text is still empty, handleBr runs before the offset is taken,
                        // so the span begins after whatever it appends.
                        if (text.isEmpty() && mAlignment != null) {
                            handleBr(text)
                        }
                        mAlignmentStart = text.length
                    }
                }
            }
        }
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        handleP(text)
        val alignment = mAlignment ?: return
        // The span also covers what handleP appended just above.
        text.setSpan(AlignmentSpan.Standard(alignment), mAlignmentStart, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


}
