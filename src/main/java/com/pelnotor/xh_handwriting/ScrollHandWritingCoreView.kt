/*
 * Keeps handwritten strokes for a scrollable, page-based document and redraws them as the view
 * scrolls. Strokes are grouped by page in pageMap. restoreToImage, addPageMap and the add/remove
 * callbacks fill it, and getStrokes reads it back. While scrolled is set, onDraw redraws the
 * strokes that fall inside the visible band straight onto the view canvas, shifted by the scroll
 * offset. In batch mode, large lists are built up through a cache bitmap instead. A touch-down or
 * onScrollStop rebuilds the writing canvas at the current offset, and normal drawing resumes. Tile
 * objects split the content into half-view-high bitmaps that are drawn on myHandler.
 */
package com.pelnotor.xh_handwriting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.pelnotor.xh_handwriting.inner.PathInfo
import com.pelnotor.xh_handwriting.utils.PaintUtils
import com.pelnotor.xh_handwriting.utils.Utils

open class ScrollHandWritingCoreView : HandWritingScrollCoreView {
    /**
     * Stroke lists keyed by page index; removing a stroke scans every page list.
     */
    private val pageMap = mutableMapOf<Int, ArrayList<PathInfo>>()
    private var curPage = 0
    private var canvas: Canvas? = null
    private var cacheCanvas: Canvas? = null
    private var cacheBitmap: Bitmap? = null
    /**
     * Page under which StrokeCallback.onEndPathInfo files finished strokes, set by restoreToImage.
     */
    private var tmpPage = 0
    /**
     * Set by onScrollChange and cleared by onScrollStop; volatile because postDraw's task reads it
     * on myHandler's thread.
     */
    @Volatile
    var scrolled = false
    /**
     * Set by a finished tile draw while not scrolling; the next onDraw clears it and redraws once
     * before super.onDraw.
     */
    @Volatile
    var needRedraw = false
    private var myHandler: Handler? = null
    private val myPaint: Paint = PaintUtils.getNewPathPaint()

    private var pdfTotalHeight = 0

    /**
     * Scroll offsets expressed as canvas translations: the negated event offsets, truncated to
     * Int.
     */
    val offsetX: Int
        get() = -eventOffsetX().toInt()

    val offsetY: Int
        get() = -eventOffsetY().toInt()

    /**
     * Turning batching off drops the cache bitmap and restarts from the first stroke, so enabling
     * it again builds a fresh cache.
     */
    var useBatchLoad = false
        set(value) {
            field = value
            if (!value) {
                cacheBitmap = null
                cacheCanvas = null
                startIndex = 0
            }
        }

    /** 课程类型 */
    private var courseType = 0

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        isLocalMode: Boolean,
        isAsync: Boolean
    ) : super(context, attrs, defStyleAttr, isLocalMode, isAsync) {
        init()
    }

    constructor(context: Context, isLocalMode: Boolean) : super(
        context,
        isLocalMode
    ) {
        init()
    }

    /**
     * Each constructor calls this. It forces a software layer, sets the deletion sampling delay to
     * zero through the override below, and installs the scroll drawable factory.
     */
    fun init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, myPaint)
        updateDelSamplingDelay()
        mHWConfig.setHWDrawableFactory(HWDrawableScrollFactory())
    }

    constructor(context: Context, isLocalMode: Boolean, isAsync: Boolean) : super(
        context,
        isLocalMode,
        isAsync
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context, width: Int, height: Int) : super(
        context,
        width,
        height
    ) {
        init()
    }

    /**
     * Drops queued tile draws, then asks myHandler's looper to quit once messages already due have
     * run.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        myHandler?.removeCallbacksAndMessages(null)
        myHandler?.looper?.quitSafely()
    }

    /**
     * Empty strings are ignored. The page list is created before decoding, so strokes filed under
     * tmpPage have a list to join.
     */
    fun restoreToImage(str: String, page: Int) {
        if (TextUtils.isEmpty(str)) {
            return
        }
        tmpPage = page
        pageMap[page] ?: let {
            pageMap[page] = arrayListOf()
        }
        appendToImage(str)
    }

    /**
     * Marks the view as scrolled and restarts batch progress. Erasing the cache means the next
     * batched frame builds from an empty picture at the new offset.
     */
    fun onScrollChange() {
        scrolled = true
        startIndex = 0
        cacheBitmap?.eraseColor(Color.TRANSPARENT)
    }

    /**
     * A page that was never filled passes null to listToStrokes.
     */
    fun getStrokes(page: Int): String = listToStrokes(pageMap[page])

    fun setCurPage(page: Int) {
        curPage = page
    }

    fun addPageMap(page: Int, list: List<PathInfo>) {
        pageMap[page] ?: let {
            pageMap[page] = arrayListOf()
        }
        pageMap[page]!!.addAll(list)
    }

    /**
     * While scrolled, only reDrawStrokes runs, painting through drawOnScroll, and super.onDraw is
     * skipped. Otherwise a pending tile-triggered redraw is applied before the base drawing.
     */
    override fun onDraw(canvas: Canvas) {
        // drawOnScroll and drawBatch draw on this stored canvas, so it must be set before
        // reDrawStrokes.
        this.canvas = canvas
        if (scrolled) {
            reDrawStrokes()
        } else {
            if (needRedraw) {
                needRedraw = false
                reDrawStrokes()
            }
            super.onDraw(canvas)
        }
    }

    override fun updateDelSamplingDelay() {
        mDelSamplingDelay = 0
    }

    /**
     * A stylus down while scrolled ends the scroll before the base class handles the event;
     * geometry draw modes skip this check.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!DrawType.isGeometryType(mDrawType)) {
            if (event.action == MotionEvent.ACTION_DOWN && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS && scrolled) {
                onScrollStop()
            }
        }

        return super.onTouchEvent(event)
    }

    fun setCourseType(courseType: Int) {
        this.courseType = courseType
    }

    /**
     * Course type 0 keeps the base canvas. Any other value builds a HandWritingCanvas from the
     * size, 0 and the current vertical event offset.
     */
    override fun initCreateHWC(width: Int, height: Int) {
        if (courseType == 0) {
            super.initCreateHWC(width, height)
        } else {
            mHandWritingCanvas = HandWritingCanvas(
                width,
                height,
                0,
                eventOffsetY().toInt()
            )
        }
    }

    /**
     * Does nothing if the view has no size or is not scrolled. Otherwise it drops queued tile
     * work, blanks every tile and rebuilds the writing canvas at the current vertical offset.
     * Unless a tile draw is running, it then redraws all strokes. Clearing scrolled before
     * reDrawStrokes sends drawStrokes down the normal path instead of drawOnScroll.
     */
    open fun onScrollStop() {
        if (mWidth <= 0 || mHeight <= 0) {
            return
        }

        if (!scrolled) {
            return
        }
        myHandler?.removeCallbacksAndMessages(null)

        tileArray.forEach {
            it?.clear()
        }
        scrolled = false
        Log.i("ggg", "onScrollStop")
        mHandWritingCanvas?.releaseCanvas()
        initCreateHWCScroll(
            mWidth,
            mHeight,
            eventOffsetY().toInt()
        )
        if (!isDrawingTile) {
            reDrawStrokes()
            invalidate()
        }
    }

    /**
     * Any touch-down ends a scroll first, so the writing canvas is rebuilt before the stroke
     * begins.
     */
    override fun handleActionDown(
        event: MotionEvent,
        isSelfTouch: Boolean,
        pressure: Float,
        x: Float,
        y: Float
    ): Boolean {
        if (scrolled) {
            onScrollStop()
        }
        return super.handleActionDown(event, isSelfTouch, pressure, x, y)
    }

    /**
     * Clears the writing canvas, then redraws mPathsList with isAppend false, so nothing is passed
     * to recordActionChain.
     */
    override fun reDrawStrokes() {
        mHandWritingCanvas?.clearCanvas()
        drawStrokes(mPathsList, false)
    }

    /**
     * Zero means no PDF height was set, so the limit becomes Int.MAX_VALUE.
     */
    override fun validateHeight(): Float {
        return if (pdfTotalHeight == 0) Int.MAX_VALUE.toFloat() else pdfTotalHeight.toFloat()
    }

    /**
     * Null or empty lists draw nothing. While scrolled, strokes go to the view canvas through
     * drawOnScroll and are never recorded. Otherwise each stroke goes to drawPathInfo with null
     * canvas and paint, and with isAppend it is also passed to recordActionChain.
     */
    override fun drawStrokes(pathInfoList: List<PathInfo?>?, isAppend: Boolean) {
        if (Utils.isListEmpty(pathInfoList)) {
            return
        }
        if (scrolled) {
            drawOnScroll(pathInfoList!!)
            return
        }
        for (pathInfo in pathInfoList!!) {
            drawPathInfo(null, pathInfo, null, 0f, 0f)
            if (isAppend) {
                recordActionChain(0, pathInfo)
            }
        }
    }

    override fun onPageChanged(pageIndex: Int) {
    }

    /**
     * postInvalidate lets the change show even when called off the UI thread.
     */
    override fun saveAction(actionType: Int) {
        super.saveAction(actionType)
        postInvalidate()
    }

    override fun cancelAction(actionType: Int) {
        super.cancelAction(actionType)
        postInvalidate()
    }

    override fun onSaveArcGeometry(): Boolean {
        return super.onSaveArcGeometry().apply {
            postInvalidate()
        }
    }

    override fun onSaveEditView(): Boolean {
        return super.onSaveEditView().apply {
            postInvalidate()
        }
    }

    /**
     * drawBatch reads this to hold back further batches. Releasing the touch posts a redraw so
     * pending batches continue.
     */
    var inTouch = false
        set(value) {
            field = value
            if (!value) {
                postInvalidate()
            }
        }

    /**
     * 滑动时绘制
     */
    private fun drawOnScroll(pathInfoList: List<PathInfo?>) {
        // Runs only after onDraw has stored a canvas.
        if (canvas == null) {
            return
        }

        val offsetX = -eventOffsetX()
        val offsetY = -eventOffsetY()
        val visibleList = mutableListOf<PathInfo>()
        for (pathInfo in pathInfoList) {
            // Keeps strokes whose span overlaps [offset, offset + mHeight). With offset 1000 and
            // height 800, a stroke with top 1790 is kept, while one with top 1800 is dropped.
            if (pathInfo!!.top < eventOffsetY() + this.mHeight && pathInfo.bottom > eventOffsetY()) {
                visibleList.add(pathInfo)
            }
        }
        if (!useBatchLoad) {
            for (pathInfo in visibleList) {
                drawPathInfo(canvas, pathInfo, myPaint, offsetX, offsetY)
            }
        } else {
            drawBatch(visibleList, offsetX, offsetY)
        }
    }

    /**
     * Bitmap for one horizontal strip of content, tileHeight (half the view height) tall. With
     * height 800, tileHeight is 400, so tile 3 covers y from 1200 to 1600.
     */
    private inner class Tile(var index: Int) {
        var bitmap: Bitmap
        var canvas: Canvas
        var isDrawing = false
        var ready = false
        fun top() = index * tileHeight()
        fun bottom() = index * tileHeight() + tileHeight()

        fun clear() {
            isDrawing = false
            ready = false
            bitmap.eraseColor(Color.TRANSPARENT)
        }

        init {
            // Sized from the view at creation, so a later resize leaves existing tiles at the old
            // size.
            bitmap = Bitmap.createBitmap(this@ScrollHandWritingCoreView.width, tileHeight(), Bitmap.Config.ARGB_4444)
            canvas = Canvas(bitmap)
        }

        /**
         * Returns at once if a draw is already running. Strokes that overlap the strip are drawn
         * shifted up by top(), so content at y = top lands on bitmap row 0.
         */
        fun draw(pathInfoList: List<PathInfo?>) {
            if (isDrawing) {
                return
            }
            clear()
            isDrawing = true
            val v = this@ScrollHandWritingCoreView
            val visibleList = mutableListOf<PathInfo>()
            for (pathInfo in pathInfoList) {
                if (pathInfo!!.top < bottom() && pathInfo.bottom > top()) {
                    visibleList.add(pathInfo)
                }
            }
            for (pathInfo in visibleList) {
                v.drawPathInfo(canvas, pathInfo, v.myPaint, 0f, -top().toFloat())
            }
            isDrawing = false
            ready = true
        }
    }

    /**
     * The list is copied so the queued task works on a snapshot. If the tile was given another
     * index during the draw, it is wiped, because its pixels belong to the old strip. While not
     * scrolling, needRedraw makes the next onDraw redraw the strokes.
     */
    private fun postDraw(tile: Tile, pathInfoList: List<PathInfo?>) {
        val newPathInfo = ArrayList(pathInfoList)
        myHandler?.post {
            isDrawingTile = true
            val index = tile.index
            tile.draw(newPathInfo)
            if (index != tile.index) { //因为异步，tile可能被回收给其他位置使用
                tile.clear()
            }
            isDrawingTile = false
            if (!scrolled) {
                needRedraw = true
            }
            postInvalidate()
        }
    }

    /**
     * True while a posted tile draw runs; onScrollStop skips its redraw then.
     */
    @Volatile
    var isDrawingTile = false

    private fun tileHeight() = height / 2
    private val tileArray = arrayOfNulls<Tile>(4)
    /**
     * Fills the first empty slot with a new Tile. Otherwise it reuses, re-indexed and cleared, the
     * first tile lying wholly outside [top, top + height].
     */
    private fun getFreeTile(tileIndex: Int, top: Float): Tile {
        var index = 0
        return tileArray.let {
            for (t in it) {
                index++
                when {
                    t == null -> {
                        Tile(tileIndex).apply {
                            tileArray[index - 1] = this
                            return this
                        }
                    }
                    (t.bottom() < top || t.top() > top + height) -> {
                        t.apply {
                            this.index = tileIndex
                            clear()
                            return this
                        }
                    }
                }
            }
            null!!
        }
    }

    /**
     * Returns the tile already assigned strip tileIndex, or null.
     */
    private fun getCacheTile(tileIndex: Int): Tile? {
        return tileArray.let {
            for (tile in it) {
                if (tile != null && tileIndex == tile.index) return tile
            }
            null
        }
    }

    /**
     * Number of visible strokes added to the cache per frame in batch mode.
     */
    var batchSize = 200
    /**
     * Position in the visible list where the next batch starts.
     */
    private var startIndex = 0
    private fun drawBatch(
        visibleList: MutableList<PathInfo>,
        offsetX: Float,
        offsetY: Float
    ) {
        val listSize = visibleList.size
        // Lists no larger than one batch are drawn straight to the view canvas, with no cache.
        if (listSize <= batchSize) {
            for (pathToDraw in visibleList) {
                drawPathInfo(canvas, pathToDraw, myPaint, offsetX, offsetY)
            }
        } else {
            // With 450 visible strokes and batchSize 200, frames add 0–200, 200–400 and 400–450 to
            // the cache. startIndex then becomes 450, so later frames only draw the cache.
            var endIndex =
                if (startIndex + batchSize > listSize) listSize else (startIndex + batchSize)
            // While touching, only the first batch is added; later batches wait for the touch to
            // end, when inTouch's setter posts a redraw.
            if ((startIndex < endIndex)
                && (startIndex == 0 || !inTouch)
            ) {
                makeCache(visibleList.subList(startIndex, endIndex), offsetX, offsetY)
            }

            // The cache keeps earlier batches, so drawing it shows every batch added so far.
            canvas!!.drawBitmap(cacheBitmap!!, 0f, 0f, null)
            if (startIndex + batchSize < listSize) {
                if (!inTouch) {
                    startIndex += batchSize
                    // Schedules another frame in 100 ms to add the next batch.
                    postInvalidateDelayed(100)
                } else {
                    if (startIndex == 0) {
                        startIndex += batchSize
                    }
                }

            } else {
                startIndex = listSize
            }
        }

    }

    /**
     * Creates an mWidth by mHeight cache on first use, then draws the strokes at the given offsets
     * over what it already holds.
     */
    private fun makeCache(subList: List<PathInfo?>?, offsetX: Float, offsetY: Float) {
        if (cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444)
            cacheCanvas = Canvas(cacheBitmap!!)
        }
        if (subList != null) {
            for (pathToDraw in subList) {
                drawPathInfo(cacheCanvas, pathToDraw, myPaint, offsetX, offsetY)
            }
        }
    }

    override fun initStrokeCallback(isAppend: Boolean): HandWritingCoreView.HWStrokeCallbackInner {
        return initStrokeCallback_3(isAppend)
    }

    override fun initStrokeCallback_2(isAppend: Boolean): HandWritingScrollCoreView.HWScrollStrokeCallbackInner {
        return initStrokeCallback_3(isAppend)
    }

    /**
     * Both callback factories route here, so a subclass overrides one method to supply its
     * callback.
     */
    protected open fun initStrokeCallback_3(isAppend: Boolean): StrokeCallback {
        return StrokeCallback(isAppend)
    }

    protected inner class StrokeCallback(isAppend: Boolean) :
        HandWritingScrollCoreView.HWScrollStrokeCallbackInner(isAppend) {
        /**
         * Files each finished stroke under tmpPage; nothing is stored if that page has no list.
         */
        override fun onEndPathInfo(pathInfo: PathInfo) {
            pageMap[tmpPage]?.add(pathInfo)
        }
    }

    /**
     * Files a newly added stroke under curPage, creating the page's list if needed.
     */
    override fun onAddPathInfoChanged(pathInfo: PathInfo) {
        super.onAddPathInfoChanged(pathInfo)
        pageMap[curPage] ?: let {
            pageMap[curPage] = arrayListOf()
        }
        pageMap[curPage]?.add(pathInfo)
    }

    /**
     * Removes the stroke from every page list.
     */
    override fun onRemovePathInfoChanged(pathInfo: PathInfo) {
        super.onRemovePathInfoChanged(pathInfo)
        pageMap.values.forEach {
            it.remove(pathInfo)
        }
    }

    /**
     * Also empties the per-page lists.
     */
    override fun clear() {
        super.clear()
        pageMap.clear()
    }

    /**
     * 初始化pdf总高度
     */
    fun initPdfTotalHeight(height: Int) {
        // Becomes the limit returned by validateHeight; 0 means no limit.
        pdfTotalHeight = height
        Log.i("ggg", "pdf总高度 $height")
    }
}
