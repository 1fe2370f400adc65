/*
 * Draws an axis-aligned rectangle. recordGeometry saves the four corners clockwise from top-left.
 * The live preview sorts the drag coordinates and strokes with the shared paint. A saved shape is
 * redrawn from its stored bounds plus the offset, using its colour and the dash effect.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 矩形实现类
 */
public class DrawRectangle extends BaseGeometry {

    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        AppMethodBeat.i(35876);
        float left = edges[0];
        float top = edges[1];
        float right = edges[2];
        float bottom = edges[3];
        List<PointInfo> info = new ArrayList<>(4);
        // Indices 0 to 3 run clockwise from the top-left corner. The coordinates are stored as
        // given, not sorted.
        info.add(obtainGeometryPoint(left, top, 0));
        info.add(obtainGeometryPoint(right, top, 1));
        info.add(obtainGeometryPoint(right, bottom, 2));
        info.add(obtainGeometryPoint(left, bottom, 3));
        AppMethodBeat.o(35876);
        return info;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35877);
        Path path = initGeometryPath();
        // Sorting with min and max makes a drag in any direction give the same rectangle.
        path.addRect(new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY)), Path.Direction.CW);
        canvas.drawPath(path, this.mGeometryPaint);
        AppMethodBeat.o(35877);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35880);
        Paint perPaint = PaintUtils.getPathPaint(this.mDashPathEffect, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath();
        // Saved bounds are not re-sorted here; the offset moves the whole rectangle.
        float startX = pathInfo.left + offsetLeft;
        float startY = pathInfo.top + offsetTop;
        float endX = pathInfo.right + offsetLeft;
        float endY = pathInfo.bottom + offsetTop;
        path.addRect(new RectF(startX, startY, endX, endY), Path.Direction.CW);
        drawGeoPath(canvas, path, perPaint);
        AppMethodBeat.o(35880);
    }

}
