/*
 * Handles the custom wavyline tag by appending span objects around its content. start appends a
 * WavyLineMarkSpan, and end appends a WavyLineDrawSpan built from the target TextView and the
 * handler's text color. Elements whose inner HTML is empty get neither span.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.WavyLineDrawSpan
import com.daltezo.text.span.WavyLineMarkSpan
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

/**
 * 波浪线线条
 *
 *
 * 自定义HTML代码: <wavyline>内容</wavyline>
 *
 */
open class TagWavyLine<Config : ITagHandlerConfig> :
    TagHandler<Config>("wavyline") {
    public override fun start(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82344)
        val element: Element = node as Element
        if (TextUtils.isEmpty(element.html())
        ) {
            AppMethodBeat.o(82344)
            return
        }
        appendSpan(text, WavyLineMarkSpan())
        AppMethodBeat.o(82344)
    }

    public override fun end(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82352)
        // This is the same emptiness check as in start, so an empty element adds no span at either
        // end.
        val element: Element = node as Element
        if (TextUtils.isEmpty(element.html())
        ) {
            AppMethodBeat.o(82352)
            return
        }
        // With no target view, the mark span from start stays in the text with no draw span after
        // it.
        val targetView: TextView = getTargetView()
            ?: run {
                // 没有目标TextView时无法绘制波浪线
                AppMethodBeat.o(82352)
                return
            }
        val color: Int = getTextColor()
        appendSpan(text, WavyLineDrawSpan(targetView, color))
        AppMethodBeat.o(82352)
    }
}
