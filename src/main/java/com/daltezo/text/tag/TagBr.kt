/*
 * Handles br entirely at its end by calling the base handleBr.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <br/>标签解析类
 */
open class TagBr<Config : ITagHandlerConfig> : TagHandler<Config>("br") {
    /**
     * Left empty, so a br changes nothing in the text until its end call.
     */
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81688)
        AppMethodBeat.o(81688)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81690)
        handleBr(text)
        AppMethodBeat.o(81690)
    }
}
