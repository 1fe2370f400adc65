/*
 * A clickable image span: it always passes isCanClick true and the given listener to
 * AlignCenterImageSpan. On a click it first notifies the optional reload callback, then passes
 * itself to the click listener.
 */
package com.daltezo.text.span

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.daltezo.text.listener.AsyncImgReloadCallback
import com.daltezo.text.listener.ISpanClickListener
import com.tencent.matrix.trace.core.AppMethodBeat

class ImageSpan(drawable: Drawable?, src: String, clickListener: ISpanClickListener?) : AlignCenterImageSpan(drawable, src, true, clickListener) {

    /**
     * Holds at most one callback; adding a new one replaces the previous one.
     */
    private var mAsyncImgReloadCallback: AsyncImgReloadCallback? = null

    fun addReloadListener(asyncImgReloadCallback: AsyncImgReloadCallback?) {
        mAsyncImgReloadCallback = asyncImgReloadCallback
    }

    fun removeReloadListener() {
        mAsyncImgReloadCallback = null
    }

    override fun onClick(widget: TextView, x: Float, y: Float) {
        AppMethodBeat.i(80952)
        super.onClick(widget, x, y)
        // The reload callback runs before the click listener, and either call is skipped when its
        // target is null.
        mAsyncImgReloadCallback?.onReload()
        mClickListener?.onImageSpanClick(this)
        AppMethodBeat.o(80952)
    }
}
