/*
 * Italicizes the text inside an em tag through the base start/end pair. It reuses the Italic
 * marker and ITALIC StyleSpan of the cite, dfn and i handlers, so only the tag name differs.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <em></em>标签解析类
 */
open class TagEm<Config : ITagHandlerConfig> : TagHandler<Config>("em") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81747)
        start(text, TagHandler.Italic())
        AppMethodBeat.o(81747)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81748)
        end(text, TagHandler.Italic::class.java, StyleSpan(Typeface.ITALIC))
        AppMethodBeat.o(81748)
    }
}
