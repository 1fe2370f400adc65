/*
 * Paints a rounded rectangle in the background colour over a blurred copy of itself, so only the
 * shadow shows around its edge. setShadowDrawable installs it on a view and switches that view to
 * a software layer. setBounds works out one inset rectangle that both paints draw into. That
 * rectangle is pulled in far enough that the offset, blurred shadow still fits inside the
 * drawable's bounds.
 */
package com.xh.player.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/** A rounded background with a soft shadow around it, offset by (offsetX, offsetY). */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private final int offsetX;
    private final int offsetY;
    private final RectF rect = new RectF();

    /**
     * Both paints take the background colour. Only shadowPaint carries the shadow layer, which is
     * drawn with the shadow colour, blur radius and offset.
     */
    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        shadowPaint.setColor(bgColor);
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    /** Sets the drawable as the view's background; the view draws it in software for the shadow. */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        // On many Android versions, a shadow layer on a shape is drawn only by the software
        // renderer, so the view is switched to a software layer before the drawable is set.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The rectangle is inset by shadowRadius and moved against the offset. For example, bounds
        // 0,0,100,100 with shadowRadius 10 and offset (0,4) give a rectangle of 10,6,90,86. Its
        // shadow then lies at 10,10,90,90 and spreads 10 further, which fills 0..100 exactly.
        rect.set(left + shadowRadius - offsetX, top + shadowRadius - offsetY,
                right - shadowRadius - offsetX, bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow pass comes first; the plain pass on the same rectangle then covers the shape
        // itself, leaving only the blur outside it.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
