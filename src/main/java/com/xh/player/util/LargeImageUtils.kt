/*
 * Works out zoom limits for large images from widths, with the maximum always four times the
 * minimum. One overload reads the image file's pixel size without loading its pixels. Two private
 * helpers read the default display's pixel width and height.
 */
package com.xh.player.util

import android.content.Context
import android.graphics.BitmapFactory
import android.util.DisplayMetrics
import android.view.WindowManager

object LargeImageUtils{
    fun getScaleArray(path:String,parentWidth:Int): FloatArray {
        val bfOptions = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without building a bitmap, so even a
        // very large file takes no pixel memory here.
        bfOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bfOptions)
        val originallWidth = bfOptions.outWidth
        val originalHeight = bfOptions.outHeight
        val originalWidth=originallWidth.toFloat()
        // Example: parentWidth 1080 over a 2160-pixel-wide image gives a minimum of 0.5 and a
        // maximum of 2.0.
        val minScale:Float=parentWidth*1.0f/originalWidth
        return floatArrayOf(minScale,minScale*4,originalWidth,originalHeight.toFloat())
    }

    private fun getScreenWidth(context: Context): Int {
        val outMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            outMetrics
        )
        return outMetrics.widthPixels
    }

    private fun getScreenHeight(context: Context): Int {
        val outMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            outMetrics
        )
        return outMetrics.heightPixels
    }

    /**
     * 返回一个长度为2的float数组,分别表示图片最小缩放比和最大缩放比
     * 最大缩放比为4倍的最小缩放比
     */
    fun getScaleArray(handwritingWidth: Int, sourceImageWidth: Int): FloatArray {
        //此次放大比例
        val scale = handwritingWidth / sourceImageWidth.toFloat()
        return floatArrayOf(scale, scale*4)
    }
}
