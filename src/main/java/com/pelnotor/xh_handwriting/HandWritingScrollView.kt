/*
 * Wraps a scrollable handwriting core view and keeps the scroll offsets and the current page
 * index, passing them on to that core. initCore hands off to initCore2, which builds the core from
 * XML attributes or from an explicit size, registers this view as its editable listener, adds it
 * as a child and stores it in mHWScrollCoreView. onDraw shifts the canvas by the stored offsets
 * before the base drawing runs. changeHWScrollCoreView swaps in another core and carries the pen
 * settings across, so both core references point at the same view afterwards.
 */
package com.pelnotor.xh_handwriting

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import com.pelnotor.xh_handwriting.inner.PageSize

open class HandWritingScrollView : HandWritingView {
    /**
     * Public methods reach the core through ?. here, so they do nothing while this is null.
     */
    protected var mHWScrollCoreView: HandWritingScrollCoreView? = null

    companion object {
        private val TAG = HandWritingScrollView::class.java.simpleName
    }

    override fun initCore(context: Context, attrs: AttributeSet?, layoutWidth: Int, layoutHeight: Int): HandWritingCoreView {
        // Subclasses supply their own core by overriding initCore2.
        return initCore2(context, attrs, layoutWidth, layoutHeight)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, layoutWidth: Int, layoutHeight: Int) : super(context, layoutWidth, layoutHeight)

    protected open fun initCore2(context: Context, attrs: AttributeSet?, layoutWidth: Int, layoutHeight: Int): HandWritingScrollCoreView {
        // With attrs, the mode flags come from the HandWritingView styleable and fall back to
        // HWGlobalConfig defaults. Without attrs, the core gets the explicit layout size instead.
        val hwCoreView: HandWritingScrollCoreView = if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HandWritingView)
            val isLocalMode = typedArray.getBoolean(R.styleable.HandWritingView_is_local_mode, HWGlobalConfig.isDefLocalMode())
            val isAsync = typedArray.getBoolean(R.styleable.HandWritingView_is_async, HWGlobalConfig.isDefAsync())
            // The TypedArray is recycled once both flags are read and is not touched afterwards.
            typedArray.recycle()
            HandWritingScrollCoreView(context, isLocalMode, isAsync)
        } else {
            HandWritingScrollCoreView(context, layoutWidth, layoutHeight)
        }

        hwCoreView.setEditableListener(this)
        mHWScrollCoreView = hwCoreView
        // The child is sized with the given layoutWidth and layoutHeight.
        addView(hwCoreView, FrameLayout.LayoutParams(layoutWidth, layoutHeight))
        return mHWScrollCoreView!!
    }

    protected var mScrollOffsetX = 0f
    protected var mScrollOffsetY = 0f
    protected var mCurPageIndex: Int = 0

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the translation limited to super.onDraw. For example, offsets (0,
        // -300) draw the content 300 px higher without shifting later drawing on the same canvas.
        canvas.save()
        canvas.translate(mScrollOffsetX, mScrollOffsetY)
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun scrollOffsetX(): Float {
        return mScrollOffsetX
    }

    override fun scrollOffsetY(): Float {
        return mScrollOffsetY
    }

    //region ------------------------------对外公开的方法-------------------------------

    fun initPageSize(pageSizeList: List<PageSize>) {
        mHWScrollCoreView?.initPageSize(pageSizeList)
    }

    internal fun changeHWScrollCoreView(scrollCoreView: HandWritingScrollCoreView) {
        // Settings are read from the old core before it is removed, so the new core starts with
        // the same threshold, colours and draw type.
        val paintSizeThreshold = mHandWritingCoreView.getPaintSizeThresholdInner()
        val penColor = mHandWritingCoreView.getPenColor()
        val geometryPaintColor = mHandWritingCoreView.getGeometryPenColor()
        val drawType = mHandWritingCoreView.getDrawType()
        // Clearing the listener stops the detached core from reporting edits to this view.
        mHandWritingCoreView.setEditableListener(null)
        removeView(mHandWritingCoreView)
        // The old core's layoutParams are reused, so the new core takes the same size and
        // position.
        addView(scrollCoreView, mHandWritingCoreView.layoutParams)
        scrollCoreView.setPaintSizeThresholdInner(paintSizeThreshold)
        scrollCoreView.setPenColor(penColor)
        scrollCoreView.setGeometryPaintColor(geometryPaintColor)
        scrollCoreView.setDrawType(drawType)
        scrollCoreView.setEditableListener(this)
        // Both fields are updated, so scroll and page calls and the base-class calls all reach the
        // new core.
        mHWScrollCoreView = scrollCoreView
        mHandWritingCoreView = scrollCoreView
    }

    fun onScroll(offsetX: Float, offsetY: Float) {
        // The stored offsets feed onDraw and scrollOffsetX/scrollOffsetY before the core is told.
        mScrollOffsetX = offsetX
        mScrollOffsetY = offsetY
        mHWScrollCoreView?.onScroll(mScrollOffsetX, mScrollOffsetY)
    }

    fun onPageChanged(pageIndex: Int) {
        // Negative indices are ignored and the current page is kept; no upper bound is checked
        // here.
        if (pageIndex < 0) return
        mCurPageIndex = pageIndex
        mHWScrollCoreView?.onPageChanged(mCurPageIndex)
    }

    // endregion

}
