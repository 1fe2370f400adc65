/*
 * Extends a subsampling large-image view so that its starting zoom comes from a given width and is
 * passed to a handwriting overlay. setImage or resetScale sets initialScale and the zoom range.
 * When the image loads, the listener records the starting centre in source pixels and reports the
 * visible size through onImageLoaded. calculateHandWritingScaleState maps an overlay zoom and
 * offset back to the source image. It returns null until the first load.
 */
package com.xh.player.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.xh.player.util.LargeImageUtils

class ScaleImageView : SubsamplingScaleImageView {
    companion object {
        private const val TAG = "ScaleImageView"
    }

    var initialCenter: FloatArray? = null //初始状态时的中心点
    var initialScale = 1f //初始缩放比例。

    //关于imagePath 的约定：
    //如果没有图片，返回的是长度=0的字符串，调用者判空可以直接调用isEmpty()，不需要判断是否为null
    var imagePath = ""
        set(value) {
            field = value
        }
    /**
     * Called from the load listener with the image's initial on-screen width and height. The
     * height is capped at the view's height.
     */
    var onImageLoaded: ((w: Int, h: Int) -> Unit)? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        setOnImageEventListener(object : OnImageEventListener {
            override fun onReady() {
            }

            override fun onImageLoaded() {
                val centerX = sWidth / 2f
                //如果 图片原高 * 缩放比 比 控件高度大，说明没有显示全。此时展示区域的高是：控件高度换算到原图上的高度
                //如果 图片原高 * 缩放比 不比 控件高度大，说明显示全了。此时要看全部，所以展示区域的高是：图片高度
                val centerY = (if (sHeight * initialScale > height) height / initialScale else sHeight.toFloat()) / 2f
                initialCenter = floatArrayOf(centerX, centerY)
                Log.d(TAG, "dev initialScaleData: 初始缩放比（相对于原图的）scale=$initialScale centerX=$centerX centerY=$centerY")

                //图片实际显示区域的宽高
                val initialWidth = (sWidth * initialScale).toInt()
                // Only the height is capped by the view. The width is the full scaled source
                // width.
                val initialHeight = height.coerceAtMost((sHeight * initialScale).toInt())
                onImageLoaded?.invoke(initialWidth, initialHeight)
                Log.d(TAG, "dev onImageLoaded: 图片显示区域的最大宽高 width=$width height=$height 原图宽=$sWidth 原图高=$sHeight 初始显示宽高（手写控件宽高）initialWidth=$initialWidth initialHeight=$initialHeight")
            }

            override fun onPreviewLoadError(e: Exception) {
            }

            override fun onImageLoadError(e: Exception) {
            }

            override fun onPreviewReleased() {
            }

            override fun onTileLoadError(e: Exception) {
            }

        })
        // Starts with an empty path, following the non-null convention above.
        imagePath=""
    }

    /**
     * 返回的分别是：
     * 相对于原图的缩放比（基于zoom）
     * 相对于原图的 imageCenterX 值
     * 相对于原图的 imageCenterY 值
     */
    fun calculateHandWritingScaleState(scaleSize: Float, centerX: Float, centerY: Float): FloatArray? {
        if (initialCenter == null) {
            return null
        }
        // Example: an overlay zoom of 2 with initialScale 0.5 gives 4.
        val scale = scaleSize / initialScale
        val imageCenterX = initialCenter!![0] - centerX //相对于原图的 imageCenterX 值
        val imageCenterY = initialCenter!![1] - centerY //相对于原图的 imageCenterY 值
        //当前centerX centerY 是相对于（手写控件），而非图片。如果要转换成相对于原图的，那么 乘以放大比即可
        return floatArrayOf(scale, imageCenterX * initialScale, imageCenterY * initialScale)
    }

    fun setImage(imagePath: String,parentWidth:Int) {
        val scaleArray=LargeImageUtils.getScaleArray(imagePath,parentWidth)
        initialScale=scaleArray[0]
        // Pinning minScale to the initial scale stops zooming out below the width fit, and
        // maxScale allows four times that.
        minScale=initialScale
        maxScale=scaleArray[1]
        Log.d(TAG, "setScaleImageViewData: minScale=$minScale maxScale=$maxScale 当前图片容器parentWidth: ${parentWidth}")
        this.imagePath = imagePath
        // The custom minimum scale type makes the view use the minScale set above instead of
        // computing its own.
        setMinimumScaleType(SCALE_TYPE_CUSTOM)
        // Opens at initialScale with the view state's centre at source point (0, 0).
        setImage(ImageSource.uri(imagePath), ImageViewState(initialScale, PointF(0f, 0f), 0))
    }

    fun resetScale(realHandWidth: Int, sourceImageWidth: Int) {
        val scaleArray=LargeImageUtils.getScaleArray(realHandWidth,sourceImageWidth)
        Log.e(
            "PlayerPresenter",
            "重置图片缩放比 minScale:${scaleArray[0]},maxScale:${scaleArray[1]}"
        )
        this.initialScale= scaleArray[0]
        minScale = scaleArray[0]
        maxScale = scaleArray[1]
        // Moves straight to the new minimum scale. initialCenter is not recomputed here and keeps
        // the value from the last image load.
        setScaleAndCenter(minScale, PointF(0f, 0f))
    }
}
