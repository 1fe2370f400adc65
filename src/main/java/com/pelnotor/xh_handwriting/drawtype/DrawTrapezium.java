/*
 * Draws an isosceles trapezium. Its top edge is inset by a quarter of the width on each side and
 * its bottom spans the full width. recordGeometry stores the four vertices. The live preview
 * builds the same outline from sorted drag coordinates. A saved shape is redrawn by joining its
 * stored points in order and closing the path.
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

public class DrawTrapezium extends BaseGeometry {

    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        AppMethodBeat.i(35885);
        float left = edges[0];
        float top = edges[1];
        float right = edges[2];
        float bottom = edges[3];
        List<PointInfo> info = new ArrayList<>(4);

        // For example, left 0 and right 200 give len 50, so the top runs from 50 to 150 and the
        // bottom from 200 back to 0, clockwise from top-left. The bounds are not sorted here, so
        // if right is below left, len is negative and the top comes out wider.
        float len = (right - left) / 4;
        info.add(obtainGeometryPoint(left + len, top, 0));
        info.add(obtainGeometryPoint(right - len, top, 1));
        info.add(obtainGeometryPoint(right, bottom, 2));
        info.add(obtainGeometryPoint(left, bottom, 3));
        AppMethodBeat.o(35885);
        return info;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35886);
        float startXNew = Math.min(startX, endX);
        float startYNew = Math.min(startY, endY);
        float endXNew = Math.max(startX, endX);
        float endYNew = Math.max(startY, endY);
        // The bounds are sorted first here, so the narrow edge is always at the smaller y.
        float len = (endXNew - startXNew) / 4;

        Path path = initGeometryPath();
        path.moveTo(startXNew + len, startYNew);
        path.lineTo(endXNew - len, startYNew);
        path.lineTo(endXNew, endYNew);
        path.lineTo(startXNew, endYNew);
        path.close();

        canvas.drawPath(path, this.mGeometryPaint);
        AppMethodBeat.o(35886);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35887);
        List<PointInfo> pointList = pathInfo.pointsList;
        // Any non-empty list is drawn as a closed polygon; the point count is not checked against
        // four.
        if (pointList == null || pointList.size() == 0) {
            AppMethodBeat.o(35887);
            return;
        }
        Paint perPaint = PaintUtils.getPathPaint(this.mDashPathEffect, Paint.Style.STROKE, pathInfo.color);
        Path path = initGeometryPath();
        PointInfo pointInfo;
        float tempX;
        float tempY;
        for (int i = 0, len = pointList.size(); i < len; i++) {
            pointInfo = pointList.get(i);
            tempX = pointInfo.x + offsetLeft;
            tempY = pointInfo.y + offsetTop;
            // The first point starts the outline and each later point is joined by a line. close()
            // then adds the edge back to the first point.
            if (i == 0) {
                path.moveTo(tempX, tempY);
            } else {
                path.lineTo(tempX, tempY);
            }
        }
        path.close();
        drawGeoPath(canvas, path, perPaint);
        AppMethodBeat.o(35887);
    }

}
