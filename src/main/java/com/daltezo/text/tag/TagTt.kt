/*
 * Gives text inside a tt tag a monospace typeface. start hands a fresh Monospace object to the
 * inherited start helper, and end passes the Monospace class with a TypefaceSpan("monospace") to
 * the inherited end helper.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * 等宽标签处理器
 *
 *
 * 对应的HTML代码: <tt></tt>
 *
 */
open class TagTt<Config : ITagHandlerConfig> :
    TagHandler<Config>("tt") {

    public override fun start(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82320)
        start(text, Monospace())
        AppMethodBeat.o(82320)
    }

    public override fun end(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82321)
        end(
            text, Monospace::class.java,
            TypefaceSpan("monospace")
        )

        AppMethodBeat.o(82321)
    }
}
