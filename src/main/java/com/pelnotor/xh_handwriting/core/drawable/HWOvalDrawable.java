/*
 * Creates and edits ellipses inscribed in a bounding box. Recording stores the box and four
 * control points at the box's top, right, bottom and left midpoints, with indices 0 to 3
 * clockwise. A drag moves a control point only along its own axis and is rejected if it would come
 * within sDragPointDiameter2 of the opposite point. After a drag, the bounds are refreshed and all
 * four points are re-centred on the new box. Deletion hit-testing rebuilds the centre and both
 * semi-axes from the control points, not from the bounds.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;

import java.util.ArrayList;
import java.util.List;

/**
 * description：椭圆
 */
public class HWOvalDrawable extends HWAbsBaseEditDrawable {

    public HWOvalDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * Index and list position match. Example: bounds 0,0,100,60 give top (50,0), right (100,30),
     * bottom (50,60) and left (0,30).
     */
    protected void recordGeometryOval(PathInfo pathInfo, float left, float top, float right, float bottom) {
        List<PointInfo> points = new ArrayList<>(4);

        // Midpoints are exact here, so left 0 and right 101 give 50.5, the same value that
        // updateOvalPoints later uses.
        float middleScreenX = (right + left) / 2f;
        float middleScreenY = (bottom + top) / 2f;

        // 按照正常的顺时针顺序添加即可
        // top点
        points.add(obtainGeometryPoint(middleScreenX, top, 0));
        // right点
        points.add(obtainGeometryPoint(right, middleScreenY, 1));
        // bottom点
        points.add(obtainGeometryPoint(middleScreenX, bottom, 2));
        // left点
        points.add(obtainGeometryPoint(left, middleScreenY, 3));

        pathInfo.pointsList = points;
        pathInfo.left = left;
        pathInfo.top = top;
        pathInfo.right = right;
        pathInfo.bottom = bottom;

    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo pathInfo, float left, float top, float right, float bottom) {
        recordGeometryOval(pathInfo, left, top, right, bottom);
    }

    /**
     * 椭圆的上下左右四个控制点，上下拖动时不能改变左右，左右拖动时不能改变上下
     *
     * @param editPathInfo 椭圆信息
     * @param dragPoint    拖拽点
     * @param offsetX      偏移量x
     * @param offsetY      偏移量y
     * @return 是否不能移动
     */
    protected boolean isOvalDragViewCanNotMove(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float offsetX, float offsetY) {

        PointInfo oppositePoint = getOffsetPoint(editPathInfo, dragPoint, 2);
        if (oppositePoint == null) {
            // 找不到对边控制点时不允许移动
            return true;
        }

        boolean isNotMove;
        // left and top hold the point's would-be position after the offset, before anything is
        // changed.
        float left = dragPoint.x + offsetX;
        float top = dragPoint.y + offsetY;
        switch (dragPoint.index) {
            // 上下顶点  左右方向不能移动
            case 0:
            case 2:
                // Only the distance is compared. For example, with a minimum of 40, moving the top
                // from 0 to 25 leaves 35 to a bottom at 60 and is refused.
                isNotMove = Math.abs(oppositePoint.y - top) < HWGlobalConfig.sDragPointDiameter2;
                break;
            // 左右顶点  上下方向不能移动
            case 1:
            case 3:
            // Any index other than 0 or 2 falls back to the horizontal check against the opposite
            // point's x.
            default:
                isNotMove = Math.abs(oppositePoint.x - left) < HWGlobalConfig.sDragPointDiameter2;
                break;
        }

        // 是否无效的坐标范围
        return isNotMove;
    }

    /**
     * 根据图形范围更新四个控制点坐标
     *
     * @param editPathInfo 图形
     */
    private void updateOvalPoints(GeometryEditPathInfo editPathInfo) {

        // 控制点
        PointInfo topPoint = getPoint(editPathInfo, 0);
        PointInfo rightPoint = getPoint(editPathInfo, 1);
        PointInfo bottomPoint = getPoint(editPathInfo, 2);
        PointInfo leftPoint = getPoint(editPathInfo, 3);

        float left = editPathInfo.left;
        float top = editPathInfo.top;
        float right = editPathInfo.right;
        float bottom = editPathInfo.bottom;

        // The centre is taken from the refreshed bounds, so the points on the other axis slide
        // along. Example: moving the right point from 100 to 140 puts the top and bottom points at
        // x 70.
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        // top点
        topPoint.update(centerX, top);
        // right点
        rightPoint.update(right, centerY);
        // bottom点
        bottomPoint.update(centerX, bottom);
        // left点
        leftPoint.update(left, centerY);
    }

    /**
     * The switch removes the off-axis part of the offset and returns false when nothing is left to
     * move. An index outside 0 to 3 keeps both offsets.
     */
    private boolean updateEditOval(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float offsetX, float offsetY) {
        // 移动
        switch (dragPoint.index) {
            // 上下顶点
            case 0:
            case 2:
                // 上下方向不需要进行x轴方向的移动
                offsetX = 0f;
                // 判断上下方向的移动距离
                if (offsetY == 0) {
                    return false;
                }
                break;
            // 左右顶点
            case 1:
            case 3:
                // 左右方向不需要进行y轴方向的移动
                offsetY = 0f;
                // 判断左右方向的移动距离
                if (offsetX == 0) {
                    return false;
                }
                break;
        }

        // This check sees the constrained offsets, so a vertical drag on a left or right point
        // cannot trigger a rejection.
        if (isOvalDragViewCanNotMove(editPathInfo, dragPoint, offsetX, offsetY)) {
            return false;
        }

        // 更新当前dragPoint点
        updatePointInfo(dragPoint, offsetX, offsetY);

        // updateOvalPoints reads left/top/right/bottom, so it has to run after this range update
        // and after the moved point is applied.
        updateEditPathInfoRange(editPathInfo);

        // 更新椭圆四个控制点位置
        updateOvalPoints(editPathInfo);

        return true;
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo, PointInfo dragPoint, float offsetX, float offsetY, boolean isFromExternal) {
        return updateEditOval(editPathInfo, dragPoint, offsetX, offsetY);
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float x1, float y1, float x2, float y2) {
        // 判断实际长度是否有效
        return Math.abs(x2 - x1) < HWGlobalConfig.sDragPointDiameter2 || Math.abs(y2 - y1) < HWGlobalConfig.sDragPointDiameter2;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        return updateScaleEditPathInfo(editPathInfo);
    }

    protected Path getOvalPath(PathInfo pathInfo, float positionX, float positionY) {
        return getOvalPath(initGeometryPath(), pathInfo, positionX, positionY);
    }

    protected Path getOvalPath(Path path, PathInfo pathInfo, float positionX, float positionY) {
        // The position offset moves the whole box while the ellipse keeps its size.
        float startX = pathInfo.left + positionX;
        float startY = pathInfo.top + positionY;
        float endX = pathInfo.right + positionX;
        float endY = pathInfo.bottom + positionY;

        RectF rectF = new RectF(startX, startY, endX, endY);

        path.addOval(rectF, Path.Direction.CW);
        return path;
    }

    protected void drawOval(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY) {
        Path path = initGeometryPath();
        // The live preview builds the oval straight from the drag corners, and nothing is recorded
        // in a PathInfo.
        RectF rectF = new RectF(startX, startY, endX, endY);
        path.addOval(rectF, Path.Direction.CW);
        drawPath(canvas, paint, path);
    }

    protected void drawOval(Canvas canvas, PathInfo pathInfo, Paint paint, float positionX, float positionY) {
        Path path = getOvalPath(pathInfo, positionX, positionY);
        drawPath(canvas, paint, path);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float positionX, float positionY) {
        drawOval(canvas, pathInfo, paint, positionX, positionY);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        drawOval(canvas, pathInfo, paint, 0f, 0f);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint mPaint, float LastCoordinateScaleX, float LastCoordinateScaleY, float coordinateScaleX, float coordinateScaleY) {
        // LastCoordinateScaleX/Y and coordinateScaleX/Y are passed as the two drag corners of the
        // preview oval.
        drawOval(canvas, mPaint, LastCoordinateScaleX, LastCoordinateScaleY, coordinateScaleX, coordinateScaleY);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF clipRect) {
        Path path = getOvalPath(pathInfo, 0f, 0f);
        reDrawDeletePath(path, paint, clipRect);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        Path path = getOvalPath(pathInfo, 0f, 0f);
        deletePath(path, paint);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        // Adds the oval to the caller's path instead of a new geometry path.
        getOvalPath(path, pathInfo, 0f, 0f);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float pointX, float pointY, float clickX, float clickY, float deleteRange) {
        PointInfo pointInfo1 = getPoint(pathInfo, 0);
        PointInfo pointInfo2 = getPoint(pathInfo, 1);
        PointInfo pointInfo3 = getPoint(pathInfo, 2);

        // 中心点
        float centerX = (pointInfo1.x + pointInfo3.x) / 2f;
        float centerY = (pointInfo1.y + pointInfo3.y) / 2f;

        // longDistance is the right point's distance to the centre, i.e. the horizontal semi-axis,
        // and shortDistance is the vertical one; neither is checked to be longer. Example: top
        // (50,0), right (100,30) and bottom (50,60) give centre (50,30), long 50 and short 30.
        double longDistance = MathArithmetic.lineSpace(pointInfo2.x, pointInfo2.y, centerX, centerY);
        double shortDistance = MathArithmetic.lineSpace(pointInfo1.x, pointInfo1.y, centerX, centerY);

        // The semi-axes are narrowed from double to float before the click test.
        return MathArithmetic.checkOvalDelete(centerX, centerY, (float) longDistance, (float) shortDistance, clickX, clickY, deleteRange);
    }

}
