/*
 * Draws a filled circle with one character centred in it, sized to whatever bounds it is given.
 * The constructor fixes the text and the circle colour once. draw recomputes radius, text size and
 * baseline from the current bounds on each call. setAlpha and setColorFilter apply to both paints
 * so circle and character change together.
 */
package com.zalnerex.provider.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round avatar for users without a photo: the last character of the name, white on a colour
 * chosen by the user id, so one user always gets the same colour.
 */
public class TextAvatarDrawable extends Drawable {

    private static final int[] COLORS = {
            0xFF4A90E2, 0xFF50B97D, 0xFFF5A623, 0xFFE06C5A, 0xFF9B6FD6, 0xFF3FB8C1
    };

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public TextAvatarDrawable(String name, long id) {
        // A null or empty name draws the circle with no text.
        text = name == null || name.isEmpty() ? "" : name.substring(name.length() - 1);
        // The remainder keeps the sign of id, so abs brings negative ids into range too: id 7 and
        // id -7 both give index 1.
        circlePaint.setColor(COLORS[(int) Math.abs(id % COLORS.length)]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Bounds of 100 by 60 give radius 30, so the circle fits the shorter side.
        float radius = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint);
        // Text size equals the radius, half the circle's diameter.
        textPaint.setTextSize(radius);
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // below the centre until the glyph box sits vertically centred.
        float baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
