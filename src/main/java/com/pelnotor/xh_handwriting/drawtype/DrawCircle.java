/*
 * Draws and erases an ellipse fitted to a drag rectangle. recordGeometry saves the bounds as four
 * corner points. drawGeometry renders the live shape with the shared geometry paint.
 * drawGeometryByPathInfo redraws a saved PathInfo from its bounds shifted by an offset, with a
 * paint built from the saved colour and the dash effect. deleteGeometry takes the centre and radii
 * from the saved bounds and asks checkCircleDelete whether the eraser circle around the touch
 * straddles the outline, using getPoint for the crossing points and getValue for the
 * inside/outside test. Set the needDrawCenter flag beforehand to add a one-unit centre dot to both
 * drawing and erasing.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HandWritingViewHelper;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawCircle extends BaseGeometry {

    public static final String TAG = "DrawCircle";
    /**
     * When true, a circle of radius 1 at the centre is added to both draw paths, and
     * deleteGeometry also tests it, so the dot alone can erase the shape.
     */
    private boolean needDrawCenter = false;

    public void needDrawCenter(boolean needDraw) {
        this.needDrawCenter = needDraw;
    }

    /**
     * Corners go clockwise from top-left with indices 0 to 3. edges must hold at least left, top,
     * right and bottom, in that order.
     */
    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        AppMethodBeat.i(35392);
        float left = edges[0];
        float top = edges[1];
        float right = edges[2];
        float bottom = edges[3];
        List<PointInfo> info = new ArrayList<>(4);
        info.add(obtainGeometryPoint(left, top, 0));
        info.add(obtainGeometryPoint(right, top, 1));
        info.add(obtainGeometryPoint(right, bottom, 2));
        info.add(obtainGeometryPoint(left, bottom, 3));
        AppMethodBeat.o(35392);
        return info;
    }

    /**
     * Start and end are used as given, so the oval fills the rectangle they span. The path comes
     * from initGeometryPath and is stroked with the shared mGeometryPaint.
     */
    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35465);
        Path path = initGeometryPath();
        path.addOval(new RectF(startX, startY, endX, endY), Path.Direction.CW);
        if (this.needDrawCenter) {
            path.addCircle((startX + endX) / 2, (startY + endY) / 2, 1, Path.Direction.CW);
        }
        canvas.drawPath(path, this.mGeometryPaint);
        AppMethodBeat.o(35465);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35468);
        // A redraw builds its own paint from the saved colour and the dash effect instead of using
        // mGeometryPaint, and moves the stored bounds by the offset.
        Paint perPaint = PaintUtils.getPathPaint(this.mDashPathEffect, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath();
        float startX = pathInfo.left + offsetLeft;
        float startY = pathInfo.top + offsetTop;
        float endX = pathInfo.right + offsetLeft;
        float endY = pathInfo.bottom + offsetTop;
        path.addOval(new RectF(startX, startY, endX, endY), Path.Direction.CW);
        if (this.needDrawCenter) {
            path.addCircle((startX + endX) / 2, (startY + endY) / 2, 1, Path.Direction.CW);
        }
        drawGeoPath(canvas, path, perPaint);
        AppMethodBeat.o(35468);
    }

    @Override
    public boolean deleteGeometry(PathInfo pathInfo, float lastTouchX, float lastTouchY, float curTouchX, float curTouchY) {
        AppMethodBeat.i(35470);
        boolean result;
        if (this.needDrawCenter) {
            // Half of each bound size gives a radius and the bound midpoint gives the centre. For
            // example, bounds 0,0,40,20 give rx 20, ry 10 and a centre of (20,10).
            float rx = (pathInfo.right - pathInfo.left) / 2;
            float ry = (pathInfo.bottom - pathInfo.top) / 2;
            float cx = pathInfo.left + rx;
            float cy = pathInfo.top + ry;
            // The centre-dot test runs first. The outline test runs only if the dot is missed.
            result = checkCircleDelete(cx, cy, 1, 1, curTouchX, curTouchY, this.eraserHalf) ||
                    checkCircleDelete(cx, cy, rx, ry, curTouchX, curTouchY, this.eraserHalf);
        } else {
            float rx = (pathInfo.right - pathInfo.left) / 2;
            float ry = (pathInfo.bottom - pathInfo.top) / 2;
            float cx = pathInfo.left + rx;
            float cy = pathInfo.top + ry;
            result = checkCircleDelete(cx, cy, rx, ry, curTouchX, curTouchY, this.eraserHalf);
        }
        AppMethodBeat.o(35470);
        return result;
    }

    /**
     * 检测圆形删除
     *
     * @param centerX     圆心x坐标
     * @param centerY     圆心y坐标
     * @param rx          x轴半径
     * @param ry          y轴半径
     * @param lastTouchX  触摸点x坐标
     * @param lastTouchY  触摸点y坐标
     * @param eraserHalf  橡皮擦半径
     * @return 是否删除
     */
    private boolean checkCircleDelete(float centerX, float centerY, float rx, float ry, float lastTouchX, float lastTouchY, float eraserHalf) {
        AppMethodBeat.i(35473);
        // The line runs from the shape centre through the touch point, and the circle is the
        // eraser around the touch. The two points returned are therefore the eraser's near and far
        // edges along that radius.
        PointF[] points = getPoint(lastTouchX, lastTouchY, eraserHalf, centerX, centerY, lastTouchX, lastTouchY);
        if (HandWritingViewHelper.DEBUG) {
            HWLogUtils.i(TAG, "x1=" + points[0].x + "y1=" + points[0].y);
            HWLogUtils.i(TAG, "x2=" + points[1].x + "y2=" + points[1].y);
        }
        float p0 = getValue(centerX, centerY, rx, ry, points[0].x, points[0].y);
        float p1 = getValue(centerX, centerY, rx, ry, points[1].x, points[1].y);
        // For a 10 by 10 circle centred at (0,0), the points (11,0) and (7,0) give values 0.21 and
        // -0.51. Opposite signs mean one point is outside and one inside, so the outline passes
        // within the eraser. A point exactly on the outline gives zero, which also counts as a
        // hit.
        boolean result = p0 * p1 <= 0;
        AppMethodBeat.o(35473);
        return result;
    }

    /**
     * 求过点(x2, y2)、(x3, y3)的直线与以(x1, y1)为圆心、radius为半径的圆的两个交点
     */
    PointF[] getPoint(float x1, float y1, float radius, float x2, float y2, float x3, float y3) {
        AppMethodBeat.i(35478);
        if (x3 == x2) {
            // A vertical line x = x2 has no slope, so its crossings are found from y directly.
            float dy = (float) Math.sqrt(radius * radius - (x2 - x1) * (x2 - x1));
            PointF[] vertical = {new PointF(x2, y1 + dy), new PointF(x2, y1 - dy)};
            AppMethodBeat.o(35478);
            return vertical;
        }
        // Substituting y = kx + b into (x - x1)^2 + (y - y1)^2 = r^2, with p = b - y1, gives
        // (k^2+1)x^2 - (2x1 - 2kp)x + x1^2 + p^2 - r^2 = 0. b1 holds the negated linear
        // coefficient, so the roots read (b1 ± sqrt(disc)) / 2a.
        float k = (y3 - y2) / (x3 - x2);
        float b = y3 - k * x3;
        float p = b - y1;
        //一元二次函数的三个系数
        float a = k * k + 1;
        float b1 = 2 * x1 - 2 * k * p;
        float c = x1 * x1 + p * p - radius * radius;
        //求根
        float x4 = (b1 + (float) Math.sqrt(b1 * b1 - 4 * a * c)) / (2 * a);
        float x5 = (b1 - (float) Math.sqrt(b1 * b1 - 4 * a * c)) / (2 * a);
        PointF p1 = new PointF(x4, k * x4 + b);
        PointF p2 = new PointF(x5, k * x5 + b);
        PointF[] result = {p1, p2};
        AppMethodBeat.o(35478);
        return result;
    }

    /**
     * 计算点相对椭圆的位置：小于0在内部，等于0在边上，大于0在外部
     *
     * @param x0 中心点x坐标
     * @param y0 中心点y坐标
     */
    public float getValue(float x0, float y0, float rx, float ry, float px, float py) {
        AppMethodBeat.i(35481);
        // For example, a point on the x axis at distance rx from the centre gives 1 + 0 - 1 = 0.
        float result = ((float) Math.pow(px - x0, 2)) / ((float) Math.pow(rx, 2)) +
                ((float) Math.pow(py - y0, 2)) / ((float) Math.pow(ry, 2)) - 1f;
        AppMethodBeat.o(35481);
        return result;
    }

}
