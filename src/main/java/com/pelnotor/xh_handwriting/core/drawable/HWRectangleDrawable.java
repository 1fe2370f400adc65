/*
 * Draws and edits axis-aligned rectangles on a handwriting canvas by filling in the base
 * edit-drawable's hooks. While the user drags, onDrawInner strokes a rectangle straight from the
 * start and end coordinates. Recording stores the shape on a PathInfo as four corner points plus
 * ordered bounds. Later drawing, erasing, deletion and path filling rebuild the outline from that
 * PathInfo through getLineToPath. Resizing scales uniformly about the top-left corner and is
 * rejected when the result leaves the allowed area.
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
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * class for 矩形
 */
public class HWRectangleDrawable extends HWAbsBaseEditDrawable {
    public HWRectangleDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * 记录矩形编辑框坐标、矩形坐标对象
     *
     * @param pathInfo 封装后的 path 对象
     * @param startX   起点 x 坐标
     * @param startY   起点 y 坐标
     * @param endX     终点 x 坐标
     * @param endY     终点 y 坐标
     */
    private void recordGeometryRec(PathInfo pathInfo, float startX, float startY, float endX, float endY) {
        // Consecutive entries are adjacent corners (start, top-right of a down-right drag, end,
        // then bottom-left), so joining them in list order traces the four edges; the indices 0 to
        // 3 given to obtainGeometryPoint follow the same order.
        List<PointInfo> pointsList = new ArrayList<>(4);
        pointsList.add(obtainGeometryPoint(startX, startY, 0));
        pointsList.add(obtainGeometryPoint(endX, startY, 1));
        pointsList.add(obtainGeometryPoint(endX, endY, 2));
        pointsList.add(obtainGeometryPoint(startX, endY, 3));
        pathInfo.pointsList = pointsList;
        // Bounds are ordered with min and max, so left never exceeds right whatever the drag
        // direction.
        pathInfo.left = Math.min(startX, endX);
        pathInfo.top = Math.min(startY, endY);
        pathInfo.right = Math.max(startX, endX);
        pathInfo.bottom = Math.max(startY, endY);
    }

    @Override
    protected void recordGeometryPathInfoInner(final GeometryEditPathInfo pathInfo, float startX, float startY, float endX, float endY) {
        recordGeometryRec(pathInfo, startX, startY, endX, endY);
    }

    @Override
    protected boolean updateEditDragPointInner(final GeometryEditPathInfo pathInfo, PointInfo touchPointInfo, float lastTouchX, float lastTouchY, boolean isScale) {
        // Drag handling goes to the shared matrix-scale routine with the drag-point diameter;
        // isScale is not passed on.
        return updateMatrixScaleEditPathInfo(pathInfo, 2, touchPointInfo, lastTouchX, lastTouchY, HWGlobalConfig.sDragPointDiameter);
    }

    @Override
    protected boolean isGeometryEditInvalidInner(final float startX, final float startY, final float lastX, final float lastY) {
        // A shape is invalid when either side is shorter than one drag-point diameter, e.g. with
        // diameter 40 a drag from (100,100) to (300,120) gives width 200 but height 20, so it is
        // rejected.
        float width = Math.abs(lastX - startX);
        float height = Math.abs(lastY - startY);
        return width < HWGlobalConfig.sDragPointDiameter || height < HWGlobalConfig.sDragPointDiameter;
    }

    @Override
    protected boolean scaleEditPathInfoInner(final GeometryEditPathInfo pathInfo) {
        // The scale factor is the distance from an anchor (old top-left moved in by one diameter,
        // truncated to int) to the pending corner (tempRight, tempBottom), divided by its distance
        // to the current bottom-right. E.g. bounds (100,100,300,260) with diameter 40 give anchor
        // (140,140), so the old distance is 200; a pending corner at (460,380) gives 400, so the
        // scale is 2.
        final float oldLeft = pathInfo.left, oldTop = pathInfo.top, oldRight = pathInfo.right, oldBottom = pathInfo.bottom;
        final float newRight = pathInfo.tempRight, newBottom = pathInfo.tempBottom;
        final int finalLeft = (int) (oldLeft + HWGlobalConfig.sDragPointDiameter), finalRight = getRightLimit();
        final int finalTop = (int) (oldTop + HWGlobalConfig.sDragPointDiameter), finalBottom = getBottomLimit();
        float originalLength = (float) MathArithmetic.lineSpace((float) finalLeft, (float) finalTop, oldRight, oldBottom);
        float newLength = (float) MathArithmetic.lineSpace((float) finalLeft, (float) finalTop, newRight, newBottom);
        float scale = newLength / originalLength;
        // The same factor on both axes keeps the aspect ratio, and pivoting on (oldLeft, oldTop)
        // keeps the top-left corner fixed; in the example the new bounds become (100,100,500,420).
        pathInfo.doScale(scale, scale, oldLeft, oldTop);
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE, maxY = Float.MIN_VALUE;
        float[] floatsArray = pathInfo.dstPointsArray;
        // With no scaled points there is nothing to check or apply, so the resize is refused.
        if (Utils.isFloatArrayEmpty(floatsArray)) {
            return false;
        }
        // The array holds interleaved x,y pairs, so half its length is the point count and i << 1
        // is the x index of point i.
        int length = floatsArray.length >> 1;
        for (int i = 0; i < length; i++) {
            int xPosition = i << 1;
            float floatX = HandWritingCacheUtils.keepDecimalPoint1(floatsArray[xPosition]);
            float floatY = HandWritingCacheUtils.keepDecimalPoint1(floatsArray[xPosition + 1]);
            minX = Math.min(minX, floatX);
            minY = Math.min(minY, floatY);
            maxX = Math.max(maxX, floatX);
            maxY = Math.max(maxY, floatY);
        }
        // The scaled shape must not extend left of or above the old top-left, and its far corner
        // must lie past the anchor yet within getRightLimit and getBottomLimit; the example is
        // kept only if those limits are at least 500 and 420.
        if (minX < oldLeft || minY < oldTop || maxX < finalLeft || maxX > finalRight || maxY < finalTop || maxY > finalBottom) {
            return false;
        }
        // Only after every bound check passes is the scaled result committed, and the outcome
        // comes from updateEditPathInfoByMatrix.
        return updateEditPathInfoByMatrix(pathInfo);
    }

    /**
     * 获取矩形的Path对象
     *
     * @return  Path
     */
    private Path getRectanglePath(final PathInfo touchPointInfo, float scalePointInfo, float historicalValue) {
        // A fresh path from initGeometryPath is filled, so each call returns its own outline.
        return getRectanglePath(initGeometryPath(), touchPointInfo, scalePointInfo, historicalValue);
    }

    /**
     * 获取矩形的Path对象
     *
     * @return  Path
     */
    private Path getRectanglePath(final Path path, final PathInfo touchPointInfo, float scalePointInfo, float historicalValue) {
        // The draw hooks pass their x and y offsets in the last two parameters, while the erase,
        // delete and fill hooks pass zero.
        return getLineToPath(path, touchPointInfo, scalePointInfo, historicalValue);
    }

    private void drawRectangle(final Canvas canvas, final Paint paint, float startX, float startY, float endX, float endY) {
        // The live preview uses the raw drag coordinates rather than stored corner points, because
        // nothing has been recorded yet.
        final Path path = initGeometryPath();
        float left = Math.min(startX, endX);
        float top = Math.min(startY, endY);
        float right = Math.max(startX, endX);
        float bottom = Math.max(startY, endY);
        final RectF rectF = new RectF(left, top, right, bottom);
        path.addRect(rectF, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * 矩形层绘制
     *
     * @param canvas         画布对象
     * @param touchPointInfo 封装后的 path 对象
     * @param paint          画笔对象
     */
    private void drawRectangle(Canvas canvas, PathInfo touchPointInfo, Paint paint, float offsetX, float offsetY) {
        final Path rectanglePath = getRectanglePath(touchPointInfo, offsetX, offsetY);
        drawPath(canvas, paint, rectanglePath);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float offsetX, float offsetY) {
        drawRectangle(canvas, pathInfo, paint, offsetX, offsetY);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        // The shape being edited is drawn without any offset.
        drawRectangle(canvas, pathInfo, paint, 0.0F, 0.0F);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float startX, float startY, float endX, float endY) {
        drawRectangle(canvas, paint, startX, startY, endX, endY);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF deleteSelectedPathMatrixRect) {
        reDrawDeletePath(getRectanglePath(pathInfo, 0, 0), paint, deleteSelectedPathMatrixRect);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint) {
        deletePath(getRectanglePath(pathInfo, 0, 0), paint);
    }

    @Override
    protected void fillPathInner(Path dstPath, PathInfo srcPath) {
        // The caller's dstPath is filled in place, and the returned path is not needed.
        getRectanglePath(dstPath, srcPath, 0, 0);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float historyX, float historyY, float xDis, float lastX, float lastY) {
        // Hit testing for deletion uses the base class's default check with no rectangle-specific
        // logic.
        return checkDeleteDefault(pathInfo, historyX, historyY, xDis, lastX, lastY);
    }
}
