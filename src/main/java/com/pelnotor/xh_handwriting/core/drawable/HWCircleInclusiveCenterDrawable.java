/*
 * Draws an ellipse inscribed in the PathInfo bounds, together with a radius-1 dot at its centre,
 * and reuses the circle editing of its parent. Stored shapes, the edit preview and buffer filling
 * all build the same two-contour path from the bounds plus an offset. The drag preview builds it
 * from raw corner coordinates instead. An eraser hit on either the dot or the outline counts as a
 * hit.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.inner.GeometryEditPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;

/**
 * 圆(包含圆心)
 */
public class HWCircleInclusiveCenterDrawable extends HWCircleDrawable {

    public HWCircleInclusiveCenterDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * Starts from initGeometryPath and appends both contours to it.
     */
    private Path getCircleInclusiveCenterPath(PathInfo info, float offsetX, float offsetY) {
        AppMethodBeat.i(30064);
        Path path = getCircleInclusiveCenterPath(initGeometryPath(), info, offsetX, offsetY);
        AppMethodBeat.o(30064);
        return path;
    }

    /**
     * Both contours are appended to path rather than replacing it, so fillPathInner adds them to
     * the caller's buffer. Bounds 100,50,300,250 with zero offset give an oval filling that box
     * and a dot at (200,150).
     */
    private Path getCircleInclusiveCenterPath(Path path, PathInfo info, float offsetX, float offsetY) {
        AppMethodBeat.i(30072);
        float left = info.left + offsetX;
        float top = info.top + offsetY;
        float right = info.right + offsetX;
        float bottom = info.bottom + offsetY;
        path.addOval(new RectF(left, top, right, bottom), Path.Direction.CW);
        path.addCircle((left + right) / 2f, (top + bottom) / 2f, 1, Path.Direction.CW);
        AppMethodBeat.o(30072);
        return path;
    }

    /**
     * Same geometry as the PathInfo version, built from the drag's start and current corners with
     * no offset.
     */
    private void drawCircleInclusiveCenter(Canvas canvas, Paint paint, float tempLeft, float tempTop,
                                           float tempRight, float tempBottom) {
        AppMethodBeat.i(30078);
        Path path = initGeometryPath();
        path.addOval(new RectF(tempLeft, tempTop, tempRight, tempBottom), Path.Direction.CW);
        path.addCircle((tempLeft + tempRight) / 2f, (tempTop + tempBottom) / 2f, 1, Path.Direction.CW);
        drawPath(canvas, paint, path);
        AppMethodBeat.o(30078);
    }

    private void drawCircleInclusiveCenter(Canvas canvas, PathInfo info, Paint paint, float leftOffset, float topOffset) {
        AppMethodBeat.i(30083);
        drawPath(canvas, paint, getCircleInclusiveCenterPath(info, leftOffset, topOffset));
        AppMethodBeat.o(30083);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo info, Paint paint, float leftOffset, float topOffset) {
        AppMethodBeat.i(30087);
        drawCircleInclusiveCenter(canvas, info, paint, leftOffset, topOffset);
        AppMethodBeat.o(30087);
    }

    @Override
    protected void drawEditPathInfoInner(Canvas canvas, GeometryEditPathInfo editPathInfo, Paint paint) {
        AppMethodBeat.i(30090);
        // The edit info is drawn through the stored-shape path with zero offsets, so its committed
        // left, top, right and bottom are used.
        drawCircleInclusiveCenter(canvas, editPathInfo, paint, 0, 0);
        AppMethodBeat.o(30090);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo info, Paint paint,
                               float startX, float startY, float currentX, float currentY) {
        AppMethodBeat.i(30093);
        drawCircleInclusiveCenter(canvas, paint, startX, startY, currentX, currentY);
        AppMethodBeat.o(30093);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo info, Paint drawPaint, RectF circleRect) {
        AppMethodBeat.i(30098);
        Path path = getCircleInclusiveCenterPath(info, 0, 0);
        reDrawDeletePath(path, drawPaint, circleRect);
        AppMethodBeat.o(30098);
    }

    @Override
    protected void deletePathInfoInner(PathInfo info, Paint paint) {
        AppMethodBeat.i(30101);
        Path bufferPath = getCircleInclusiveCenterPath(info, 0, 0);
        deletePath(bufferPath, paint);
        AppMethodBeat.o(30101);
    }

    @Override
    protected void fillPathInner(Path bufferPath, PathInfo info) {
        AppMethodBeat.i(30104);
        getCircleInclusiveCenterPath(bufferPath, info, 0, 0);
        AppMethodBeat.o(30104);
    }

    @Override
    protected boolean doDeleteInner(PathInfo info, float eraserX, float eraserY, float currentX, float currentY, float halfLength) {
        AppMethodBeat.i(30118);
        // Semi-axes and centre come from the bounds: 100,50,300,250 give semi-axes 100 and 100 and
        // centre (200,150).
        float centerLength = (info.right - info.left) / 2f;
        float centerHeight = (info.bottom - info.top) / 2f;
        float centerX = info.left + centerLength;
        float centerY = info.top + centerHeight;
        // A hit on either the radius-1 centre dot or the outer outline erases the shape. Only
        // currentX and currentY are tested; eraserX and eraserY are not used.
        boolean result = MathArithmetic.checkOvalDelete(centerX, centerY, 1, 1,
                currentX, currentY, halfLength)
                || MathArithmetic.checkOvalDelete(centerX, centerY, centerLength, centerHeight,
                currentX, currentY, halfLength);
        AppMethodBeat.o(30118);
        return result;
    }
}
