/*
 * Italicizes the text inside a cite tag through the base start/end pair. It uses the same Italic
 * marker and ITALIC StyleSpan as the em, dfn and i handlers, so these tags differ only in their
 * tag name.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <cite></cite>标签解析类
 */
open class TagCite<Config : ITagHandlerConfig> : TagHandler<Config>("cite") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81702)
        start(text, TagHandler.Italic())
        AppMethodBeat.o(81702)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81704)
        end(text, TagHandler.Italic::class.java, StyleSpan(Typeface.ITALIC))
        AppMethodBeat.o(81704)
    }
}
