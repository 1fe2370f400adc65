/*
 * Builds and edits a horizontal number axis. A drag rectangle is recorded as three points on its
 * vertical middle: the end, the start and the centre. The bounds stretch AXIS_OTHER_LENGTH above
 * and below that line. Editing moves points only horizontally, and dragging the start or the end
 * also moves the matching bound. The path has an arrowed line from start to end, a circle at the
 * centre and ticks one axis unit apart on both sides of the centre, and all draw, delete and fill
 * callbacks share it.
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
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：数轴
 */
public class HWNumberAxisDrawable extends HWAbsBaseEditDrawable {

    public HWNumberAxisDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * List order matters: position 0 is the end (index 1), position 1 is the start (index 3) and
     * position 2 is the centre (index -1), which getNumberAxisPath reads. Example: left 0, top 10,
     * right 200, bottom 50 gives end (200,30), start (0,30) and centre (100,30).
     */
    private void recordGeometryNumberAxis(PathInfo pathInfo, float left, float top, float right, float bottom) {
        List<PointInfo> points = new ArrayList<>(3);

        float middleScreenY = (top + bottom) / 2f;
        float endX = right, endY = middleScreenY;
        float middleX = (left + right) / 2f, middleY = middleScreenY;
        // 结束点
        points.add(obtainGeometryPoint(endX, endY, 1));
        //开始点
        points.add(obtainGeometryPoint(left, middleScreenY, 3));
        //中心点
        points.add(obtainGeometryPoint(middleX, middleY, -1));

        // The stored top and bottom ignore the dragged height and hold only the tick and circle
        // extent around the axis line, i.e. 30 ± AXIS_OTHER_LENGTH in the example above.
        float ovalTop = middleY - HWGlobalConfig.AXIS_OTHER_LENGTH;
        float ovalBottom = middleY + HWGlobalConfig.AXIS_OTHER_LENGTH;
        pathInfo.pointsList = points;
        pathInfo.left = left;
        pathInfo.top = ovalTop;
        pathInfo.right = right;
        pathInfo.bottom = ovalBottom;
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo pathInfo, float left, float top, float right, float bottom) {
        recordGeometryNumberAxis(pathInfo, left, top, right, bottom);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo pathInfo, PointInfo point, float offsetX, float offsetY, boolean isFromExternal) {
        // 数轴只需要处理左右的东西
        if (isDragViewCanNotMove(pathInfo, point, offsetX, 0, HWGlobalConfig.sDragPointRadius)) {
            return false;
        }

        updatePointInfo(point, offsetX, 0);

        // Only the end (index 1) and the start (index 3) move the bounds; dragging the centre
        // (index -1) shifts only that point.
        if (point.index == 1) {
            pathInfo.right = point.x;
        } else if (point.index == 3) {
            pathInfo.left = point.x;
        }

        mConfig.updateRange(pathInfo.left, pathInfo.top, pathInfo.right, pathInfo.bottom);

        return true;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float x1, float y1, float x2, float y2) {
        // 判断实际长度是否有效
        return Math.abs(x2 - x1) < HWGlobalConfig.sDragPointDiameter;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        editPathInfo.tempBottom = editPathInfo.bottom;
        return updateScaleEditPathInfo(editPathInfo);
    }

    private Path getNumberAxisPath(PathInfo pathInfo, float positionX, float positionY) {
        return getNumberAxisPath(initGeometryPath(), pathInfo, positionX, positionY);
    }

    private Path getNumberAxisPath(Path path, PathInfo pathInfo, float positionX, float positionY) {
        // With a wrong point count, the error is logged and the path comes back with no axis
        // added.
        if (pathInfo.pointsList == null || pathInfo.pointsList.size() != 3) {
            HWLogUtils.e(TAG, "NumberAxisPath信息封装有误，pathInfo.pointsList.size() != 3");
            return path;
        }

        PointInfo centerPoint = pathInfo.pointsList.get(2);

        // 左开始位置
        float startX = pathInfo.left + positionX;
        // 右结束位置
        float endX = pathInfo.right + positionX;
        // 中心x
        float centerX = centerPoint.x + positionX;
        // 中心y
        float centerY = centerPoint.y + positionY;

        // Coordinates are cut to int before the path is built, so a centre at 100.7 draws at 100.
        return obtainNumberAxisPath(path, (int) startX, (int) endX, (int) centerX, (int) centerY, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);
    }

    private void drawNumberAxis(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY) {
        // Sorts the corners so a drag in any direction gives start < end. Example: (200,50) to
        // (0,10) becomes x 0..200 with centre (100,30).
        float startX2 = Math.min(startX, endX);
        float endX2 = Math.max(startX, endX);
        float startY2 = Math.min(startY, endY);
        float endY2 = Math.max(startY, endY);
        float centerX2 = (startX2 + endX2) / 2f, centerY2 = (startY2 + endY2) / 2f;

        Path path = initGeometryPath();
        obtainNumberAxisPath(path, startX2, endX2, centerX2, centerY2, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);
        drawPath(canvas, paint, path);
    }

    protected Path obtainNumberAxisPath(Path path, float startX, float endX, float centerX, float centerY, float arrowHeight, float otherLength) {

        // The tick spacing is in the same units as the coordinates and is used as a divisor below.
        int axisUnit = mConfig.getAxisUnit();

        // 左右指示符
        obtainArrowPath(path, startX, centerY, endX, centerY, arrowHeight, otherLength);

        // 中心点
        path.addCircle(centerX, centerY, otherLength, Path.Direction.CCW);

        // 右边刻度线
        int rightLineCount = (int) ((endX - centerX) / axisUnit);
        // The tick count rounds down. With the centre at 100, the end at 200 and a unit of 30,
        // there are 3 ticks, at 130, 160 and 190; no tick goes past the end.
        for (int i = 0; i < rightLineCount; i++) {
            int x = (i + 1) * axisUnit;

            // Each tick rises otherLength above the axis line and ends on it; nothing is drawn
            // below the line.
            path.moveTo(centerX + x, centerY - otherLength);
            path.lineTo(centerX + x, centerY);
        }

        // 左边刻度线
        int leftLineCount = (int) ((centerX - startX) / axisUnit);
        // This is the same count on the left side; with the start at 0 it gives ticks at 70, 40
        // and 10.
        for (int i = 0; i < leftLineCount; i++) {
            int x = (i + 1) * axisUnit;

            path.moveTo(centerX - x, centerY - otherLength);
            path.lineTo(centerX - x, centerY);
        }

        return path;
    }

    private void drawNumberAxis(Canvas canvas, PathInfo pathInfo, Paint paint, float positionX, float positionY) {
        // positionX/positionY shift the stored geometry without changing pathInfo.
        Path path = getNumberAxisPath(pathInfo, positionX, positionY);
        drawPath(canvas, paint, path);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float positionX, float positionY) {
        drawNumberAxis(canvas, pathInfo, paint, positionX, positionY);
    }


    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        // The axis being edited is drawn where it is stored, with no offset.
        drawNumberAxis(canvas, pathInfo, paint, 0f, 0f);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint mPaint, float LastCoordinateScaleX, float LastCoordinateScaleY, float coordinateScaleX, float coordinateScaleY) {
        // LastCoordinateScaleX/Y are used as one corner of the drag and coordinateScaleX/Y as the
        // opposite corner for the live preview.
        drawNumberAxis(canvas, mPaint, LastCoordinateScaleX, LastCoordinateScaleY, coordinateScaleX, coordinateScaleY);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF clipRect) {
        Path path = getNumberAxisPath(pathInfo, 0f, 0f);
        reDrawDeletePath(path, paint, clipRect);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        Path path = getNumberAxisPath(pathInfo, 0f, 0f);
        deletePath(path, paint);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        // Appends the axis into the caller's path instead of a new geometry path.
        getNumberAxisPath(path, pathInfo, 0f, 0f);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float pointX, float pointY, float clickX, float clickY, float deleteRange) {
        return checkDeleteDefault(pathInfo, pointX, pointY, clickX, clickY, deleteRange);
    }
}
