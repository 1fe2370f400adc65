/*
 * Draws sphere shapes as an ellipse that fills the bounding box, plus a horizontal inner oval
 * whose height is sOvalRatio of the box height, centred on the box's middle line. The lower half
 * of the inner oval uses the caller's paint and the upper half uses the shared gray edge paint.
 * One drawSphere routine serves live drawing, stored shapes and erasing; the erase flag sends each
 * path to reDrawDeletePath instead of drawPath. Eraser hits are tested against both the outer
 * ellipse and the inner oval.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

public class HWSphereDrawable extends HWCircleDrawable {
    /**
     * Reused by every arc this instance draws, so drawOvalArc resets its bounds before each use.
     */
    private RectF mOvalRectF;
    private static float sOvalRatio = 0.3f;
    /**
     * Shared by all instances; it draws the upper half of the inner oval in place of the caller's
     * paint.
     */
    private static Paint sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);

    public HWSphereDrawable(DrawType type, HWDrawableConfig drawableConfig) {
        super(type, drawableConfig);
        mOvalRectF = new RectF();
    }

    /**
     * The sweep is endAngle minus startAngle, with 360 added when that is zero or negative, so the
     * arc always runs clockwise from the start angle. Example: 0 to -180 sweeps 180 through 90
     * degrees, the lower half; -180 to 0 sweeps 180 through 270 degrees, the upper half.
     */
    private void drawOvalArc(Canvas canvas, Paint paint,
                             float left, float top,
                             float right, float bottom,
                             float startAngle, float endAngle,
                             boolean erase, RectF dirtyRectF) {
        float offset = endAngle - startAngle;
        float sweep = offset > 0 ? offset : offset + 360;
        mOvalRectF.set(left, top, right, bottom);
        Path path = initGeometryPath();
        path.addArc(mOvalRectF, startAngle, sweep);
        if (erase) {
            reDrawDeletePath(path, paint, dirtyRectF);
        } else {
            drawPath(canvas, paint, path);
        }
    }

    private void drawSphere(Canvas canvas, Paint paint,
                            float left, float top,
                            float right, float bottom,
                            boolean erase, RectF dirtyRectF) {
        RectF rect = new RectF(left, top, right, bottom);
        Path path = initGeometryPath();
        path.addOval(rect, Path.Direction.CW);
        if (erase) {
            reDrawDeletePath(path, paint, dirtyRectF);
        } else {
            drawPath(canvas, paint, path);
        }
        // The inner oval spans the box's full width. Example: top 0 and bottom 60 give centerY 30,
        // an oval height of 18, and oval rows from 21 to 39.
        float centerY = (top + bottom) / 2;
        float centerOvalHeight = (bottom - top) * sOvalRatio;
        float centerOvalTop = centerY - (centerOvalHeight / 2);
        float centerOvalBottom = centerY + (centerOvalHeight / 2);
        drawOvalArc(canvas, paint,
                left, centerOvalTop,
                right, centerOvalBottom,
                0, -180f,
                erase, dirtyRectF);
        drawOvalArc(canvas, sDashPaint,
                left, centerOvalTop,
                right, centerOvalBottom,
                -180f, 0,
                erase, dirtyRectF);
    }

    private void drawSphere(Canvas canvas, PathInfo pathInfo, Paint paint, float addX, float addY) {
        drawSphere(canvas, paint,
                pathInfo.left + addX,
                pathInfo.top + addY,
                pathInfo.right + addX,
                pathInfo.bottom + addY,
                false, null);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float addX, float addY) {
        drawSphere(canvas, pathInfo, paint, addX, addY);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        drawSphere(canvas, pathInfo, paint, 0, 0);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float start_x, float start_y, float end_x, float end_y) {
        // Ordering the corners with min and max gives a valid box whichever way the pen moves.
        float left = Math.min(start_x, end_x);
        float right = Math.max(start_x, end_x);
        float top = Math.min(start_y, end_y);
        float bottom = Math.max(start_y, end_y);
        drawSphere(canvas, paint, left, top, right, bottom, false, null);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint blankPaint, RectF dirtyRectF) {
        // The canvas is null here, but with erase true every path goes only to reDrawDeletePath,
        // so the canvas is never read.
        drawSphere(null, blankPaint,
                pathInfo.left,
                pathInfo.top,
                pathInfo.right,
                pathInfo.bottom,
                true, dirtyRectF);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint blankPaint) {

    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {

    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float polygonCenterX, float polygonCenterY, float bX, float bY, float eraserRadius) {
        // a and b are the outer half width and half height. solidA is the inner oval's half
        // height, since (bottom - top) * sOvalRatio / 2 equals b * sOvalRatio. Example: box
        // 0,0,100,60 gives a 50, b 30, solidA 9 and center (50,30), and a hit on either oval
        // counts.
        float a = (pathInfo.right - pathInfo.left) / 2;
        float b = (pathInfo.bottom - pathInfo.top) / 2;
        float solidA = b * sOvalRatio;
        float solidB = b;
        float centerX = pathInfo.left + a;
        float centerY = pathInfo.top + b;
        return MathArithmetic.checkOvalDelete(centerX, centerY, a, solidA, bX, bY, eraserRadius)
                || MathArithmetic.checkOvalDelete(centerX, centerY, a, solidB, bX, bY, eraserRadius);
    }
}
