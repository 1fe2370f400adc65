/*
 * Serves one page per image URL for a pager: each page is inflated with a PhotoView and a progress
 * bar, the two tap listeners given to the constructor are attached, and Glide loads the URL as a
 * bitmap. The progress bar shows while loading and is hidden when the request succeeds or fails.
 * On success, suitableScale picks a zoom level from the bitmap size and the screen size.
 * isHttpImgUrl is a separate helper that checks the URL scheme and is not called by the paging
 * code.
 */
package com.xh.module.doquestion.modules.image

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R
import com.xh.module.doquestion.base.BasePagerAdapter
import com.xh.module.doquestion.modules.image.photoview.OnOutsidePhotoTapListener
import com.xh.module.doquestion.modules.image.photoview.OnPhotoTapListener
import com.xh.module.doquestion.modules.image.photoview.PhotoView
import com.xh.xhcore.common.base.XhBaseApplication
import com.xh.xhcore.common.util.XHScreenUtil

/**
 * Each page's PhotoView gets the same two listener instances, so a handler sees taps from every
 * page.
 */
class ReviewImageAdapter(context: Context, onPhotoTapListener: OnPhotoTapListener, onOutsidePhotoTapListener: OnOutsidePhotoTapListener)
    : BasePagerAdapter<String>(context) {
    private val onPhotoTapListener: OnPhotoTapListener
    private val onOutsidePhotoTapListener: OnOutsidePhotoTapListener
    init {
        AppMethodBeat.i(103409)
        this.onPhotoTapListener = onPhotoTapListener
        this.onOutsidePhotoTapListener = onOutsidePhotoTapListener
        AppMethodBeat.o(103409)
    }

    override fun bindView(container: ViewGroup?, position: Int): Any {
        AppMethodBeat.i(103418)
        val inflater = mInflater
        // The page is inflated with attachToRoot false and added to the container by hand further
        // down, so it is added exactly once.
        val pagerView = inflater.inflate(R.layout.dqt_item_review_image, container, false)

        val photoView = pagerView.findViewById(R.id.pvImage) as PhotoView
        val pbDowningProgress = pagerView.findViewById<ProgressBar>(R.id.pbDownProgress)

        // 点击事件
        photoView.setOnPhotoTapListener(onPhotoTapListener) //图片点击事件
        photoView.setOnOutsidePhotoTapListener(onOutsidePhotoTapListener) //图片外部点击事件

        // 展示图片
        val url = getItem(position)
        // The bar is shown before each load, and both listener callbacks hide it, so it disappears
        // whether or not the image arrives.
        pbDowningProgress.visibility = View.VISIBLE
        // Uses the application context rather than the page's context, so the request is not bound
        // to an activity's lifecycle.
        Glide.with(XhBaseApplication.mContext).load(url)
                .asBitmap().fitCenter().listener(object : RequestListener<String, Bitmap> {
                    override fun onException(e: Exception?, model: String?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        AppMethodBeat.i(103383)
                        pbDowningProgress.visibility = View.GONE
                        AppMethodBeat.o(103383)
                        // Returning false lets Glide carry on with its default failure handling
                        // for the target.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: String, target: Target<Bitmap>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                        AppMethodBeat.i(103388)

                        // Scaling needs the bitmap size, so a null resource leaves the view at its
                        // default scale.
                        if (resource != null) {
                            suitableScale(photoView, resource.width, resource.height)
                        }
                        pbDowningProgress.visibility = View.GONE
                        AppMethodBeat.o(103388)
                        // Returning false lets Glide put the bitmap into photoView itself.
                        return false
                    }
                }).into(photoView)

        // 添加数据到父view
        container?.addView(pagerView, 0)
        AppMethodBeat.o(103418)
        return pagerView;
    }

    /**
     * Small bitmaps zoom to 1.5x if they still fit the screen, otherwise they fit the screen. For
     * example, on a 1080x1920 screen a 400x600 bitmap gives 600<=1080 and 900<=1920, so the scale
     * is 1.5. A 1000x800 bitmap gives 1500>1080, so the scale is min(1.08, 2.4)=1.08.
     */
    private fun suitableScale(photoView: PhotoView?, bitmapWidth: Int, bitmapHeight: Int) {
        AppMethodBeat.i(103428)
        // 屏幕宽高
        val screenWidth = XHScreenUtil.getScreenWidth();
        val screenHeight = XHScreenUtil.getScreenHeight();

        // 计算适应屏幕的缩放比例
        val widthScale: Float = screenWidth * 1.0f / bitmapWidth.toFloat()
        val heightScale: Float = screenHeight * 1.0f / bitmapHeight.toFloat()

        // 最大缩放 imageWidth(px)*1.5f
        val maxScaleRate = 1.5f
        val bigBitmapScale = (bitmapWidth.toFloat() * maxScaleRate).toDouble() <= screenWidth &&
                (bitmapHeight.toFloat() * maxScaleRate).toDouble() <= screenHeight
        val finalScale = if (bigBitmapScale) maxScaleRate else Math.min(widthScale, heightScale)

        if (photoView != null) {
            // The call is posted to the view's queue so it runs after the current Glide callback
            // has returned and the bitmap has been set into the view.
            photoView.post(Runnable {
                AppMethodBeat.i(103435)
                photoView.setScale(finalScale)
                AppMethodBeat.o(103435)
            })
        }
        AppMethodBeat.o(103428)
    }

    fun isHttpImgUrl(url: String?): Boolean {
        AppMethodBeat.i(103434)
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(103434)
            return false
        }

        val endIndex = url!!.indexOf(':')
        if (endIndex != -1) {
            val pro = url.substring(0, endIndex).uppercase()
            if ("HTTP" == pro) {
                AppMethodBeat.o(103434)
                return true;
            } else if ("HTTPS" == pro) {
                AppMethodBeat.o(103434)
                return true;
            }
        }
        AppMethodBeat.o(103434)
        return false;
    }
}
