/*
 * Draws, erases and hit-tests a straight line segment. A stored line is built from the first and
 * second of exactly two points, shifted by a draw offset, while a live stroke is built straight
 * from its start and end coordinates. Every path goes through getLinePath, which only adds a
 * moveTo and a lineTo to the path it is given.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

import java.util.List;

/**
 * 直线绘制器
 */
public class HWLineDrawable extends HWAbsBaseDrawable {

    public HWLineDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    private Path getLinePath(PathInfo pathInfo, float deltaX, float deltaY) {
        Path path = initPath();
        return getLinePath(path, pathInfo, deltaX, deltaY);
    }

    /**
     * Needs exactly two points; any other count is logged and the path is returned without a line
     * added to it.
     */
    private Path getLinePath(Path path, PathInfo pathInfo, float deltaX, float deltaY) {
        List<PointInfo> pointsList = pathInfo.pointsList;
        if (pointsList != null && pointsList.size() == 2) {
            PointInfo start = pointsList.get(0);
            PointInfo end = pointsList.get(1);
            return getLinePath(path, start.x + deltaX, start.y + deltaY, end.x + deltaX, end.y + deltaY);
        } else {
            HWLogUtils.e(TAG, "LinePath信息封装有误，pointsList.size() != 2");
        }
        return path;
    }

    private Path getLinePath(float left, float top, float right, float bottom) {
        Path path = initPath();
        return getLinePath(path, left, top, right, bottom);
    }

    /**
     * left/top is the start and right/bottom the end, unsorted, so the segment keeps the direction
     * in which it was drawn.
     */
    private Path getLinePath(Path path, float left, float top, float right, float bottom) {
        path.moveTo(left, top);
        path.lineTo(right, bottom);
        return path;
    }

    private void drawLine(Canvas canvas, PathInfo pathInfo, Paint paint, float deltaX, float deltaY) {
        drawPath(canvas, paint, getLinePath(pathInfo, deltaX, deltaY));
    }

    private void drawLine(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        drawPath(canvas, paint, getLinePath(left, top, right, bottom));
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float deltaX, float deltaY) {
        drawLine(canvas, pathInfo, paint, deltaX, deltaY);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom) {
        // The corners are passed as the stroke's start and end points, not normalised as a box.
        drawLine(canvas, paint, left, top, right, bottom);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF deletePathBounds) {
        reDrawDeletePath(getLinePath(pathInfo, 0, 0), paint, deletePathBounds);
    }

    @Override
    protected void deletePathInfoInner(PathInfo path, Paint paint) {
        deletePath(getLinePath(path, 0, 0), paint);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        // Appends the segment to the caller's path rather than to a fresh one.
        getLinePath(path, pathInfo, 0, 0);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float l, float t, float r, float b, float radius) {
        // A line needs no shape-specific test, so the base class's default check is used.
        return checkDeleteDefault(pathInfo, l, t, r, b, radius);
    }
}
