/*
 * Renders handwriting strokes as chains of quadratic curves, both live from touch events and when
 * replaying stored PathInfo points. Live input enters through touchDown, touchMove and touchUp,
 * while stored strokes go through parseCurve. parseCurve slides a three-point window over the
 * points and calls a CurveCallback, whose implementations route into the same drawDownInner,
 * drawMoveInner and drawUpInner used for live input. Every curve piece is built by fillCurvePath,
 * so drawing, erase-redraw, rubber deletion and path filling share one geometry. A null
 * deletedRectF means draw on the canvas; a non-null one sends the piece to reDrawDeletePath
 * instead, and subclasses override the three inner steps to change the brush.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.List;

public class HWCurveDrawable extends HWAbsBaseDrawable {

    /**
     * True when the device runs below API 21 (Lollipop).
     */
    protected static final boolean IS_SDK_DOWN_L = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    public HWCurveDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * Sets the stroke width from pressure and returns the same Paint so it can be passed straight
     * on. A pressure of zero or less leaves the width set by the previous call, which is what
     * happens on the last taper step of drawUpInner, where pressure reaches 0.
     */
    private Paint initCurvePaintWidth(Paint paint, float baseWidth, float pressure) {
        AppMethodBeat.i(30744);
        if (pressure > 0f) {
            paint.setStrokeWidth(getCurvePaintWidth(baseWidth, pressure));
        }
        AppMethodBeat.o(30744);
        return paint;
    }

    /**
     * Width grows linearly with pressure above a floor of HWGlobalConfig.MIN_PEN_SIZE, so even a
     * light touch has width; e.g. base 10 at pressure 0.5 gives MIN_PEN_SIZE + 5.
     */
    protected float getCurvePaintWidth(float baseWidth, float pressure) {
        return HWGlobalConfig.MIN_PEN_SIZE + baseWidth * pressure;
    }

    /**
     * Builds a fresh path from initPath() for one curve piece; callers that need many pieces in
     * one path call fillCurvePath directly.
     */
    protected Path getCurvePath(float x1, float y1, float x2, float y2, float x3, float y3) {
        AppMethodBeat.i(30748);
        Path path = fillCurvePath(initPath(), x1, y1, x2, y2, x3, y3);
        AppMethodBeat.o(30748);
        return path;
    }

    /**
     * Appends one smoothed piece for the window p1, p2, p3, where x1 == -1 or y1 == -1 marks a
     * missing previous point.
     */
    protected Path fillCurvePath(Path path, float x1, float y1, float x2, float y2, float x3, float y3) {
        AppMethodBeat.i(30755);
        // Middle of a stroke: the piece runs from the midpoint of p1-p2 to the midpoint of p2-p3
        // with p2 as control, so consecutive pieces meet end to end; e.g. (0,0), (10,0), (10,10)
        // gives moveTo(5,0) and quadTo(10,0, 10,5).
        if (x1 != -1f && y1 != -1f) {
            path.moveTo((x1 + x2) / 2, (y1 + y2) / 2);
            path.quadTo(x2, y2, (x3 + x2) / 2, (y3 + y2) / 2);
        } else {
            // Start of a stroke: the piece begins at p2 itself and reaches the p2-p3 midpoint with
            // the control a quarter of the way along, which is a straight line; e.g. p2 (0,0) and
            // p3 (8,0) give moveTo(0,0) and quadTo(2,0, 4,0).
            path.moveTo(x2, y2);
            path.quadTo((x2 * 3 + x3) / 4, (y2 * 3 + y3) / 4, (x2 + x3) / 2, (y2 + y3) / 2);
        }
        AppMethodBeat.o(30755);
        return path;
    }

    /**
     * Builds the curve for one window and paints it with whatever width the paint currently has.
     */
    private void drawCurveOrDash(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(30762);
        drawPath(canvas, paint, getCurvePath(x0, y0, x1, y1, x2, y2));
        AppMethodBeat.o(30762);
    }

    /**
     * Live touch entry points; they pass a null deletedRectF so every piece goes straight onto the
     * given canvas.
     */
    @Override
    public void touchDown(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30765);
        drawDownInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth);
        AppMethodBeat.o(30765);
    }

    @Override
    public void touchMove(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30769);
        drawMoveInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, null);
        AppMethodBeat.o(30769);
    }

    @Override
    public void touchUp(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30775);
        drawUpInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, null);
        AppMethodBeat.o(30775);
    }

    /**
     * Only prepares the paint: STROKE style makes the quadratic paths render as lines, and nothing
     * is drawn on down because a single point has no curve piece yet.
     */
    protected void drawDownInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30779);
        resetPaintColorAlpha(paint);
        paint.setStyle(Paint.Style.STROKE);
        AppMethodBeat.o(30779);
    }

    /**
     * The width is set before drawing so each piece uses its own point's pressure. With
     * deletedRectF set, the piece goes through reDrawDeletePath and the canvas is not touched,
     * which is why the erase paths can pass a null canvas.
     */
    protected void drawMoveInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30786);
        initCurvePaintWidth(paint, baseWidth, pressure);
        if (deletedRectF == null) {
            drawCurveOrDash(canvas, paint, x0, y0, x1, y1, x2, y2);
        } else {
            reDrawDeletePath(getCurvePath(x0, y0, x1, y1, x2, y2), paint, deletedRectF);
        }
        AppMethodBeat.o(30786);
    }

    protected void drawUpInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30808);
        // Dash strokes, and strokes whose window still lacks a previous point (two-point strokes),
        // end like a normal move without the taper.
        if (isDrawType(DrawType.DASH) || x0 == -1f || y0 == -1f) {
            drawMoveInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, deletedRectF);
            AppMethodBeat.o(30808);
            return;
        }
        // Taper the stroke end over 24 short segments with decreasing width
        float lastX = (x0 + x1) / 2f, lastY = (y0 + y1) / 2f;
        // The taper runs along the straight line from the p0-p1 midpoint to the p1-p2 midpoint,
        // split into 24 equal steps of xStep, yStep.
        float curX = (x1 + x2) / 2f, curY = (y1 + y2) / 2f;
        float extra = 24;
        float xStep = (curX - lastX) / extra, yStep = (curY - lastY) / extra;
        for (int i = 1; i <= extra; i++) {
            // Pressure is scaled by (24 - i)/24: i = 1 gives 23/24 of it, i = 12 gives half, and i
            // = 24 gives 0, which leaves the previous width unchanged.
            initCurvePaintWidth(paint, baseWidth, (extra - i) * 1f / extra * pressure);
            curX = lastX + xStep;
            curY = lastY + yStep;
            float end = curX + xStep;
            float endY = curY + yStep;
            // Each window (last, cur, end) takes the middle branch of fillCurvePath, so every
            // piece is a short straight span from half a step before cur to half a step after it.
            if (deletedRectF == null) {
                drawCurveOrDash(canvas, paint, lastX, lastY, curX, curY, end, endY);
            } else {
                reDrawDeletePath(getCurvePath(lastX, lastY, curX, curY, end, endY), paint, deletedRectF);
            }
            // Moving last forward one step advances the window, so the next piece starts exactly
            // where this one ended.
            lastX = curX;
            lastY = curY;
        }
        AppMethodBeat.o(30808);
    }

    /**
     * Marks the three window points in red, green and black on the config's HandWritingCanvas,
     * then restores the paint color; it returns early when no such canvas is set.
     */
    protected void debugDrawPoint(Paint paint, float x0, float y0, float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(30816);
        int currentColor = paint.getColor();
        HandWritingCanvas canvas = mConfig.getHandWritingCanvas();
        if (canvas == null) {
            AppMethodBeat.o(30816);
            return;
        }
        paint.setColor(Color.RED);
        canvas.drawPoint(x0, y0, paint);
        paint.setColor(Color.GREEN);
        canvas.drawPoint(x1, y1, paint);
        paint.setColor(Color.BLACK);
        canvas.drawPoint(x2, y2, paint);
        paint.setColor(currentColor);
        AppMethodBeat.o(30816);
    }

    @Override
    protected void drawPathInfoInner(final Canvas canvas, PathInfo pathInfo, final Paint paint, float dx, float dy) {
        AppMethodBeat.i(30821);
        drawCurveOrDash(canvas, pathInfo, paint, dx, dy);
        AppMethodBeat.o(30821);
    }

    /**
     * Replays a stored stroke shifted by dx, dy, with the base width from getPaintSizeThreshold.
     * Each callback maps to the matching inner step, so a replay goes through the same steps as
     * touchDown, touchMove and touchUp.
     */
    private void drawCurveOrDash(final Canvas canvas, PathInfo pathInfo, final Paint paint, float dx, float dy) {
        AppMethodBeat.i(30829);
        final float baseWidth = getPaintSizeThreshold(pathInfo);
        parseCurve(pathInfo, dx, dy, new CurveCallback() {
            @Override
            public void onDown(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30635);
                drawDownInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth);
                AppMethodBeat.o(30635);
            }

            @Override
            public void onMove(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30644);
                drawMoveInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, null);
                AppMethodBeat.o(30644);
            }

            @Override
            public void onUp(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30650);
                drawUpInner(canvas, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, null);
                AppMethodBeat.o(30650);
            }
        });
        AppMethodBeat.o(30829);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, final Paint paint, final RectF deletedRectF) {
        AppMethodBeat.i(30839);
        final float baseWidth = getPaintSizeThreshold(pathInfo);
        parseCurve(pathInfo, 0, 0, new CurveCallback() {
            @Override
            public void onDown(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30669);
                drawDownInner(null, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth);
                AppMethodBeat.o(30669);
            }

            @Override
            public void onMove(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30676);
                drawMoveInner(null, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, deletedRectF);
                AppMethodBeat.o(30676);
            }

            @Override
            public void onUp(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30680);
                drawUpInner(null, paint, x0, y0, x1, y1, x2, y2, pressure, baseWidth, deletedRectF);
                AppMethodBeat.o(30680);
            }
        });
        AppMethodBeat.o(30839);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, final Paint rubberPaint) {
        AppMethodBeat.i(30844);
        final float baseWidth = getPaintSizeThreshold(pathInfo);
        parseCurve(pathInfo, 0, 0, new CurveCallback() {
            @Override
            public void onDown(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
            }

            @Override
            public void onMove(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30695);
                deletePath(getCurvePath(x0, y0, x1, y1, x2, y2), initCurvePaintWidth(rubberPaint, baseWidth, pressure));
                AppMethodBeat.o(30695);
            }

            @Override
            public void onUp(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30700);
                deletePath(getCurvePath(x0, y0, x1, y1, x2, y2), initCurvePaintWidth(rubberPaint, baseWidth, pressure));
                AppMethodBeat.o(30700);
            }
        });
        AppMethodBeat.o(30844);
    }

    @Override
    protected void fillPathInner(final Path path, PathInfo pathInfo) {
        AppMethodBeat.i(30848);
        parseCurve(pathInfo, 0, 0, new CurveCallback() {
            @Override
            public void onDown(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
            }

            @Override
            public void onMove(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30710);
                fillCurvePath(path, x0, y0, x1, y1, x2, y2);
                AppMethodBeat.o(30710);
            }

            @Override
            public void onUp(float x0, float y0, float x1, float y1, float x2, float y2, float pressure) {
                AppMethodBeat.i(30717);
                fillCurvePath(path, x0, y0, x1, y1, x2, y2);
                AppMethodBeat.o(30717);
            }
        });
        AppMethodBeat.o(30848);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float x0, float y0, float x1, float y1, float eraserSize) {
        AppMethodBeat.i(30851);
        boolean ridOf = checkDeleteDefault(pathInfo, x0, y0, x1, y1, eraserSize);
        AppMethodBeat.o(30851);
        return ridOf;
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy, float top, float bottom) {

    }

    /**
     * Receives the window built by parseCurve: (x0,y0) is the point before the previous one,
     * (x1,y1) the previous point and (x2,y2) the current one, with -1 marking a position not yet
     * filled.
     */
    public interface CurveCallback {
        void onDown(float x0, float y0, float x1, float y1, float x2, float y2, float pressure);

        void onMove(float x0, float y0, float x1, float y1, float x2, float y2, float pressure);

        void onUp(float x0, float y0, float x1, float y1, float x2, float y2, float pressure);
    }

    /**
     * Walks the points once in order, adds dx, dy to each, and slides the window. For points A, B,
     * C, D the calls are onDown(-1,-1, A, A), onMove(-1,-1, A, B), onMove(A, B, C) and onUp(B, C,
     * D). A single point yields only onDown, and an empty list yields no calls.
     */
    protected void parseCurve(PathInfo pathInfo, float dx, float dy, CurveCallback callback) {
        AppMethodBeat.i(30857);
        if (Utils.isListEmpty(pathInfo.pointsList)) {
            AppMethodBeat.o(30857);
            return;
        }
        float x0 = -1;
        float y0 = -1;
        float x1 = -1;
        float y1 = -1;
        float x2 = -1;
        float y2 = -1;
        float pressure = -1;
        List<PointInfo> pointInfoList = pathInfo.pointsList;
        int size = pointInfoList.size();
        for (int i = 0; i < size; i++) {
            PointInfo point = pointInfoList.get(i);
            x2 = point.x + dx;
            y2 = point.y + dy;
            pressure = point.pressure;
            if (callback != null) {
                // The first point is passed as both p1 and p2, since no previous point exists yet.
                if (i == 0) {
                    callback.onDown(x0, y0, x2, y2, x2, y2, pressure);
                } else if (i == size - 1) {
                    callback.onUp(x0, y0, x1, y1, x2, y2, pressure);
                    break;
                } else {
                    callback.onMove(x0, y0, x1, y1, x2, y2, pressure);
                    // x0 advances only on moves; after onDown it stays -1, which is how the first
                    // move is recognised downstream.
                    x0 = x1;
                    y0 = y1;
                }
                x1 = x2;
                y1 = y2;
            }
        }
        AppMethodBeat.o(30857);
    }

}
