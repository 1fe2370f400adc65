/*
 * Draws a progress bar as rounded shapes: the unreached track at full width, the reached part over
 * it and an outline when a stroke width is set. Colours and stroke come from the
 * RoundRectProgressbar attributes, with defaults. onDraw does not call super, so only these shapes
 * are drawn.
 */
package com.xh.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.xh.common.R;

/**
 * A horizontal progress bar drawn as rounded rectangles: the unreached track, the reached part
 * over it and an optional outline.
 */
public class RoundRectProgressbar extends ProgressBar {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float stroke;

    public RoundRectProgressbar(Context context) {
        this(context, null);
    }

    public RoundRectProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundRectProgressbar);
        reachedPaint.setColor(a.getColor(R.styleable.RoundRectProgressbar_progress_reached_color, Color.parseColor("#ffca61")));
        unreachedPaint.setColor(a.getColor(R.styleable.RoundRectProgressbar_progress_unreached_color, Color.parseColor("#fff3e1")));
        // Defaults to 0, so there is no outline unless the attribute is set.
        stroke = a.getDimension(R.styleable.RoundRectProgressbar_stroke, 0);
        strokePaint.setColor(a.getColor(R.styleable.RoundRectProgressbar_stroke_color, Color.TRANSPARENT));
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(stroke);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the height gives fully rounded ends.
        float r = h / 2;
        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        canvas.drawRoundRect(rect, r, r, unreachedPaint);
        // Skips the reached part when max is 0, which would divide by zero, and when there is no
        // progress.
        if (getMax() > 0 && getProgress() > 0) {
            // Example: w 200, progress 30, max 120 gives 200 * 30 / 120 = 50px; progress above max
            // is treated as max.
            rect.right = getPaddingLeft() + w * Math.min(getProgress(), getMax()) / getMax();
            canvas.drawRoundRect(rect, r, r, reachedPaint);
        }
        if (stroke > 0) {
            // The rect is reset because the reached step narrowed it; with a STROKE paint half the
            // line lies outside this rect.
            rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            canvas.drawRoundRect(rect, r, r, strokePaint);
        }
    }
}
