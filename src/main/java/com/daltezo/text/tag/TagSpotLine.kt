/*
 * Brackets a spotline element with a SpotLineMarkSpan at start and a SpotLineDrawSpan at end,
 * built from the target view and text colour. Elements with empty inner HTML are skipped at both
 * ends so that no unpaired span is added.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.SpotLineDrawSpan
import com.daltezo.text.span.SpotLineMarkSpan
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node

open class TagSpotLine<Config : ITagHandlerConfig> : TagHandler<Config>("spotline") {


    override fun start(text: SpannableStringBuilder, node: Node) {
        if(TextUtils.isEmpty((node as Element).html())) return
        appendSpan(text, SpotLineMarkSpan())
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        if(TextUtils.isEmpty((node as Element).html())) return
        // Without a target view, only the mark span is added.
        val targetView = targetView?:return
        val textColor = textColor
        appendSpan(text, SpotLineDrawSpan(targetView, textColor))

    }


}
