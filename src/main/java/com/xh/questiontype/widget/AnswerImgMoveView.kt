/*
 * Provides an edit overlay that sits on top of an answer image inside a root FrameLayout, letting
 * the user drag the image, resize it with a bottom-corner handle, and confirm with a top-corner
 * button. Each drag updates this overlay's layout params and the image's params together, so both
 * stay aligned. The live scale and an isChanged flag are held in this view until saveEdit or
 * resetAnswerImg writes margins and scale into the QTResultEntity. The change listener found
 * through QTHelper is notified only when a stored value actually differs. initEdit shows the
 * overlay, and saveEdit or resetAnswerImg hides it again.
 */
package com.xh.questiontype.widget

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.xh.questiontype.QTAnswerImgHelper
import com.xh.questiontype.QTHelper
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.factor.QTDoingFactor
import com.xh.questiontype.utils.QTLogUtils
import com.xh.questiontype.utils.QTUtils
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import com.xh.xhcore.common.util.DensityUtil
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class AnswerImgMoveView(
    private val mQTResultEntity: QTResultEntity,
    private val mRootFl: FrameLayout,
    private val mAnswerImg: ImageView,
    private val mAnswerImgMoveTv: TextView,
    private val mFlags: Int
) : FrameLayout(mRootFl.context) {

    companion object {
        private val TAG: String = AnswerImgMoveView::class.java.simpleName
        /**
         * One paint shared by every instance: a dashed 2dp stroke used by onDraw for the border
         * around the image.
         */
        private val sEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        private val sAreaPathEffect: DashPathEffect = DashPathEffect(floatArrayOf(4f, 8f, 4f, 8f), 1f)

        init {
            sEdgePaint.strokeWidth = DensityUtil.dp2px(2f).toFloat()
            sEdgePaint.style = Paint.Style.STROKE
            sEdgePaint.pathEffect = sAreaPathEffect
            sEdgePaint.color = Color.parseColor("#3F80EA")
        }
    }

    /**
     * Image size at construction; every scale factor is applied to these values, so scale 1 means
     * this size.
     */
    private val srcWidth: Int = QTAnswerImgHelper.getAnswerImgSrcWidth(mAnswerImg)

    private val srcHeight: Int = QTAnswerImgHelper.getAnswerImgSrcHeight(mAnswerImg)

    /**
     * Diagonal of the source size, used to turn a handle drag length into a scale change, e.g.
     * 300x400 gives 500.
     */
    private val srcHypotenuse: Int = Math.hypot(srcWidth.toDouble(), srcHeight.toDouble()).toFloat().roundToInt()

    /**
     * Working scale during editing; it reaches the entity only through saveAnswerImgParams.
     */
    private var mCurAnswerImgScale = mQTResultEntity.answerImgScale

    /**
     * Grip point in view-local coordinates; because the view moves with the finger, it stays valid
     * for the whole drag and is not updated on move.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    private var isChanged: Boolean = false
    private val mAnswerImgParams: FrameLayout.LayoutParams = mAnswerImg.layoutParams as FrameLayout.LayoutParams
    private val mMoveParams: FrameLayout.LayoutParams

    init {
        // FrameLayout skips onDraw by default; without this the dashed border would never be
        // drawn.
        setWillNotDraw(false)
        // The overlay copies the image's current size and margins so it covers the image exactly.
        mMoveParams = FrameLayout.LayoutParams(mAnswerImg.width, mAnswerImg.height)
        mMoveParams.topMargin = mAnswerImgParams.topMargin
        mMoveParams.leftMargin = mAnswerImgParams.leftMargin
        if (parent != null) {
            this.layoutParams = mMoveParams
        } else {
            mRootFl.addView(this, mMoveParams)
        }
        val suerIv = ImageView(mRootFl.context)
        suerIv.setImageResource(R.drawable.qt_sure_selector)
        val surParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        surParam.gravity = Gravity.TOP or Gravity.END
        addView(suerIv, surParam)
        suerIv.setOnClickListener {
            saveEdit()
        }

        val imgIv = ImageView(mRootFl.context)
        imgIv.setImageResource(R.drawable.qt_zoom_selector)
        val imgParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imgParam.gravity = Gravity.BOTTOM or Gravity.END
        addView(imgIv, imgParam)
        // The zoom handle consumes its own touches, so resizing does not also trigger the
        // overlay's move handling in onTouchEvent.
        imgIv.setOnTouchListener(ScaleTouchListener())
    }

    @SuppressLint("ClickableViewAccessibility")
    private inner class ScaleTouchListener : OnTouchListener {
        private var scaleDownX: Int = 0
        private var scaleDownY: Int = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Raw screen coordinates are used because the handle moves as the overlay resizes,
                // so view-local coordinates would shift under the finger.
                MotionEvent.ACTION_DOWN -> {
                    scaleDownX = event.rawX.toInt()
                    scaleDownY = event.rawY.toInt()
                    v.isSelected = true
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.rawX.toInt()
                    val moveY = event.rawY.toInt()
                    updateAnswerImgViewScale(moveX - scaleDownX, moveY - scaleDownY)
                    // The reference point is advanced after each move, so every update passes only
                    // the step since the last event.
                    scaleDownX = moveX
                    scaleDownY = moveY
                }

                MotionEvent.ACTION_UP -> {
                    v.isSelected = false
                }
            }
            return true
        }
    }

    /**
     * 初始化编辑
     */
    fun initEdit() {
        visibility = View.VISIBLE
    }

    /**
     * 重置答题区图片
     */
    fun resetAnswerImg() {
        // Reset returns the image to scale 1 at the position chosen by
        // QTDoingFactor.initAnswerImgParams, then re-reads the source size for both the image and
        // the overlay.
        visibility = View.GONE

        mCurAnswerImgScale = 1f
        isChanged = false
        QTDoingFactor.initAnswerImgParams(mAnswerImg, null)

        val width = QTAnswerImgHelper.getAnswerImgSrcWidth(mAnswerImg)
        val height = QTAnswerImgHelper.getAnswerImgSrcHeight(mAnswerImg)

        mAnswerImgParams.width = width
        mAnswerImgParams.height = height
        mAnswerImg.layoutParams = mAnswerImgParams

        mMoveParams.width = width
        mMoveParams.height = height
        mMoveParams.leftMargin = mAnswerImgParams.leftMargin
        mMoveParams.topMargin = mAnswerImgParams.topMargin
        this.layoutParams = mMoveParams

        // Stores -1 for both margins and scale 1; the listener fires only if the entity held
        // different values.
        saveAnswerImgParams(-1, -1, 1f)
    }

    /**
     * 保存编辑内容
     */
    fun saveEdit() {
        // Restores the edit toggle's label and tag so the next tap can start editing again.
        mAnswerImgMoveTv.tag = false
        mAnswerImgMoveTv.text = "编辑图片"
        visibility = View.GONE

        if (isChanged) {
            val leftMargin = mAnswerImgParams.leftMargin
            val topMargin = mAnswerImgParams.topMargin
            var adaptationRadio = 0f
            // Margins are in screen pixels, so they are divided by an adaptation ratio before
            // storing, e.g. 90px at density 3 is stored as 30.
            if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                adaptationRadio = TextViewAdaptationUtil.getAdaptationRadio()
            } else {
                val metrics = Resources.getSystem().displayMetrics
                adaptationRadio = metrics.density
            }
            val realLeftMargin = (leftMargin * 1.0f / adaptationRadio).roundToInt()
            val realTopMargin = (topMargin * 1.0f / adaptationRadio).roundToInt()
            saveAnswerImgParams(realLeftMargin, realTopMargin, mCurAnswerImgScale)
            isChanged = false
        }
    }

    /**
     * 保存到数据实体中
     */
    private fun saveAnswerImgParams(leftMargin: Int, topMargin: Int, answerImgScale: Float) {
        // Starts from the caller-supplied flags and ORs in one bit per changed field, so comparing
        // against mFlags shows whether anything changed.
        var flag = mFlags
        // 左侧偏移量变换了
        if (leftMargin != mQTResultEntity.answerImgLeftMargin) {
            mQTResultEntity.answerImgLeftMargin = leftMargin
            flag = flag or 0x40000
        }
        // 顶部偏移量变换了
        if (topMargin != mQTResultEntity.answerImgTopMargin) {
            mQTResultEntity.answerImgTopMargin = topMargin
            flag = flag or 0x80000
        }
        if (answerImgScale != mQTResultEntity.answerImgScale) {
            mQTResultEntity.answerImgScale = answerImgScale
            flag = flag or 0x100000
        }

        var mQtQuestionChangeListener = QTHelper.getQtQuestionChangeListener(mRootFl)
        // Nothing is reported when all three values already match the entity.
        if (flag != mFlags && mQtQuestionChangeListener != null) {
            QTLogUtils.i(
                TAG,
                "保存编辑后答题区图（mdpi）：[leftMargin=" + leftMargin + ", topMargin="
                        + topMargin + "] AnswerImgScale=" + answerImgScale
            )
            mQtQuestionChangeListener.onChange(
                QTHelper.getQtQuestion(mRootFl),
                flag,
                mQTResultEntity
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x.toInt()
                val moveY = event.y.toInt()
                // The delta is measured from the original grip point; since the view has already
                // moved by earlier deltas, this yields the remaining offset.
                updateAnswerImgViewParams(moveX - downX, moveY - downY)
            }
        }
        return true
    }

    /**
     * 移动图片
     */
    private fun updateAnswerImgViewParams(disX: Int, disY: Int) {
        if (disX == 0 && disY == 0) {
            return
        }
        val width = this.width
        val height = this.height
        val parentWidth = mRootFl.width
        val parentHeight = mRootFl.height
        val leftMargin = mMoveParams.leftMargin
        val topMargin = mMoveParams.topMargin
        var finalMarginLeft = leftMargin + disX
        val nTargetRigLeft = leftMargin + width + disX
        var finalMarginTop = topMargin + disY
        val nTargetBot = topMargin + height + disY

        // The left or top edge is clamped only when moving toward it, and the right or bottom edge
        // only when moving away; e.g. parent width 500, width 200, margin 280, disX 40 gives 520,
        // clamped to margin 300.
        if (disX < 0) {
            if (finalMarginLeft < 0) {
                finalMarginLeft = 0
            }
        } else {
            if (nTargetRigLeft > parentWidth) {
                finalMarginLeft = parentWidth - width
            }
        }
        if (disY < 0) {
            if (finalMarginTop < 0) {
                finalMarginTop = 0
            }
        } else {
            if (nTargetBot > parentHeight) {
                finalMarginTop = parentHeight - height
            }
        }
        // The overlay and the image receive the same margins so the border keeps tracking the
        // image.
        isChanged = true
        mMoveParams.leftMargin = finalMarginLeft
        mMoveParams.topMargin = finalMarginTop
        this.layoutParams = mMoveParams

        mAnswerImgParams.leftMargin = finalMarginLeft
        mAnswerImgParams.topMargin = finalMarginTop
        mAnswerImg.layoutParams = mAnswerImgParams
    }

    /**
     * 缩放图片大小
     */
    private fun updateAnswerImgViewScale(disX: Int, disY: Int) {
        if (disX == 0 && disY == 0) {
            return
        }
        val width = this.width
        val height = this.height
        val parentWidth = mRootFl.width
        val parentHeight = mRootFl.height
        val leftMargin = mMoveParams.leftMargin
        val topMargin = mMoveParams.topMargin

        // 原图大小时的右、下坐标
        val minWidth = leftMargin + srcWidth
        val minHeight = topMargin + srcHeight

        val copyDisX = abs(disX)
        val copyDisY = abs(disY)
        // 本次移动对应的比例变化
        var disScale = Math.hypot(disX.toDouble(), disY.toDouble()).toFloat() / srcHypotenuse
        // 判断是放大还是缩小
        if (disX < 0) {
            if (copyDisX > copyDisY || disY < 0) {
                disScale = -disScale
            }
        } else if (disX > 0) {
            if (copyDisY > copyDisX) {
                if (disY < 0) {
                    disScale = -disScale
                }
            }
        } else {
            if (disY < 0) {
                disScale = -disScale
            }
        }
        // 最终比例
        val changeScale = HandWritingCacheUtils.keepDecimalPoint(mCurAnswerImgScale + disScale, 2)
        // 先根据最终比例计算图片大小
        var finalWidth = (srcWidth * changeScale).roundToInt()
        var finalHeight = (srcHeight * changeScale).roundToInt()
        var targetRigLeft = leftMargin + finalWidth//目标边框右坐标
        var targetBot = topMargin + finalHeight//目标底框下坐标
        // 如果超出了父布局
        var finalScale: Float
        // If the new right edge passes the parent, the scale is limited to what fits; e.g. parent
        // width 460, margin 100, source width 300 gives 360 / 300 = 1.2. When both edges overflow,
        // the smaller of the two ratios is used.
        if (targetRigLeft > parentWidth) {
            targetRigLeft = parentWidth
            val widthScale = (parentWidth - leftMargin) * 1.0f / srcWidth
            if (targetBot > parentHeight) {
                targetBot = parentHeight
                // 哪个比例小就使用哪边的比例
                finalScale = HandWritingCacheUtils.keepDecimalPoint(
                    min(
                        widthScale,
                        (parentHeight - topMargin) * 1.0f / srcHeight
                    ), 2
                )
            } else {
                // 直接使用缩放后右坐标超出的比例
                finalScale = HandWritingCacheUtils.keepDecimalPoint(widthScale, 2)
            }
        } else if (targetRigLeft < minWidth) {// 如果缩放比小于100%
            finalWidth = srcWidth
            finalHeight = srcHeight
            finalScale = 1f
        } else {
            // 直接使用计算后的比例
            finalScale = changeScale
        }

        // The bottom edge gets the same treatment, so a vertical overflow can replace the scale
        // chosen by the width check.
        if (targetBot > parentHeight) {
            val heightScale = (parentHeight - topMargin) * 1.0f / srcHeight
            if (targetRigLeft > parentWidth) {
                finalScale = HandWritingCacheUtils.keepDecimalPoint(
                    min(
                        (parentWidth - leftMargin) * 1.0f / srcWidth, heightScale
                    ), 2
                )
            } else {
                finalScale = HandWritingCacheUtils.keepDecimalPoint(heightScale, 2)
            }
        } else if (targetBot < minHeight) {
            finalHeight = srcHeight
            finalWidth = srcWidth
            finalScale = 1f
        }
        // Size is recomputed only when a clamp produced a scale other than 1 and other than the
        // requested one; the other cases already set their sizes above.
        if (finalScale != 1f && finalScale != changeScale) {
            finalWidth = (srcWidth * finalScale).roundToInt()
            finalHeight = (srcHeight * finalScale).roundToInt()
        }
        isChanged = true
        mCurAnswerImgScale = finalScale
        if (QTUtils.IS_DEBUG) {
            QTLogUtils.i(
                TAG,
                "[srcWidth = $srcWidth, srcHeight = $srcHeight, width = $width, height = $height] [disScale = $disScale, changeScale = $changeScale, scale = $mCurAnswerImgScale]"
            )
        }
        // Overlay and image are resized together, so the handles at the corners follow the image
        // edges.
        mMoveParams.width = finalWidth
        mMoveParams.height = finalHeight
        this.layoutParams = mMoveParams

        mAnswerImgParams.width = finalWidth
        mAnswerImgParams.height = finalHeight
        mAnswerImg.layoutParams = mAnswerImgParams
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The border is sized from the image's current width and height at this view's origin, not
        // from this view's own size.
        canvas.drawRect(0f, 0f, mAnswerImg.width.toFloat(), mAnswerImg.height.toFloat(), sEdgePaint)
    }
}
