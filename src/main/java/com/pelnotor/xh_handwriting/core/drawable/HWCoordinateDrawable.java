/*
 * Draws, stores and edits a coordinate-axes shape: two axes crossing at a center, a small circle
 * at the crossing and tick marks every axis unit. While the user drags, onDrawInner builds the
 * axes from the drag's start and latest points. A recorded shape keeps only a bounding box and
 * five points: the four edge midpoints and the center. Redraw, erase, fill and hit-testing all
 * rebuild the same path from those fields through getCoordinatePath, shifted by an offset.
 * Dragging a handle moves one edge of the box and passes the new range to the shared config.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标系画笔处理类
 *
 */
public class HWCoordinateDrawable extends HWAbsBaseEditDrawable {

    public HWCoordinateDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * 记录路径信息
     *
     * @param pathInfo      需要记录的路径
     * @param left          需要记录的路径的left
     * @param top           需要记录的路径的top
     * @param right         需要记录的路径的right
     * @param bottom        需要记录的路径的bottom
     */
    private void recordGeometryCoordinate(PathInfo pathInfo,
                                          float left, float top, float right, float bottom) {
        AppMethodBeat.i(30332);
        List<PointInfo> arrayList = new ArrayList<>(5);
        int dragPointDiameter = HWGlobalConfig.sDragPointDiameter;
        // Boxes narrower or shorter than the drag handle diameter are grown evenly on both sides
        // so the handles stay apart; e.g. diameter 40 and width 11 gives padX = round(14.5) = 15,
        // so the width becomes 41.
        if (right - left < dragPointDiameter) {
            float padX = (float) Math.round((dragPointDiameter - (right - left)) / 2.0f);
            left -= padX;
            right = padX + right;
        }
        if (bottom - top < dragPointDiameter) {
            float padY = (float) Math.round((dragPointDiameter - (bottom - top)) / 2.0f);
            top -= padY;
            bottom = padY + bottom;
        }
        float centerX = (left + right) / 2.0f;
        float centerY = (top + bottom) / 2.0f;
        // Handle indices 0 to 3 are top, right, bottom and left midpoints, and -1 is the center;
        // updateEditDragPointInner maps these same indices back to box edges, so their order must
        // not change.
        arrayList.add(obtainGeometryPoint(centerX, top, 0));
        arrayList.add(obtainGeometryPoint(right, centerY, 1));
        arrayList.add(obtainGeometryPoint(centerX, bottom, 2));
        arrayList.add(obtainGeometryPoint(left, centerY, 3));
        arrayList.add(obtainGeometryPoint(centerX, centerY, -1));
        pathInfo.pointsList = arrayList;
        pathInfo.left = left;
        pathInfo.top = top;
        pathInfo.right = right;
        pathInfo.bottom = bottom;
        AppMethodBeat.o(30332);
    }

    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo pathInfo,
                                               float left, float top, float right, float bottom) {
        AppMethodBeat.i(30334);
        recordGeometryCoordinate(pathInfo, left, top, right, bottom);
        AppMethodBeat.o(30334);
    }

    @Override
    protected boolean updateEditDragPointInner(GeometryEditPathInfo editPathInfo,
                                               PointInfo pointInfo,
                                               float offsetX, float offsetY,
                                               boolean isCheckBoundary) {
        AppMethodBeat.i(30341);
        // Top and bottom handles may only move vertically, left and right handles only
        // horizontally; the center handle keeps both offsets.
        int i = pointInfo.index;
        if (i == 0) {
            offsetX = 0.0f;
        } else if (i == 1) {
            offsetY = 0.0f;
        } else if (i == 2) {
            offsetX = 0.0f;
        } else if (i == 3) {
            offsetY = 0.0f;
        }
        // If the move is refused, the method returns false before touching the point, the box or
        // the config.
        if (isDragViewCanNotMove(editPathInfo, pointInfo, offsetX, offsetY, HWGlobalConfig.sDragPointRadius)) {
            AppMethodBeat.o(30341);
            return false;
        }
        updatePointInfo(pointInfo, offsetX, offsetY);
        // The center handle (-1) matches no branch, so it shifts the axis crossing inside the box
        // without moving any edge.
        int i2 = pointInfo.index;
        if (i2 == 0) {
            editPathInfo.top = pointInfo.y;
        } else if (i2 == 1) {
            editPathInfo.right = pointInfo.x;
        } else if (i2 == 2) {
            editPathInfo.bottom = pointInfo.y;
        } else if (i2 == 3) {
            editPathInfo.left = pointInfo.x;
        }
        // The config receives the edited box after each accepted move, so it stays in step with
        // editPathInfo.
        mConfig.updateRange(editPathInfo.left, editPathInfo.top, editPathInfo.right, editPathInfo.bottom);
        AppMethodBeat.o(30341);
        return true;
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float startX, float startY, float x, float y) {
        AppMethodBeat.i(30346);
        float width = Math.abs(x - startX);
        float height = Math.abs(y - startY);
        // A drag counts as invalid only when both sides are below the handle diameter; with
        // diameter 40, a 30 by 100 drag is still valid.
        boolean isInvalid = width < ((float)HWGlobalConfig.sDragPointDiameter) && height < ((float)HWGlobalConfig.sDragPointDiameter);
        AppMethodBeat.o(30346);
        return isInvalid;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo editPathInfo) {
        AppMethodBeat.i(30347);
        boolean updateScaleEditPathInfo = updateScaleEditPathInfo(editPathInfo);
        AppMethodBeat.o(30347);
        return updateScaleEditPathInfo;
    }

    /**
     * 获取坐标系对应的路径
     *
     * @param pathInfo 记录信息
     * @param offsetX  x方向的偏移量
     * @param offsetY  y方向的偏移量
     * @return 坐标系的路径
     */
    private Path getCoordinatePath(PathInfo pathInfo,
                                   float offsetX, float offsetY) {
        AppMethodBeat.i(30349);
        Path coordinatePath = getCoordinatePath(initGeometryPath(), pathInfo, offsetX, offsetY);
        AppMethodBeat.o(30349);
        return coordinatePath;
    }

    private Path getCoordinatePath(Path coordinatePath,
                                   PathInfo pathInfo,
                                   float offsetX, float offsetY) {
        AppMethodBeat.i(30359);
        // A point list of the wrong size is logged and the path is returned without reset or
        // additions, so nothing new is drawn or filled.
        if (isPointsInvalidate(pathInfo, 5)) {
            HWLogUtils.e(TAG, "CoordinatePath信息封装有误，pointsList.size() != 5");
            AppMethodBeat.o(30359);
            return coordinatePath;
        }
        // The axes cross at the point returned for 4, not necessarily at the middle of the box,
        // since the center handle can be dragged.
        PointInfo pointInfo = getPoint(pathInfo, 4);
        // The offset is added to every coordinate, so the shape is drawn translated while pathInfo
        // itself keeps its stored position.
        Path obtainCoordinatePath = obtainCoordinatePath(coordinatePath, pathInfo.left + offsetX,
                pathInfo.top + offsetY, pathInfo.right + offsetX, pathInfo.bottom + offsetY,
                pointInfo.x + offsetX, pointInfo.y + offsetY, HWGlobalConfig.AXIS_ARROW_HEIGHT,
                HWGlobalConfig.AXIS_OTHER_LENGTH);
        AppMethodBeat.o(30359);
        return obtainCoordinatePath;
    }

    private void drawCoordinate(Canvas canvas, Paint paint,
                                float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(30363);
        // The drag may go in any direction, so start and end are sorted into a box; during a live
        // drag the crossing is always the box midpoint.
        float left = Math.min(startX, endX);
        float right = Math.max(startX, endX);
        float top = Math.min(startY, endY);
        float bottom = Math.max(startY, endY);
        float centerX = (left + right) / 2.0f;
        float centerY = (top + bottom) / 2.0f;
        Path initGeometryPath = initGeometryPath();
        obtainCoordinatePath(initGeometryPath, left, top, right, bottom, centerX, centerY, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);
        drawPath(canvas, paint, initGeometryPath);
        AppMethodBeat.o(30363);
    }

    private Path obtainCoordinatePath(Path path, float left, float top, float right, float bottom,
                                      float centerX, float centerY, float arrowHeight, float otherLength) {
        AppMethodBeat.i(30385);
        int axisUnit = mConfig.getAxisUnit();
        // The path is reset first so stale geometry is dropped when a caller reuses it; the
        // horizontal axis runs left to right at centerY and the vertical axis bottom to top at
        // centerX, both appended to one path.
        path.reset();
        Path obtainArrowPath = obtainArrowPath(path, left, centerY, right, centerY, arrowHeight, otherLength);
        obtainArrowPath(obtainArrowPath, centerX, bottom, centerX, top, arrowHeight, otherLength);
        // The origin circle uses otherLength as its radius, the same length as the tick marks.
        obtainArrowPath.addCircle(centerX, centerY, otherLength, Path.Direction.CCW);
        // Ticks fit only whole units: with right - centerX = 105 and axisUnit 20 the count is 5,
        // at 20, 40, 60, 80 and 100 right of center; each tick rises otherLength above the
        // horizontal axis.
        for (int i = 0; i < ((int) ((right - centerX) / ((float) axisUnit))); i++) {
            float tickX = ((float) ((i + 1) * axisUnit)) + centerX;
            obtainArrowPath.moveTo(tickX, centerY - otherLength);
            obtainArrowPath.lineTo(tickX, centerY);
        }
        // Left-side ticks mirror the right-side ones, counted from the center outwards.
        for (int i = 0; i < ((int) ((centerX - left) / ((float) axisUnit))); i++) {
            float tickX = centerX - ((float) ((i + 1) * axisUnit));
            obtainArrowPath.moveTo(tickX, centerY - otherLength);
            obtainArrowPath.lineTo(tickX, centerY);
        }
        // Vertical-axis ticks extend otherLength to the right of the axis, counted upwards and
        // then downwards from the center.
        for (int i = 0; i < ((int) ((centerY - top) / ((float) axisUnit))); i++) {
            float tickY = centerY - ((float) ((i + 1) * axisUnit));
            obtainArrowPath.moveTo(centerX + otherLength, tickY);
            obtainArrowPath.lineTo(centerX, tickY);
        }
        for (int i = 0; i < ((int) ((bottom - centerY) / ((float) axisUnit))); i++) {
            float tickY = centerY + ((float) ((i + 1) * axisUnit));
            obtainArrowPath.moveTo(centerX + otherLength, tickY);
            obtainArrowPath.lineTo(centerX, tickY);
        }
        AppMethodBeat.o(30385);
        return obtainArrowPath;
    }

    private void drawCoordinate(Canvas canvas, PathInfo pathInfo, Paint paint,
                                float offsetX, float offsetY) {
        AppMethodBeat.i(30389);
        // A fresh geometry path is built each call, so drawing never alters a path owned by a
        // caller.
        drawPath(canvas, paint, getCoordinatePath(pathInfo, offsetX, offsetY));
        AppMethodBeat.o(30389);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint,
                                     float offsetX, float offsetY) {
        AppMethodBeat.i(30392);
        drawCoordinate(canvas, pathInfo, paint, offsetX, offsetY);
        AppMethodBeat.o(30392);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo editPathInfo, Paint paint) {
        AppMethodBeat.i(30397);
        // Edit mode draws the shape at its stored position, with no offset.
        drawCoordinate(canvas, editPathInfo, paint, 0.0f, 0.0f);
        AppMethodBeat.o(30397);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint,
                               float startX, float startY, float lastEventX, float lastEventY) {
        AppMethodBeat.i(30399);
        // Live preview uses the raw event coordinates rather than a stored PathInfo, since the
        // shape is not recorded yet.
        drawCoordinate(canvas, paint, startX, startY, lastEventX, lastEventY);
        AppMethodBeat.o(30399);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF rectF) {
        AppMethodBeat.i(30402);
        // The erased region is rebuilt from the stored geometry at zero offset.
        reDrawDeletePath(getCoordinatePath(pathInfo, 0.0f, 0.0f), paint, rectF);
        AppMethodBeat.o(30402);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        AppMethodBeat.i(30406);
        deletePath(getCoordinatePath(pathInfo, 0.0f, 0.0f), paint);
        AppMethodBeat.o(30406);
    }

    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        AppMethodBeat.i(30409);
        // The caller's path is filled in place; getCoordinatePath resets it before adding the
        // axes.
        getCoordinatePath(path, pathInfo, 0.0f, 0.0f);
        AppMethodBeat.o(30409);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float startX, float startY, float endX,
                                    float endY, float previousStrokeWidth) {
        AppMethodBeat.i(30419);
        List<PointInfo> list = pathInfo.pointsList;
        boolean isHit = false;
        // A null, empty or wrong-size point list never counts as a hit.
        if (Utils.isListEmpty(list) || list.size() != 5) {
            AppMethodBeat.o(30419);
            return false;
        }
        PointInfo topPoint = list.get(0);
        PointInfo rightPoint = list.get(1);
        PointInfo bottomPoint = list.get(2);
        PointInfo leftPoint = list.get(3);
        // Only the two axis lines are tested against the eraser segment, vertical from top to
        // bottom handle and horizontal from right to left; arrows, ticks and the circle are not. A
        // hit on either axis deletes the shape.
        boolean verticalAxisHit = MathArithmetic.checkDelete(topPoint, bottomPoint, startX, startY, endX, endY,
                previousStrokeWidth);
        boolean horizontalAxisHit = MathArithmetic.checkDelete(rightPoint, leftPoint, startX, startY, endX, endY,
                previousStrokeWidth);
        if (verticalAxisHit || horizontalAxisHit) {
            isHit = true;
        }
        AppMethodBeat.o(30419);
        return isHit;
    }
}
