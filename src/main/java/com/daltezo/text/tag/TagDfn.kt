/*
 * Italicizes the text inside a dfn tag through the base start/end pair. It shares the Italic
 * marker and ITALIC StyleSpan with the cite, em and i handlers, so only the tag name sets it
 * apart.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <dfn></dfn>标签解析类
 */
open class TagDfn<Config : ITagHandlerConfig> : TagHandler<Config>("dfn") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81717)
        start(text, TagHandler.Italic())
        AppMethodBeat.o(81717)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81722)
        end(text, TagHandler.Italic::class.java, StyleSpan(Typeface.ITALIC))
        AppMethodBeat.o(81722)
    }
}
