/*
 * Italicizes the text inside an i tag through the base start/end pair. It uses the same Italic
 * marker and ITALIC StyleSpan as the cite, dfn and em handlers, so these tags differ only in their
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
 * <i></i>标签解析类
 */
open class TagI<Config : ITagHandlerConfig> : TagHandler<Config>("i") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(82063)
        start(text, TagHandler.Italic())
        AppMethodBeat.o(82063)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(82065)
        end(text, TagHandler.Italic::class.java, StyleSpan(Typeface.ITALIC))
        AppMethodBeat.o(82065)
    }
}
