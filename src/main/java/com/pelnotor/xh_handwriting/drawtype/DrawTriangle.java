/*
 * Draws a right triangle. drawGeometry previews it from a drag's start and stop coordinates,
 * recordGeometry turns the same coordinates into three stored points, and drawGeometryByPathInfo
 * later redraws stored points shifted by an offset. All three use the vertex order start, (startX,
 * stopY), stop, so the right angle sits at the start's x and the stop's y.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawTriangle extends BaseGeometry {

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float startX, float startY) {

        AppMethodBeat.i(35891);

        List<PointInfo> pointList = pathInfo.pointsList;

        // Nothing is drawn for a missing or empty list; the trace exit still runs so the i and o
        // calls stay paired.
        if (pointList == null || pointList.size() == 0) {
            AppMethodBeat.o(35891);
            return;
        }
        Paint paint = PaintUtils.getPathPaint(mDashPathEffect, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath();
        int pointSize = pointList.size();
        // Each point is shifted by the offset; the first opens the contour and each later one adds
        // an edge, so any stored count comes out as a closed polygon.
        for (int i = 0; i < pointSize; i++) {
            PointInfo pointInfo = pointList.get(i);
            float x = pointInfo.x + startX;
            float y = pointInfo.y + startY;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        drawGeoPath(canvas, path, paint);

        AppMethodBeat.o(35891);

    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        AppMethodBeat.i(35893);
        Path path = initGeometryPath();
        path.moveTo(startX, startY);
        path.lineTo(startX, stopY);
        path.lineTo(stopX, stopY);
        path.close();
        canvas.drawPath(path, mGeometryPaint);
        AppMethodBeat.o(35893);
    }

    @Override
    public List<PointInfo> recordGeometry(float... points) {
        AppMethodBeat.i(35896);

        // At least four values are required: start x, start y, stop x, stop y. Fewer throw
        // ArrayIndexOutOfBoundsException and extras are ignored. For 10, 20, 50, 80 the points are
        // (10,20), (10,80), (50,80).
        float startX = points[0];
        float startY = points[1];
        float stopX = points[2];
        float stopY = points[3];
        List<PointInfo> pointsList = new ArrayList<>(3);
        PointInfo pointInfo0 = obtainGeometryPoint(startX, startY, 0);
        pointsList.add(pointInfo0);
        PointInfo pointInfo1 = obtainGeometryPoint(startX, stopY, 1);
        pointsList.add(pointInfo1);
        PointInfo pointInfo2 = obtainGeometryPoint(stopX, stopY, 2);
        pointsList.add(pointInfo2);

        AppMethodBeat.o(35896);
        return pointsList;
    }

}
