/*
 * Turns an a tag into a link. start stores the href attribute in a zero-length Href marker at the
 * current end of the text. end removes that marker and, if text was added since and href is
 * non-empty, covers that text with a URLSpan.
 */
package com.daltezo.text.tag

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * <a></a>标签解析类
 */
open class TagA<Config : ITagHandlerConfig> : TagHandler<Config>("a") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81598)
        val href: String? = node.attributes()["href"]
        val len = text.length
        // MARK_MARK keeps the marker at the opening offset while inner text is appended, so "Go "
        // then "here" gives where 3 and len 7, a link over "here".
        text.setSpan(Href(href), len, len, Spannable.SPAN_MARK_MARK)
        AppMethodBeat.o(81598)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81603)
        val len = text.length
        val h = getLast(text, Href::class.java)
        if (h == null) {
            AppMethodBeat.o(81603)
            return
        }
        val where: Int = text.getSpanStart(h)
        text.removeSpan(h)
        //!= where 说明<a></a>之间有内容
        if (where != len && !TextUtils.isEmpty(h.mHref)) {
            text.setSpan(URLSpan(h.mHref), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        AppMethodBeat.o(81603)
    }

    /**
     * 保存a标签的href信息
     */
    private class Href(internal var mHref: String?)
}
