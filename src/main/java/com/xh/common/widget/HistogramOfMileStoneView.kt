/*
 * Draws a horizontally scrollable bar chart with one pair of top-rounded bars per item, a red bar
 * sized by totalCount and a blue bar sized by victoryCount, and the subjectName centred
 * underneath. Assigning dataList clears the cached geometry and posts updateData. That method
 * derives padding, content width and scale, then stores Path objects and label positions that
 * onDraw only replays. When the content is wider than the view, actualWidth is set and
 * onTouchEvent scrolls the view itself, allowing a small overscroll that is snapped back on
 * release.
 */
package com.xh.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.xh.common.R
import com.xh.common.pk.SubjectMilestoneDto
import com.xh.xhcore.common.http.strategy.LogUtils

/**
 * 里程碑柱状统计图
 */
class HistogramOfMileStoneView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
        View(ctx, attrs, defStyleAttr) {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    // 柱状条图宽度
    private val itemWidth: Float
    // 条图间隔宽度
    private val spaceWidth: Float
    // 第一个柱状条距离开头的间距
    private var leftPadding: Float = 0f
    // 最后一个柱状条距离结尾的间距
    private var rightPadding: Float = 0f
    // 边距
    private val innerPadding: Float
    // 柱状图底部距离文本的边距
    private val textMarginToHistogram: Float

    // 柱状图的最大高度, 用于除去正文字和padding的高度
    private var histogramMaxHeight: Float = 0f

    private val bluePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val redPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val pathList = mutableListOf<Array<Path?>>()
    private val textPositionList = mutableListOf<FloatArray>()

    private val textHeight: Float
    var dataList: List<SubjectMilestoneDto>? = null
        // 数据源设置好之后生成绘制路径
        set(value) {
            field = value
            pathList.clear()
            textPositionList.clear()
            // Posting defers the geometry pass until the view has been laid out, so width and
            // height hold real sizes rather than zero.
            post { updateData() }
        }

    init {
        itemWidth = resources.getDimension(R.dimen.dp_42)
        spaceWidth = resources.getDimension(R.dimen.dp_93)
        innerPadding = resources.getDimension(R.dimen.dp_5)
        textMarginToHistogram = resources.getDimension(R.dimen.dp_19)
        bluePaint.color = resources.getColor(R.color.color_49a8ff)
        redPaint.color = resources.getColor(R.color.color_ff4c78)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimension(R.dimen.dp_2)
        textPaint.textSize = resources.getDimension(R.dimen.sp_16)
        textPaint.color = resources.getColor(R.color.color_white)
        textHeight = textPaint.fontMetrics.run { descent - ascent }
    }

    // 获取最大添加数量, 从而生成按比例为尺寸的柱图
    private fun updateData() {
        pathList.clear()
        textPositionList.clear()
        if (!dataList.isNullOrEmpty()) {
            // 第一个柱图左边和右边都具备一定间距
            leftPadding = innerPadding
            // Widens the start padding by half of any label overflow, so a centred first label is
            // not cut off. For example, a label measuring 60 against an itemWidth of 42 adds 9.
            val leftOverflow = (textPaint.measureText(dataList!!.first().subjectName ?: "") - itemWidth) / 2
            if (leftOverflow > 0) {
                leftPadding += leftOverflow
            }
            // Unlike the left side, the half-difference is added even when it is negative.
            rightPadding = innerPadding +
                    (textPaint.measureText(dataList!!.last().subjectName ?: "") - itemWidth) / 2

            // 未超出最小宽度,说明不需要进行滚动,可不执行滚动
            val layoutWidth = dataList!!.size * itemWidth + spaceWidth * (dataList!!.size - 1) + leftPadding + rightPadding
            // Content width is the bars plus the gaps plus the padding. For example, 3 items give
            // 3·itemWidth + 2·spaceWidth + leftPadding + rightPadding.
            if (layoutWidth > width) {
                actualWidth = layoutWidth.toInt()
            } else {
                actualWidth = null
                scrollX = 0
            }

            // 取最大总数, 不足100时按100计算
            var maxCount = 0
            dataList!!.forEach {
                if ((it.totalCount ?: 0) > maxCount) {
                    maxCount = it.totalCount!!
                }
            }
            // Sets the scale floor at 100. If the largest totalCount is 40, the bars scale against
            // 100, so the tallest reaches 40% of histogramMaxHeight.
            val realMaxCount = if (maxCount < 100) 100 else maxCount

            // 获取最大值后可得到单位下每个item为多少高度
            // 高度为View高度减去文字占位, marginToHistogram为文本距离底部的间隔, 1 * innerPadding为距离顶部的间隔
            histogramMaxHeight = (height - textHeight - textMarginToHistogram - 2 * innerPadding)
            // Pixels per unit of count. Each bar's top is the baseline minus count times this
            // value.
            val itemHeight = histogramMaxHeight / realMaxCount
            val rectWidth = resources.getDimension(R.dimen.dp_18)
            val rectDistance = resources.getDimension(R.dimen.dp_6)
            // 生成圆角
            val radius = rectWidth / 2
            // Gives the top-left and top-right corners an x/y radius of half the bar width, so
            // each bar has a rounded top and a square bottom.
            val radiusArray = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
            // 文本高度将影响文本出现的位置,而且需要减去文本上部的空白区域
            val histogramLabelTop = 1 * innerPadding + histogramMaxHeight + textMarginToHistogram - textPaint.fontMetrics.ascent
            var i = 0
            dataList!!.forEach {
                // 记录每个柱图的左边位置
                val histogramStart = leftPadding + i * (itemWidth + spaceWidth)
                // A zero or null count yields a null path, which onDraw skips. The blue bar sits
                // rectWidth + rectDistance to the right of the red one.
                val redPath = if ((it.totalCount ?: 0) == 0) { null } else {
                    Path().apply {
                        addRoundRect(RectF().apply {
                            left = histogramStart
                            top = innerPadding + histogramMaxHeight - (it.totalCount ?: 0) * itemHeight
                            right = histogramStart + rectWidth
                            bottom = innerPadding + histogramMaxHeight
                        }, radiusArray, Path.Direction.CW)
                    }
                }
                val bluePath = if ((it.victoryCount ?: 0) == 0) { null } else {
                    Path().apply {
                        addRoundRect(RectF().apply {
                            left = histogramStart + rectWidth + rectDistance
                            top = innerPadding + histogramMaxHeight - (it.victoryCount ?: 0) * itemHeight
                            right = left + rectWidth
                            bottom = innerPadding + histogramMaxHeight
                        }, radiusArray, Path.Direction.CW)
                    }
                }
                pathList.add(arrayOf(redPath, bluePath))
                // 计算文字位置
                val textWidth = textPaint.measureText(it.subjectName ?: "")
                // Centres the label on the itemWidth slot, not on the combined bar pair.
                val startX = histogramStart + itemWidth / 2 - (textWidth / 2)
                textPositionList.add(floatArrayOf(startX, histogramLabelTop))
                i++
            }
        }
        invalidate()
    }

    /**
     * Indexes dataList by the position in pathList, so both lists must keep the same order. Until
     * the posted updateData runs, pathList is empty and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        if (!dataList.isNullOrEmpty()) {
            // 绘制路径
            var i = 0
            pathList.forEach {
                // 红色圆角
                if (it[0] != null) {
                    canvas.drawPath(it[0]!!, redPaint)
                    // strokePaint is shared by both bars, so its colour is reset before each
                    // outline.
                    strokePaint.color = resources.getColor(R.color.color_b32452)
                    canvas.drawPath(it[0]!!, strokePaint)
                }
                // 蓝色圆角, 而且保证圆角图层在文字的下面
                if (it[1] != null) {
                    canvas.drawPath(it[1]!!, bluePaint)
                    strokePaint.color = resources.getColor(R.color.color_1369bf)
                    canvas.drawPath(it[1]!!, strokePaint)
                }
                // 文本显示
                canvas.drawText(dataList!![i].subjectName ?: "", textPositionList[i][0], textPositionList[i][1], textPaint)
                i++
            }
        }
    }

    private var actualWidth: Int? = null        // 实际宽度
    private var touchX = 0f                     // 用于判断手指滑动的X轴
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 内容宽度超出View宽度时自行处理水平滑动
        if (actualWidth != null) {
            val MIN_SCROLL_DISTANCE = resources.getDimension(R.dimen.dp_40).toInt()
            // Upper scroll bound including the overscroll margin. For example, actualWidth 1000,
            // width 600 and a margin of 40 allow scrollX from -40 to 440.
            val RIGHT_MAX_SCROLL_DISTANCE = actualWidth!! - width + MIN_SCROLL_DISTANCE

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // The offset is the previous x minus the current x, so dragging the finger
                    // left increases scrollX.
                    val xOffset = (touchX - event.x).toInt()
                    // A move that would leave the allowed range is dropped entirely rather than
                    // clamped.
                    if (-MIN_SCROLL_DISTANCE <= (scrollX + xOffset) &&
                            (scrollX + xOffset) <= RIGHT_MAX_SCROLL_DISTANCE) {
                        scrollX += xOffset
                    }
                    LogUtils.d("scrollX: $scrollX")
                }
                MotionEvent.ACTION_UP -> {
                    // Snaps back out of the margin on release. With the numbers above, a scrollX
                    // of 420 exceeds 400 and becomes 400, and a scrollX of -20 becomes 0.
                    if (scrollX < 0) {
                        scrollX = 0
                    } else if (scrollX > RIGHT_MAX_SCROLL_DISTANCE - MIN_SCROLL_DISTANCE) {
                        scrollX = actualWidth!! - width
                    }
                }
            }
            // Updated on every event, including ACTION_DOWN, so the first move is measured from
            // the touch-down point.
            touchX = event.x
            // Returning true consumes ACTION_DOWN, which is needed for the following move and up
            // events to be delivered here.
            return true
        }
        return super.onTouchEvent(event)
    }
}
