/*
 * Draws a number line: a horizontal axis at the vertical middle of a drag rectangle, a circle at
 * its centre and evenly spaced ticks. recordGeometry saves three points: the right end, the left
 * end and the centre. The saved-shape redraw requires exactly that list and reads the centre from
 * index 2. Both draw methods build their path with the static obtainNumberAxisPath, using
 * mAxisUnit as the tick spacing along with the global arrow and length constants.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawNumberAxis extends BaseGeometry {
    int mAxisUnit = 0;

    public void setAxisUnit(int axisUnit) {
        mAxisUnit = axisUnit;
    }

    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        AppMethodBeat.i(35846);
        float left = edges[0];
        float top = edges[1];
        float right = edges[2];
        float bottom = edges[3];

        List<PointInfo> pointInfoList = new ArrayList<>(3);
        float yRadis = (top + bottom) / 2;
        float xRadis = (left + right) / 2;
        // Indices 1 and 3 match the right and left labels used by the coordinate shape, and the
        // centre gets -1. Top and bottom are not stored because the axis spans only horizontally.
        pointInfoList.add(obtainGeometryPoint(right, yRadis, 1));
        pointInfoList.add(obtainGeometryPoint(left, yRadis, 3));
        pointInfoList.add(obtainGeometryPoint(xRadis, yRadis, -1));

        AppMethodBeat.o(35846);
        return pointInfoList;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35849);
        // Sorting makes left smaller than right for any drag direction, and the axis sits at the
        // vertical middle.
        float startXNew = Math.min(startX, endX);
        float endXNew = Math.max(startX, endX);
        float startYNew = Math.min(startY, endY);
        float endYNew = Math.max(startY, endY);

        Path path = initGeometryPath();
        obtainNumberAxisPath(mAxisUnit, path, startXNew, endXNew, (startXNew + endXNew) / 2, (startYNew + endYNew) / 2,
                HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);

        canvas.drawPath(path, mGeometryPaint);
        AppMethodBeat.o(35849);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35855);
        if (pathInfo.pointsList == null || pathInfo.pointsList.size() != 3) {
            AppMethodBeat.o(35855);
            return;
        }
        Paint paint = PaintUtils.getPathPaint(null, Paint.Style.FILL_AND_STROKE, pathInfo.color);
        Path path = initGeometryPath();
        PointInfo centerPointInfo = pathInfo.pointsList.get(2);
        // Only the horizontal bounds and the saved centre are read; the top and bottom bounds are
        // not used. Values are truncated to int after the offset is added.
        int startX = (int) (pathInfo.left + offsetLeft);
        int endX = (int) (pathInfo.right + offsetLeft);
        int centerX = (int) (centerPointInfo.x + offsetLeft);
        int centerY = (int) (centerPointInfo.y + offsetTop);

        obtainNumberAxisPath(mAxisUnit, path, startX, endX, centerX, centerY, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);

        drawGeoPath(canvas, path, paint);

        AppMethodBeat.o(35855);
    }

    public static void obtainNumberAxisPath(int u, Path path, float left, float right, float x, float y, float mAxisArrowHeight, float mCoordCircleRadius) {
        AppMethodBeat.i(35859);
        // The reset discards whatever the path held, so the axis is rebuilt from nothing on each
        // call.
        path.reset();
        DrawUtil.obtainALPath(path, left, y, right, y, mAxisArrowHeight, mCoordCircleRadius);
        // The last parameter serves as both the circle radius and the tick height. Both callers
        // pass AXIS_OTHER_LENGTH for it.
        path.addCircle(x, y, mCoordCircleRadius, Path.Direction.CCW);
        // Ticks run rightwards from the centre every u units while i is below count. For example,
        // x 100, right 250 and u 40 give count 3.75, so ticks land at 100, 140, 180 and 220. Each
        // tick is a vertical stroke from y minus the radius to y, above the axis line.
        float count = (right - x) / u;
        for (int i = 0; i < count; i++) {
            float m = x + i * u;
            path.moveTo(m, y - mCoordCircleRadius);
            path.lineTo(m, y);
        }
        // The left pass starts again at i = 0, so a tick at the centre is added a second time.
        count = (x - left) / u;
        for (int i = 0; i < count; i++) {
            float m = x - i * u;
            path.moveTo(m, y - mCoordCircleRadius);
            path.lineTo(m, y);
        }
        AppMethodBeat.o(35859);
    }
}
