/*
 * Draws and edits a right triangle with its right angle at the lower-left corner of a drag
 * rectangle, filling in the shape hooks of HWAbsBaseEditDrawable. Recording turns the rectangle
 * into three indexed points. Drawing, erasing, hit-testing and path filling then work from those
 * stored points through getLineToPath or checkDeleteDefault. The live preview in onDrawInner
 * builds the same three corners straight from the rectangle. Dragging a corner moves it freely and
 * then refreshes the stored bounds.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 三角形
 */

public class HWTriangleDrawable extends HWAbsBaseEditDrawable
{

    public HWTriangleDrawable(DrawType drawType, HWDrawableConfig drawableConfig)
    {
        super(drawType, drawableConfig);
    }

    /**
     * Point order fixes the shape: index 0 at (left, top), 1 at (left, bottom), 2 at (right,
     * bottom), so left 10, top 20, right 60, bottom 80 gives (10,20), (10,80), (60,80). The stored
     * bounds are copied from the info's temp fields, not from these arguments.
     */
    protected void recordGeometryTriangle(GeometryEditPathInfo EditPathInfo, float left, float top, float right, float bottom)
    {
        List<PointInfo> pointList = new ArrayList<>(3);
        pointList.add(obtainGeometryPoint(left, top, 0));
        pointList.add(obtainGeometryPoint(left, bottom, 1));
        pointList.add(obtainGeometryPoint(right, bottom, 2));
        EditPathInfo.pointsList = pointList;
        EditPathInfo.left = EditPathInfo.tempLeft;
        EditPathInfo.top = EditPathInfo.tempTop;
        EditPathInfo.right = EditPathInfo.tempRight;
        EditPathInfo.bottom = EditPathInfo.tempBottom;
    }

    /**
     * Left empty because recordGeometryPathInfo below does all the recording itself through
     * recordGeometryTriangle.
     */
    @Override
    protected void recordGeometryPathInfoInner(GeometryEditPathInfo EditPathInfo, float left, float top, float right, float bottom)
    {

    }

    @Override
    public void recordGeometryPathInfo(int color, GeometryEditPathInfo EditPathInfo, float left, float top, float right, float bottom)
    {
        EditPathInfo.color = color;
        EditPathInfo.drawType = mDrawType.getCode();
        recordGeometryTriangle(EditPathInfo, left, top, right, bottom);
    }

    /**
     * A triangle corner is not clamped: the point goes exactly to the touch, the bounds are
     * recomputed from all points, and the result is always true; canEqual is ignored.
     */
    private boolean updateEditTriangle(GeometryEditPathInfo EditPathInfo, PointInfo pointInfo, float newTouchX, float newTouchY)
    {
        updatePointInfo(pointInfo, newTouchX, newTouchY);
        updateEditPathInfoRange(EditPathInfo);
        return true;
    }

    @Override
    public boolean updateEditDragPointInner(GeometryEditPathInfo EditPathInfo, PointInfo pointInfo, float newTouchX, float newTouchY, boolean canEqual)
    {
        return updateEditTriangle(EditPathInfo, pointInfo, newTouchX, newTouchY);
    }

    @Override
    protected boolean isGeometryEditInvalidInner(float left, float top, float right, float bottom)
    {
        // Invalid when either side is shorter than one drag-point diameter; with a diameter of 24,
        // a 20-wide, 50-tall rectangle is rejected because 20 < 24.
        float width = Math.abs(right - left);
        float height = Math.abs(bottom - top);
        return width < HWGlobalConfig.sDragPointDiameter || height < HWGlobalConfig.sDragPointDiameter;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo EditPathInfo)
    {
        return updateScaleEditPathInfo(EditPathInfo);
    }

    /**
     * extraX and extraY shift every point, so stored points can be drawn offset; the edit, erase
     * and delete paths pass 0, 0.
     */
    private Path getTrianglePath(PathInfo pathInfo, float extraX, float extraY)
    {
        return getLineToPath(initGeometryPath(), pathInfo, extraX, extraY);
    }

    private void drawTriangle(Canvas canvas, PathInfo pathInfo, Paint paint, float extraX, float extraY)
    {
        drawPath(canvas, paint, getTrianglePath(pathInfo, extraX, extraY));
    }

    /**
     * The preview path comes from the raw rectangle rather than stored points, and close() adds
     * the hypotenuse back to (left, top).
     */
    private void drawTriangle(Canvas canvas, Paint paint, float left, float top, float right, float bottom)
    {
        Path drawPath = initGeometryPath();
        drawPath.moveTo(left, top);
        drawPath.lineTo(left, bottom);
        drawPath.lineTo(right, bottom);
        drawPath.close();
        canvas.drawPath(drawPath, paint);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float extraX, float extraY)
    {
        drawTriangle(canvas, pathInfo, paint, extraX, extraY);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo EditPathInfo, Paint paint)
    {
        drawTriangle(canvas, EditPathInfo, paint, 0, 0);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float left, float top, float right, float bottom)
    {
        drawTriangle(canvas, paint, left, top, right, bottom);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint paint, RectF clipRectF)
    {
        reDrawDeletePath(getTrianglePath(pathInfo, 0, 0), paint, clipRectF);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint paint)
    {
        deletePath(getTrianglePath(pathInfo, 0, 0), paint);
    }

    @Override
    protected void fillPathInner(Path bCopy, PathInfo pathInfo)
    {
        // Writes the triangle's segments into the caller-supplied path instead of the shared
        // geometry path.
        getLineToPath(bCopy, pathInfo, 0, 0);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float lastTouchX, float lastTouchY, float currentTouchX, float currentTouchY, float touchSlop)
    {
        return checkDeleteDefault(pathInfo, lastTouchX, lastTouchY, currentTouchX, currentTouchY, touchSlop);
    }


}
