/*
 * Fetches a remote image as a Bitmap through Glide and writes it into an AsyncBitmapDrawable that
 * is already placed in the text. load posts the request to the main thread. getTarget builds a
 * SimpleTarget whose start, success and failure callbacks each hand a bitmap to
 * fillAsyncBitmapDrawable, which sizes it before storing it. After a failure, a retry image is
 * shown and a reload listener on the span reissues load with the same arguments; a later start or
 * success removes that listener. The handler and resources are created in init from
 * PowerTextCore.context when the object is first accessed.
 */
package com.daltezo.text.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.daltezo.text.PowerTextCore
import com.daltezo.text.R
import com.daltezo.text.drawable.AsyncBitmapDrawable
import com.daltezo.text.listener.AsyncImgCallback
import com.daltezo.text.listener.AsyncImgReloadCallback
import com.daltezo.text.span.ImageSpan

/**
 * Glide加载图片
 */
object GlideUtils {
    /**
     * Bound to the main looper, because Glide's into must be called on the main thread.
     */
    private val mMainHandler: Handler
    /**
     * SUCCESS and FAIL are the status values passed to AsyncImgCallback.onLoadFinished.
     */
    const val SUCCESS = 1
    const val FAIL = 2
    const val LOADING = 0
    private const val GLIDE = "Glide"

    internal val mResources: Resources

    init {
        mMainHandler = Handler(Looper.getMainLooper())
        mResources = PowerTextCore.context.resources
    }

    /**
     * 加载网络图片 (异步)
     */
    fun load(src: String,
             imageSpan: ImageSpan,
             asyncBitmapDrawable: AsyncBitmapDrawable,
             srcWidth: Float, srcHeight: Float,
             imgMaxWidthPx: Float, imgMaxHeightPx: Float,
             imgScale: Float,
             density: Float,
             asyncCallback: AsyncImgCallback?) {
        // Posting lets callers on any thread start a load, and the request is made on the main
        // thread.
        mMainHandler.post {
            Glide.with(PowerTextCore.context).load(src)
                .asBitmap()
                .into(getTarget(imageSpan, asyncBitmapDrawable, srcWidth, srcHeight, imgMaxWidthPx, imgMaxHeightPx, imgScale, density, asyncCallback))
        }
    }

    /**
     * 异步加载图片的目标对象
     * AsyncBitmapDrawable 用于填充bitmap的目标drawable (该drawable已被设置进TextView中)
     */
    private fun getTarget(imageSpan: ImageSpan,
                          asyncBitmapDrawable: AsyncBitmapDrawable,
                          srcWidth: Float, srcHeight: Float,
                          imgMaxWidthPx: Float, imgMaxHeightPx: Float,
                          imgScale: Float,
                          density: Float,
                          asyncCallback: AsyncImgCallback?): SimpleTarget<Bitmap> {
        return object : SimpleTarget<Bitmap>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                var bitmap = BitmapFactory.decodeResource(mResources, R.mipmap.qt_ic_img_loading)
                fillAsyncBitmapDrawable(asyncBitmapDrawable, bitmap, srcWidth, srcHeight, imgMaxWidthPx, imgMaxHeightPx, imgScale, density)
                // Drops any reload listener left by an earlier failure, so it cannot start a
                // second request while this one runs.
                imageSpan.removeReloadListener()
            }

            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>) {
                fillAsyncBitmapDrawable(asyncBitmapDrawable, resource, srcWidth, srcHeight, imgMaxWidthPx, imgMaxHeightPx, imgScale, density)
                asyncCallback?.onLoadFinished(asyncBitmapDrawable, SUCCESS)
                imageSpan.removeReloadListener()
            }

            override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                Log.e(GLIDE, "Glide load failed >>> [" + (if (e == null) "null" else e.message) + "]; asyncBitmapDrawable.getSrc() = " + asyncBitmapDrawable.src)
                val bitmap = BitmapFactory.decodeResource(mResources, R.mipmap.qt_ic_img_retry)
                fillAsyncBitmapDrawable(asyncBitmapDrawable, bitmap, srcWidth, srcHeight, imgMaxWidthPx, imgMaxHeightPx, imgScale, density)
                val span = imageSpan
                // The listener captures every sizing argument, so a retry lays the image out
                // exactly as the first attempt did.
                span.addReloadListener(object : AsyncImgReloadCallback {
                    override fun onReload() {
                        // src is read from the drawable when the reload happens, not captured at
                        // the time of failure.
                        val src = asyncBitmapDrawable.src
                        if (src != null) {
                            // The callback hears onLoadStarted before load is reissued; a null src
                            // skips both.
                            asyncCallback?.onLoadStarted(asyncBitmapDrawable)
                            load(src, span, asyncBitmapDrawable, srcWidth, srcHeight, imgMaxWidthPx, imgMaxHeightPx, imgScale, density, asyncCallback)
                        }
                    }
                })
                asyncCallback?.onLoadFinished(asyncBitmapDrawable, FAIL)
            }
        }
    }

    /**
     * 将资源bitmap 设置到用于填充的AsyncBitmapDrawable中去
     */
    private fun fillAsyncBitmapDrawable(asyncBitmapDrawable: AsyncBitmapDrawable,
                                        bitmap: Bitmap?,
                                        srcWidth: Float, srcHeight: Float,
                                        imgMaxWidthPx: Float, imgMaxHeightPx: Float,
                                        imgScale: Float,
                                        density: Float) {
        // A null bitmap, for example a resource that failed to decode, leaves the drawable's
        // current bitmap untouched.
        if (bitmap == null) {
            return
        }
        var _srcWidth = srcWidth
        var _srcHeight = srcHeight
        // The negated comparisons also treat NaN as missing. If srcWidth is 0 and srcHeight is
        // 200, both are replaced by the bitmap's own size, e.g. 640x480.
        if (!(srcWidth > 0) || !(srcHeight > 0)) {
            _srcWidth = bitmap.width.toFloat()
            _srcHeight = bitmap.height.toFloat()
        }
        // The scale passed in is density times imgScale, e.g. 3 * 1.5 = 4.5. Entries 0 and 1 of
        // the result are used as the target width and height.
        val dimens = SizeUtils.adaptationDimens(_srcWidth, _srcHeight, density * imgScale, imgMaxWidthPx, imgMaxHeightPx)
        asyncBitmapDrawable.bitmap = ImgUtils.validate(bitmap, dimens[0], dimens[1])
    }
}
