/*
 * Turns an img element into an ImageSpan in the text. start reads the element's width and height
 * into mDimens, then processSrc takes one of two paths. A data URI is decoded at once into a
 * drawable. Any other source gets a sized AsyncBitmapDrawable placeholder that GlideUtils.load
 * fills in later. Both paths insert the span through handleAlignCenterImageSpan. processSrc reads
 * mDimens, so it depends on start having filled it for the same node.
 */
package com.daltezo.text.tag

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import com.daltezo.text.drawable.AsyncBitmapDrawable
import com.daltezo.text.listener.ITagHandlerConfig
import com.daltezo.text.span.ImageSpan
import com.daltezo.text.utils.AttributesUtils
import com.daltezo.text.utils.GlideUtils
import com.daltezo.text.utils.ImgUtils
import org.jsoup.nodes.Node

/**
 * 图片加载
 *
 */
open class TagImg<Config : ITagHandlerConfig> : TagHandler<Config>("img") {

    /**
     * Width at index 0 and height at index 1 of the element being handled, overwritten by every
     * start.
     */
    protected val mDimens: FloatArray = FloatArray(2)
    private var mImgCounter = 0


    override fun start(text: SpannableStringBuilder, node: Node) {
        AttributesUtils.analysisWidthHeight(node.attributes(), mDimens)
        processSrc(text, node)
    }

    protected fun processSrc(text: SpannableStringBuilder, node: Node) {

        val rawWidth = mDimens[0]
        val rawHeight = mDimens[1]
        val source = node.attributes().get("src")
        val imgAlpha = getImgAlpha()
        if (source.startsWith("data:img/") || source.startsWith("data:image/")) {
            var drawable = getBase64Drawable(source, rawWidth, rawHeight)
            if (drawable == null) {
                // When there is no base64 marker or decoding yields nothing, a platform drawable
                // looked up by name is used instead. Its bounds are set to its intrinsic size so
                // it takes up space in the line.
                val identifier = Resources.getSystem().getIdentifier("unknown_image", "drawable", "android")
                drawable = Resources.getSystem().getDrawable(identifier)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            }

            drawable?.alpha = imgAlpha
            val imageSpan = ImageSpan(drawable, source, mConfig.spanClickListener)
            handleAlignCenterImageSpan(text, imageSpan)
            return
        }

        val dimens = adaptationImgDimens(rawWidth, rawHeight)

        val placeholder = AsyncBitmapDrawable(source, dimens[0], dimens[1])
        placeholder.alpha = imgAlpha
        // Setting the host view as the Drawable.Callback lets the placeholder ask that view for a
        // redraw once its image arrives.
        placeholder.callback = targetView
        val imageSpan = ImageSpan(placeholder, source, mConfig.spanClickListener)


        val asyncImgCallback = mConfig.asyncImgCallback
        // The async callback is told before the load begins, so it sees the placeholder before any
        // result.
        asyncImgCallback?.onLoadStarted(placeholder)

        GlideUtils.load(
            source, imageSpan, placeholder,
            rawWidth, rawHeight, maxShownWidth, maxShownHeight,
            imgScale, density, asyncImgCallback
        )
        handleAlignCenterImageSpan(text, imageSpan)

    }

    override fun end(text: SpannableStringBuilder, node: Node) {
        mImgCounter++
    }

    private fun getBase64Drawable(source: String, rawWidth: Float, rawHeight: Float): Drawable? {
        val base64Index = source.indexOf("base64,", 0)
        if (base64Index == -1) {
            return null
        }
        // Adding 7 skips the characters of "base64," and leaves only the payload.
        val base64Data = source.substring(base64Index + 7)
        val imgScale = imgScale
        // When both sizes are known, the payload is decoded straight to the adapted size.
        // Otherwise the bitmap is decoded first so that its own width and height are the ones
        // adapted.
        if (rawWidth > 0 && rawHeight > 0) {
            val dimens = adaptationImgDimens(rawWidth, rawHeight)
            return ImgUtils.convertBase64ToDrawable(base64Data, dimens[0], dimens[1], imgScale, imgScale)
        }
        val bitmap = ImgUtils.convertBase64ToBitmap(base64Data) ?: return null
        val dimens = adaptationImgDimens(bitmap.width, bitmap.height)
        return ImgUtils.convertBitmapToDrawable(bitmap, dimens[0], dimens[1], imgScale, imgScale)
    }


}
