/*
 * Handles only the end of the body tag, where the accumulated text is handed to targetView along
 * with the base text size and typeface.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <body></body>标签解析类
 */
open class TagBody<Config : ITagHandlerConfig> : TagHandler<Config>("body") {
    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81676)
        val targetView: TextView? = targetView
        if (targetView != null) {
            // The size is set in pixels, so textSize must hold a pixel value. Size and typeface
            // are set before the text, and nothing happens when targetView is null.
            targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            targetView.typeface = typeFace
            targetView.text = text
        }
        AppMethodBeat.o(81676)
    }
}
