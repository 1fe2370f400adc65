/*
 * Marks the start with a Bold object. At the end it passes that marker type with a StyleSpan of
 * Typeface.BOLD, which draws the text it covers in bold.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import org.jsoup.nodes.Node

/**
 * 设置粗体
 *
 */
open class TagStrong<Config : ITagHandlerConfig> : TagHandler<Config>("strong") {


    override fun start(text: SpannableStringBuilder, node: Node) {
        start(text, Bold())
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        end(text, Bold::class.java, StyleSpan(Typeface.BOLD))
    }

}
