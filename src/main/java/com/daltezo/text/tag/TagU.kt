/*
 * Underlines text inside a u tag. start hands a fresh Underline object to the inherited start
 * helper, and end passes the Underline class with a new UnderlineSpan to the inherited end helper,
 * the same pairing TagTt uses.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * 下划线标签处理器
 *
 * 对应的HTML代码: <u></u>
 *
 */
open class TagU<Config : ITagHandlerConfig> :
    TagHandler<Config>("u") {

    public override fun start(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82329)
        start(text, Underline())
        AppMethodBeat.o(82329)
    }

    public override fun end(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82331)
        end(text, Underline::class.java, UnderlineSpan())
        AppMethodBeat.o(82331)
    }
}
