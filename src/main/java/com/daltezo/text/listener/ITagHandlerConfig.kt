package com.daltezo.text.listener

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * What the tag handlers read while they build the text: the view, colours, sizes, the output and
 * the listeners.
 */
interface ITagHandlerConfig {

    val asyncImgCallback: AsyncImgCallback

    val spanClickListener: ISpanClickListener

    val spannableBuilder: SpannableStringBuilder

    val parentConfig: ITagHandlerConfig?

    fun <T : ITagHandler<ITagHandlerConfig>> getHandler(tag: String): T?

    fun targetView(): TextView?

    fun formulaColor(): Int

    fun textColor(): Int

    fun textSize(): Float

    fun typeFace(): Typeface

    fun maxShownWidth(): Float

    fun maxShownHeight(): Float

    fun imgScale(): Float

    fun imgAlpha(): Int

    fun density(): Float
}
