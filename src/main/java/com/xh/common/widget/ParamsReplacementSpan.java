package com.xh.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Marks a piece of text (a title in a reminder) with a light rounded background; the extra
 * left and right padding in pixels lets a piece that starts with 「 or ends with 」 reach past the
 * bracket's blank half.
 */
public class ParamsReplacementSpan extends ReplacementSpan {

    private final int leftPadding;
    private final int rightPadding;
    private final RectF rect = new RectF();
    protected int backgroundColor = Color.parseColor("#FFF3E1");
    protected int textColor = Color.parseColor("#FF8C52");

    public ParamsReplacementSpan() {
        this(0, 0);
    }

    public ParamsReplacementSpan(int leftPadding, int rightPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        rect.set(x - leftPadding, top, x + width + rightPadding, bottom);
        float radius = (bottom - top) / 4f;
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setColor(oldColor);
    }
}
