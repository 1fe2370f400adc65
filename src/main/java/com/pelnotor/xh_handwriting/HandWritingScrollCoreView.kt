/*
 * Extends the handwriting view so that one canvas backs a vertically scrolled run of pages.
 * initPageSize records the page sizes and works out two values for each page: a canvas height that
 * covers the page and its two neighbours, and the vertical offset where that span starts.
 * initPageSize and onPageChanged release the current HandWritingCanvas and build a new one for the
 * current page's span. onScroll only stores the offsets and redraws. Stroke callbacks come from
 * initStrokeCallback_2, so subclasses can supply their own HWScrollStrokeCallbackInner.
 */
package com.pelnotor.xh_handwriting

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import com.pelnotor.xh_handwriting.inner.PageSize
import com.pelnotor.xh_handwriting.utils.HWLogUtils
import kotlin.math.max

open class HandWritingScrollCoreView : HandWritingCoreView {
    protected var mCurPageIndex = 0
    /**
     * -1 means no page sizes have been set yet; initPageSize resets both maxima and recomputes
     * them from the new list.
     */
    protected var mPageMaxWidth = -1;
    protected var mPageMaxHeight = -1;
    protected var mScrollOffsetX = 0f;
    protected var mScrollOffsetY = 0f;

    companion object {
        private val TAG = HandWritingScrollCoreView::class.java.simpleName
    }

    constructor(context: Context, width: Int, height: Int) : super(context, width, height)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        isLocalMode: Boolean,
        isAsync: Boolean
    ) : super(context, attrs, defStyleAttr, isLocalMode, isAsync)

    /**
     * These convenience constructors chain to the five-argument one, passing null attrs, a
     * defStyleAttr of 0 and false for each flag that is omitted.
     */
    constructor(context: Context, isLocalMode: Boolean) : this(context, isLocalMode, false)
    constructor(context: Context, isLocalMode: Boolean, isAsync: Boolean) : this(
        context,
        null,
        0,
        isLocalMode,
        isAsync
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : this(context, attrs, defStyleAttr, false, false)

    /**
     * Routed through initStrokeCallback_2 so that overrides can keep the narrower
     * HWScrollStrokeCallbackInner return type.
     */
    override fun initStrokeCallback(isAppend: Boolean): HandWritingCoreView.HWStrokeCallbackInner {
        return initStrokeCallback_2(isAppend)
    }

    override fun initCreateHWC(width: Int, height: Int) {
        // Before initPageSize runs, the lists are empty and the given width and height are used.
        // After it runs, the widest page and the current page's span height are used instead.
        initCreateHWCScroll(
            if (mPageMaxWidth != -1) mPageMaxWidth else width,
            if (hwcHeightList.isNotEmpty()) getHWCHeight(mCurPageIndex) else height,
            getHWCBaseVertical(mCurPageIndex)
        )
    }

    protected fun initCreateHWCScroll(hwcWidth: Int, hwcHeight: Int, baseVertical: Int = 0) {
        mHandWritingCanvas = HandWritingCanvas(
            hwcWidth,
            hwcHeight,
            0,
            baseVertical
        )
    }

    private val localVisibleRect = Rect()

    private val pageSizeList = ArrayList<PageSize>()
    private val baseVerticalList = ArrayList<Int>()
    private val hwcHeightList = ArrayList<Int>()

    fun initPageSize(sizeList: List<PageSize>) {
        if (sizeList.isEmpty()) HWLogUtils.e(TAG, "sizeMap 不能为空！")

        baseVerticalList.clear()
        hwcHeightList.clear()
        pageSizeList.clear()
        pageSizeList.addAll(sizeList)

        mPageMaxWidth = -1
        mPageMaxHeight = -1
        var sumHeight = 0
        pageSizeList.forEachIndexed { index, size ->
            mPageMaxWidth = max(size.pageWidth, mPageMaxWidth)
            mPageMaxHeight = max(size.pageHeight, mPageMaxHeight)

            // The base for page i is the summed height of pages 0 to i-2, which is the top of page
            // i-1, where its span begins. With heights 100, 200 and 300, index 2 gets base 100 and
            // a span of 200+300+0 = 500.
            if (index < 2) baseVerticalList.add(0)
            else {
                val size1 = pageSizeList[index - 2]
                sumHeight += size1.pageHeight
                baseVerticalList.add(sumHeight)
            }

            hwcHeightList.add(getHWCInitHeight(index))
        }

        // The canvas is rebuilt at once so that it matches the new sizes, even when the page index
        // has not changed.
        onPageChangedInner()
    }

    protected fun getPageHeight(index: Int): Int {
        return if (index in 0 until pageSizeList.size) pageSizeList[index].pageHeight else 0
    }

    /**
     * 只需初始化前后3页的高度
     */
    protected fun getHWCInitHeight(index: Int): Int {
        // Neighbours outside the list add 0, so the first and last pages span fewer pages.
        return if (index in 0 until pageSizeList.size) getPageHeight(index - 1) + getPageHeight(
            index
        ) + getPageHeight(index + 1)
        else 0
    }

    protected fun getHWCHeight(index: Int): Int {
        return if (index in 0 until hwcHeightList.size) hwcHeightList[index] else 0
    }

    protected fun getHWCBaseVertical(index: Int): Int {
        return if (index in 0 until baseVerticalList.size) baseVerticalList[index] else 0
    }

    /**
     * The offsets are only stored for eventOffsetX and eventOffsetY; scrolling never rebuilds the
     * canvas.
     */
    fun onScroll(scrollX: Float, scrollY: Float) {
        mScrollOffsetX = scrollX
        mScrollOffsetY = scrollY
        invalidate()
    }

    /**
     * 需要外部滑动判断
     */
    open fun onPageChanged(pageIndex: Int) {
        // Negative indexes are ignored. Indexes past the end are accepted and get a zero height
        // and base from the getters.
        if (pageIndex < 0) return

        val isDo = pageIndex != mCurPageIndex
        mCurPageIndex = pageIndex

        // The canvas is recreated only when the page actually changes, so repeated calls for the
        // same page keep it.
        if (isDo) onPageChangedInner()
    }

    private fun onPageChangedInner() {
        // The old canvas is released before its replacement is assigned to mHandWritingCanvas.
        mHandWritingCanvas?.releaseCanvas()
        initCreateHWCScroll(
            mPageMaxWidth,
            getHWCHeight(mCurPageIndex),
            getHWCBaseVertical(mCurPageIndex)
        )
        invalidate()
    }

    /**
     * Both event offsets are the stored scroll offsets, negated.
     */
    override fun eventOffsetX(): Float {
        return -mScrollOffsetX
    }

    override fun eventOffsetY(): Float {
        return -mScrollOffsetY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    protected open fun initStrokeCallback_2(isAppend: Boolean): HWScrollStrokeCallbackInner {
        return HWScrollStrokeCallbackInner(isAppend)
    }

    protected open inner class HWScrollStrokeCallbackInner(isAppend: Boolean) :
        HandWritingCoreView.HWStrokeCallbackInner(isAppend) {

        override fun restoreStrokesRange(
            hwWidth: Float,
            hwHeight: Float,
            strokeWidth: Float,
            strokeHeight: Float
        ) {
            val localWidth = mHelper.toLocalFloat(hwWidth)
            val localHeight = mHelper.toLocalFloat(hwHeight)
            val localStrokeWidth = mHelper.toLocalFloat(strokeWidth)
            val localStrokeHeight = mHelper.toLocalFloat(strokeHeight)

            // Extents only grow. Each restore keeps the larger of the current value and the
            // converted stroke size, and the height is padded by DEF_OTHER_LENGTH. The converted
            // hwWidth and hwHeight are only logged.
            mStrokeWidth = max(
                mStrokeWidth.toFloat(),
                localStrokeWidth
            ).toInt();
            mStrokeHeight = max(
                mStrokeHeight.toFloat(),
                HWGlobalConfig.DEF_OTHER_LENGTH + localStrokeHeight
            ).toInt();

            HWLogUtils.i(
                TAG,
                "localWidth = [${localWidth}], localHeight = [${localHeight}], localStrokeWidth = [${localStrokeWidth}], localStrokeHeight = [${localStrokeHeight}]"
            )
        }
    }

    protected override fun strokeVersion(): Float {
        return 2f
    }
}
