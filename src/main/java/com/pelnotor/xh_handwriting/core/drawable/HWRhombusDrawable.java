/*
 * Draws and edits rhombus shapes on the handwriting canvas. Each shape is stored as four vertices
 * at the midpoints of the top, right, bottom and left edges of a bounding box, numbered 0 to 3
 * clockwise from the top. The live preview builds the same outline directly from the pen's start
 * and end points. Stored shapes are drawn, erased and filled by tracing the saved vertices with
 * getLineToPath. Editing drags one vertex and scales it together with its opposite vertex about
 * the midpoint of the other two, then recomputes the stored range from the points.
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

import java.util.ArrayList;
import java.util.List;

public class HWRhombusDrawable extends HWAbsBaseEditDrawable {
    public HWRhombusDrawable(DrawType type, HWDrawableConfig drawableConfig) {
        super(type, drawableConfig);
    }

    /**
     * The index order (top 0, right 1, bottom 2, left 3) is what lets updateEditDragPointInner
     * treat offset 2 from the dragged vertex as its opposite. The center is rounded through
     * keepDecimalPoint1, but the box edges are stored as given. Example: box 0,0,100,60 gives
     * vertices (50,0), (100,30), (50,60) and (0,30).
     */
    private void recordGeometryRhombus(
            GeometryEditPathInfo pathInfo, float left, float top, float right, float bottom) {
        float centerX = HandWritingCacheUtils.keepDecimalPoint1((right + left) / 2);
        float centerY = HandWritingCacheUtils.keepDecimalPoint1((bottom + top) / 2);
        List<PointInfo> pointsList = new ArrayList<>(4);
        pointsList.add(obtainGeometryPoint(centerX, top, 0));
        pointsList.add(obtainGeometryPoint(right, centerY, 1));
        pointsList.add(obtainGeometryPoint(centerX, bottom, 2));
        pointsList.add(obtainGeometryPoint(left, centerY, 3));
        pathInfo.pointsList = pointsList;
        pathInfo.left = left;
        pathInfo.top = top;
        pathInfo.right = right;
        pathInfo.bottom = bottom;
    }

    @Override
    protected void recordGeometryPathInfoInner(
            GeometryEditPathInfo pathInfo, float left, float top, float right, float bottom) {
        recordGeometryRhombus(pathInfo, left, top, right, bottom);
    }

    private boolean isRhombusDragViewCanNotMove(GeometryEditPathInfo dragParams, PointInfo pointInfo, float moveDx, float moveDy) {
        float left = dragParams.left;
        float top = dragParams.top;
        float right = dragParams.right;
        float bottom = dragParams.bottom;
        switch (pointInfo.index) {
            case 0:
                top += moveDy;
                left -= moveDy;
                right += moveDy;
                break;
            case 1:
                right += moveDx;
                top += moveDx;
                bottom -= moveDx;
                break;
            case 2:
                bottom += moveDy;
                left += moveDy;
                right -= moveDy;
                break;
            case 3:
                left += moveDx;
                top -= moveDx;
                bottom += moveDx;
                break;
        }
        int leftLim = getLeftLimit();
        int topLim = getTopLimit();
        int rightLim = getRightLimit();
        int bottomLim = getBottomLimit();
        if (left < leftLim) {
            left = leftLim;
        }
        if (top < topLim) {
            top = topLim;
        }
        if (right > rightLim) {
            right = rightLim;
        }

        if (bottom > bottomLim) {
            bottom = bottomLim;
        }
        boolean edit = bottom - top < HWGlobalConfig.sDragPointDiameter || right - left < HWGlobalConfig.sDragPointDiameter;
        if (!edit) {
            dragParams.tempLeft = left;
            dragParams.tempTop = top;
            dragParams.tempRight = right;
            dragParams.tempBottom = bottom;
        }
        return edit;
    }

    private boolean isRhombusDragViewCanNotMove2(GeometryEditPathInfo dragParams, PointInfo pointInfo, float moveDx, float moveDy) {
        float left = dragParams.left;
        float top = dragParams.top;
        float right = dragParams.right;
        float bottom = dragParams.bottom;
        switch (pointInfo.index) {
            case 0:
                moveDy = getValidateDistanceY(top, moveDy);
                moveDy = -getValidateDistanceY(bottom, -moveDy);
                top += moveDy;
                bottom -= moveDy;
                break;
            case 1:
                moveDx = getValidateDistanceX(right, moveDx);
                moveDx = -getValidateDistanceX(left, -moveDx);
                right += moveDx;
                left -= moveDx;
                break;
            case 2:
                moveDy = getValidateDistanceY(bottom, moveDy);
                moveDy = -getValidateDistanceY(top, -moveDy);
                bottom += moveDy;
                top -= moveDy;
                break;
            case 3:
                moveDx = getValidateDistanceX(left, moveDx);
                moveDx = -getValidateDistanceX(right, -moveDx);
                left += moveDx;
                right -= moveDx;
                break;
        }

        boolean edit = (bottom - top < HWGlobalConfig.sDragPointDiameter || right - left < HWGlobalConfig.sDragPointDiameter);
        if (!edit) {
            dragParams.tempLeft = left;
            dragParams.tempTop = top;
            dragParams.tempRight = right;
            dragParams.tempBottom = bottom;
        }
        return edit;
    }

    /**
     * Returns false and leaves every vertex unchanged when a neighbour lookup fails or when either
     * moved vertex would fall out of range. Otherwise it moves the dragged and opposite vertices
     * and refreshes the stored range. The small flag is not read here.
     */
    @Override
    protected boolean updateEditDragPointInner(
            GeometryEditPathInfo dragParams, PointInfo drag, float moveDx, float moveDy, boolean small) {
        PointInfo opposite = getOffsetPoint(dragParams, drag, 2);
        PointInfo next = getOffsetPoint(dragParams, drag, 1);
        PointInfo previous = getOffsetPoint(dragParams, drag, 3);
        if (opposite == null || next == null || previous == null) {
            return false;
        }

        int leftLim = getLeftLimit();
        int topLim = getTopLimit();
        int rightLim = getRightLimit();
        int bottomLim = getBottomLimit();
        // The dragged vertex and its opposite are scaled about the midpoint of the two other vertices
        float centerX = HandWritingCacheUtils.keepDecimalPoint1((next.x + previous.x) / 2);
        float centerY = HandWritingCacheUtils.keepDecimalPoint1((next.y + previous.y) / 2);
        // The target is clamped to the drawing limits first, so a drag past an edge stops the
        // vertex at that edge instead of rejecting the move.
        float x = drag.x + moveDx;
        float y = drag.y + moveDy;
        if (x < leftLim) {
            x = leftLim;
        }
        if (y < topLim) {
            y = topLim;
        }
        if (x > rightLim) {
            x = rightLim;
        }

        if (y > bottomLim) {
            y = bottomLim;
        }
        // Only distances from the center are compared, so the scale is never negative, and a
        // vertex pulled across the center shrinks toward it rather than flipping. Example: with
        // center (50,50) and the dragged vertex at (50,0), moveDy 20 gives oldR 50, r 30 and scale
        // 0.6.
        float oldR = (float) MathArithmetic.lineSpace(centerX, centerY, drag.x, drag.y);
        float r = (float) MathArithmetic.lineSpace(centerX, centerY, x, y);
        // Keeping r at least sDragPointRadius stops the dragged diagonal from collapsing to zero
        // length.
        r = r < HWGlobalConfig.sDragPointRadius ? HWGlobalConfig.sDragPointRadius : r;
        float scale = r / oldR;
        // Both ends of the dragged diagonal get the same scale, while next and previous are left
        // where they are.
        float preX = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(centerX, drag.x, scale));
        float preY = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(centerY, drag.y, scale));
        float oppositeX = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(centerX, opposite.x, scale));
        float oppositeY = HandWritingCacheUtils.keepDecimalPoint1(Bezier.getLineValue(centerY, opposite.y, scale));
        // Clamping bounds only the dragged vertex, not its opposite, so both results are checked
        // before either point is updated.
        if (isOutRange(preX, preY) || isOutRange(oppositeX, oppositeY)) {
            return false;
        }
        drag.update(preX, preY);
        opposite.update(oppositeX, oppositeY);
        updateEditPathInfoRange(dragParams);
        return true;
    }

    /**
     * Treats the edit as invalid when |max - min| or |diameter2 - diameter1| is below
     * sDragPointDiameter. Example: with a diameter of 20, spans of 100 and 15 give true.
     */
    @Override
    protected boolean isGeometryEditInvalidInner(float diameter1, float min, float diameter2, float max) {
        float diameter1Abs = Math.abs(max - min);
        float diameter2Abs = Math.abs(diameter2 - diameter1);
        return diameter1Abs < HWGlobalConfig.sDragPointDiameter || diameter2Abs < HWGlobalConfig.sDragPointDiameter;
    }

    @Override
    protected boolean scaleEditPathInfoInner(GeometryEditPathInfo pathInfo) {
        return updateScaleEditPathInfo(pathInfo);
    }

    /**
     * Traces the stored vertices, shifted by addX and addY, onto a path from initGeometryPath.
     */
    private Path getRhombusPath(PathInfo pathInfo, float addX, float addY) {
        return getLineToPath(initGeometryPath(), pathInfo, addX, addY);
    }

    private void drawRhombus(Canvas canvas, PathInfo pathInfo, Paint paint,
                             float addX, float addY) {
        Path path = getRhombusPath(pathInfo, addX, addY);
        drawPath(canvas, paint, path);
    }

    /**
     * Serves the live preview. Ordering the corners with min and max gives the same shape
     * whichever way the pen moves, and unlike recordGeometryRhombus the center is not rounded
     * here. Example: start (100,20) and end (40,80) give vertices (70,20), (100,50), (70,80) and
     * (40,50).
     */
    private void drawRhombus(Canvas canvas, Paint paint,
                             float start_x, float start_y,
                             float end_x, float end_y) {
        float left = Math.min(start_x, end_x);
        float top = Math.min(start_y, end_y);
        float right = Math.max(start_x, end_x);
        float bottom = Math.max(start_y, end_y);
        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        Path path = initGeometryPath();
        path.moveTo(centerX, top);
        path.lineTo(right, centerY);
        path.lineTo(centerX, bottom);
        path.lineTo(left, centerY);
        // Closing the path adds the fourth edge, from the left vertex back to the top.
        path.close();
        drawPath(canvas, paint, path);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo pathInfo, Paint paint, float addX, float addY) {
        drawRhombus(canvas, pathInfo, paint, addX, addY);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo pathInfo, Paint paint) {
        drawRhombus(canvas, pathInfo, paint, 0, 0);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo pathInfo, Paint paint, float start_x, float start_y, float end_x, float end_y) {
        drawRhombus(canvas, paint, start_x, start_y, end_x, end_y);
    }

    /**
     * Erasing rebuilds the same unshifted outline and passes it to reDrawDeletePath with the blank
     * paint and the dirty rectangle.
     */
    @Override
    protected void reDrawDeletePathInner(PathInfo pathInfo, Paint blankPaint, RectF dirtyRectF) {
        Path path = getRhombusPath(pathInfo, 0, 0);
        reDrawDeletePath(path, blankPaint, dirtyRectF);
    }

    @Override
    protected void deletePathInfoInner(PathInfo pathInfo, Paint blankPaint) {
        Path path = getRhombusPath(pathInfo, 0, 0);
        deletePath(path, blankPaint);
    }

    /**
     * Appends the outline to the caller's path instead of a fresh one.
     */
    @Override
    protected void fillPathInner(Path path, PathInfo pathInfo) {
        getLineToPath(path, pathInfo, 0, 0);
    }

    @Override
    protected boolean doDeleteInner(PathInfo pathInfo, float polygonCenterX, float polygonCenterY, float bX, float bY, float eraserRadius) {
        return checkDeleteDefault(pathInfo, polygonCenterX, polygonCenterY, bX, bY, eraserRadius);
    }
}
