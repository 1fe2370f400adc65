/*
 * Draws a blurred rounded rectangle behind the frame's children. setShadowRadius rebuilds the
 * paint's blur and redraws, and onDraw uses that same radius for the inset and the corner size
 * before the frame draws its content.
 */
package com.xh.brush.shadow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card frame: draws a soft shadow with rounded corners behind its content.
 */
public class BrushShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float shadowRadius;

    public BrushShadowLayout(Context context) {
        this(context, null);
    }

    public BrushShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this call the shadow would never be
        // painted.
        setWillNotDraw(false);
        shadowPaint.setColor(Color.parseColor("#22000000"));
        setShadowRadius(10f);
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        // A radius of 0 or less leaves the paint with no blur.
        shadowPaint.setMaskFilter(radius > 0 ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect is inset by half the radius on each side. For example, a radius of 10 on a
        // 200x100 view gives the rect 5,5 to 195,95 with corners of radius 10.
        rect.set(shadowRadius / 2, shadowRadius / 2, getWidth() - shadowRadius / 2, getHeight() - shadowRadius / 2);
        canvas.drawRoundRect(rect, shadowRadius, shadowRadius, shadowPaint);
        super.onDraw(canvas);
    }
}
