/*
 * Hands out one preconfigured anti-aliased TextPaint with hinting off and, on Lollipop and later,
 * kerning disabled.
 */
package com.daltezo.text.utils

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint

@SuppressLint("ObsoleteSdkInt")
internal object TextPaintUtils {

    /**
     * 有些机型会出现大小写字母显示方式不一致的问题
     */
    private const val ADAPTATION_FONT_FEATURE_SETTINGS = "kern=0"

    /**
     * 所有调用方共用此 [sPaint]
     */
    private val sPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            hinting = Paint.HINTING_OFF
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                fontFeatureSettings = ADAPTATION_FONT_FEATURE_SETTINGS
            }
        }


    /**
     * Mutates and returns the single shared instance, so a paint obtained earlier changes too.
     * Each setter runs only when the value differs, and the typeface is compared by identity.
     */
    fun getPaint(textSize: Float, typeface: Typeface): TextPaint = sPaint.apply {
        if (sPaint.textSize != textSize) {
            sPaint.textSize = textSize
        }
        if (sPaint.typeface !== typeface) {
            sPaint.typeface = typeface
        }
    }
}
