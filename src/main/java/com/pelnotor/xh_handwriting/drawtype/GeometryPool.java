/*
 * Caches one shape object per DrawType, building it on first request, and reconfigures that shared
 * object on each get before returning it. The shorter get overloads all end in the ten-argument
 * one. It looks up or creates the shape, applies paint and path, axis unit, line threshold or arc
 * settings according to type, then sets the pool's current dash effect and canvas. Settings
 * persist on the shared object until a later get overwrites them. The delete-size get is separate
 * and touches only the delete configuration.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.inner.ArcPathInfo;

import java.util.concurrent.ConcurrentHashMap;

public class GeometryPool {

    /**
     * Keyed by DrawType, not by class, so LINE and DASHLINE each get their own DrawLine.
     */
    private ConcurrentHashMap<DrawType, BaseGeometry> mGeometryPool;

    /**
     * Dash effect and canvas stay null until their setters run; each full get passes the current
     * value on, null included, so a setter takes effect on the next get.
     */
    private DashPathEffect dashPathEffect;

    private HandWritingCanvas handWritingCanvas;

    public GeometryPool() {
        AppMethodBeat.i(35914);
        mGeometryPool = new ConcurrentHashMap<>();
        AppMethodBeat.o(35914);
    }

    /**
     * Keeps the first instance stored for a type; a later put for the same key is ignored.
     */
    private void put(DrawType drawType, BaseGeometry baseGeometry) {

        AppMethodBeat.i(35915);
        if (!mGeometryPool.containsKey(drawType)) {
            mGeometryPool.put(drawType, baseGeometry);
        }
        AppMethodBeat.o(35915);
    }

    public void setHandWritingCanvas(HandWritingCanvas handWritingCanvas) {
        this.handWritingCanvas = handWritingCanvas;
    }

    public void setPathEffect(DashPathEffect pathEffect) {
        this.dashPathEffect = pathEffect;
    }

    public BaseGeometry get(DrawType type) {
        AppMethodBeat.i(35917);
        // Nulls and zeros mean only lookup or creation, dash effect and canvas are applied; paint,
        // axis unit and threshold from earlier gets stay on the shared instance.
        BaseGeometry baseGeometry = get(type, null, null, 0, 0);
        AppMethodBeat.o(35917);
        return baseGeometry;
    }

    public BaseGeometry get(DrawType type, Paint mPaint, Path path) {
        AppMethodBeat.i(35919);
        BaseGeometry baseGeometry = get(type, mPaint, path, 0, 0);
        AppMethodBeat.o(35919);
        return baseGeometry;
    }

    public BaseGeometry get(DrawType type, Paint mPaint, Path path, int axisUnit) {
        AppMethodBeat.i(35920);
        BaseGeometry baseGeometry = get(type, mPaint, path, axisUnit, 0);
        AppMethodBeat.o(35920);
        return baseGeometry;
    }

    public BaseGeometry get(DrawType type, Paint mPaint, Path path, int axisUnit, float threshold) {
        AppMethodBeat.i(35922);
        BaseGeometry baseGeometry = get(type, mPaint, path, axisUnit, threshold, null, null, null, 0, 0);
        AppMethodBeat.o(35922);
        return baseGeometry;
    }

    public BaseGeometry get(DrawType type, Paint mPaint, Path path, int axisUnit, float threshold, ArcPathInfo arcPathInfo, RectF arcRectF, PathMeasure pathMeasure, int times, int startDraw) {
        AppMethodBeat.i(35925);
        BaseGeometry baseGeometry = mGeometryPool.get(type);
        if (baseGeometry == null) {
            baseGeometry = newGeometryByType(type);
            put(type, baseGeometry);
        }

        // Paint and path are applied when either is non-null, so the other may reach the shape as
        // null.
        if (mPaint != null || path != null) {
            baseGeometry.setGeometryConfig(mPaint, path);
        }

        // A zero axis unit or threshold leaves the value from an earlier get; the unit reaches
        // only coordinate and number-axis shapes, the threshold only lines, dashed lines and
        // arrows.
        if (axisUnit > 0) {
            if (type == DrawType.COORDINATE) {
                DrawCoordinate drawCoordinate = (DrawCoordinate) baseGeometry;
                drawCoordinate.setAxisUnit(axisUnit);
            } else if (type == DrawType.NUMBER_AXIS) {
                DrawNumberAxis drawNumberAxis = (DrawNumberAxis) baseGeometry;
                drawNumberAxis.setAxisUnit(axisUnit);
            }
        }
        if (threshold > 0 && (type == DrawType.LINE || type == DrawType.DASHLINE || type == DrawType.ARROW)) {
            DrawLine drawLine = (DrawLine) baseGeometry;
            drawLine.setPaintSizeThreshold(threshold);
        }
        // ARC2 has no guard, so every get for it passes the arc arguments on; from the shorter
        // overloads these are null and zero.
        if (type == DrawType.ARC2) {
            DrawArc drawArc = (DrawArc) baseGeometry;
            drawArc.setArcConfig(times, startDraw, arcPathInfo, pathMeasure, arcRectF);
        }
        baseGeometry.setDashEffect(dashPathEffect);

        baseGeometry.setmHandWritingCanvas(handWritingCanvas);

        AppMethodBeat.o(35925);
        return baseGeometry;
    }

    /**
     * Looks up or creates the shape like the full get, but sets only the delete size and only when
     * it is positive; dash effect, canvas and paint are left as they were.
     */
    public BaseGeometry get(DrawType type, float mDeleteSizeTouch) {
        AppMethodBeat.i(35926);
        BaseGeometry baseGeometry = mGeometryPool.get(type);
        if (baseGeometry == null) {
            baseGeometry = newGeometryByType(type);
            put(type, baseGeometry);
        }
        if (mDeleteSizeTouch > 0) {
            baseGeometry.setDeleteConfig(mDeleteSizeTouch);
        }
        AppMethodBeat.o(35926);
        return baseGeometry;
    }

    /**
     * Each call builds a fresh instance and get stores it, so this runs once per supported type.
     * Types outside the switch throw, and the exception propagates through every get.
     */
    private BaseGeometry newGeometryByType(DrawType drawType) {

        AppMethodBeat.i(35931);
        switch (drawType) {
            case LINE:
            case DASHLINE: {
                AppMethodBeat.o(35931);
                return new DrawLine();
            }
            case CURVE:
            case DASH: {
                AppMethodBeat.o(35931);
                return new DrawCurve();
            }
            case ARROW: {
                AppMethodBeat.o(35931);
                return new DrawArrow();
            }
            case TRIANGLE: {
                AppMethodBeat.o(35931);
                return new DrawTriangle();
            }
            case RECTANGLE: {
                AppMethodBeat.o(35931);
                return new DrawRectangle();
            }
            case TRAPEZIUM: {
                AppMethodBeat.o(35931);
                return new DrawTrapezium();
            }
            case ARC:
            case ARC2: {
                AppMethodBeat.o(35931);
                return new DrawArc();
            }
            case CIRCLE:
            case OVAL: {
                AppMethodBeat.o(35931);
                return new DrawCircle();
            }
            // The center flag is set only here at creation and stays with the cached instance,
            // while CIRCLE and OVAL get a plain DrawCircle.
            case CIRCLE_INCLUSIVE_CENTER: {
                DrawCircle drawCircle = new DrawCircle();
                drawCircle.needDrawCenter(true);
                AppMethodBeat.o(35931);
                return drawCircle;
            }
            case COORDINATE: {
                DrawCoordinate drawCoordinate = new DrawCoordinate();
                AppMethodBeat.o(35931);
                return drawCoordinate;
            }
            case NUMBER_AXIS: {
                DrawNumberAxis drawCoordinate = new DrawNumberAxis();
                AppMethodBeat.o(35931);
                return drawCoordinate;
            }
            default:
                AppMethodBeat.o(35931);
                throw new IllegalArgumentException("不支持的绘制类型");
        }
    }

    public boolean isGeometryByDrawType(DrawType drawType) {

        AppMethodBeat.i(35933);
        // Going through get creates and configures the shape as a side effect, and an unsupported
        // type throws instead of returning false.
        BaseGeometry baseGeometry = get(drawType);
        if (baseGeometry != null) {
            boolean isGeometry = baseGeometry.isGeometry();
            AppMethodBeat.o(35933);
            return isGeometry;
        }
        AppMethodBeat.o(35933);
        return false;
    }
}
