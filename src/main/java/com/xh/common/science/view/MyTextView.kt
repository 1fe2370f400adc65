/*
 * A View that draws one line of text with no wrapping. The two-argument constructor reads size,
 * text, color and gravity from XML through getAttrs, and init then copies size and color into
 * textPaint. onMeasure and onDraw both take the text's pixel bounds from measureTextSize, so the
 * measured size and the drawn position use the same numbers. setText changes only the string, not
 * the paint. When the view is built with only a Context, textSize and textColor stay 0.
 */
package com.xh.common.science.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import com.xh.common.R

class MyTextView : View {

    private var text: String? = "Hello"
    private var textPaint: Paint? = null
    private var textColor: Int = 0
    private var textSize: Float = 0f

    //文字在View中显示的位置
    private var gravity: Int = Gravity.CENTER

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * getAttrs must run before init, because init copies textColor and textSize into textPaint
     * once; in the other order the paint would keep the zero values.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttrs(attrs)
        init()
    }

    private fun getAttrs(attributeSet: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MyTextView)
        // The default is 12sp turned into whole pixels by sp2px; the attribute value is rounded by
        // getDimensionPixelSize.
        textSize = typedArray.getDimensionPixelSize(R.styleable.MyTextView_my_textSize, sp2px(12)).toFloat()
        // getString gives null when the attribute is absent, and onMeasure and onDraw then treat
        // the view as having nothing to draw.
        text = typedArray.getString(R.styleable.MyTextView_my_text)
        textColor = typedArray.getColor(R.styleable.MyTextView_my_textColor, Color.BLACK)
        // The raw value defaults to 1, which parseGravity maps to CENTER.
        gravity = parseGravity(typedArray.getInt(R.styleable.MyTextView_my_gravity, 1))
        typedArray.recycle()
    }

    fun setText(text: String?) {
        this.text = text
        // Measures again for the new text, then redraws.
        requestLayout()
        invalidate()
    }

    //sp转px
    private fun sp2px(spValue: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), context.resources.displayMetrics).toInt()

    //初始化paint
    private fun init() {
        textPaint = Paint()
        textPaint!!.color = textColor
        textPaint!!.textSize = textSize
    }

    //获取文字的长宽信息
    private fun measureTextSize(): Rect {
        // The bounds come from a new Paint that carries only textSize. getTextBounds returns the
        // tight box around the glyphs, so the width and height are not the advance width or the
        // full line height.
        val paint = Paint()
        val rect = Rect()
        paint.textSize = textSize
        paint.getTextBounds(text!!, 0, text!!.length, rect)
        return rect
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)

        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)

        // Null or empty text leaves both sizes at 0, so a wrap_content view shrinks to nothing.
        var width = 0
        var height = 0
        if (text != null) {
            if (text!!.isNotEmpty()) {
                measureTextSize().let {
                    width = it.width()
                    height = it.height()
                }
            }
        }
        //测量
        setMeasuredDimension(if (wMode == MeasureSpec.UNSPECIFIED || wMode == MeasureSpec.AT_MOST) width else wSize,
                if (hMode == MeasureSpec.UNSPECIFIED || hMode == MeasureSpec.AT_MOST) height else hSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text == null || text!!.isEmpty()) {
            return
        }
        // 获取文字宽高
        var x = 0
        var y = 0
        val rect = measureTextSize()
        val w = rect.width()
        val h = rect.height()
        // In an example view of 200x100 with text bounds of 80x20, CENTER gives x=60 and y=60, and
        // RIGHT gives x=120 and y=20. LEFT and RIGHT place the top of the bounds at the view's top
        // edge.
        when (gravity) {
            Gravity.LEFT -> {
                x = 0
                y = h
            }
            Gravity.CENTER -> {
                x = measuredWidth / 2 - w / 2
                y = (measuredHeight / 2f + h / 2f).toInt()
            }
            Gravity.RIGHT -> {
                x = measuredWidth - w
                y = h
            }
        }
        val paint = Paint()
        paint.textSize = textSize
        val fontMetrics = paint.fontMetricsInt
        // drawText treats y as the baseline, so y is raised by the font's descent. With y=60 and a
        // descent of 5, the text is drawn on baseline 55.
        var baseline = fontMetrics.descent.toFloat()
        textPaint?.let {
            canvas.drawText(text ?: "", x.toFloat(), y - baseline, it)
        }
    }

    //将提供的值转换为gravity
    private fun parseGravity(gravity: Int): Int {
        // The XML value 1 means center and 2 means left, and any other value means right.
        return when (gravity) {
            1 -> Gravity.CENTER
            2 -> Gravity.LEFT
            else -> Gravity.RIGHT
        }
    }

}
