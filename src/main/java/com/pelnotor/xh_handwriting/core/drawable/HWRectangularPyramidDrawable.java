/*
 * Draws and edits a four-sided pyramid made of five points: an apex and four base corners.
 * recordGeometryPathInfoInner lays the points out from a bounding box, and onDrawInner previews
 * the same layout while that box is being dragged. For stored shapes, the draw, redraw-on-delete
 * and delete paths each rebuild two paths through fillRectangularPyramidPath. Visible edges are
 * drawn with the caller's paint and hidden edges with sDashPaint, and the single mDashPath field
 * is reused every time. updateEditDragPointInner clamps a dragged point so the apex stays above
 * the base and the corners keep their left/right and front/back order, and
 * checkDeleteRectangularPyramid tests all eight edges against the eraser.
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
import java.util.List;

public class HWRectangularPyramidDrawable extends HWAbsBaseEditDrawable {

    /**
     * Holds the hidden edges; the same instance is passed through initPath and refilled on every
     * draw, redraw and delete call, so it only ever describes the most recent shape.
     */
    private Path mDashPath;

    public HWRectangularPyramidDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
        mDashPath = new Path();
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo pathInfo, float left, float top, float right, float bottom) {
        // Back corners are inset by this fraction of the box. Trace: left 0, top 0, right 100,
        // bottom 200 at 0.25 gives offsetX 25 and offsetY 50, so apex (50,0), point1 (0,200),
        // point2 (75,200), point3 (100,150), point4 (25,150).
        float offsetProportion = sDefOffsetPercent;
        float width = right - left;
        float height = bottom - top;
        float offsetX = width * offsetProportion;
        float offsetY = height * offsetProportion;

        float baseAX = left;
        float baseBX = right;
        float baseCX = right - offsetX;
        float baseDX = left + offsetX;
        float baseA = bottom;
        float baseC = bottom;
        float baseD = bottom - offsetY;
        float centerX = (left + right) / 2f;

        // The index given to obtainGeometryPoint equals the list position: 0 apex, 1 front-left, 2
        // front-right, 3 back-right, 4 back-left. updateEditDragPointInner switches on that index,
        // and the fill and delete code read points by it.
        final List<PointInfo> list = new ArrayList<>(5);
        PointInfo pointInfo = obtainGeometryPoint(centerX, top, 0);
        list.add(pointInfo);
        pointInfo = obtainGeometryPoint(baseAX, baseA, 1);
        list.add(pointInfo);
        pointInfo = obtainGeometryPoint(baseCX, baseC, 2);
        list.add(pointInfo);
        // Pairs the right edge x with the raised back y, which makes point3 the back-right corner.
        pointInfo = obtainGeometryPoint(baseBX, baseD, 3);
        list.add(pointInfo);
        pointInfo = obtainGeometryPoint(baseDX, baseD, 4);
        list.add(pointInfo);
        pathInfo.pointsList = list;
        pathInfo.left = left;
        pathInfo.top = top;
        pathInfo.right = right;
        pathInfo.bottom = bottom;
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        // Edit-mode shapes are drawn exactly where their points are, so no offset is applied.
        drawRectangularPyramid(canvas, pathInfo, paint, 0, 0);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        // The offset is added to every point only while building the paths, so the stored points
        // stay where they are.
        drawRectangularPyramid(canvas, pathInfo, paint, offsetX, offsetY);
    }

    private void drawRectangularPyramid(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        Path geometryPath = initGeometryPath();
        Path dashPath = initPath(mDashPath);
        fillRectangularPyramidPath(geometryPath, dashPath, pathInfo, offsetX, offsetY);
        drawPath(canvas, paint, geometryPath);
        drawPath(canvas, sDashPaint, dashPath);
    }

    private void fillRectangularPyramidPath(Path resultPath, final Path dashPath, PathInfo pathInfo, float offsetX, float offsetY) {
        // If isPointsInvalidate rejects the list for five points, both paths stay as initPath left
        // them, so nothing is drawn, redrawn or erased for this shape.
        if (isPointsInvalidate(pathInfo, 5)) {
            return;
        }
        final PointInfo pointInfo0 = getPoint(pathInfo, 0);
        final PointInfo pointInfo1 = getPoint(pathInfo, 1);
        final PointInfo pointInfo2 = getPoint(pathInfo, 2);
        final PointInfo pointInfo3 = getPoint(pathInfo, 3);
        final PointInfo pointInfo4 = getPoint(pathInfo, 4);
        fillRectangularPyramidPath(resultPath, dashPath,
                pointInfo0.x + offsetX, pointInfo0.y + offsetY,
                pointInfo1.x + offsetX, pointInfo1.y + offsetY,
                pointInfo2.x + offsetX, pointInfo2.y + offsetY,
                pointInfo3.x + offsetX, pointInfo3.y + offsetY,
                pointInfo4.x + offsetX, pointInfo4.y + offsetY);
    }

    /**
     * The front triangle 0-1-2 is always solid. The other edges are split between resultPath
     * (visible) and dashPath (hidden) according to whether point3 and point4 fall inside that
     * triangle. Utils.isPointAtLineLeft then tests point1 against a line from the apex, which
     * decides whether edges 1-4 and 4-0, or 0-3 and 3-2, join the solid outline.
     */
    private void fillRectangularPyramidPath(Path resultPath, Path dashPath,
                                            float point0X, float point0Y, float point1X, float point1Y,
                                            float point2X, float point2Y, float point3X, float point3Y,
                                            float point4X, float point4Y) {
        //创建三角形路径
        resultPath.moveTo(point0X, point0Y);
        resultPath.lineTo(point1X, point1Y);
        resultPath.lineTo(point2X, point2Y);
        resultPath.close();
        // In the default layout point3 (100,150) lies right of edge 0-2, which is at x 68.75 when
        // y is 150. This test therefore fails for the default layout and the outer else branch
        // runs.
        if (Utils.isPointInTriangle(point0X, point0Y, point1X, point1Y, point2X, point2Y, point3X, point3Y)) {
            // Both back corners lie behind the front triangle, so every edge outside it goes to
            // the dash path: 1-4, 4-0, 0-3, 3-4 and 3-2.
            if (Utils.isPointInTriangle(point0X, point0Y, point1X, point1Y, point2X, point2Y, point4X, point4Y)) {
                dashPath.moveTo(point1X, point1Y);
                dashPath.lineTo(point4X, point4Y);
                dashPath.lineTo(point0X, point0Y);
                dashPath.lineTo(point3X, point3Y);
                dashPath.lineTo(point4X, point4Y);
                dashPath.moveTo(point3X, point3Y);
                dashPath.lineTo(point2X, point2Y);
            } else {
                // Only point3 is behind the front triangle. Edges 1-4 and 4-0 become solid, and
                // the edges meeting at point3 are dashed.
                if (Utils.isPointAtLineLeft(point1X, point1Y, point0X, point0Y, point4X, point4Y)) {
                    resultPath.moveTo(point1X, point1Y);
                    resultPath.lineTo(point4X, point4Y);
                    resultPath.lineTo(point0X, point0Y);

                    dashPath.moveTo(point0X, point0Y);
                    dashPath.lineTo(point3X, point3Y);
                    dashPath.lineTo(point2X, point2Y);
                    dashPath.moveTo(point3X, point3Y);
                    dashPath.lineTo(point4X, point4Y);
                }
            }
        } else {
            if (Utils.isPointAtLineLeft(point1X, point1Y, point0X, point0Y, point3X, point3Y)) {
                resultPath.moveTo(point1X, point1Y);
                resultPath.lineTo(point4X, point4Y);
                resultPath.lineTo(point0X, point0Y);

                dashPath.moveTo(point0X, point0Y);
                dashPath.lineTo(point3X, point3Y);
                dashPath.lineTo(point2X, point2Y);
                dashPath.moveTo(point3X, point3Y);
                dashPath.lineTo(point4X, point4Y);
            } else {
                // Here point3 is outside the triangle and the side test at point1 failed. If
                // point4 is still inside, face 0-3-2 is solid and the edges meeting at point4 are
                // dashed.
                if (Utils.isPointInTriangle(point0X, point0Y, point1X, point1Y, point2X, point2Y, point4X, point4Y)) {
                    resultPath.moveTo(point0X, point0Y);
                    resultPath.lineTo(point3X, point3Y);
                    resultPath.lineTo(point2X, point2Y);

                    dashPath.moveTo(point0X, point0Y);
                    dashPath.lineTo(point4X, point4Y);
                    dashPath.lineTo(point1X, point1Y);
                    dashPath.moveTo(point4X, point4Y);
                    dashPath.lineTo(point3X, point3Y);
                } else {
                    if (Utils.isPointAtLineLeft(point1X, point1Y, point0X, point0Y, point4X, point4Y)) {
                        // The outline 1-4-0-3-2 is all solid, and only base edge 4-3 is hidden.
                        resultPath.moveTo(point1X, point1Y);
                        resultPath.lineTo(point4X, point4Y);
                        resultPath.lineTo(point0X, point0Y);
                        resultPath.lineTo(point3X, point3Y);
                        resultPath.lineTo(point2X, point2Y);
                        dashPath.moveTo(point4X, point4Y);
                        dashPath.lineTo(point3X, point3Y);
                    } else {
                        // This produces the same split as when point4 is inside the triangle: face
                        // 0-3-2 is solid and the edges at point4 are dashed.
                        resultPath.moveTo(point0X, point0Y);
                        resultPath.lineTo(point3X, point3Y);
                        resultPath.lineTo(point2X, point2Y);
                        dashPath.moveTo(point0X, point0Y);
                        dashPath.lineTo(point4X, point4Y);
                        dashPath.lineTo(point1X, point1Y);
                        dashPath.moveTo(point4X, point4Y);
                        dashPath.lineTo(point3X, point3Y);
                    }
                }
            }
        }
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float downX, float downY, float moveX, float moveY) {
        // Min and max normalize the drag, so dragging from any corner toward the opposite one
        // yields the same box.
        final float left = Math.min(downX, moveX);
        final float right = Math.max(downX, moveX);
        final float top = Math.min(downY, moveY);
        final float bottom = Math.max(downY, moveY);

        final float baseAX = left;
        final float baseBX = right;
        float baseC;
        float baseD;
        final float centerX = (baseAX + baseBX) / 2f;

        final float baseA = bottom;
        float baseCX;
        float baseDX;
        final float baseDY = bottom - (bottom - top) * sDefOffsetPercent;

        // These are the same formulas recordGeometryPathInfoInner uses, so the preview and the
        // recorded points coincide for the same box.
        baseCX = right - (right - left) * sDefOffsetPercent;
        baseDX = left + (right - left) * sDefOffsetPercent;
        baseC = bottom;
        baseD = baseDY;

        // The edge split is fixed here with no visibility tests. Solid edges are 0-1, 1-2, 2-3 and
        // 3-0, and the final lineTo adds 0-2. The dash path below carries 0-4, 4-1 and 4-3.
        Path path = initGeometryPath();
        path.moveTo(centerX, top);
        path.lineTo(baseAX, baseA);
        path.lineTo(baseCX, baseC);
        path.lineTo(baseBX, baseD);
        path.lineTo(centerX, top);
        path.lineTo(baseCX, baseC);
        drawPath(canvas, paint, path);

        Path dash = initPath(mDashPath);
        dash.moveTo(centerX, top);
        dash.lineTo(baseDX, baseD);
        dash.lineTo(baseAX, baseA);
        dash.moveTo(baseDX, baseD);
        dash.lineTo(baseBX, baseD);
        drawPath(canvas, sDashPaint, dash);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF bounds) {
        Path geometryPath = initGeometryPath();
        Path dashPath = initPath(mDashPath);
        // Both paths are rebuilt at the stored positions, and each goes with the paint it was
        // drawn with, so the solid and dashed strokes are matched.
        fillRectangularPyramidPath(geometryPath, dashPath, pathInfo, 0, 0);
        reDrawDeletePath(geometryPath, paint, bounds);
        reDrawDeletePath(dashPath, sDashPaint, bounds);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        Path geometryPath = initGeometryPath();
        Path dashPath = initPath(mDashPath);
        fillRectangularPyramidPath(geometryPath, dashPath, pathInfo, 0, 0);
        deletePath(geometryPath, paint);
        deletePath(dashPath, sDashPaint);
    }

    @Override
    protected void fillPathInner(Path resultPath, PathInfo pathInfo) {
        // Passing one Path as both arguments collects visible and hidden edges into a single
        // outline.
        fillRectangularPyramidPath(resultPath, resultPath, pathInfo, 0, 0);
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom) {
        float width = Math.abs(right - left);
        float height = Math.abs(bottom - top);
        // The box is rejected when either side is shorter than twice sDragPointDiameter2; abs
        // makes the order of the corners irrelevant.
        return width < HWGlobalConfig.sDragPointDiameter2 * 2 || height < HWGlobalConfig.sDragPointDiameter2 * 2;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo geometryPathInfo) {
        return updateScaleEditPathInfo(geometryPathInfo);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo pathInfo, PointInfo dragPointInfo, float beforeX, float beforeY, boolean isTouchUp) {
        // The clamps below act on the dragged point's coordinates as they stand after
        // updatePointInfo. Each clamp keeps a gap of one sDragPointDiameter from neighbouring
        // points or edges.
        updatePointInfo(dragPointInfo, beforeX, beforeY);

        final PointInfo point0 = getPoint(pathInfo, 0);
        final PointInfo point1 = getPoint(pathInfo, 1);
        final PointInfo point2 = getPoint(pathInfo, 2);
        final PointInfo point3 = getPoint(pathInfo, 3);
        final PointInfo point4 = getPoint(pathInfo, 4);
        switch (dragPointInfo.index) {
            case 0: {
                // The apex is kept at least one diameter above the highest base corner, which is
                // the smallest y. With base y values 200, 200, 150 and 150, the apex y cannot
                // exceed 150 minus sDragPointDiameter.
                float limitY = Math.min(Math.min(point1.y, point2.y), Math.min(point3.y, point4.y)) - HWGlobalConfig.sDragPointDiameter;
                if (dragPointInfo.y > limitY) {
                    dragPointInfo.y = limitY;
                }
            }
            break;
            case 1: {
                // The front-left corner stays at least one diameter below the lower back corner.
                // percent is the dragged y as a fraction of the way from point0 to point2, used to
                // get an x from Bezier.getLineValue along edge 0-2 at this height.
                float limitY = Math.max(point3.y, point4.y) + HWGlobalConfig.sDragPointDiameter;
                float percent = Math.abs((point0.y - dragPointInfo.y) / (point0.y - point2.y));
                float value = Bezier.getLineValue(point0.x, point2.x, percent);
                percent = Math.abs((point3.y - dragPointInfo.y) / (point3.y - point2.y));
                // x is capped one diameter left of the smallest of the two edge values (edges 0-2
                // and 3-2) and point2.x.
                value = Math.min(
                        Math.min(value, Bezier.getLineValue(point3.x, point2.x, percent)),
                        point2.x) - HWGlobalConfig.sDragPointDiameter;
                if (dragPointInfo.x > value) {
                    dragPointInfo.x = value;
                }
                if (dragPointInfo.y < limitY) {
                    dragPointInfo.y = limitY;
                }
            }
            break;
            case 2: {
                // This mirrors case 1 for the front-right corner. The same lower y bound applies,
                // and x must stay one diameter right of edges 0-1 and 4-1 and of point1.
                float limitY = Math.max(point3.y, point4.y) + HWGlobalConfig.sDragPointDiameter;
                float percent = Math.abs((point0.y - dragPointInfo.y) / (point0.y - point1.y));
                float value = Bezier.getLineValue(point0.x, point1.x, percent);
                percent = Math.abs((point4.y - dragPointInfo.y) / (point4.y - point1.y));
                value = Math.max(
                        Math.max(value, Bezier.getLineValue(point4.x, point1.x, percent)),
                        point1.x) + HWGlobalConfig.sDragPointDiameter;
                if (dragPointInfo.x < value) {
                    dragPointInfo.x = value;
                }
                if (dragPointInfo.y < limitY) {
                    dragPointInfo.y = limitY;
                }
            }
            break;
            case 3: {
                // The back-right y is held between one diameter below the apex and one diameter
                // above the higher front corner. x must stay one diameter right of point4 and of
                // edges 4-1 and 0-4.
                float limitY = Math.min(point1.y, point2.y) - HWGlobalConfig.sDragPointDiameter;
                float limitY1 = point0.y + HWGlobalConfig.sDragPointDiameter;
                float percent = Math.abs((point4.y - dragPointInfo.y) / (point4.y - point1.y));
                float value = Bezier.getLineValue(point4.x, point1.x, percent);
                percent = Math.abs((point0.y - dragPointInfo.y) / (point0.y - point4.y));
                value = Math.max(
                        Math.max(value, Bezier.getLineValue(point0.x, point4.x, percent)),
                        point4.x) + HWGlobalConfig.sDragPointDiameter;
                if (dragPointInfo.x < value) {
                    dragPointInfo.x = value;
                }
                if (dragPointInfo.y < limitY1) {
                    dragPointInfo.y = limitY1;
                }
                // The upper bound is applied last, so if the range is empty because the front
                // corners are too close to the apex, this bound wins.
                if (dragPointInfo.y > limitY) {
                    dragPointInfo.y = limitY;
                }
            }
            break;
            case 4: {
                // This mirrors case 3 for the back-left corner: the same y range, with x kept one
                // diameter left of point3 and of edges 3-2 and 0-3.
                float limitY = Math.min(point1.y, point2.y) - HWGlobalConfig.sDragPointDiameter;
                final float limitY1 = point0.y + HWGlobalConfig.sDragPointDiameter;
                float percent = Math.abs((point3.y - dragPointInfo.y) / (point3.y - point2.y));
                float value = Bezier.getLineValue(point3.x, point2.x, percent);
                percent = Math.abs((point0.y - dragPointInfo.y) / (point0.y - point3.y));
                value = Math.min(
                        Math.min(value, Bezier.getLineValue(point0.x, point3.x, percent)),
                        point3.x) - HWGlobalConfig.sDragPointDiameter;
                if (dragPointInfo.x > value) {
                    dragPointInfo.x = value;
                }
                if (dragPointInfo.y < limitY1) {
                    dragPointInfo.y = limitY1;
                }
                if (dragPointInfo.y > limitY) {
                    dragPointInfo.y = limitY;
                }
            }
            break;
            default:
                // An index outside 0 to 4 returns false before updateEditPathInfoRange runs,
                // leaving pathInfo's range untouched.
                return false;
        }

        // This is reached only after one of the five known corners has been clamped.
        updateEditPathInfoRange(pathInfo);
        return true;
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float eraserLeft, float eraserTop, float eraserRight, float eraserBottom, float slope) {
        return checkDeleteRectangularPyramid(pathInfo, eraserLeft, eraserTop, eraserRight, eraserBottom, slope);
    }

    private boolean checkDeleteRectangularPyramid(PathInfo pathInfo, float eraserLeft, float eraserTop, float eraserRight, float eraserBottom, float slope) {
        if (isPointsInvalidate(pathInfo, 5)) {
            return false;
        }
        final PointInfo point0 = getPoint(pathInfo, 0);
        final PointInfo point1 = getPoint(pathInfo, 1);
        final PointInfo point2 = getPoint(pathInfo, 2);
        final PointInfo point3 = getPoint(pathInfo, 3);
        final PointInfo point4 = getPoint(pathInfo, 4);
        // The eight segments are the four base edges 1-2, 2-3, 4-3 and 4-1 and the four apex edges
        // 0-1, 0-2, 0-3 and 0-4. The || chain stops at the first segment the eraser hits.
        boolean isDelete = MathArithmetic.checkDelete(point0, point1, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point1, point2, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point2, point3, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point3, point0, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point0, point2, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point0, point4, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point4, point1, eraserLeft, eraserTop, eraserRight, eraserBottom, slope)
                || MathArithmetic.checkDelete(point4, point3, eraserLeft, eraserTop, eraserRight, eraserBottom, slope);
        return isDelete;
    }

    /**
     * A static, non-final field, so one value is shared by every instance, both for layout and for
     * the drag preview.
     */
    private static float sDefOffsetPercent = 0.25f;

    /**
     * A gray paint from PaintUtils.getNewEdgePaint, shared by all instances and used for the
     * hidden edges when drawing, redrawing and deleting.
     */
    private static Paint sDashPaint = PaintUtils.getNewEdgePaint(Color.GRAY);
}
