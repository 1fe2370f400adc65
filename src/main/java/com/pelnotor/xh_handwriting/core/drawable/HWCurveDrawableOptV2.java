/*
 * Draws a handwriting stroke as a chain of filled ovals laid along a smoothed curve whose width
 * depends on pen width, alpha and how far the pen moved between events. On down, the sampling
 * cursor mStartPoint is cleared and the paint is prepared; on each move, the new touch point is
 * fed to mBezier (init for the first move, addNode afterwards) and the curve is sampled from
 * mStartPoint onward. Each pair of consecutive samples is filled with evenly spaced ovals. On up,
 * a zero-width node is added, the curve is drawn, mBezier is ended and drawn once more.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;

public class HWCurveDrawableOptV2 extends HWCurveDrawable {

    protected static final float DIS_VEL_CAL_FACTOR = 0.02f;
    protected static final int STEP_FACTOR = 4;
    protected static final double FACTOR = 4.0;

    protected Bezier mBezier;
    /**
     * Last curve point already drawn up to; it persists across move and up calls so each new
     * sampling pass starts where the previous one stopped, and null means the next pass must first
     * take the curve point at u = 0.
     */
    private BezierPoint mStartPoint;

    public HWCurveDrawableOptV2(DrawType type, HWDrawableConfig config) {
        super(type, config);
        AppMethodBeat.i(31353);
        mBezier = new Bezier();
        AppMethodBeat.o(31353);
    }

    @Override
    protected void drawDownInner(Canvas canvas, Paint paint, float lastLastTouchX, float lastLastTouchY,
                                 float lastTouchX, float lastTouchY, float touchX, float touchY, float touchPressureDrawWidth,
                                 float touchPressureDrawAlpha) {
        AppMethodBeat.i(31354);
        // Clearing the cursor makes the first pass of a new stroke start from the new curve rather
        // than from the previous stroke's last sample.
        mStartPoint = null;
        resetPaintColorAlpha(paint);
        // FILL is needed because the stroke is built from closed oval shapes that must be solid,
        // not outlined.
        paint.setStyle(Paint.Style.FILL);
        AppMethodBeat.o(31354);
    }

    @Override
    protected void drawMoveInner(Canvas canvas, Paint paint,
                                 float lastLastTouchX, float lastLastTouchY, float lastTouchX,
                                 float lastTouchY, float touchX, float touchY,
                                 float touchPressureDrawWidth, float touchPressureDrawAlpha, RectF cleanRect) {
        AppMethodBeat.i(31356);

        // The "velocity" is the pixel distance between the previous and current touch, not a rate
        // over time, so it grows with the gap between events.
        double velocity = Math.hypot(touchX - lastTouchX, touchY - lastTouchY);
        float w = calcNewWidth(velocity, touchPressureDrawWidth, touchPressureDrawAlpha);

        // A -1 coordinate for the point before the last one marks the first move of a stroke, so
        // the curve is started from the last touch with width alpha * width instead of being
        // extended.
        if (lastLastTouchX == -1 || lastLastTouchY == -1) {
            mBezier.init(lastTouchX, lastTouchY, touchPressureDrawAlpha * touchPressureDrawWidth, touchX, touchY, w);
        } else {
            mBezier.addNode(touchX, touchY, w);
        }
        drawStrokeByOval(canvas, paint, cleanRect, velocity);
        AppMethodBeat.o(31356);
    }

    @Override
    protected void drawUpInner(Canvas canvas, Paint paint,
                               float lastLastTouchX, float lastLastTouchY, float lastTouchX,
                               float lastTouchY, float touchX, float touchY,
                               float touchPressureDrawWidth, float touchPressureDrawAlpha, RectF cleanRect) {
        AppMethodBeat.i(31358);
        // The closing node is given width 0 so the stroke ends in zero width.
        mBezier.addNode(touchX, touchY, 0);
        // The same distance sets the sampling density of both passes below.
        double dis = Math.hypot((double) (touchX - lastTouchX), touchY - lastTouchY);
        drawStrokeByOval(canvas, paint, cleanRect, dis);
        mBezier.end();
        drawStrokeByOval(canvas, paint, cleanRect, dis);
        AppMethodBeat.o(31358);
    }

    private float calcNewWidth(double velocity, float touchPressureDrawWidth, float touchPressureDrawAlpha) {
        AppMethodBeat.i(31363);
        // exp(-v * 0.02 * ln 4) equals 4^(-0.02 v), so the first term falls to a quarter every 50
        // px; e.g. alpha 1, width 3, v 50 gives 0.25 + 3 + MIN_PEN_SIZE, while v 0 gives 1 + 3 +
        // MIN_PEN_SIZE.
        double newWidth = touchPressureDrawAlpha * Math.exp(-(velocity * DIS_VEL_CAL_FACTOR) *
                Math.log(FACTOR)) + touchPressureDrawAlpha * touchPressureDrawWidth + HWGlobalConfig.MIN_PEN_SIZE;
        AppMethodBeat.o(31363);
        return (float) newWidth;
    }

    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF cleanRect, double calcBytes) {
        AppMethodBeat.i(31369);
        // The step count grows by one per 4 px of distance: calcBytes 10 gives 10 / 4 = 2, so step
        // = 1/3 and samples are taken at u = 1/3 and 2/3 (plus 0 if the cursor was empty).
        float step = (float) 1 / ((int) calcBytes / STEP_FACTOR + 1);
        float u = 0;
        if (mStartPoint == null) {
            mStartPoint = mBezier.getQuadPoint(u);
            u = step;
        }
        // Samples stop before u reaches 1, so the curve end is not stamped here; it is reached by
        // the next pass, which continues from mStartPoint.
        while (u < 1.0) {
            BezierPoint bezierPoint = mBezier.getQuadPoint(u);
            drawStrokeByOval(canvas, paint, cleanRect, mStartPoint, bezierPoint);
            mStartPoint = bezierPoint;
            u = u + step;
        }
        AppMethodBeat.o(31369);
    }

    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF cleanRect, BezierPoint start, BezierPoint end) {
        AppMethodBeat.i(31372);
        // A zero-length piece is skipped without drawing, while the caller still moves the cursor
        // to it.
        if (start.x == end.x && start.y == end.y) {
            AppMethodBeat.o(31372);
            return;
        }
        drawStrokeByOval(canvas, paint, cleanRect, start.x, start.y, start.width, end.x, end.y, end.width);
        AppMethodBeat.o(31372);
    }

    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF cleanRect,
                                    double tX, double tY, double w,
                                    double mX, double mY, double mW) {
        AppMethodBeat.i(31379);
        double touchDownLengthHypot = Math.hypot(tX - mX, tY - mY);
        float strokeWidth = paint.getStrokeWidth();
        double step = 0;
        //分段
        if (strokeWidth < 6) {
            step = touchDownLengthHypot / 2;
        } else if (strokeWidth < 10) {
            step = touchDownLengthHypot / 3;
        } else {
            step = touchDownLengthHypot / 4;
        }
        // The +1 keeps the count at least 1, so the divisions below never divide by zero even for
        // a zero-length piece.
        int ovalStep = (int) step + 1;
        double lastX = (mX - tX) / ovalStep;
        double lastY = (mY - tY) / ovalStep;
        double lastW = (mW - w) / ovalStep;
        Path oval = initPath();
        for (int i = 0; i < ovalStep; i++) {
            //椭圆的两个半轴：x 方向、y 方向
            double oval_a = w / 4;
            double oval_b = w / 3;
            //按一定间距，循环存储轨迹点
            if (IS_SDK_DOWN_L) {
                oval.addOval(new RectF((float) (tX - oval_a), (float) (tY - oval_b), (float) (tX + oval_a), (float) (tY + oval_b)),
                        Path.Direction.CCW);
            } else {
                oval.addOval((float) (tX - oval_a), (float) (tY - oval_b), (float) (tX + oval_a), (float) (tY + oval_b),
                        Path.Direction.CCW);
            }
            // After the loop the last oval sits one step short of the end point; the next piece's
            // first oval fills that spot.
            tX = tX + lastX;
            tY = tY + lastY;
            w = w + lastW;
        }
        //绘制路径，有擦除区域时重绘该区域
        if (cleanRect == null) {
            drawPath(canvas, paint, oval);
        } else {
            reDrawDeletePath(oval, paint, cleanRect);
        }
        AppMethodBeat.o(31379);
    }

    private void debugDrawPath(Canvas canvas, Path path, Paint paint) {
    }
}
