/*
 * Converts between dp, sp and px, parses size strings, reads the screen size, and fits image
 * dimensions within optional maximums. Density conversions use the system display metrics, while
 * screen size and dimension resources go through the PowerTextCore context. adaptationDimens
 * rounds every input with oddIntToUpperEven before comparing, and ImgUtils relies on the same
 * rounding for LaTeX canvas sizes.
 */
package com.daltezo.text.utils

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import com.daltezo.text.PowerTextCore

import kotlin.math.min

internal object SizeUtils {

    /**
     * Read fresh on every access; if no window manager is returned, the metrics keep their
     * defaults and 0 is returned.
     */
    val screenWidth: Int
        get() {
            val wm = PowerTextCore.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val dm =
                DisplayMetrics().apply { wm?.defaultDisplay?.getMetrics(this) }
            return dm.widthPixels
        }

    val screenHeight: Int
        get() {
            val wm = PowerTextCore.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val dm =
                DisplayMetrics().apply { wm?.defaultDisplay?.getMetrics(this) }
            return dm.heightPixels
        }

    /**
     * Uses the system-wide display metrics rather than the app context's resources.
     */
    fun dp2px(dpVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal,
            Resources.getSystem().displayMetrics
        )
    }

    fun px2dp(pxVal: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        return pxVal / scale
    }

    fun sp2px(spVal: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spVal,
            Resources.getSystem().displayMetrics
        )
    }

    fun px2sp(pxVal: Float): Float {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        return pxVal / fontScale
    }

    /**
     * Accepts a plain number, or one ending in px, after trimming: " 12px " gives 12. Empty or
     * unparsable text, such as "1.5em", gives -1.
     */
    fun sizeToFloat(size: String): Float {
        if (!TextUtils.isEmpty(size)) {
            try {
                val drawableSize = size.trim()
                val parsedSize = if (drawableSize.endsWith("px")) {
                    drawableSize.substring(0, drawableSize.length - 2).toFloat()
                } else {
                    drawableSize.toFloat()
                }
                return parsedSize
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return -1f
    }

    /**
     * 必须是 getResources().getDimensionPixelSize(id); 不然数字会被处理成小数点
     * @param id
     * @return
     */
    fun getDimensionPixelSize(id: Int): Int {
        // Returns whole pixels; the platform rounds the value and gives at least 1 for a non-zero
        // dimension.
        return PowerTextCore.getContext().resources.getDimensionPixelSize(id)
    }

    fun adaptationDimens(
        srcWidth: Float,
        srcHeight: Float,
        multi: Float,
        imgMaxWidthPx: Float,
        imgMaxHeightPx: Float
    ): IntArray {
        // Sizes that are not positive become -1 and take no part in limiting. Example: a 400x300
        // source with multi 1 and a 200x200 maximum exceeds on both sides; the ratios are 0.5 and
        // 0.667, the smaller one wins, and the result is 200x150.
        var adaptationHeight = -1
        val adaptationWidth: Int = if (srcWidth > 0) {
            (oddIntToUpperEven(srcWidth) * multi).toInt()
        } else {
            -1
        }
        if (srcHeight > 0) {
            adaptationHeight = (oddIntToUpperEven(srcHeight) * multi).toInt()
        }
        val adaptationMaxWidthPx: Int =
            if (imgMaxWidthPx > 0) oddIntToUpperEven(imgMaxWidthPx) else -1
        val adaptationMaxHeightPx: Int =
            if (imgMaxHeightPx > 0) oddIntToUpperEven(imgMaxHeightPx) else -1

        return if (adaptationMaxWidthPx > 0 && adaptationMaxHeightPx > 0
            && (adaptationWidth > adaptationMaxWidthPx)
            && (adaptationHeight > adaptationMaxHeightPx)
        ) {
            val xMultiple = 1.0f * adaptationMaxWidthPx / adaptationWidth
            val yMultiple = 1.0f * adaptationMaxHeightPx / adaptationHeight

            val multiple = min(xMultiple, yMultiple)

            intArrayOf((adaptationWidth * multiple).toInt(), (adaptationHeight * multiple).toInt())
        } else if (adaptationMaxWidthPx in 1 until adaptationWidth) {
            adaptationMaxWidth(adaptationMaxWidthPx, adaptationWidth, adaptationHeight)
        } else if (adaptationMaxHeightPx in 1 until adaptationHeight) {
            adaptationMaxHeight(adaptationMaxHeightPx, adaptationHeight, adaptationWidth)
        } else {
            // Within limits, the rounded and multiplied sizes are returned unchanged.
            intArrayOf(adaptationWidth, adaptationHeight)
        }
    }

    private fun adaptationMaxHeight(adaptationMaxHeightPx: Int, adaptationHeight: Int, adaptationWidth: Int): IntArray {
        val multiple = 1.0f * adaptationMaxHeightPx / adaptationHeight
        val adaptationWidth1 = (adaptationWidth * multiple).toInt()
        return intArrayOf(adaptationWidth1, adaptationMaxHeightPx)
    }

    private fun adaptationMaxWidth(adaptationMaxWidthPx: Int, adaptationWidth: Int, adaptationHeight: Int): IntArray {
        val multiple = 1.0f * adaptationMaxWidthPx / adaptationWidth
        val adaptationHeight1 = (adaptationHeight * multiple).toInt()
        return intArrayOf(adaptationMaxWidthPx, adaptationHeight1)
    }

    /**
     * 输入法的，判断前两位，0、1 都返回1，这样在 Span 的方法中会修正为 1，避免出现0宽度
     *
     * 装饰器的，则直接转成偶数，避免渲染出来的边界不一致
     */
    fun oddIntToUpperEven(number: Float): Int {
        // Values above 1 are truncated, and odd results then go up by one: 3.7 becomes 4 and 4.9
        // becomes 4. Negative odd values move toward zero, so -3.2 gives -2.
        val intNumValue: Int
        // 0 到 1 之间的值统一返回 1，避免出现 0 宽度
        if (number in 0.0..1.0) {
            return 1
        } else {
            intNumValue = number.toInt()
        }
        return if ((intNumValue and 1) != 0) { //奇数进一位
            intNumValue + 1
        } else intNumValue
    }
}
