/*
 * Bolds the text inside a b tag. start hands a new Bold marker to the base start, and end passes
 * the same Bold class with a bold StyleSpan to the base end, so both calls must name the same
 * marker type.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <b></b>标签解析类
 */
open class TagB<Config : ITagHandlerConfig> : TagHandler<Config>("b") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81627)
        start(text, TagHandler.Bold())
        AppMethodBeat.o(81627)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81628)
        end(text, TagHandler.Bold::class.java, StyleSpan(Typeface.BOLD))
        AppMethodBeat.o(81628)
    }
}
