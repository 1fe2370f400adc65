/*
 * Treats div as a plain block with no styling: both start and end only call the base handleP, so a
 * div adds no span of its own.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <div></div>标签解析类
 */
open class TagDiv<Config : ITagHandlerConfig> : TagHandler<Config>("div") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81736)
        handleP(text)
        AppMethodBeat.o(81736)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81739)
        handleP(text)
        AppMethodBeat.o(81739)
    }
}
