/*
 * Turns taps on an image into a double-tap gate. The first tap on a URL starts a one-second timer
 * and may show a hint toast. A second tap on the same URL before the timer fires calls the
 * callback and resets the state. When the timer fires, run clears the count so the next tap counts
 * as a first tap again. Handler() binds to the creating thread's Looper, so the object must be
 * built on a thread that has one.
 */
package com.xh.module.doquestion.modules.image

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.view.ToastUtil

class ReviewImageClickHandler : Runnable {
    private var clickCount: Int = 0
    private var lastImgUrl: String? = null
    private val handler: Handler

    init {
        AppMethodBeat.i(103637)
        handler = Handler()
        AppMethodBeat.o(103637)
    }

    fun onClickImage(context: Context?, imageUrl: String?, browseImgToast: Boolean, callback: IClickImageCallback) {
        AppMethodBeat.i(103641)
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            AppMethodBeat.o(103641)
            return
        }

        // A tap on a different URL drops the earlier count, so two taps must land on the same
        // image.
        if (!imageUrl.equals(lastImgUrl)) {
            clickCount = 0
        }

        clickCount++
        lastImgUrl = imageUrl

        // Odd counts are first taps: count 1 arms the reset timer and returns without opening
        // anything.
        if (clickCount % 2 == 1) {
            startTask()
            if (!browseImgToast) {
                ToastUtil.showShort(context, "再次点击查看大图")
            }
            AppMethodBeat.o(103641)
            return
        }

        // Cancels the pending reset so run cannot clear state after the callback has fired.
        handler.removeCallbacks(this)
        if (imageUrl != null)
            callback.onClickImage(context, imageUrl)
        clickCount = 0
        lastImgUrl = null
        AppMethodBeat.o(103641)
        return
    }

    private fun startTask() {
        AppMethodBeat.i(103642)
        handler.removeCallbacks(this)
        handler.postDelayed(this, 1000)
        AppMethodBeat.o(103642)
    }

    /**
     * Runs one second after a first tap with no second tap and returns the handler to its idle
     * state.
     */
    override fun run() {
        AppMethodBeat.i(103644)
        clickCount = 0
        lastImgUrl = null
        handler.removeCallbacks(this)
        AppMethodBeat.o(103644)
    }

    interface IClickImageCallback {
        fun onClickImage(context: Context, imageUrl: String)
    }
}
