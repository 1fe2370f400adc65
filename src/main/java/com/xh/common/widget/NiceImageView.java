/*
 * Clips the drawn image to a rounded rectangle the size of the view, with 8dp corners, rebuilt on
 * every draw so size changes are followed.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners (the contest badges and heads).
 */
public class NiceImageView extends AppCompatImageView {

    /**
     * Reused between draws so onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore confine the clip to the image drawing done by super.onDraw; anything
        // drawn on the canvas after restore is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
