/*
 * Static helpers for drawing arc guides. Converts a direction into degrees with atan2, and draws a
 * path, a centre dot or a dashed line. Each helper changes the caller's Paint temporarily and
 * restores it. drawDashLine reuses one static Path, resetting it on every call.
 */
package com.pelnotor.xh_handwriting.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

public class ArcUtils {

    /**
     * 默认旋转角度
     */
    public static final float DEF_SWEEP_ANGLE = 10;
    /**
     * 用于绘制虚线的颜色
     */
    public static int sDashLineColor = Color.parseColor("#59d1ab");
    public static RectF sArcBounds = new RectF();
    private static Path sDashPath = new Path();


    public static float getArcDegree(float startX, float startY, float stopX, float stopY) {
        return getArcDegree(stopX - startX, stopY - startY);
    }

    /**
     * Returns degrees in -180..180 measured from the +X axis. On an Android canvas Y grows
     * downward, so dx = 0, dy = 1 gives 90, pointing straight down on screen.
     */
    public static float getArcDegree(float dx, float dy) {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }


    /**
     * Only the colour is swapped and restored; the path is drawn with the paint's current style
     * and width.
     */
    public static void drawArcPath(Canvas canvas, Path path, Paint paint, int strokeColor) {
        int oldStrokeColor = paint.getColor();
        paint.setColor(strokeColor);
        canvas.drawPath(path, paint);
        paint.setColor(oldStrokeColor);
    }

    /**
     * Draws a filled dot of radius 2; only the style is saved and restored, so the current colour
     * is used.
     */
    public static void drawArcCenter(Canvas canvas, float pointX, float pointY, Paint paint) {
        Paint.Style oldStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(pointX, pointY, 2, paint);
        paint.setStyle(oldStyle);
    }

    /**
     * Same as drawDashLine, with the colour fixed to sDashLineColor.
     */
    public static void drawArcRadiusDashLine(Canvas canvas, float startX, float startY, float stopX, float stopY, PathEffect pathEffect, Paint paint) {
        drawDashLine(canvas, startX, startY, stopX, stopY, pathEffect, paint, sDashLineColor);

    }


    public static void drawDashLine(Canvas canvas, float startX, float startY, float stopX, float stopY, PathEffect pathEffect, Paint paint, int strokeColor) {
        sDashPath.reset();
        sDashPath.moveTo(startX, startY);
        sDashPath.lineTo(stopX, stopY);


        // The effect and colour are saved before changing them and restored after drawing, so the
        // shared Paint is left as it was found.
        PathEffect oldPathEffect = paint.getPathEffect();
        int oldStrokeColor = paint.getColor();
        paint.setPathEffect(pathEffect);
        paint.setColor(strokeColor);
        canvas.drawPath(sDashPath, paint);
        paint.setPathEffect(oldPathEffect);
        paint.setColor(oldStrokeColor);
    }
}
