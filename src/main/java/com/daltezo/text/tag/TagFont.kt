/*
 * Applies a font tag's color and face attributes to the text it encloses. start stores both
 * attributes in a zero-length Font marker at the current end. end finds the latest Font marker and
 * removes it. If text was added since, a color starting with "@" becomes a system color resource
 * span, any other color becomes a ForegroundColorSpan, and face becomes a TypefaceSpan.
 */
package com.daltezo.text.tag

import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.utils.ColorUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Node

/**
 * <font></font>标签解析类
 */
open class TagFont<Config : ITagHandlerConfig> : TagHandler<Config>("font") {
    override fun start(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81786)
        val attributes: Attributes = node.attributes()
        val color = attributes["color"]
        val face: String? = attributes["face"]
        val len = text.length
        // MARK_MARK keeps the marker at the offset where the tag opened while inner text is
        // appended, so getSpanStart in end returns that offset.
        text.setSpan(Font(color, face), len, len, Spannable.SPAN_MARK_MARK)
        AppMethodBeat.o(81786)
    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        AppMethodBeat.i(81811)
        val len = text.length
        val f = getLast(text, Font::class.java)
        if (f == null) {
            AppMethodBeat.o(81811)
            return
        }
        val where = text.getSpanStart(f)
        text.removeSpan(f)
        if (where != len) {
            if (!TextUtils.isEmpty(f.mColor)) {
                // A value like "@white" is looked up as a color resource named "white" in the
                // android package of the system resources. getIdentifier returns 0 when no such
                // resource exists, and then no color is applied.
                if (f.mColor.startsWith("@")) {
                    val r: Resources = Resources.getSystem()
                    val name: String = f.mColor.substring(1)
                    val colorRes = r.getIdentifier(name, "color", "android")
                    if (colorRes != 0) {
                        val colors: ColorStateList = r.getColorStateList(colorRes)
                        // Only the color list is passed to TextAppearanceSpan. The family and link
                        // colors are null, and the style and size are 0.
                        text.setSpan(
                            TextAppearanceSpan(null, 0, 0, colors, null), where, len,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    val c: Int? = ColorUtils.getHtmlColor(f.mColor)
                    // null means the color could not be parsed. The OR forces full alpha, so
                    // 0x00FF00 becomes 0xFF00FF00.
                    if (c != null) {
                        text.setSpan(
                            ForegroundColorSpan(c or -0x1000000), where, len,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            if (f.mFace != null) {
                text.setSpan(TypefaceSpan(f.mFace), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        AppMethodBeat.o(81811)
    }

    /**
     * 保存font标签的color、face信息
     */
    private class Font(/**
     * 字体颜色
     */
        internal var mColor: String,
                       /**
     * 字体
     */
        internal var mFace: String?
    )
}
