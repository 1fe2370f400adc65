/*
 * Restores saved handwriting into a reused HandWritingView off the main thread, optionally showing
 * a cached bitmap of the student reply first. Every entry point calls markAsyncLoadHwStart first,
 * which cancels earlier work and stamps the view with a unique key. It then sizes the view, clears
 * old strokes, and either starts a coroutine that generates stroke info or starts a Glide bitmap
 * load. All per-view state lives in View tags: the key, coroutine Job, pending Glide target, saved
 * canDraw flag, loading text and bitmap background. Late results are applied only if the view
 * still carries the same key, so work for an earlier binding of a reused view is dropped.
 */
package com.xh.questiontype.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.coroutine.ThreadPlugins
import com.xh.questiontype.ext.check
import com.xh.questiontype.factor.QTHandWriteViewFactor
import com.xh.xhcore.common.util.DensityUtil
import com.pelnotor.xh_handwriting.HWGenerator
import com.pelnotor.xh_handwriting.HWInfo
import com.pelnotor.xh_handwriting.HandWritingView
import com.pelnotor.xh_handwriting.HandWritingViewHelper
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds no per-view fields; the only shared state is IS_LOG and the detach listener below.
 */
object AsyncStrokeTools {

    /**
     * When true, extra info logs are written with sizes, timings and generated data; warnings and
     * errors are logged either way.
     */
    @JvmField
    var IS_LOG = false

    private const val TAG_STROKE_BG = "StrokeBg"

    //HandWritingView被复用时需要回收各种资源
    private val hwBgOnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {

        }

        // On detach, cancels the coroutine and clears the key, so pending bitmap callbacks are
        // ignored. It also removes the loading text and puts back canDraw, then unregisters itself
        // so the next restore has to add it again.
        override fun onViewDetachedFromWindow(v: View?) {
            if (v is HandWritingView) {
                cancel(v)
                removeLoadingView(v)
                restoreCanDraw(v)
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }

    /**
     * Position overload: the position becomes the key as a decimal string, so 3 becomes "3".
     */
    fun asyncRestoreStuStrokeBgAndOtherStrokes(hwBg: HandWritingView,
                                               resultEntity: QTResultEntity,
                                               position: Int,
                                               minHeight: Int,
                                               vararg strokes: String?): Int {
        return asyncRestoreStuStrokeBgAndOtherStrokesInner(
            hwBg,
            resultEntity,
            "$position",
            minHeight,
            strokes
        )
    }

    fun asyncRestoreStuStrokeBgAndOtherStrokes(hwBg: HandWritingView,
                                               resultEntity: QTResultEntity,
                                               uniqueKey: String,
                                               minHeight: Int,
                                               vararg strokes: String?): Int {
        return asyncRestoreStuStrokeBgAndOtherStrokesInner(
            hwBg,
            resultEntity,
            uniqueKey,
            minHeight,
            strokes
        )
    }

    /**
     * Returns the height the caller should lay out with: minHeight when there is nothing to show,
     * otherwise the larger of minHeight and the stroke height. Example: minHeight 200,
     * hwReplyHeight 350 and strokeMaxHeights[1] 300 give strokeMaxHeight 350, and 350 is returned.
     */
    fun asyncRestoreStuStrokeBgAndOtherStrokesInner(
        hwBg: HandWritingView,
        resultEntity: QTResultEntity,
        uniqueKey: String,
        minHeight: Int,
        strokes: Array<out String?>
    ): Int {
        markAsyncLoadHwStart(hwBg, uniqueKey)

        var resultMinHeight = minHeight
        val strokeBgPath = resultEntity.stuReplyCachedBitmapPath
        // With no extra strokes, no reply and no cached bitmap, the view is hidden but still
        // handed an empty stroke at minHeight.
        if (strokes.isEmpty() && resultEntity.stuReply.isNullOrEmpty() && strokeBgPath.isNullOrEmpty()) {
            hwBg.visibility = View.GONE
            HandWritingViewHelper.getHandWriteViewByStroke(hwBg, "", minHeight, true)
        } else {
            hwBg.visibility = View.VISIBLE
            // Puts the extra strokes first and stuReply last; two extra strokes give a size-3
            // array with stuReply at index 2.
            val finalStrokes = arrayOfNulls<String>(strokes.size + 1)
            strokes.forEachIndexed { index, stroke ->
                finalStrokes[index] = stroke
            }
            finalStrokes[strokes.size] = resultEntity.stuReply

            // Only the extra strokes are measured here, using index 1; the reply's height comes
            // from hwReplyHeight instead.
            val strokeMaxHeights = HandWritingViewHelper.getStrokesMaxHeights(*strokes)
            val strokeMaxHeight = max(resultEntity.hwReplyHeight, strokeMaxHeights[1])
            resultMinHeight = max(minHeight, strokeMaxHeight)
            // A zero or negative height leaves the view height unchanged and logs an error, but
            // the restore still goes ahead.
            if (strokeMaxHeight > 0) {
                if (IS_LOG) QTLogUtils.i(TAG_STROKE_BG, "$uniqueKey >>> resultMinHeight=$resultMinHeight,strokeMaxHeight=$strokeMaxHeight")
                QTHandWriteViewFactor.resetHandWritingHeight(hwBg, strokeMaxHeight)
            } else {
                QTLogUtils.e(TAG_STROKE_BG, "笔迹字符串格式错误！")
            }

            hwBg.clear() //先清除上一次的笔迹
            // Without a cached bitmap, the reply and the extra strokes are generated together in
            // one coroutine.
            if (strokeBgPath.isNullOrEmpty()) {
                asyncRestoreStroke(
                    hwBg,
                    strokeMaxHeight,
                    uniqueKey,
                    finalStrokes
                )
            } else {
                // With a cached bitmap, the reply is shown as an image. The target falls back to
                // generating all of finalStrokes if the load fails or yields null.
                Glide
                    .with(hwBg.context)
                    .load(strokeBgPath)
                    .asBitmap()
                    .check(strokeBgPath)
                    .into(StrokesSimpleTarget(hwBg, resultEntity, uniqueKey, finalStrokes, strokeMaxHeight)) //存在笔迹背景图先加载笔迹背景图
                // Only the extra strokes go to the coroutine here; it runs alongside the bitmap
                // load.
                asyncRestoreStroke(hwBg, strokeMaxHeight, uniqueKey, strokes) //异步还原其他笔迹
            }
        }
        return resultMinHeight
    }

    fun asyncRestoreStuStrokeBg(
        stuReplyHwBg: HandWritingView,
        resultEntity: QTResultEntity,
        position: Int
    ): Int {
        return asyncRestoreStuStrokeBg(stuReplyHwBg, resultEntity, position, -1)
    }

    fun asyncRestoreStuStrokeBg(
        stuReplyHwBg: HandWritingView,
        resultEntity: QTResultEntity,
        position: Int,
        minHeight: Int
    ): Int {
        return asyncRestoreStuStrokeBgInner(stuReplyHwBg, resultEntity, "$position", minHeight)
    }

    fun asyncRestoreStuStrokeBg(
        stuReplyHwBg: HandWritingView,
        resultEntity: QTResultEntity,
        uniqueKey: String,
        minHeight: Int
    ): Int {
        return asyncRestoreStuStrokeBgInner(stuReplyHwBg, resultEntity, uniqueKey, minHeight)
    }

    /**
     * Reply-only version of the method above: visibility is left unchanged, and the height comes
     * from hwReplyHeight alone.
     */
    fun asyncRestoreStuStrokeBgInner(stuReplyHwBg: HandWritingView,
                                     resultEntity: QTResultEntity,
                                     uniqueKey: String,
                                     minHeight: Int): Int {

        markAsyncLoadHwStart(stuReplyHwBg, uniqueKey)
        var resultMinHeight = minHeight

        val strokes: String = resultEntity.stuReply
        val strokeBgPath = resultEntity.stuReplyCachedBitmapPath
        if (strokes.isEmpty() && strokeBgPath.isNullOrEmpty()) {
            HandWritingViewHelper.getHandWriteViewByStroke(stuReplyHwBg, "", minHeight, true)
        } else {
            val strokeHeight = resultEntity.hwReplyHeight
            resultMinHeight = max(minHeight, strokeHeight)
            if (strokeHeight > 0) {
                if (IS_LOG) QTLogUtils.i(TAG_STROKE_BG, "$uniqueKey >>> resultMinHeight=$resultMinHeight,strokeHeight=$strokeHeight")
                QTHandWriteViewFactor.resetHandWritingHeight(stuReplyHwBg, strokeHeight)
            } else {
                QTLogUtils.e("笔迹字符串格式错误！")
            }

            stuReplyHwBg.clear() //先清除上一次的笔迹
            if (strokeBgPath.isNullOrEmpty()) {
                asyncRestoreStroke(
                    stuReplyHwBg,
                    strokeHeight,
                    uniqueKey,
                    arrayOf(strokes)
                )
            } else {
                // No coroutine or loading text is started in this branch unless the bitmap load
                // fails and the target falls back.
                Glide
                    .with(stuReplyHwBg.context)
                    .load(strokeBgPath)
                    .asBitmap()
                    .check(strokeBgPath)
                    .into(StrokesSimpleTarget(stuReplyHwBg, resultEntity, uniqueKey, arrayOf(strokes), strokeHeight))
            }
        }
        return resultMinHeight
    }

    /**
     * Must run before each new restore on a view. An earlier Glide load is not cancelled; its
     * callback is skipped because the key no longer matches.
     */
    fun markAsyncLoadHwStart(hwBg: HandWritingView, uniqueKey: String) {
        (hwBg.getTag(R.id.qt_tag_async_stroke_coroutine_job) as? Job)?.let {
            it.cancel(CancellationException("HandWritingView被复用，取消异步还原笔迹任务！"))
            QTLogUtils.w(
                TAG_STROKE_BG,
                "$uniqueKey >>> HandWritingView被复用，取消异步还原笔迹任务！"
            )
        }
        hwBg.setTag(R.id.qt_tag_async_stroke_coroutine_job, null)
        removeLoadingView(hwBg)
        restoreCanDraw(hwBg)
        // A target still set here means an earlier bitmap load never reported back; this is only
        // logged.
        if (hwBg.getTag(R.id.qt_tag_async_stroke_bitmap_job) is StrokesSimpleTarget) {
            QTLogUtils.w("$uniqueKey >>> asyncStrokeBitmapJob != null")
        }
        hwBg.setTag(R.id.qt_tag_async_stroke_bitmap_job, null)
        hwBg.setTag(R.id.qt_tag_async_unique_key, uniqueKey)
        hwBg.addOnAttachStateChangeListener(hwBgOnAttachStateChangeListener)
        removeStuReplyStrokeBg(hwBg)
    }

    fun asyncRestoreStroke(
        hw: HandWritingView,
        position: Int,
        minHeight: Int,
        isCutStrokeHeight: Boolean,
        vararg strokes: String?
    ): Int {
        return asyncRestoreStrokeInner(
            hw,
            "$position",
            minHeight,
            isCutStrokeHeight,
            strokes
        )
    }

    fun asyncRestoreStroke(
        hw: HandWritingView,
        uniqueKey: String,
        minHeight: Int,
        isCutStrokeHeight: Boolean,
        vararg strokes: String?
    ): Int {
        return asyncRestoreStrokeInner(hw, uniqueKey, minHeight, isCutStrokeHeight, strokes)
    }

    /**
     * Picks index 1 of the measured heights when isCutStrokeHeight is true, else index 0, and then
     * raises it to at least minHeight. Example: heights [500, 320] with minHeight 400 give 400
     * when cutting and 500 when not; that value is returned.
     */
    fun asyncRestoreStrokeInner(
        hw: HandWritingView,
        uniqueKey: String,
        minHeight: Int,
        isCutStrokeHeight: Boolean,
        strokes: Array<out String?>
    ): Int {

        markAsyncLoadHwStart(hw, uniqueKey)
        hw.clear() //先清除上一次的笔迹

        val strokesMaxHeight = HandWritingViewHelper.getStrokesMaxHeights(*strokes)
        val targetHeight = (if (isCutStrokeHeight) strokesMaxHeight[1] else strokesMaxHeight[0]).run {
            max(minHeight, this)
        }
        // A non-positive target leaves the view height as it is, but generation still runs with
        // that value.
        if (targetHeight > 0) {
            QTHandWriteViewFactor.resetHandWritingHeight(hw, targetHeight)
        }

        asyncRestoreStroke(
            hw,
            targetHeight,
            uniqueKey,
            strokes
        )
        return targetHeight
    }

    fun asyncRestoreStroke(
        hw: HandWritingView,
        targetHeight: Int,
        uniqueKey: String,
        strokes: Array<out String?>
    ) {
        // The loading text is removed when a restore with the same key completes, on cancel or
        // rollback, or at the next start.
        addLoadingTextView(hw)
        // canDraw is saved before writing is closed and put back when the restore completes
        // for the same key or is cancelled.
        hw.setTag(R.id.qt_tag_async_stroke_can_draw, hw.canDraw)
        hw.closeHandWrite() //还原完成前关闭书写
        val asyncStrokeJob = asyncRestoreStuStrokeInner(hw, targetHeight, uniqueKey, strokes)
        // Stored so that markAsyncLoadHwStart, cancel or a bitmap rollback can find and cancel
        // this job.
        hw.setTag(R.id.qt_tag_async_stroke_coroutine_job, asyncStrokeJob)
    }

    /**
     * Centred horizontally, 12dp below the top. The reference is kept in a tag so
     * removeLoadingView can find it.
     */
    fun addLoadingTextView(hw: HandWritingView) {
        val context = hw.context
        val loadingView = LoadingView(context)
        loadingView.textSize = 14f
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, DensityUtil.dp2px(12f), 0, 0)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        hw.addView(loadingView, layoutParams)
        hw.setTag(R.id.qt_tag_async_loading_tv, loadingView)
    }

    /**
     * Acts only when a Boolean was saved, and clearing the tag makes repeat calls do nothing, so
     * several cleanup paths can call it.
     */
    private fun restoreCanDraw(hw: HandWritingView) {
        (hw.getTag(R.id.qt_tag_async_stroke_can_draw) as? Boolean)?.let {
            hw.setCanDraw(it)
            hw.setTag(R.id.qt_tag_async_stroke_can_draw, null)
        }
    }

    /**
     * Removes the view only when the tag holds a LoadingView.
     */
    fun removeLoadingView(hw: HandWritingView) {
        hw.getTag(R.id.qt_tag_async_loading_tv)?.let {
            if (it is LoadingView) {
                hw.setTag(R.id.qt_tag_async_loading_tv, null)
                hw.removeView(it)
            }
        }
    }

    /**
     * Size comes from the reply config when one exists, otherwise from the reply strokes. If no
     * width can be read, nothing is added.
     */
    fun addStuReplyStrokeBg(hw: HandWritingView, resource: Bitmap, qtResultEntity: QTResultEntity, uniqueKey: String) {
        removeStuReplyStrokeBg(hw) //先移除上一次的图片

        val width: Int
        val height: Int
        val replyConfig = qtResultEntity.getReplyConfig()
        if (replyConfig != null) {
            width = replyConfig.replyWidth()
            height = replyConfig.replyHeight()
        } else {
            val strokes = qtResultEntity.stuReply
            //笔迹背景图是裁切笔迹才生成的 取裁切笔迹的高
            width = HandWritingViewHelper.getWidthAndHeight(strokes)?.get("width") ?: return
            height = HandWritingViewHelper.getHeights(strokes)[1]
        }
        if (IS_LOG) QTLogUtils.i(TAG_STROKE_BG, "$uniqueKey >>> width=$width,height=$height;bitmap.width=${resource.width},bitmap.height={${resource.height}}")
        val lp = FrameLayout.LayoutParams(width, height)
        lp.gravity = Gravity.START or Gravity.TOP //左上角对齐
        val strokeImgBg = View(hw.context).apply {
            background = BitmapDrawable(null, resource)
        }
        // Index 0 puts the image beneath the other children, at the top-left and at the exact
        // computed size; a background drawable stretches to the view bounds.
        hw.addView(strokeImgBg, 0, lp)
        hw.setTag(R.id.qt_tag_async_stu_reply_img_bg, strokeImgBg)
    }

    fun removeStuReplyStrokeBg(hw: HandWritingView) {
        (hw.getTag(R.id.qt_tag_async_stu_reply_img_bg) as? View)?.let {
            hw.setTag(R.id.qt_tag_async_stu_reply_img_bg, null)
            hw.removeView(it)
        }
    }

    /**
     * 异步还原笔迹协程
     */
    fun asyncRestoreStuStrokeInner(
        hw: HandWritingView,
        targetHeight: Int,
        uniqueKey: String,
        strokes: Array<out String?>
    ): Job {
        // After generation finishes off the main thread, the result is applied only if the view's
        // key still equals uniqueKey. It then clears the job tag, reopens writing and removes the
        // loading text. If the key changed or was cleared, nothing is applied here.
        return ThreadPlugins.qtScope.launch {

            val hwInfo: HWInfo = asyncGenerateHwInfo(strokes, targetHeight)

            // 最后检查还原笔迹任务的有效性
            (hw.getTag(R.id.qt_tag_async_unique_key) as? String)?.let {
                if (it == uniqueKey) { //还有效的任务
                    if (IS_LOG) QTLogUtils.i(TAG_STROKE_BG, "$uniqueKey >>> 异步还原笔迹！hwInfo = $hwInfo")
                    hw.restoreToImage(hwInfo)

                    hw.setTag(R.id.qt_tag_async_stroke_coroutine_job, null)
                    restoreCanDraw(hw)
                    removeLoadingView(hw)
                }
            }
        }
    }

    /**
     * Merges all strokes into one input, generates at targetHeight on multiDispatcher, and logs
     * the elapsed milliseconds when IS_LOG is on.
     */
    suspend fun asyncGenerateHwInfo(strokes: Array<out String?>, targetHeight: Int): HWInfo =
        withContext(ThreadPlugins.multiDispatcher) {
            val st = SystemClock.uptimeMillis()
            val hwInfo = HWGenerator.generateHWInfo(
                HandWritingViewHelper.mergeStrokes(strokes),
                targetHeight,
                true
            )
            if (IS_LOG) QTLogUtils.i("耗时：" + (SystemClock.uptimeMillis() - st) + "毫秒")

            hwInfo
        }

    /**
     * 主动取消协程
     */
    fun cancel(hw: HandWritingView) {
        // Acts only when a job is stored. It clears both the job and the key, so a bitmap target
        // for this view then ignores its result.
        val job = hw.getTag(R.id.qt_tag_async_stroke_coroutine_job) as? Job
        val uniqueKey = hw.getTag(R.id.qt_tag_async_unique_key) as? String
        job?.let {
            QTLogUtils.w(TAG_STROKE_BG, "$uniqueKey >>> 取消异步还原笔迹任务！")
            it.cancel(CancellationException("条目移出屏幕，取消异步还原笔迹任务！"))
            hw.setTag(R.id.qt_tag_async_stroke_coroutine_job, null)
            hw.setTag(R.id.qt_tag_async_unique_key, null)
        }
    }

    /**
     * Glide target for a single restore. It records itself in a tag when constructed, and its
     * callbacks act only while the view's key still matches.
     */
    class StrokesSimpleTarget(
        private val hwBg: HandWritingView,
        private val qtResultEntity: QTResultEntity,
        private val uniqueKey: String,
        private val strokes: Array<out String?>,
        private val targetHeight: Int
    ) : SimpleTarget<Bitmap>() {

        init {
            //记录当前加载笔迹背景图的任务
            hwBg.setTag(R.id.qt_tag_async_stroke_bitmap_job, this)
        }

        private fun needRestore(): Boolean {
            return (hwBg.getTag(R.id.qt_tag_async_unique_key) as? String)?.equals(uniqueKey) == true
        }

        override fun onResourceReady(
            resource: Bitmap?,
            glideAnimation: GlideAnimation<in Bitmap>?
        ) {
            if (needRestore()) {
                hwBg.setTag(R.id.qt_tag_async_stroke_bitmap_job, null)
                // A null bitmap is handled the same way as a failed load.
                if (resource != null) {
                    addStuReplyStrokeBg(hwBg, resource, qtResultEntity, uniqueKey)
                } else {
                    QTLogUtils.w(TAG_STROKE_BG,"$uniqueKey >>> resource == NULL!")
                    rollBackAsyncLoadStrokes(hwBg)
                }
            }
        }

        override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
            if (needRestore()) {
                hwBg.setTag(R.id.qt_tag_async_stroke_bitmap_job, null)
                rollBackAsyncLoadStrokes(hwBg)
            }
        }

        /**
         * Removes any partial image, cancels the running coroutine (in the combined path, the one
         * for the extra strokes) and cleans up. It then regenerates every stroke it was given
         * under the same key. asyncRestoreStroke does not reset the key, so the new job's result
         * is still accepted.
         */
        private fun rollBackAsyncLoadStrokes(hwBg: HandWritingView) {
            removeStuReplyStrokeBg(hwBg)
            (hwBg.getTag(R.id.qt_tag_async_stroke_coroutine_job) as? Job)?.cancel()
            removeLoadingView(hwBg)
            restoreCanDraw(hwBg)
            asyncRestoreStroke(
                hwBg,
                targetHeight,
                uniqueKey,
                strokes
            )
        }
    }

    /**
     * 加载中文案循环
     */
    @SuppressLint("ViewConstructor")
    class LoadingView(context: Context) : AppCompatTextView(context) {

        /**
         * Index of the next text to show, from 0 to 3 while in use.
         */
        private var mCurIndex = 0

        private val loadingTextList = listOf(
                "加载中   ",
                "加载中.  ",
                "加载中.. ",
                "加载中..."
        )

        /**
         * Wraps back to 0 after the last entry: after index 3 is shown, the next call starts again
         * at 0.
         */
        private fun loopLoadingText() {
            if (mCurIndex >= loadingTextList.size)
                mCurIndex = 0

            val text = loadingTextList[mCurIndex]
            setText(text)
            mCurIndex++
        }

        /**
         * Each draw schedules the next text 400 ms later. Because setText redraws the view, the
         * cycle keeps going while the view is being drawn.
         */
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            postDelayed({
                loopLoadingText()
            }, 400)
        }
    }
}
