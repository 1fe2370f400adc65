/*
 * Marks blockquote content with a QuoteSpan through the base start/end pair, using a Blockquote
 * marker. handleP runs first on both sides, so the marker is placed and the quote span applied
 * only after whatever handleP adds to the text.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.QuoteSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <blockquote></blockquote>标签解析类
 */
open class TagBLockQuote<Config : ITagHandlerConfig> : TagHandler<Config>("blockquote") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81638)
        handleP(text)
        start(text, TagHandler.Blockquote())
        AppMethodBeat.o(81638)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81641)
        handleP(text)
        end(text, TagHandler.Blockquote::class.java, QuoteSpan())
        AppMethodBeat.o(81641)
    }
}
