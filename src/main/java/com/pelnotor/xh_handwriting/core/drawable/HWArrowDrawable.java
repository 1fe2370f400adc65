/*
 * Builds, draws, erases and hit-tests a straight directed line with an arrowhead, defined by the
 * first two points of a PathInfo. Stored strokes go through getArrowPath. It shifts both points by
 * an offset and passes them to obtainArrowPath with the global arrow height and side length.
 * Drawing uses the canvas offsets, while erasing and buffer filling use zero offsets. The live
 * preview during a drag builds the arrow straight from raw start and end coordinates.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

import java.util.List;

/**
 * 箭头、直线(有向线段)
 */
public class HWArrowDrawable extends HWAbsBaseDrawable {

    public HWArrowDrawable(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
    }

    /**
     * Builds the arrow into the path returned by initPath.
     */
    private Path getArrowPath(PathInfo info, float offsetX, float offsetY) {
        AppMethodBeat.i(29950);
        Path path = getArrowPath(initPath(), info, offsetX, offsetY);
        AppMethodBeat.o(29950);
        return path;
    }

    /**
     * When isPointsInvalidate rejects the point list for a count of 2, the error is logged and the
     * caller's path is returned unchanged. Only indices 0 and 1 are read, and the offset is added
     * to both ends. For example, start (10,20) and end (110,20) with offset (5,5) give an arrow
     * from (15,25) to (115,25).
     */
    private Path getArrowPath(Path path, PathInfo info, float offsetX, float offsetY) {
        AppMethodBeat.i(29957);
        if (isPointsInvalidate(info, 2)) {
            HWLogUtils.e(TAG, "ArrowPath信息封装有误，pointsList.size() != 2");
            AppMethodBeat.o(29957);
            return path;
        }
        List<PointInfo> pathInfoList = info.pointsList;
        PointInfo startPoint = pathInfoList.get(0);
        PointInfo endPoint = pathInfoList.get(1);
        path = obtainArrowPath(path,
                (startPoint.x + offsetX), (startPoint.y + offsetY),
                (endPoint.x + offsetX), (endPoint.y + offsetY),
                HWGlobalConfig.DEF_ARROW_HEIGHT, HWGlobalConfig.DEF_OTHER_LENGTH);
        AppMethodBeat.o(29957);
        return path;
    }

    private void drawArrow(Canvas canvas, PathInfo info, Paint paint, float offsetX, float offsetY) {
        AppMethodBeat.i(29959);
        Path path = getArrowPath(info, offsetX, offsetY);
        drawPath(canvas, paint, path);
        AppMethodBeat.o(29959);
    }

    /**
     * Preview for a stroke still in progress: the arrow runs from the touch start to the current
     * point, with no offset and no PathInfo.
     */
    private void drawArrow(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(29962);
        Path path = initPath();
        path = obtainArrowPath(path, startX, startY, endX, endY,
                HWGlobalConfig.DEF_ARROW_HEIGHT, HWGlobalConfig.DEF_OTHER_LENGTH);
        drawPath(canvas, paint, path);
        AppMethodBeat.o(29962);
    }

    @Override
    protected void drawPathInfoInner(Canvas canvas, PathInfo info, Paint paint, float leftOffset, float topOffset) {
        AppMethodBeat.i(29966);
        drawArrow(canvas, info, paint, leftOffset, topOffset);
        AppMethodBeat.o(29966);
    }

    @Override
    protected void onDrawInner(Canvas canvas, PathInfo info, Paint paint, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(29967);
        // The info argument plays no part here; the arrow comes only from the two coordinates.
        drawArrow(canvas, paint, startX, startY, endX, endY);
        AppMethodBeat.o(29967);
    }

    @Override
    protected void reDrawDeletePathInner(PathInfo info, Paint drawPaint, RectF rect) {
        AppMethodBeat.i(29968);
        // Zero offsets keep the stored point coordinates unchanged for redrawing after an erase.
        Path path = getArrowPath(info, 0, 0);
        reDrawDeletePath(path, drawPaint, rect);
        AppMethodBeat.o(29968);
    }

    @Override
    protected void deletePathInfoInner(PathInfo info, Paint paint) {
        AppMethodBeat.i(29969);
        Path arrowPath = getArrowPath(info, 0, 0);
        deletePath(arrowPath, paint);
        AppMethodBeat.o(29969);
    }

    @Override
    protected void fillPathInner(Path bufferPath, PathInfo info) {
        AppMethodBeat.i(29973);
        // Builds the arrow into the caller's bufferPath; the returned path is not kept here.
        getArrowPath(bufferPath, info, 0, 0);
        AppMethodBeat.o(29973);
    }

    @Override
    protected boolean doDeleteInner(PathInfo info, float eraserX, float eraserY, float currentX, float currentY, float halfLength) {
        AppMethodBeat.i(29975);
        // Arrows use the shared default hit test rather than a shape-specific one.
        boolean isDelete = checkDeleteDefault(info, eraserX, eraserY, currentX, currentY, halfLength);
        AppMethodBeat.o(29975);
        return isDelete;
    }
}
