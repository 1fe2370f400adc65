/*
 * Scales bitmaps by one uniform factor. getZoomScale picks the smaller of the width and height
 * ratios so that the result fits both limits. zoomBitmapByScale then draws the source onto a new
 * bitmap of the scaled size.
 */
package com.xh.response.libcommon.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

object BitmapUtils {

    /**
     *  图片宽度为targetWidth，高度为targetHeight进行缩放
     */
    @JvmStatic
    fun zoomBitmapTo(bitmap: Bitmap, targetWidth: Int, targetHeight: Int = Int.MAX_VALUE): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // The default height of Int.MAX_VALUE makes the width ratio the smaller one: a 400x300
        // bitmap with width 200 gives scale 0.5 and a 200x150 result. Unlike zoomBitmapToMax, this
        // path also enlarges.
        val scale = getZoomScale(targetWidth, targetHeight, width, height)
        return zoomBitmapByScale(bitmap, scale)
    }

    /**
     *  图片大小按小于maxWidth，高度小于maxHeight进行缩放
     */
    @JvmStatic
    fun zoomBitmapToMax(bitmap: Bitmap, maxWidth: Int = Int.MAX_VALUE, maxHeight: Int = Int.MAX_VALUE): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scale = getZoomScale(maxWidth, maxHeight, width, height)
        // 只按小的缩放
        if (scale < 1f) {
            return zoomBitmapByScale(bitmap, scale)
        }
        return bitmap;
    }

    fun getZoomScale(targetWidth: Int, targetHeight: Int, width: Int, height: Int): Float {
        // 相等不缩放
        if (targetWidth == width && targetHeight == height) {
            return 1f
        }
        val scaleWidth = targetWidth * 1.0f / width
        val scaleHeight = targetHeight * 1.0f / height
        return scaleWidth.coerceAtMost(scaleHeight)
    }

    /**
     * 按给定比例缩放
     */
    private fun zoomBitmapByScale(bm: Bitmap, scale: Float): Bitmap {
        // 相等不缩放
        if (scale == 1f) {
            // Returns the same instance, not a copy, when no scaling is needed.
            return bm
        }
        val width = bm.width
        val height = bm.height
        // 取得想要缩放的matrix参数
        val matrix = Matrix()
        matrix.postScale(scale, scale, 0f, 0f)
        // Sizes are truncated, so 301 * 0.5 gives 150. A null config falls back to RGB_565.
        val newbmp = Bitmap.createBitmap((width * scale).toInt(), (height * scale).toInt(),
                bm.config ?: Bitmap.Config.RGB_565)
        val cv = Canvas(newbmp)
        cv.drawBitmap(bm, matrix, Paint())
        return newbmp
    }

}
