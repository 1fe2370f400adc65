/*
 * Records, edits and draws a four-corner shape whose corners are kept in a list in clockwise order
 * from top-left: (left,top), (right,top), (right,bottom), (left,bottom). Four extra drag points
 * sit at the edge midpoints, with midpoint i between corner i and corner i+1 (wrapping to 0).
 * Dragging a corner goes through the inherited matrix scaling, and dragging a midpoint moves both
 * corners of its edge by the same offset. Rotation also moves the corners, and after any of these
 * succeeds the midpoints are recomputed from the corners. While a shape is being created it is
 * drawn as an axis-aligned rectangle from its bounds. Once recorded, it is drawn from its stored
 * points, with right-angle marks added while it is still an exact rectangle.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.xh.xhcore.common.util.DensityUtil;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 平行四边形绘图类
 */
public class HWParallelogramDrawable extends HWAbsBaseEditDrawable {

    /**
     * Shared by every instance, so the right-angle marks are always gray whatever paint the shape
     * itself uses.
     */
    private static Paint mRightAnglePaint = PaintUtils.getNewPathPaint(Color.GRAY);
    /**
     * Length of each right-angle mark, converted from 16dp to pixels once when the class loads.
     */
    private static int mRightAngleOffset = DensityUtil.dp2px(16f);

    public HWParallelogramDrawable(DrawType drawType, HWDrawableConfig drawableConfig) {
        super(drawType, drawableConfig);
    }

    /**
     * Builds the initial edit state from a bounding box. For left 10, top 20, right 110, bottom
     * 80, the corners are (10,20), (110,20), (110,80), (10,80) and the midpoints are (60,20),
     * (110,50), (60,80), (10,50).
     */
    private void recordGeometryParallelogram(GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom) {
        List<PointInfo> dragPoints = new ArrayList<>(4);
        dragPoints.add(obtainGeometryPoint(left, top, 0));
        dragPoints.add(obtainGeometryPoint(right, top, 1));
        dragPoints.add(obtainGeometryPoint(right, bottom, 2));
        dragPoints.add(obtainGeometryPoint(left, bottom, 3));
        // The indices 0–3 given to the corners are what the edge switch and
        // updateParallelogramExtraPointInfo rely on to pair corners.
        geometryEditPathInfo.pointsList = dragPoints;
        // 记录下中点位置的坐标
        float centerX = (right + left) / 2f;
        float centerY = (bottom + top) / 2f;
        List<PointInfo> extraDragPoints = new ArrayList<>(4);
        extraDragPoints.add(obtainGeometryPoint(centerX, top, 0));
        extraDragPoints.add(obtainGeometryPoint(right, centerY, 1));
        extraDragPoints.add(obtainGeometryPoint(centerX, bottom, 2));
        extraDragPoints.add(obtainGeometryPoint(left, centerY, 3));
        geometryEditPathInfo.extraDragPoints = extraDragPoints;
        // The bounds are stored as well as the points because drawParallelogramRightAngle compares
        // the corners against them.
        geometryEditPathInfo.left = left;
        geometryEditPathInfo.top = top;
        geometryEditPathInfo.right = right;
        geometryEditPathInfo.bottom = bottom;
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo geometryEditPathInfo, float left, float top, float right, float bottom) {
        recordGeometryParallelogram(geometryEditPathInfo, left, top, right, bottom);
    }

    /**
     * Returns true only when the drag moves away from the opposite point on both axes. With
     * dragPoint (0,0) and opposite (10,10), dx -2 and dy -3 gives true, while dx 2 and dy -3 gives
     * false.
     */
    protected boolean isScaleOut(PointInfo dragPoint, PointInfo oppositePoint, float dx, float dy) {
        float x = oppositePoint.x;
        float y = oppositePoint.y;
        if (dragPoint.x < x) {
            if (dragPoint.y < y) {
                return dx < 0f && dy < 0f;
            }
            return dx < 0f && dy > 0f;
        }
        if (dragPoint.y < y) {
            return dx > 0f && dy < 0f;
        }
        return dx > 0f && dy > 0f;
    }

    private boolean isParallelogramDragViewCanNotMove(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPoint, float dx, float dy) {
        PointInfo point1 = getOffsetPoint(geometryEditPathInfo, dragPoint, 1);// 对边点 1
        PointInfo point2 = getOffsetPoint(geometryEditPathInfo, dragPoint, 2);// 对角点
        PointInfo point3 = getOffsetPoint(geometryEditPathInfo, dragPoint, 3);// 对边点 3
        if (point1 == null || point2 == null || point3 == null) {
            return true;
        }
        float ratio = (float) (Math.hypot(dx, dy) / MathArithmetic.lineSpace(dragPoint, point2));
        boolean isScaleOut = isScaleOut(dragPoint, point2, dx, dy);
        if (isScaleOut) {
            ratio = 1 + ratio;// 放大
        } else {
            ratio = 1 - ratio;// 缩小
        }
        float dragP1Cx = Bezier.getLineValue(point2.x, dragPoint.x, ratio);
        float dragP1Cy = Bezier.getLineValue(point2.y, dragPoint.y, ratio);
        float dragP3Cx = Bezier.getLineValue(point2.x, point1.x, ratio);
        float dragP3Cy = Bezier.getLineValue(point2.y, point1.y, ratio);
        float dragP5Cx = Bezier.getLineValue(point2.x, point3.x, ratio);
        float dragP5Cy = Bezier.getLineValue(point2.y, point3.y, ratio);
        dragP1Cx = HandWritingCacheUtils.keepDecimalPoint1(dragP1Cx);
        dragP1Cy = HandWritingCacheUtils.keepDecimalPoint1(dragP1Cy);
        dragP3Cx = HandWritingCacheUtils.keepDecimalPoint1(dragP3Cx);
        dragP3Cy = HandWritingCacheUtils.keepDecimalPoint1(dragP3Cy);
        dragP5Cx = HandWritingCacheUtils.keepDecimalPoint1(dragP5Cx);
        dragP5Cy = HandWritingCacheUtils.keepDecimalPoint1(dragP5Cy);
        if (isOutRange(dragP1Cx, dragP1Cy)
            || isOutRange(dragP3Cx, dragP3Cy)
            || isOutRange(dragP5Cx, dragP5Cy)) {
            return true;
        }
        if (MathArithmetic.lineSpace(point2.x, point2.y, dragP1Cx, dragP1Cy) < HWGlobalConfig.sDragPointDiameter
            || MathArithmetic.lineSpace(point2.x, point2.y, dragP3Cx, dragP3Cy) < HWGlobalConfig.sDragPointDiameter
            || MathArithmetic.lineSpace(point2.x, point2.y, dragP5Cx, dragP5Cy) < HWGlobalConfig.sDragPointDiameter) {
            // 如果要缩小到太小的，将无法再进行缩小操作
            return true;
        }
        dragPoint.update(dragP1Cx, dragP1Cy);
        point1.update(dragP3Cx, dragP3Cy);
        point3.update(dragP5Cx, dragP5Cy);
        return false;
    }


    /**
     * Midpoints are updated in place rather than replaced. Code holding these PointInfo objects
     * keeps seeing current values.
     */
    private void updateParallelogramExtraPointInfo(GeometryEditPathInfo geometryEditPathInfo) {
        // A state without extra points is left untouched. The corner lists are read without a
        // check, so four corners are assumed.
        if (Utils.isListEmpty(geometryEditPathInfo.extraDragPoints)) {
            return;
        }
        PointInfo dragPoint1 = getPoint(geometryEditPathInfo, 0);
        PointInfo dragPoint2 = getPoint(geometryEditPathInfo, 1);
        PointInfo dragPoint3 = getPoint(geometryEditPathInfo, 2);
        PointInfo dragPoint4 = getPoint(geometryEditPathInfo, 3);
        PointInfo extraDragPoint1 = geometryEditPathInfo.extraDragPoints.get(0);
        PointInfo extraDragPoint2 = geometryEditPathInfo.extraDragPoints.get(1);
        PointInfo extraDragPoint3 = geometryEditPathInfo.extraDragPoints.get(2);
        PointInfo extraDragPoint4 = geometryEditPathInfo.extraDragPoints.get(3);
        // 计算中点坐标
        extraDragPoint1.update((dragPoint1.x + dragPoint2.x) / 2f, (dragPoint1.y + dragPoint2.y) / 2f);
        extraDragPoint2.update((dragPoint2.x + dragPoint3.x) / 2f, (dragPoint2.y + dragPoint3.y) / 2f);
        extraDragPoint3.update((dragPoint3.x + dragPoint4.x) / 2f, (dragPoint3.y + dragPoint4.y) / 2f);
        extraDragPoint4.update((dragPoint4.x + dragPoint1.x) / 2f, (dragPoint4.y + dragPoint1.y) / 2f);
    }

    /**
     * After scaling, the corners have moved but the midpoints have not, so the midpoints are
     * refreshed only when the scale was accepted.
     */
    private boolean updateEditParallelogram(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPoint, float dx, float dy) {
        boolean isSuccess = updateMatrixScaleEditPathInfo(geometryEditPathInfo, 2, dragPoint, dx, dy, HWGlobalConfig.sDragPointDiameter2);
        if (isSuccess) {
            // 矩阵缩放成功时，需要更新额外点的位置
            updateParallelogramExtraPointInfo(geometryEditPathInfo);
        }
        return isSuccess;
    }

    /**
     * Returns true to block the move. The edge's two corners must get the same allowed offset from
     * getValidateDistanceX and getValidateDistanceY. If only one of them would be limited, moving
     * both would bend the edge.
     */
    private boolean isParallelogramExtraDragViewCanNotMove(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPoint, float dx, float dy) {
        List<PointInfo> pointsList = geometryEditPathInfo.pointsList;
        PointInfo point1 = pointsList.get(0);
        PointInfo point2 = pointsList.get(1);
        PointInfo point3 = pointsList.get(2);
        PointInfo point4 = pointsList.get(3);
        switch (dragPoint.index) {
            case 0:
                // Midpoint 0 sits on the edge between corners 0 and 1.
                return getValidateDistanceX(point1, dx) != getValidateDistanceX(point2, dx)
                    || getValidateDistanceY(point1, dy) != getValidateDistanceY(point2, dy);
            case 1:
                return getValidateDistanceX(point2, dx) != getValidateDistanceX(point3, dx)
                    || getValidateDistanceY(point2, dy) != getValidateDistanceY(point3, dy);
            case 2:
                return getValidateDistanceX(point3, dx) != getValidateDistanceX(point4, dx)
                    || getValidateDistanceY(point3, dy) != getValidateDistanceY(point4, dy);
            case 3:
                // Midpoint 3 closes the loop, so it pairs corner 0 with corner 3.
                return getValidateDistanceX(point1, dx) != getValidateDistanceX(point4, dx)
                    || getValidateDistanceY(point1, dy) != getValidateDistanceY(point4, dy);
        }
        // An index outside 0–3 is treated as not movable.
        return true;
    }

    /**
     * Moves one edge in parallel by shifting both of its corners by the same dx and dy. The edge
     * keeps its length and direction while the two adjacent edges stretch.
     */
    private boolean updateEditParallelogramExtra(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPoint, float dx, float dy) {
        if (isParallelogramExtraDragViewCanNotMove(geometryEditPathInfo, dragPoint, dx, dy)) {
            return false;
        }
        // 直接更新点坐标
        int index = dragPoint.index;
        // 获取关联的两个点
        PointInfo relatePoint1 = getOffsetPoint(geometryEditPathInfo, index, 0);
        PointInfo relatePoint2 = getOffsetPoint(geometryEditPathInfo, index, 1);
        if (relatePoint1 == null || relatePoint2 == null) {
            return false;
        }
        updatePointInfo(relatePoint1, dx, dy);// 自己更新自己
        updatePointInfo(relatePoint2, dx, dy);// 自己更新自己
        // The bounds must be refreshed before later code reads left, top, right or bottom, for
        // example the rectangle check when drawing marks.
        updateEditPathInfoRange(geometryEditPathInfo);// 更新最值坐标
        updateParallelogramExtraPointInfo(geometryEditPathInfo);// 更新新的中点坐标，可优化为只更新关联的两个点
        return true;
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo geometryEditPathInfo, PointInfo dragPoint, float dx, float dy, boolean isExtra) {
        if (isExtra) {
            return updateEditParallelogramExtra(geometryEditPathInfo, dragPoint, dx, dy);
        }
        return updateEditParallelogram(geometryEditPathInfo, dragPoint, dx, dy);
    }

    @Override
    public boolean rotateEditPathInfo(GeometryEditPathInfo geometryEditPathInfo, float deltaAngle) {
        // The base rotation moves only the corners, so the midpoints are realigned after a
        // successful rotation.
        boolean isSuccess = super.rotateEditPathInfo(geometryEditPathInfo, deltaAngle);
        if (isSuccess) {
            updateParallelogramExtraPointInfo(geometryEditPathInfo);
        }
        return isSuccess;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float downX, float downY, float moveX, float moveY) {
        // Rejects a creation drag that is too thin in either direction. With a diameter of 20, a
        // drag from (0,0) to (100,5) has dy 5 < 20 and is invalid, even though dx is 100.
        float dx = Math.abs(moveX - downX);
        float dy = Math.abs(moveY - downY);
        return dx < HWGlobalConfig.sDragPointDiameter || dy < HWGlobalConfig.sDragPointDiameter;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo geometryEditPathInfo) {
        // Always reports success. The midpoints follow the scaled corners.
        updateScaleEditPathInfo(geometryEditPathInfo);
        updateParallelogramExtraPointInfo(geometryEditPathInfo);
        return true;
    }

    private Path getParallelogramPath(PathInfo pathInfo, float dx, float dy) {
        // The outline is built from the stored points, not from the bounds, so it stays correct
        // after rotation or edge drags. dx and dy shift it when it is drawn.
        return getLineToPath(initGeometryPath(), pathInfo, dx, dy);
    }

    private void drawParallelogram(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy) {
        drawPath(canvas, paint, getParallelogramPath(pathInfo, dx, dy));
    }

    /**
     * 绘制四边形
     */
    private void drawParallelogram(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        // min and max let a drag toward the top-left still give a valid rect. For left 50 and
        // right 10, the rect spans x 10 to 50.
        float minX = Math.min(left, right);
        float maxX = Math.max(left, right);
        float minY = Math.min(top, bottom);
        float maxY = Math.max(top, bottom);
        RectF rect = new RectF(minX, minY, maxX, maxY);
        Path geometryPath = initGeometryPath();
        geometryPath.addRect(rect, Path.Direction.CW);
        drawPath(canvas, paint, geometryPath);
    }

    private void drawParallelogramRightAngle(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo) {
        if (Utils.isListEmpty(geometryEditPathInfo.pointsList)) {
            return;
        }
        List<PointInfo> eventPoints = geometryEditPathInfo.pointsList;
        PointInfo point1 = eventPoints.get(0);
        PointInfo point2 = eventPoints.get(1);
        PointInfo point3 = eventPoints.get(2);
        PointInfo point4 = eventPoints.get(3);
        float left = geometryEditPathInfo.left;
        float top = geometryEditPathInfo.top;
        float right = geometryEditPathInfo.right;
        float bottom = geometryEditPathInfo.bottom;
        // Marks are skipped when the box is no more than two mark lengths wide or tall, where the
        // marks from opposite corners would meet or overlap.
        if (right - left <= 2 * mRightAngleOffset || bottom - top <= 2 * mRightAngleOffset) {
            return;
        }
        // Counts as a rectangle only when every corner, in clockwise order, lies exactly on its
        // bounding corner. Any rotation or edge drag makes this false.
        boolean isRectangle = point1.isEquals(left, top)
            && point2.isEquals(right, top)
            && point3.isEquals(right, bottom)
            && point4.isEquals(left, bottom);
        // When the left edge's x values and the top edge's y values are each within 1.5 px, the
        // corners are snapped back onto the bounds and the midpoints redone. isRectangle was
        // computed before the snap, so marks first appear on the next draw.
        if (!isRectangle && Math.abs(point1.x - point4.x) < 1.5f && Math.abs(point1.y - point2.y) < 1.5f) {// 冗余兼容处理
            point1.update(left, top);
            point2.update(right, top);
            point3.update(right, bottom);
            point4.update(left, bottom);
            updateParallelogramExtraPointInfo(geometryEditPathInfo);
        }
        if (isRectangle) {
            // Each mark is an L drawn mRightAngleOffset inside its corner. With left 0, top 0 and
            // an offset of 16, the top-left mark runs (16,0) to (16,16) to (0,16).
            float leftPoint1 = left + mRightAngleOffset;
            float topPoint1 = top + mRightAngleOffset;
            float rightPoint2 = right - mRightAngleOffset;
            float bottomPoint3 = bottom - mRightAngleOffset;

            Path rectanglePath = initGeometryPath();
            rectanglePath.moveTo(leftPoint1, top);
            rectanglePath.lineTo(leftPoint1, topPoint1);
            rectanglePath.lineTo(left, topPoint1);

            rectanglePath.moveTo(rightPoint2, top);
            rectanglePath.lineTo(rightPoint2, topPoint1);
            rectanglePath.lineTo(right, topPoint1);

            rectanglePath.moveTo(right, bottomPoint3);
            rectanglePath.lineTo(rightPoint2, bottomPoint3);
            rectanglePath.lineTo(rightPoint2, bottom);

            rectanglePath.moveTo(leftPoint1, bottom);
            rectanglePath.lineTo(leftPoint1, bottomPoint3);
            rectanglePath.lineTo(left, bottomPoint3);

            // The separate gray paint keeps the marks apart from the shape's own stroke.
            drawPath(canvas, mRightAnglePaint, rectanglePath);
        }
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float dx, float dy) {
        drawParallelogram(canvas, pathInfo, paint, dx, dy);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo geometryEditPathInfo, Paint paint) {
        // The outline is drawn with no offset and the marks are drawn after it, so they appear on
        // top.
        drawParallelogram(canvas, geometryEditPathInfo, paint, 0, 0);
        drawParallelogramRightAngle(canvas, geometryEditPathInfo);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom) {
        // During creation only the bounds exist, so the preview is an axis-aligned rectangle built
        // from them.
        drawParallelogram(canvas, paint, left, top, right, bottom);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF rectF) {
        // Erasing rebuilds the same point-based outline used for drawing, so the erased area
        // matches what is on screen.
        reDrawDeletePath(getParallelogramPath(pathInfo, 0, 0), paint, rectF);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        deletePath(getParallelogramPath(pathInfo, 0, 0), paint);
    }


    @Override
    protected void fillPathInner(Path fillPath, PathInfo pathInfo) {
        // Adds the outline to the caller's path instead of a new one, so the fill follows the same
        // corners as the stroke.
        getLineToPath(fillPath, pathInfo, 0, 0);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float left, float top, float right, float bottom, float allowError) {
        // Hit-testing for delete uses the shared default check with the given allowError margin.
        return checkDeleteDefault(pathInfo, left, top, right, bottom, allowError);
    }
}
