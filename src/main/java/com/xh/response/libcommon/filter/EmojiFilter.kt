/*
 * An InputFilter that rejects an inserted chunk when any character in it falls in the pattern's
 * ranges. create builds the filter and sets the callback that filter calls on each rejection.
 * Without a callback, text is still rejected silently.
 */
package com.xh.response.libcommon.filter

import android.text.InputFilter
import android.text.Spanned

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.extension.toast

import java.util.regex.Pattern

/**
 * Description: Emoji 过滤器
 *
 * @constructor Create empty Emoji filter
 */
class EmojiFilter : InputFilter {

    // 创建匹配规则
    private val mEmojiPattern: Pattern =
        Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
        )
        
        
    /**
     * 回调
     */
    var mCallBack: ((CharSequence) -> Unit)? = null


    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        AppMethodBeat.i(17050)
        // Null or empty input, such as a deletion, passes through unchanged.
        if (source.isNullOrEmpty()) {
            AppMethodBeat.o(17050)
            return null
        }
        // 根据规则创建匹配器
        val mEmojiMatcher = mEmojiPattern.matcher(source)
        // 进行匹配，如果是emoji表情，则进行处理
        return if (mEmojiMatcher.find()) {
            // The whole source is matched, not only start to end, and the full source goes to the
            // callback; returning an empty string drops the insert, while null keeps it as typed.
            mCallBack?.invoke(source)
            ""
        } else {
            null
        }.also {
            AppMethodBeat.o(17050)
        }
    }

    companion object {
        /**
         * The default callback shows a toast; any callback passed in replaces it.
         */
        fun create(callBack: (CharSequence) -> Unit = {
            AppMethodBeat.i(16146)
            "不能包含表情或者特殊字符".toast()
            AppMethodBeat.o(16146)
        }): InputFilter {
            AppMethodBeat.i(17020)
            return EmojiFilter().apply {
                mCallBack = callBack
            }.also {
                AppMethodBeat.o(17020)
            }
        }
    }
}
