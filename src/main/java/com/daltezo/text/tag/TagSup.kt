/*
 * Marks the start with a Super object. At the end it passes that marker type with a
 * SuperscriptSpan, which raises the baseline of the text it covers.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.SuperscriptSpan
import com.daltezo.text.listener.ITagHandlerConfig
import org.jsoup.nodes.Node

/**
 * 设置上标
 *
 */
open class TagSup<Config : ITagHandlerConfig> : TagHandler<Config>("sup") {


    override fun start(text: SpannableStringBuilder, node: Node) {
        start(text, Super())
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        end(text, Super::class.java, SuperscriptSpan())

    }

}
