/*
 * Shows one photographed answer as a stack of same-sized layers in a FrameLayout: the photo at the
 * bottom, then zero to two HandWritingView layers chosen by sceneType, then a delete button in the
 * top-end corner. All layers are sized from the photo's stored dimensions, scaled to the fixed
 * maximum display width, so strokes line up with the image. resetPhotoResult is the single entry
 * point: the init block calls it, and each later call swaps in new entities, removes every child
 * and rebuilds the stack in the same order. Writable layers are tagged through QTHWStrokeHelper
 * and get QTHandWriteViewFactor listeners, while read-only layers have writing closed and get
 * their strokes restored through AsyncStrokeTools.
 */
package com.xh.questiontype.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.daltezo.text.PowerTextCore
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.QTHWHelper
import com.xh.questiontype.QTHWStrokeHelper
import com.xh.questiontype.R
import com.xh.questiontype.bean.QTPhotoResultEntity
import com.xh.questiontype.bean.QTResultEntity
import com.xh.questiontype.constants.QTConstants
import com.xh.questiontype.correct.QTStuInfo
import com.xh.questiontype.ext.ViewExt
import com.xh.questiontype.ext.check
import com.xh.questiontype.factor.QTHandWriteViewFactor
import com.xh.questiontype.utils.AsyncStrokeTools
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil
import com.xh.xhcore.common.util.DensityUtil
import com.pelnotor.xh_handwriting.HandWritingView
import kotlin.math.roundToInt

/**
 * sceneType is fixed for the life of the instance, while the three entities are vars that
 * resetPhotoResult replaces.
 */
open class QTPhotoAnswerView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val sceneType: Int,
    var qtResultEntity: QTResultEntity,
    var qtPhotoResultEntity: QTPhotoResultEntity,
    var qtStuInfo: QTStuInfo? = null,
    private val deleteListener: ((QTPhotoAnswerView) -> Unit)? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * deleteIv survives resets and is reused, whereas photoIv is reassigned on every rebuild to
     * the newest photo ImageView.
     */
    private var deleteIv: ImageView? = null
    private var photoIv: ImageView? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so deleteIv and
     * photoIv are already null here; an init placed above them would have its views wiped by their
     * initializers. Overrides of initShowPhotoOrHw or initDeletedIv run from here, before any
     * subclass property is initialized.
     */
    init {
        AppMethodBeat.i(128766)
        resetPhotoResult(qtPhotoResultEntity, qtResultEntity, qtStuInfo)
        AppMethodBeat.o(128766)
    }

    /**
     * Constructor for creating the view in code: it passes null attributes and default style 0 to
     * the primary constructor.
     */
    constructor(
        context: Context,
        sceneType: Int,
        qtResultEntity: QTResultEntity,
        qtPhotoResultEntity: QTPhotoResultEntity,
        qtStuInfo: QTStuInfo? = null,
        deleteListener: ((QTPhotoAnswerView) -> Unit)? = null
    ) : this(context, null, 0, sceneType, qtResultEntity, qtPhotoResultEntity, qtStuInfo, deleteListener)

    companion object {
        const val TAG = "PhotoAnswerView"
        // Re-evaluated on every access: new-version notes use the adaptation ratio, all others the
        // device density scale.
        val density: Float
            get() {
                AppMethodBeat.i(128720)
                val density = if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
                    TextViewAdaptationUtil.getAdaptationRadio()
                } else {
                    DensityUtil.getDensityScale()
                }
                AppMethodBeat.o(128720)
                return density
            }

        /**
         * 最大显示宽度：768dp 换算成像素
         */
        @JvmField
        val maxShowWidthPx: Int = (768 * density).roundToInt()
    }

    /**
     * 删除按钮仅在场景 1 显示出来
     */
    private fun isShowDelete(): Boolean {
        return sceneType == 1
    }

    /**
     * 重置数据并重新创建图片、手写层和删除按钮
     */
    fun resetPhotoResult(qtPhotoResultEntity: QTPhotoResultEntity, qtResultEntity: QTResultEntity, qtStuInfo: QTStuInfo?) {
        AppMethodBeat.i(128779)
        this.qtPhotoResultEntity = qtPhotoResultEntity
        this.qtResultEntity = qtResultEntity
        this.qtStuInfo = qtStuInfo
        removeAllViews()
        initShowPhotoOrHw()
        initDeletedIv()
        AppMethodBeat.o(128779)
    }

    /**
     * Open so subclasses can build a different layer set; it runs inside construction, so
     * overrides must not rely on their own fields.
     */
    protected open fun initShowPhotoOrHw() {
        AppMethodBeat.i(128781)
        qtPhotoResultEntity.run {
            // The stored size is turned into pixels with the current density, and the height
            // follows the width's scale to keep the aspect ratio. Example: density 2, photo
            // 384×512 gives origin 768×1024, realWidth 1536, scale 2.0, realHeight 2048.
            val originWidth = (photoWidthMdpi * density).roundToInt()
            val originHeight = (photoHeightMdpi * density).roundToInt()
            // maxShowWidthPx was computed once, with the density at companion initialization,
            // while density above is read afresh.
            val realWidth = maxShowWidthPx
            // An originWidth of 0 makes scale infinite: realHeight then becomes Int.MAX_VALUE for
            // a nonzero height, and roundToInt throws IllegalArgumentException when the height is
            // also 0 (NaN).
            val scale = realWidth / originWidth.toFloat()
            val realHeight = (originHeight * scale).roundToInt()
            // FrameLayout draws children in insertion order, so adding the photo first keeps it
            // beneath every handwriting layer.
            initAddPhotoAnswer(realWidth, realHeight, this)
            // Any scene not listed, including 1, shows only the photo. Scenes 9 and 15 share one
            // builder, and 15 makes its top layer read-only.
            when (sceneType) {
                3 -> {
                    initAddReviseHw(realWidth, realHeight, this)
                }

                4, 5 -> {
                    initAddFinishHw(realWidth, realHeight, this)
                }

                7 -> {
                    initAddCorrectSingleHw(realWidth, realHeight, this)
                }

                9 -> {
                    initAddCorrectReviseSingleHw(realWidth, realHeight, this)
                }

                15 -> {
                    initAddCorrectReviseSingleHw(realWidth, realHeight, this, false)
                }

                11 -> {
                    initAddCorrectQuestionSingleHw(realWidth, realHeight, this)
                }
            }
        }
        AppMethodBeat.o(128781)
    }

    protected fun initAddPhotoAnswer(realWidth: Int, realHeight: Int, photoResult: QTPhotoResultEntity) {
        AppMethodBeat.i(128783)
        // Every layer uses exactly realWidth×realHeight anchored at start-top, so all layers share
        // one origin and overlap pixel for pixel.
        val layoutParams = LayoutParams(realWidth, realHeight)
        layoutParams.gravity = Gravity.START or Gravity.TOP
        val imageView = ImageView(context)
        // FIT_XY stretches the bitmap to the layer size, so the picture fills exactly the area
        // that the stroke layers cover.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView, layoutParams)
        Glide.with(PowerTextCore.context).load(photoResult.photoUrl).asBitmap().check(photoResult.photoUrl).into(imageView)
        photoIv = imageView
        AppMethodBeat.o(128783)
    }

    /**
     * 老师批改手写层（红笔）
     */
    private fun initAddCorrectSingleHw(realWidth: Int, realHeight: Int, photoResult: QTPhotoResultEntity) {
        AppMethodBeat.i(128784)
        // A single writable red layer restored synchronously from tchCorrect. Tag 1 binds it to
        // photoResult, and both change/geometry and attach-state listeners are registered with
        // 2097154.
        val correctReviseHw = HandWritingView(context, realWidth, realHeight)
        val hwLayoutParams = LayoutParams(realWidth, realHeight)
        hwLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(correctReviseHw, hwLayoutParams)
        correctReviseHw.restoreToImage(photoResult.tchCorrect)
        QTHWHelper.resetHW(correctReviseHw, QTConstants.PenColor.RED, QTConstants.PenColor.RED)
        QTHWStrokeHelper.setHwPhotoResultTag(correctReviseHw, 1, photoResult)
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctReviseHw, qtResultEntity, 2097154)
        QTHandWriteViewFactor.addHWAttachStateChangeListener(correctReviseHw, qtResultEntity, 2097154)
        AppMethodBeat.o(128784)
    }

    /**
     * 老师批改手写层（红笔），带学生信息
     */
    private fun initAddCorrectQuestionSingleHw(realWidth: Int, realHeight: Int, photoResult: QTPhotoResultEntity) {
        // Differs from initAddCorrectSingleHw only in passing 2097160 and qtStuInfo to the change
        // listener and in registering no attach-state listener.
        AppMethodBeat.i(128785)
        val correctReviseHw = HandWritingView(context, realWidth, realHeight)
        val hwLayoutParams = LayoutParams(realWidth, realHeight)
        hwLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(correctReviseHw, hwLayoutParams)
        correctReviseHw.restoreToImage(photoResult.tchCorrect)
        QTHWHelper.resetHW(correctReviseHw, QTConstants.PenColor.RED, QTConstants.PenColor.RED)
        QTHWStrokeHelper.setHwPhotoResultTag(correctReviseHw, 1, photoResult)
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(correctReviseHw, qtResultEntity, 2097160, qtStuInfo)
        AppMethodBeat.o(128785)
    }

    /**
     * 只读显示老师批改笔迹，上层为学生订正手写层（紫笔）
     */
    private fun initAddReviseHw(realWidth: Int, realHeight: Int, photoResult: QTPhotoResultEntity) {
        AppMethodBeat.i(128786)
        val tchReviseHw = HandWritingView(context, realWidth, realHeight)
        // Writing is closed, so this bottom layer only displays strokes; it is added before
        // reviseHw, which keeps it underneath.
        tchReviseHw.closeHandWrite()
        val hwLayoutParams = LayoutParams(realWidth, realHeight)
        hwLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(tchReviseHw, hwLayoutParams)
        // Strokes from tchCorrect and tchCorrectReviseData are restored asynchronously, under a
        // key built from the question index and the current entity's hash. photoResult is the same
        // object as qtPhotoResultEntity, because initShowPhotoOrHw passes `this` from its run
        // block.
        AsyncStrokeTools.asyncRestoreStroke(
            tchReviseHw, "${qtResultEntity.index}-${qtPhotoResultEntity.hashCode()}",
            -1, true, photoResult.tchCorrect, photoResult.tchCorrectReviseData
        )
        val reviseHw = HandWritingView(context, realWidth, realHeight)
        val reviseLayoutParams = LayoutParams(realWidth, realHeight)
        reviseLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(reviseHw, reviseLayoutParams)
        // The student's layer sits on top and is restored synchronously from stuReviseData, with a
        // violet pen and tag 4.
        reviseHw.restoreToImage(photoResult.stuReviseData)
        QTHWHelper.resetHW(reviseHw, QTConstants.PenColor.VIOLET, QTConstants.PenColor.VIOLET)
        QTHWStrokeHelper.setHwPhotoResultTag(reviseHw, 4, photoResult)
        QTHandWriteViewFactor.addHWChangedAndGeometryListener(reviseHw, qtResultEntity, 2097154)
        AppMethodBeat.o(128786)
    }

    /**
     * 只读显示老师批改及订正批改笔迹
     */
    private fun initAddFinishHw(realWidth: Int, realHeight: Int, photoResult: QTPhotoResultEntity) {
        AppMethodBeat.i(128787)
        // A single read-only layer with no listeners; unlike the bottom layer in initAddReviseHw,
        // it passes sDefSubHeight instead of -1.
        val hwFinishView = HandWritingView(context, realWidth, realHeight)
        hwFinishView.closeHandWrite()
        val finishLayoutParams = LayoutParams(realWidth, realHeight)
        finishLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(hwFinishView, finishLayoutParams)
        AsyncStrokeTools.asyncRestoreStroke(
            hwFinishView, "${qtResultEntity.index}-${qtPhotoResultEntity.hashCode()}",
            QTHandWriteViewFactor.sDefSubHeight, true, photoResult.tchCorrect,
            photoResult.tchCorrectReviseData
        )
        AppMethodBeat.o(128787)
    }


    /**
     * 只读显示老师批改和学生订正笔迹，上层为订正批改手写层
     */
    private fun initAddCorrectReviseSingleHw(
        realWidth: Int, realHeight: Int,
        photoResult: QTPhotoResultEntity,
        canWrite: Boolean = true
    ) {
        AppMethodBeat.i(128788)
        val tchView = HandWritingView(context, realWidth, realHeight)
        tchView.closeHandWrite()
        val tchLayoutParams = LayoutParams(realWidth, realHeight)
        tchLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(tchView, tchLayoutParams)
        // The bottom layer combines tchCorrect with stuReviseData, while the top layer gets
        // tchCorrectReviseData, the reverse of the split in initAddReviseHw.
        AsyncStrokeTools.asyncRestoreStroke(
            tchView, "${qtResultEntity.index}-${qtPhotoResultEntity.hashCode()}",
            -1, true, photoResult.tchCorrect,
            photoResult.stuReviseData
        )
        val stuView = HandWritingView(context, realWidth, realHeight)
        val stuLayoutParams = LayoutParams(realWidth, realHeight)
        stuLayoutParams.gravity = Gravity.START or Gravity.TOP
        addView(stuView, stuLayoutParams)
        stuView.restoreToImage(photoResult.tchCorrectReviseData)
        // Scene 9 makes the top layer writable in red with tag 2; scene 15 passes false, so the
        // strokes are shown but cannot be edited.
        if (canWrite) {
            QTHWHelper.resetHW(stuView, QTConstants.PenColor.RED, QTConstants.PenColor.RED)
            QTHWStrokeHelper.setHwPhotoResultTag(stuView, 2, photoResult)
            QTHandWriteViewFactor.addHWChangedAndGeometryListener(stuView, qtResultEntity, 2097154)
            QTHandWriteViewFactor.addHWAttachStateChangeListener(stuView, qtResultEntity, 2097154)
        } else {
            // 只读
            stuView.closeHandWrite()
        }
        AppMethodBeat.o(128788)
    }

    /**
     * 按场景显示或隐藏删除按钮，按钮只创建一次
     */
    protected open fun initDeletedIv() {
        AppMethodBeat.i(128791)
        // sceneType never changes, so every reset of one instance takes the same branch.
        if (isShowDelete()) {
            // deleteIv is kept across resets, so it is created only the first time this branch
            // runs and added again whenever a reset has detached it.
            if (deleteIv == null) {
                deleteIv = ImageView(context).apply {
                    setBackgroundResource(R.mipmap.qt_ic_delete)
                    setOnClickListener {
                        AppMethodBeat.i(128798)
                        // Inside apply, `this` is the ImageView, so the qualified this hands the
                        // whole answer view to the listener.
                        deleteListener?.invoke(this@QTPhotoAnswerView)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        AppMethodBeat.o(128798)
                    }
                }
            }
            // removeAllViews in resetPhotoResult detaches the button, so after each reset it is
            // added again, last, above every layer. The parent check skips the add when it is
            // already attached, because Android rejects adding a child that has a parent. The
            // margins are 16dp on top and on the right.
            if (deleteIv?.parent == null) {
                addView(deleteIv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.END or Gravity.TOP
                    val delMargin = DensityUtil.dp2px(16f)
                    setMargins(0, delMargin, delMargin, 0)
                })
            }
            deleteIv?.let { with(ViewExt) { it.visible() } }
        } else {
            deleteIv?.let { with(ViewExt) { it.gone() } }
        }
        AppMethodBeat.o(128791)
    }
}
