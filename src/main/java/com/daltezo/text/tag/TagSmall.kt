/*
 * Marks the start with a Small object. At the end it passes that marker type with a
 * RelativeSizeSpan of 0.8f, which draws the text it covers at 80% size.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.daltezo.text.listener.ITagHandlerConfig
import org.jsoup.nodes.Node

/**
 *  设置小字体
 *
 */
open class TagSmall<Config : ITagHandlerConfig> : TagHandler<Config>("small") {


    override fun start(text: SpannableStringBuilder, node: Node) {
        start(text, Small())
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        end(text, Small::class.java, RelativeSizeSpan(0.8f))

    }


}
