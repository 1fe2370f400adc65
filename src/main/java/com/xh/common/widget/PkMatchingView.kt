/*
 * Draws eight circular portraits evenly spaced on a ring, each with a centred question mark and a
 * title label, and highlights one slot with a coloured ring and tinted text. setTitleList stores
 * the titles and loads each title's image through GlideUtils, caching one shader per imgId in
 * imageMap and redrawing as each load finishes. onMeasure forces a square size derived from
 * innerRadius and fixed dimensions, onSizeChanged places the eight centres from that size, and
 * onDraw walks those centres while cycling through the titles. onMatchingStart moves the highlight
 * to a random slot every interval until onMatchingStop or detaching cancels the timer, and
 * setSelectedTitle picks the slot from a title name instead.
 */
package com.xh.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader.TileMode
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xh.abrustu.networkapi.entity.PkHomeEntity.TitleBean
import com.xh.common.R
import com.xh.common.util.GlideUtils
import com.xh.xhcore.common.http.strategy.LogUtils

import java.util.Timer

import kotlin.concurrent.timer
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * PK匹配圆形界面
 */
class PkMatchingView : View {

    //中间圆和各头像直接的间隔,考虑问号的宽度以及文字和头像的间隔
    var innerRadius = 0f
        set(value) {
            // The setter only redraws; the ring of centres is recomputed in onSizeChanged, not
            // here.
            field = value
            invalidate()
        }
    //竞争者数量
    private val competitorCount = 8

    //画笔
    private val portraitsPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val questionMarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //外边距
    private val margin = resources.getDimension(R.dimen.dp_20)
    //文字与边框的距离
    private val padding = resources.getDimension(R.dimen.dp_5)
    //选中圆形背景描边宽度
    private val strokeWidth = resources.getDimension(R.dimen.dp_2)
    //8个中心点的位置集合
    private val centerPointsList = ArrayList<Point>()

    //头像,问号
    private val portraitBitmap: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.img_pk_head_portrait)
    private val questionMarkBitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.icon_pk_question_mark)
    private val portraitMatrix = Matrix()
    private val defaultPortraitShader = BitmapShader(portraitBitmap, TileMode.CLAMP, TileMode.CLAMP)

    //间隔
    private val interval = 1000L

    //头像内圆形高亮颜色
    private val selectedColor = resources.getColor(R.color.color_64e4c7)

    //选中问号颜色阴影
    private val selectedColorFilter = PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)

    //间隔
    private val space = resources.getDimension(R.dimen.dp_20)

    /**
     * Keyed by imgId. A missing key means the load has not finished, and a null value means it
     * failed; onDraw uses the default portrait in both cases.
     */
    val imageMap = HashMap<String, BitmapShader?>()

    //头像半径
    private val portraitsRadius = portraitBitmap.width / 2f

    //随机下标,模拟动画效果选中第n个
    private var selectedIndex = Random.nextInt(competitorCount)

    constructor(ctx: Context) : this(ctx, null)

    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        // Reads innerRadius with a default of 0; the typed array must be recycled after reading.
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.PkMatchingView)

        innerRadius = array.getDimension(R.styleable.PkMatchingView_innerRadius, 0f)

        array.recycle()

        // The colour filter stays on this paint while onDraw swaps shaders, so loaded portraits
        // are tinted the same way as the default.
        portraitsPaint.shader = BitmapShader(portraitBitmap, TileMode.CLAMP, TileMode.CLAMP)
        portraitsPaint.colorFilter =
            PorterDuffColorFilter(
                resources.getColor(R.color.color_66000000),
                PorterDuff.Mode.SRC_OVER
            )

        selectedPaint.color = selectedColor
        selectedPaint.style = Paint.Style.STROKE
        selectedPaint.strokeWidth = strokeWidth

        textPaint.textSize = resources.getDimension(R.dimen.sp_20)

        questionMarkPaint.shader =
            BitmapShader(questionMarkBitmap, TileMode.CLAMP, TileMode.CLAMP)
    }

    var titleBeanList: List<TitleBean>? = null

    /**
     * Each title starts one load sized to the portrait diameter; the callbacks can finish in any
     * order and each one triggers a redraw.
     */
    fun setTitleList(pkMatchingViewTitleList: List<TitleBean>) {
        this.titleBeanList = pkMatchingViewTitleList
        pkMatchingViewTitleList.forEach { titleBean ->
            GlideUtils.getUrlBitmap(
                titleBean.url,
                (portraitsRadius * 2).toInt(),
                (portraitsRadius * 2).toInt(),
                object : RequestListener<String, Bitmap> {
                    override fun onException(
                        e: Exception?,
                        model: String?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A null entry is stored on failure, so onDraw uses the default portrait
                        // for this title.
                        imageMap.put(titleBean.imgId, null)
                        // Returning true tells Glide the listener handled the result, so no target
                        // is updated.
                        postInvalidate()
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: String?,
                        target: Target<Bitmap>?,
                        isFromMemoryCache: Boolean,
                        isFirstResource: Boolean
                    ): Boolean {
                        LogUtils.d("头像半径：$portraitsRadius, 图片宽高：${resource?.width}x${resource?.height}")
                        // A null resource gives a null shader, which onDraw treats like a failed
                        // load.
                        val shader = resource?.let {
                            val radius = (portraitsRadius * 2).toInt()
                            val scalePortraitBitmap =
                                if (it.width != radius || it.height != radius) {
                                    Bitmap.createScaledBitmap(it, radius, radius, false)
                                } else {
                                    it
                                }
                            BitmapShader(scalePortraitBitmap, TileMode.CLAMP, TileMode.CLAMP)
                        }
                        imageMap.put(titleBean.imgId, shader)
                        postInvalidate()
                        return true
                    }
                })
        }
        invalidate()
    }

    /**
     * 主动选中title
     */
    fun setSelectedTitle(titleName: String) {
        // A linear search by titleName; if no title matches, selectedIndex keeps its previous
        // value.
        titleBeanList?.let {
            if (it.isNotEmpty()) {
                var index = 0
                //找到下标
                for (titleBean in it) {
                    if (titleName == titleBean.titleName) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
                //如果只有4个标签
                if (it.size == 4) {
                    // With four titles, onDraw shows each title at slots i and i+4, so one of the
                    // two copies is picked at random: a match at 1 selects slot 1 or 5.
                    selectedIndex = if (Random.nextBoolean()) {
                        selectedIndex
                    } else {
                        selectedIndex + 4
                    }
                }
                invalidate()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //文字高度
        val textHeight = textPaint.descent() - textPaint.fontMetrics.ascent
        //整个View的宽高
        val size =
            ((innerRadius + margin + portraitsRadius * 2 + padding + textHeight * 2 + space * 2) * 2).toInt()

        val ms = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(ms, ms)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //View中心点坐标
        val centerX = w / 2f
        val centerY = h / 2f

        // Distance from the view centre to each portrait centre; for example, 100+20+40 = 160.
        val radius = innerRadius + margin + portraitsRadius

        //头像的中心点 从y轴开始为起点
        centerPointsList.clear()
        for (i in 0 until competitorCount) {
            // Slot i is at i×45° measured from the top. Subtracting cos from y makes the order
            // clockwise: with centre 295 and radius 160, slot 0 is at (295,135) and slot 2 is
            // about (455,295).
            val angle = Math.PI / 4 * i
            val x = centerX + radius * sin(angle)
            val y = centerY - radius * cos(angle)
            centerPointsList.add(Point(x.toInt(), y.toInt()))
        }
    }

    //匹配动画
    private var timer: Timer? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer so it no longer posts redraws once the view is off screen.
        timer?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Slot counter, used both for picking the title and for matching selectedIndex.
        var index = 0
        titleBeanList?.let {
            if (centerPointsList.isNotEmpty() && it.isNotEmpty()) {
                centerPointsList.forEach { point ->
                    //沿着中心点进行绘制头像
                    portraitMatrix.setTranslate(
                        point.x - portraitsRadius,
                        point.y - portraitsRadius
                    )
                    // Titles repeat in a cycle: with three titles, slots 0–7 show titles
                    // 0,1,2,0,1,2,0,1. Titles after the eighth are never drawn.
                    val titleBean = it[(index) % it.size]
                    titleBean.imgId.let { imgId ->
                        // A missing or null map entry falls back to the default portrait.
                        portraitsPaint.shader = imageMap[imgId] ?: defaultPortraitShader

                    }

                    // Moves the bitmap's top-left corner to the centre minus the radius, so the
                    // image lines up with the circle. Cached shaders are shared, so this is set
                    // again before each draw.
                    portraitsPaint.shader.setLocalMatrix(portraitMatrix)

                    canvas.drawCircle(
                        point.x.toFloat(),
                        point.y.toFloat(),
                        portraitsRadius,
                        portraitsPaint
                    )
                    // The selection ring is drawn just outside the portrait, at radius plus stroke
                    // width.
                    if (index == selectedIndex) {
                        canvas.drawCircle(
                            point.x.toFloat(),
                            point.y.toFloat(),
                            portraitsRadius + strokeWidth,
                            selectedPaint
                        )
                        // SRC_ATOP paints the selected colour only over the question mark's opaque
                        // pixels.
                        questionMarkPaint.colorFilter = selectedColorFilter
                        //select title text color
                        textPaint.color = selectedColor
                    } else {
                        questionMarkPaint.colorFilter = null
                        textPaint.color = Color.WHITE
                    }

                    val questionLeft = point.x - questionMarkBitmap.width / 2f
                    val questionTop = point.y - questionMarkBitmap.height / 2f
                    //draw question mark
                    canvas.drawBitmap(questionMarkBitmap, questionLeft, questionTop, questionMarkPaint)


                    val textWidth = textPaint.measureText(titleBean.titleName)
                    val textLeft = point.x - textWidth / 2f

                    // Labels for slots below the middle go under the portrait: adding minus ascent
                    // puts the text top padding below the circle. Other slots get a baseline
                    // chosen so the descent ends padding above the circle.
                    val textY =
                        if (point.y > height / 2f) {
                            //在线下面则将文面写在头像的下方
                            point.y + portraitsRadius + padding - textPaint.fontMetrics.ascent
                        } else {
                            point.y - portraitsRadius - padding - textPaint.fontMetrics.descent
                        }
                    //绘制文字
                    canvas.drawText(
                        titleBean.titleName,
                        textLeft,
                        textY,
                        textPaint
                    )
                    index++
                }
            }
        }
    }

    fun onMatchingStop() {
        // Cancels the timer but keeps the last highlighted slot.
        timer?.cancel()
    }

    fun onMatchingStart() {
        // Cancelling first prevents two timers from running at once when start is called
        // repeatedly.
        timer?.cancel()
        // Runs on a non-daemon timer thread, first after one interval and then every interval, so
        // redraws must go through postInvalidate.
        timer = timer("changeSelectedIndex", false, interval, interval) {
            selectedIndex = Random.Default.nextInt(competitorCount)
            postInvalidate()
        }
    }
}
