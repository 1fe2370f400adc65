/*
 * Reads an element's width and height into a two-slot array, with index 0 for width, index 1 for
 * height and -1 meaning not given. A non-empty style attribute takes precedence, and the width and
 * height attributes are then ignored.
 */
package com.daltezo.text.utils

import android.text.TextUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import org.jsoup.nodes.Attributes

/**
 * Attributes的工具
 *
 */
object AttributesUtils {
    /**
     * 解析获取宽高
     *
     * @param attributes 标签内属性对象
     * @param dimens     存放结果的数组
     */
    fun analysisWidthHeight(
        attributes: Attributes,
        dimens: FloatArray?
    ) {
        AppMethodBeat.i(82386)
        // A null array, or one whose size is not two, is left untouched and nothing is parsed.
        if (dimens == null ||
            dimens.size != 2
        ) {
            AppMethodBeat.o(82386)
            return
        }
        var width: Float = -1f
        var height: Float = -1f
        val style: String = attributes.get("style")
        if (TextUtils.isEmpty(style)) {
            val widthString: String = attributes.get("width")
            val heightString: String = attributes.get("height")
            if (!TextUtils.isEmpty(widthString)) {
                width = SizeUtils.sizeToFloat(widthString)
            }
            if (!TextUtils.isEmpty(heightString)) {
                height = SizeUtils.sizeToFloat(heightString)
            }
        } else {
            val values: List<String> =
                style.split(";".toRegex())
            for (value: String in values) {
                // Only declarations with exactly one ':' count. Keys are trimmed but matched
                // case-sensitively, and values reach sizeToFloat untrimmed; e.g. "width:100px;
                // height:50px" sets both.
                val keys: List<String> =
                    value.split(":".toRegex())
                if (keys.size == 2) {
                    val key: String = keys[0].trim()
                    if (key == "width") {
                        width = SizeUtils.sizeToFloat(keys[1])
                    } else if (key == "height") {
                        height = SizeUtils.sizeToFloat(keys[1])
                    }
                }
            }
        }
        dimens[0] = width
        dimens[1] = height
        AppMethodBeat.o(82386)
    }
}
