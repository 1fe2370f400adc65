/*
 * Marks the start with a Sub object. At the end it passes that marker type with a SubscriptSpan,
 * which lowers the baseline of the text it covers.
 */
package com.daltezo.text.tag

import android.text.SpannableStringBuilder
import android.text.style.SubscriptSpan
import com.daltezo.text.listener.ITagHandlerConfig
import org.jsoup.nodes.Node

/**
 * 设置下标
 *
 */
open class TagSub<Config : ITagHandlerConfig> : TagHandler<Config>("sub") {


    override fun start(text: SpannableStringBuilder, node: Node) {
        start(text, Sub())
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        end(text, Sub::class.java, SubscriptSpan())
    }


}
