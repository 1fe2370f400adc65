/*
 * Handles h1 to h6. The constructor maps the level to an index into mHeaderSizes. start calls
 * handleP and places a Header marker. end calls handleP again, removes the marker, and gives the
 * enclosed text a level-based size span plus bold.
 */
package com.daltezo.text.tag

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node

/**
 * 解析<h1></h1>~<h6></h6>标签类<br></br>
 * hn:1-->size*1.5, 2->size*1.4, 3->size*1.3, 4->size*1.2, 5-->size*1.1, 6-->size*1.0
 */
open class TagH<Config : ITagHandlerConfig> : TagHandler<Config> {
    protected val mLevelIndex: Int
    protected val mHeaderSizes = floatArrayOf(1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.0f)

    constructor(level: Int) : super("h$level") {
        AppMethodBeat.i(81840)
        // mHeaderSizes is initialized before this body runs, so the check accepts levels 1 to 6.
        // Level 3 gives index 2 and a 1.3 scale, while 0 or 7 throws.
        if (level < 1 || level > mHeaderSizes.size) {
            AppMethodBeat.o(81840)
            throw IllegalArgumentException("错误的h标签!!!")
        }
        mLevelIndex = level - 1
        AppMethodBeat.o(81840)
    }

    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81843)
        handleP(text)
        start(text, Header())
        AppMethodBeat.o(81843)
    }

    override fun end(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(81850)
        handleP(text)
        var len = text.length
        val h = getLast(text, Header::class.java)
        val where = text.getSpanStart(h)
        text.removeSpan(h)
        // 去掉末尾的换行
        while (len > where && text[len - 1] == '\n') {
            len--
        }
        // With where 10 and text ending in "Title\n\n" at length 17, the loop stops at len 15, so
        // the spans cover only "Title". If only newlines were added, len falls to where and
        // nothing is applied.
        if (where != len) {
            text.setSpan(RelativeSizeSpan(mHeaderSizes[mLevelIndex]), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        AppMethodBeat.o(81850)
    }

    /**
     * H标签辅助类
     */
    private class Header
}
