/*
 * Draws and edits a triangular pyramid as four indexed points: apex p0, base corners p1 and p2,
 * and a vertex p3 that starts where Utils.getTriangleCenterXY places it for the outer triangle.
 * The outline p0-p1-p2 is always solid. The three edges meeting at p3 are drawn dashed with the
 * shared gray paint, or partly solid, depending on where p3 lies. Both paths are rebuilt from the
 * stored points on every draw, erase or delete. Dragging a vertex clamps it so the apex stays
 * above the others and the base corners stay apart.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;

/**
 * 三棱锥
 */

public class HWTriangularPyramidDrawable extends HWAbsBaseEditDrawable
{
    /**
     * Reused for the dashed edges and passed through initPath before each fill, so its contents
     * last only until the next draw, erase or delete.
     */
    private Path mDashPath;

    public HWTriangularPyramidDrawable(DrawType drawType, HWDrawableConfig drawableConfig)
    {
        super(drawType, drawableConfig);
        mDashPath = new Path();
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo EditPathInfo, float left, float top, float right, float bottom)
    {
        // Apex at the top-center, base along the bottom edge: left 0, top 0, right 100, bottom 90
        // gives p0 (50,0), p1 (0,90), p2 (100,90).
        float p0x = (left + right) / 2;
        float p0y = top;
        float[] P3 = Utils.getTriangleCenterXY(p0x, p0y, left, bottom, right, bottom);
        // Without p3 the shape cannot be built, so the info keeps its previous points and bounds.
        if (P3 == null)
        {
            return;
        }
        float p3x = P3[0];
        float p3y = P3[1];
        ArrayList<PointInfo> pointsList = new ArrayList<>(4);
        pointsList.add(obtainGeometryPoint(p0x, p0y, 0));
        pointsList.add(obtainGeometryPoint(left, bottom, 1));
        pointsList.add(obtainGeometryPoint(right, bottom, 2));
        pointsList.add(obtainGeometryPoint(p3x, p3y, 3));
        EditPathInfo.pointsList = pointsList;
        EditPathInfo.left = left;
        EditPathInfo.top = top;
        EditPathInfo.right = right;
        EditPathInfo.bottom = bottom;
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float sx, float sy)
    {
        drawTriangularPyramid(canvas, pathInfo, paint, sx, sy);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom)
    {
        // Normalizing gives an upright pyramid whatever the drag direction: dragging from (100,90)
        // to (0,0) yields reLeft 0, reRight 100, reTop 0, reBottom 90.
        float reLeft = Math.min(left, right);
        float reRight = Math.max(left, right);
        float reTop = Math.min(top, bottom);
        float reBottom = Math.max(top, bottom);
        float p0x = (reLeft + reRight) / 2;
        float p0y = reTop;
        float[] P3 = Utils.getTriangleCenterXY(p0x, p0y, reLeft, reBottom, reRight, reBottom);
        if (P3 == null)
        {
            return;
        }
        float p3x = P3[0];
        float p3y = P3[1];
        Path drawPath = initGeometryPath();
        drawPath.moveTo(p0x, p0y);
        drawPath.lineTo(reLeft, reBottom);
        drawPath.lineTo(reRight, reBottom);
        drawPath.lineTo(p0x, p0y);
        drawPath(canvas, paint, drawPath);
        // The preview dashes all three edges to p3 without the inside test used for stored shapes.
        // The second moveTo starts the p3-p2 edge without joining it to p1.
        Path dashPath = initPath(mDashPath);
        dashPath.moveTo(p0x, p0y);
        dashPath.lineTo(p3x, p3y);
        dashPath.lineTo(reLeft, reBottom);
        dashPath.moveTo(p3x, p3y);
        dashPath.lineTo(reRight, reBottom);
        drawPath(canvas, sDashPaint, dashPath);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF clipRectF)
    {
        Path drawPath = initGeometryPath();
        Path dashPath = initPath(mDashPath);
        fillTriangularPyramidPath(drawPath, dashPath, pathInfo, 0, 0);
        // Solid edges are erased with the caller's paint and dashed edges with sDashPaint,
        // matching how each was drawn.
        reDrawDeletePath(drawPath, paint, clipRectF);
        reDrawDeletePath(dashPath, sDashPaint, clipRectF);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint)
    {
        Path coverPath1 = initGeometryPath();
        Path coverPath2 = initPath(mDashPath);
        fillTriangularPyramidPath(coverPath1, coverPath2, pathInfo, 0, 0);
        deletePath(coverPath1, paint);
        deletePath(coverPath2, sDashPaint);
    }

    @Override
    protected void fillPathInner(Path bCopy, PathInfo pathInfo)
    {
        // Passing bCopy as both targets merges solid and dashed edges, so the one path holds all
        // six edges.
        fillTriangularPyramidPath(bCopy, bCopy, pathInfo, 0, 0);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo EditPathInfo, Paint paint)
    {
        drawTriangularPyramid(canvas, EditPathInfo, paint, 0, 0);
    }

    private void drawTriangularPyramid(Canvas canvas, PathInfo pathInfo, Paint paint, float sx, float sy)
    {
        Path drawPath = initGeometryPath();
        Path dashPath = initPath(mDashPath);
        fillTriangularPyramidPath(drawPath, dashPath, pathInfo, sx, sy);
        drawPath(canvas, paint, drawPath);
        drawPath(canvas, sDashPaint, dashPath);
    }

    private void fillTriangularPyramidPath(Path drawPath, Path dashPath, PathInfo pathInfo, float sx, float sy)
    {
        if (isPointsInvalidate(pathInfo, 4))
        {
            return;
        }
        PointInfo point0 = getPoint(pathInfo, 0);
        PointInfo point1 = getPoint(pathInfo, 1);
        PointInfo point2 = getPoint(pathInfo, 2);
        PointInfo point3 = getPoint(pathInfo, 3);
        // sx and sy shift every vertex.
        fillTriangularPyramidPath(drawPath, dashPath,
                point0.x + sx, point0.y + sy,
                point1.x + sx, point1.y + sy,
                point2.x + sx, point2.y + sy,
                point3.x + sx, point3.y + sy);

    }

    private void fillTriangularPyramidPath(Path drawPath, Path dashPath,
                                           float p0x, float p0y,
                                           float p1x, float p1y,
                                           float p2x, float p2y,
                                           float p3x, float p3y)
    {
        // The outline is closed by a lineTo back to p0 rather than close(), and is solid in every
        // case.
        drawPath.moveTo(p0x, p0y);
        drawPath.lineTo(p1x, p1y);
        drawPath.lineTo(p2x, p2y);
        drawPath.lineTo(p0x, p0y);
        // When p3 lies inside the outline, all three of its edges are dashed.
        if (Utils.isPointInTriangle(p0x, p0y, p1x, p1y, p2x, p2y, p3x, p3y))
        {
            dashPath.moveTo(p0x, p0y);
            dashPath.lineTo(p3x, p3y);
            dashPath.lineTo(p1x, p1y);
            dashPath.moveTo(p3x, p3y);
            dashPath.lineTo(p2x, p2y);
        } else if (Utils.isPointAtLineLeft(p1x, p1y, p0x, p0y, p3x, p3y))
        {
            // When isPointAtLineLeft holds for p1 against p0 and p3, edges p1-p3 and p3-p0 become
            // solid and only p3-p2 is dashed.
            drawPath.moveTo(p1x, p1y);
            drawPath.lineTo(p3x, p3y);
            drawPath.lineTo(p0x, p0y);

            dashPath.moveTo(p3x, p3y);
            dashPath.lineTo(p2x, p2y);
        } else
        {
            // Mirror case: p2-p3 and p3-p0 are solid, and p3-p1 is dashed.
            drawPath.moveTo(p2x, p2y);
            drawPath.lineTo(p3x, p3y);
            drawPath.lineTo(p0x, p0y);

            dashPath.moveTo(p3x, p3y);
            dashPath.lineTo(p1x, p1y);
        }
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom)
    {
        // Uses the separate minimum sDragPointDiameter2; either side below it rejects the shape.
        float width = Math.abs(right - left);
        float height = Math.abs(bottom - top);
        return width < HWGlobalConfig.sDragPointDiameter2 || height < HWGlobalConfig.sDragPointDiameter2;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo EditPathInfo)
    {
        return updateScaleEditPathInfo(EditPathInfo);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo EditPathInfo, PointInfo pointInfo, float newTouchX, float newTouchY, boolean canEqual)
    {
        // The point moves to the touch first and is then pulled back by the per-index limits.
        // Canvas y grows downward, so "above" means a smaller y.
        updatePointInfo(pointInfo, newTouchX, newTouchY);
        PointInfo p0Point = getPoint(EditPathInfo, 0);
        PointInfo p1Point = getPoint(EditPathInfo, 1);
        PointInfo p2Point = getPoint(EditPathInfo, 2);
        PointInfo p3Point = getPoint(EditPathInfo, 3);
        float maxRangeY;
        float maxRangeX;
        float tempScale;
        switch (pointInfo.index)
        {
            case 0:
                // Apex: y is capped one diameter above the highest of the other three points, and
                // x is free. With p1.y 90, p2.y 100, p3.y 60 and diameter 20, y is capped at 40.
                maxRangeY = Math.min(p1Point.y, Math.min(p2Point.y, p3Point.y));
                maxRangeY -= HWGlobalConfig.sDragPointDiameter;
                if (pointInfo.y > maxRangeY)
                {
                    pointInfo.y = maxRangeY;
                }
                break;
            case 1:
                maxRangeY = Math.max(p0Point.y, p3Point.y);
                maxRangeY += HWGlobalConfig.sDragPointDiameter;
                //y=kx+b
                tempScale = Math.abs(p3Point.y - pointInfo.y) / Math.abs(p3Point.y - p2Point.y);
                // Left base corner: ratios of vertical distances, taken from the dragged y before
                // the y clamp, go to Bezier.getLineValue with p3.x and p0.x toward p2.x. x may
                // reach at most one diameter left of the smallest of those results and p2.x. y
                // stays one diameter below both p0 and p3.
                float x3 = Bezier.getLineValue(p3Point.x, p2Point.x, tempScale);
                tempScale = Math.abs(p0Point.y - pointInfo.y) / Math.abs(p0Point.y - p2Point.y);
                float x0 = Bezier.getLineValue(p0Point.x, p2Point.x, tempScale);
                maxRangeX = Math.min(Math.min(x0, x3), p2Point.x);
                maxRangeX -= HWGlobalConfig.sDragPointDiameter;
                if (pointInfo.x > maxRangeX)
                {
                    pointInfo.x = maxRangeX;
                }
                if (pointInfo.y < maxRangeY)
                {
                    pointInfo.y = maxRangeY;
                }
                break;
            case 2:
                maxRangeY = Math.max(p0Point.y, p3Point.y);
                maxRangeY += HWGlobalConfig.sDragPointDiameter;
                //y=kx+b
                tempScale = Math.abs(p3Point.y - pointInfo.y) / Math.abs(p3Point.y - p1Point.y);
                // Right base corner, mirroring case 1: x stays at least one diameter right of the
                // largest limit found toward p1 and of p1.x.
                float x3Left = Bezier.getLineValue(p3Point.x, p1Point.x, tempScale);
                tempScale = Math.abs(p0Point.y - pointInfo.y) / Math.abs(p0Point.y - p1Point.y);
                float x0Left = Bezier.getLineValue(p0Point.x, p1Point.x, tempScale);
                maxRangeX = Math.max(Math.max(x0Left, x3Left), p1Point.x);
                maxRangeX += HWGlobalConfig.sDragPointDiameter;
                if (pointInfo.x < maxRangeX)
                {
                    pointInfo.x = maxRangeX;
                }
                if (pointInfo.y < maxRangeY)
                {
                    pointInfo.y = maxRangeY;
                }
                break;
            case 3:
                // Fourth vertex: y stays between p0.y plus one diameter and the higher base corner
                // minus one diameter. With p0.y 0, p1.y 90, p2.y 100 and diameter 20, that is 20
                // to 70. If the range is empty, the second check wins, and x stays free.
                maxRangeY = p0Point.y;
                maxRangeY += HWGlobalConfig.sDragPointDiameter;
                float maxRangeY2 = Math.min(p1Point.y, p2Point.y);
                maxRangeY2 -= HWGlobalConfig.sDragPointDiameter;
                if (pointInfo.y < maxRangeY)
                {
                    pointInfo.y = maxRangeY;
                }
                if (pointInfo.y > maxRangeY2)
                {
                    pointInfo.y = maxRangeY2;
                }
                break;
            default:
                // Other indexes return false, though the point has already moved and the bounds
                // are left as they were.
                return false;
        }
        // Bounds are recomputed only after clamping, so they match the final positions.
        updateEditPathInfoRange(EditPathInfo);
        return true;
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float lastTouchX, float lastTouchY, float currentTouchX, float currentTouchY, float touchSlop)
    {
        return checkDeleteTriangularPyramid(pathInfo, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop);
    }

    private boolean checkDeleteTriangularPyramid(PathInfo pathInfo, float lastTouchX, float lastTouchY, float currentTouchX, float currentTouchY, float touchSlop)
    {
        if (isPointsInvalidate(pathInfo, 4))
        {
            return false;
        }
        PointInfo point0 = getPoint(pathInfo, 0);
        PointInfo point1 = getPoint(pathInfo, 1);
        PointInfo point2 = getPoint(pathInfo, 2);
        PointInfo point3 = getPoint(pathInfo, 3);
        // A stroke deletes the pyramid if MathArithmetic.checkDelete finds it within touchSlop of
        // any of the six edges, dashed ones included; evaluation stops at the first hit.
        return MathArithmetic.checkDelete(point0, point1, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop)
                ||
                MathArithmetic.checkDelete(point1, point2, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop)
                ||
                MathArithmetic.checkDelete(point2, point0, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop)
                ||
                MathArithmetic.checkDelete(point3, point0, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop)
                ||
                MathArithmetic.checkDelete(point3, point1, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop)
                ||
                MathArithmetic.checkDelete(point3, point2, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop);

    }


    /**
     * One gray edge paint from PaintUtils, shared by all instances and used to draw, erase and
     * delete the dashed edges.
     */
    private static Paint sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);


}
