/*
 * Draws a translucent marker stroke using its own paint, separate from the caller's paint. On
 * touch down it resets the shared curve path, copies the caller's colour into the marker paint
 * (dropping opaque colours to alpha 76) and sets the stroke width from penWidth. Each move appends
 * a segment to the same path. On touch up it switches the marker paint to DST_ATOP and either
 * draws the finished path or redraws it against a delete rectangle. drawDownInner must run first,
 * because it clears the previous path and the previous transfer mode.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

/**
 * description：记号笔
 */
public class HWMarkerCurveDrawable extends HWCurveDrawable {

    private final int MARKER_COLOR_ALPHA = 76;// 76 = 255*0.3 30%透明度
    private static final PorterDuffXfermode markerXFerMode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    private Paint mMarkerPaint = PaintUtils.getNewPathPaint();

    public HWMarkerCurveDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    private void initMarkerPaint(Paint tempPaint) {
        int paintColor = tempPaint.getColor();
        // A colour that already carries transparency keeps it; an opaque colour such as 0xFFFF0000
        // becomes argb(76, 255, 0, 0).
        if (Color.alpha(paintColor) != 255) {
            mMarkerPaint.setColor(paintColor);
        } else {
            int red = Color.red(paintColor);
            int green = Color.green(paintColor);
            int blue = Color.blue(paintColor);
            mMarkerPaint.setColor(Color.argb(MARKER_COLOR_ALPHA, red, green, blue));
        }
        mMarkerPaint.setStyle(Paint.Style.STROKE);
        // Clears the DST_ATOP mode left over from the last touch up, so onDrawInner previews the
        // new stroke with normal blending.
        mMarkerPaint.setXfermode(null);
    }

    @Override
    protected void drawDownInner(Canvas canvas, Paint tempPaint, float x1, float y1, float x2, float y2, float scaleX, float scaleY, float eraserSize, float penWidth) {
        mPath.reset();
        initMarkerPaint(tempPaint);
        // The stroke width comes from penWidth; the eraserSize argument of this callback is not
        // used.
        resetMarkerPaintStrokeWidth(penWidth);
    }

    @Override
    protected void drawMoveInner(Canvas canvas, Paint tempPaint, float x1, float y1, float x2, float y2, float scaleX, float scaleY, float eraserSize, float penWidth, RectF deleteRect) {
        fillCurvePath(mPath, x1, y1, x2, y2, scaleX, scaleY);
    }

    @Override
    protected void drawUpInner(Canvas canvas, Paint tempPaint, float x1, float y1, float x2, float y2, float scaleX, float scaleY, float eraserSize, float penWidth, RectF deleteRect) {
        Path path = fillCurvePath(mPath, x1, y1, x2, y2, scaleX, scaleY);

        // The mode is set only for the final draw; the next initMarkerPaint call clears it again.
        mMarkerPaint.setXfermode(markerXFerMode);

        // A null deleteRect means a plain draw onto the canvas; otherwise the path goes through
        // reDrawDeletePath with that rectangle.
        if (deleteRect == null) {
            drawPath(canvas, mMarkerPaint, path);
        } else {
            reDrawDeletePath(path, mMarkerPaint, deleteRect);
        }

    }

    private void resetMarkerPaintStrokeWidth(float eraserSize) {
        mMarkerPaint.setStrokeWidth(eraserSize);
    }


    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint mPaint, float LastCoordinateScaleX, float LastCoordinateScaleY, float coordinateScaleX, float coordinateScaleY) {
        drawPath(canvas, mMarkerPaint, mPath);
    }
}
