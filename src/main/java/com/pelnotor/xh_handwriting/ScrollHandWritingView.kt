/*
 * Specialises the scroll view with a ScrollHandWritingCoreView, which is also held in typed form
 * in scrollCoreView, and restores saved stroke strings into it. Each restore reads a version
 * number stored between '&' and '@' in the string. Strings below DEF_SCROLL_STROKE_VERSION are
 * parsed by a lazily created PdfHandWritingViewProcessor with conversion switched on, and the
 * resulting path lists are appended. Newer strings go straight to the core or the base class. The
 * core is told onScrollStop before any content is added, and the remaining methods forward scroll,
 * page, batch and course settings to it.
 */
package com.pelnotor.xh_handwriting

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

open class ScrollHandWritingView : HandWritingScrollView {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, layoutWidth: Int, layoutHeight: Int) : super(context, layoutWidth, layoutHeight) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Kept here so getProcessor can build its processor with the same scale that
     * setStrokesScaleOffset passed to the base class.
     */
    var strokesScale = 1f
    override fun initCore(context: Context, attrs: AttributeSet?, layoutWidth: Int, layoutHeight: Int): HandWritingCoreView {
        return initCore2(context, attrs, layoutWidth, layoutHeight)
    }

    /**
     * Assigned only in initCore2; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scrollCoreView: ScrollHandWritingCoreView

    override fun initCore2(context: Context, attrs: AttributeSet?, layoutWidth: Int, layoutHeight: Int): HandWritingScrollCoreView {
        // This repeats the parent's attribute handling but builds a ScrollHandWritingCoreView,
        // which makes the cast below valid.
        mHWScrollCoreView = if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandWritingView)
            val isLocalMode = typedArray.getBoolean(R.styleable.HandWritingView_is_local_mode, HWGlobalConfig.isDefLocalMode())
            val isAsync = typedArray.getBoolean(R.styleable.HandWritingView_is_async, HWGlobalConfig.isDefAsync())
            typedArray.recycle()
            ScrollHandWritingCoreView(context, isLocalMode, isAsync)
        } else {
            ScrollHandWritingCoreView(context, layoutWidth, layoutHeight)
        }
        mHWScrollCoreView!!.setEditableListener(this)
        scrollCoreView = mHWScrollCoreView as ScrollHandWritingCoreView
        addView(mHWScrollCoreView, FrameLayout.LayoutParams(layoutWidth, layoutHeight))
        return mHWScrollCoreView!!
    }

    //region 对外公开的内部使用的相关方法

    /**
     * 将 path 数据填充到当前画布
     *
     * @param strokes path 字符串
     * @param curPage 当前页码
     */
    open fun restoreToImage(strokes: String, curPage: Int) {
        // Blank strings leave the canvas unchanged.
        if (strokes.isNotBlank()) {
            val version = getVersion(strokes)
            // For example, "…&1.0@…" gives 1.0, which is below 2.0, so the string takes the
            // processor path.
            if (version < StrokeVersions.DEF_SCROLL_STROKE_VERSION) {
                getProcessor().setNeedConvert(true)
                // The parsed paths are appended to the canvas and also recorded under curPage in
                // the core's page map.
                getProcessor().restoreCanvas(strokes)
                scrollCoreView.onScrollStop()
                scrollCoreView.appendToImage(getProcessor().getPathInfoList())
                scrollCoreView.addPageMap(curPage, getProcessor().getPathInfoList())
            } else {
                scrollCoreView.onScrollStop()
                // Strings in the newer format are handed whole to the core together with their
                // page number.
                scrollCoreView.restoreToImage(strokes, curPage)
            }
        }
    }

    open fun onPageChange(position: Int) {
        scrollCoreView.onPageChanged(position)
    }

    /**
     * 将 path 数据中的几何图形填充到当前画布
     *
     * @param strokes path 字符串
     */
    override fun restoreToGeometryOnly(strokes: String) {
        if (strokes.isNotBlank()) {
            val version = getVersion(strokes)
            // Older strings are parsed and appended through the processor; newer ones use the base
            // geometry restore.
            if (version < StrokeVersions.DEF_SCROLL_STROKE_VERSION) {
                getProcessor().setNeedConvert(true)
                getProcessor().restoreCanvas(strokes)
                scrollCoreView.onScrollStop()
                scrollCoreView.appendToImage(getProcessor().getPathInfoList())
            } else {
                super.restoreToGeometryOnly(strokes)
            }
        }
    }

    /**
     * 向当前页追加所有 path 内容
     *
     * @param strokes path 字符串
     */
    override fun restoreToImage(strokes: String) {
        if (strokes.isNotBlank()) {
            val version = getVersion(strokes)
            if (version < StrokeVersions.DEF_SCROLL_STROKE_VERSION) {
                getProcessor().setNeedConvert(true)
                getProcessor().restoreCanvas(strokes)
                // Older strings append the processor's path list; newer ones are appended through
                // the base appendToImage.
                scrollCoreView.onScrollStop()
                scrollCoreView.appendToImage(getProcessor().getPathInfoList())
            } else {
                scrollCoreView.onScrollStop()
                super.appendToImage(strokes)
            }
        }
    }

    /**
     * 将特定类型的 action 数据转到画布上
     *
     * @param actionType 特定类型
     */
    override fun restoreActionType(posArray: RectF?, actionType: Int, offsetX: Float, offsetY: Float) {
        // The core is stopped before the base class places the action data.
        scrollCoreView.onScrollStop()
        super.restoreActionType(posArray, actionType, offsetX, offsetY)
    }

    // the version sits between '&' and '@'; strokes without it are treated as scroll version
    private fun getVersion(strokes: String): Float {
        // The value is the text between the first '&' and the first '@'. For example, "x&1.5@y"
        // gives 1.5. Text that is not a number makes toFloat throw NumberFormatException.
        return if (strokes.indexOf("&") != -1 && strokes.indexOf("@") != -1) {
            strokes.substring(strokes.indexOf("&") + 1, strokes.indexOf("@")).toFloat()
        } else {
            StrokeVersions.DEF_SCROLL_STROKE_VERSION
        }
    }

    private var processor: PdfHandWritingViewProcessor? = null

    /**
     * The processor is created on first use with the view's width, height and stroke scale at that
     * moment. The shown code never rebuilds it, so later size or scale changes do not reach it.
     */
    private fun getProcessor(): PdfHandWritingViewProcessor {
        if (processor == null) {
            processor = PdfHandWritingViewProcessor(this.width, this.height, getStrokeScaleOffset())
        }
        return processor!!
    }

    fun getStrokes(page: Int): String {
        return scrollCoreView.getStrokes(page)
    }

    override fun setStrokesScaleOffset(offset: Float) {
        // The value is stored before it is passed to the base class, so getStrokeScaleOffset
        // returns it.
        strokesScale = offset
        super.setStrokesScaleOffset(offset)
    }

    fun getStrokeScaleOffset(): Float {
        return strokesScale
    }

    fun setCurPage(curPage: Int) {
        scrollCoreView.setCurPage(curPage)
    }

    val offsetX: Int
        get() = scrollCoreView.offsetX

    val offsetY: Int
        get() = scrollCoreView.offsetY

    open fun scroll(offsetX: Int, offsetY: Int) {
        // The int offsets become floats, update the parent's offsets and the core's scroll state,
        // and then the core is told that the scroll changed.
        onScroll(offsetX.toFloat(), offsetY.toFloat())
        scrollCoreView.onScrollChange()
    }

    open fun initPdfTotalHeight(height: Int) {
        scrollCoreView.initPdfTotalHeight(height)
    }

    fun enableBatchLoad(enable: Boolean){
        scrollCoreView.useBatchLoad = enable
    }

    fun setBatchSize(batchSize:Int){
        scrollCoreView.batchSize = batchSize
        Log.i("ggg", "setBatchSize $batchSize")
    }

    fun setCourseType(courseType:Int){
        scrollCoreView.setCourseType(courseType)
    }
    /**
     * Does nothing here; it is open so subclasses can override it.
     */
    open fun onScrollStop() {
    }
    //endregion
}
