/*
 * Turns a jsoup text node into styled spannable text. start appends the node's whole text with
 * runs of spaces and newlines collapsed. It then covers just that new range with one TextSpan,
 * whose size and color come from the parent element's style attribute or fall back to getTextSize
 * and getTextColor. end adds nothing.
 */
package com.daltezo.text.tag

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.TextSpan
import com.daltezo.text.utils.ColorUtils
import com.daltezo.text.utils.SizeUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * TextNode标签处理器
 *
 *
 * 本处理器用于处理普通文本标签
 */
open class TagTextNode<Config : ITagHandlerConfig> :
    TagHandler<Config>("#text") {

    public override fun start(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82298)
        val textNode: TextNode = node as TextNode
        // Marks where this node's text begins, so the span set below covers only this node's text.
        val currentLength: Int = text.length
        val textCharacters: CharArray = textNode.getWholeText().toCharArray()
        textCharacters(textCharacters, text)
        val style: String = node.parent().attributes().get("style")
        analysisStyle(text, currentLength, style)

        AppMethodBeat.o(82298)
    }

    public override fun end(
        text: SpannableStringBuilder,
        node: Node
    ) {
        AppMethodBeat.i(82299)

        AppMethodBeat.o(82299)
    }


    /**
     * 解析处理结点的Style
     *
     */
    protected fun analysisStyle(
        text: SpannableStringBuilder, start: Int,
        style: String
    ) {
        AppMethodBeat.i(82308)
        var textSize: Float = getTextSize()
        var textColor: Int = getTextColor()
        if (!TextUtils.isEmpty(style)) {
            // Trailing empty pieces from a final ';' are dropped. Each declaration is split at its
            // first ':' only, keys match case-insensitively, and later declarations override
            // earlier ones.
            val styleVales: Array<String> =
                style.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (value: String in styleVales) {
                val index: Int
                if (value.indexOf(":").also { index = it } != -1) {
                    val key: String = value.substring(0, index).trim()
                    val content: String =
                        value.substring(index + 1).trim()
                    if (key.equals("font-size", ignoreCase = true)) {
                        val size: Float = SizeUtils.sizeToFloat(content)
                        // A size of zero or less keeps the default; e.g. sizeToFloat giving 14
                        // with getDensity giving 2 makes textSize 28.
                        if (size > 0) {
                            textSize = getDensity() * size
                        }
                    } else if (key.equals("color", ignoreCase = true)) {
                        // getHtmlColor returns null for an unparseable value, so the default color
                        // stays.
                        val color: Int? = ColorUtils.getHtmlColor(content)
                        if (color != null) {
                            textColor = color
                        }
                    }
                }
            }
        }
        // The span is set even when there is no style, using the defaults, and an empty append
        // gives a zero-length span.
        text.setSpan(
            TextSpan(
                textSize, textColor,
            ),
            start,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        AppMethodBeat.o(82308)
    }

    /**
     * 处理文本内容
     *
     */
    protected fun textCharacters(
        ch: CharArray,
        text: SpannableStringBuilder
    ): StringBuilder {
        AppMethodBeat.i(82313)
        val builder: StringBuilder = StringBuilder()
        // A space or newline becomes one space only when the char before it is not a space or
        // newline. That char is the builder's last, or else the last of text, and empty text
        // counts as a newline, so leading whitespace is dropped. E.g. with text "a", the chars
        // space, space, b, newline, newline, c append " b c".
        for (c: Char in ch) {
            // 空格与换行合并为单个空格
            if (c == ' ' || c == '\n'
            ) {
                val endC: Char
                if (builder.length == 0) {
                    if (text.length == 0) {
                        endC = '\n'
                    } else {
                        endC = text.get(text.length - 1)
                    }
                } else {
                    endC = builder.get(builder.length - 1)
                }
                if (endC != ' ' && endC != '\n') {
                    builder.append(' ')
                }
                continue
            }
            builder.append(c)
        }
        text.append(builder)
        AppMethodBeat.o(82313)
        return builder
    }
}
