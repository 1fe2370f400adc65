/*
 * Enlarges the text inside a big tag through the base start/end pair, using a Big marker.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <big></big>标签解析类
 */
open class TagBig<Config : ITagHandlerConfig> : TagHandler<Config>("big") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81654)
        start(text, TagHandler.Big())
        AppMethodBeat.o(81654)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81655)
        // RelativeSizeSpan scales the surrounding size by 1.25, so 16px text draws at 20px.
        end(text, TagHandler.Big::class.java, RelativeSizeSpan(1.25f))
        AppMethodBeat.o(81655)
    }

}
