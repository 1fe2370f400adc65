/*
 * Draws a coordinate system: two crossing axes inside a drag rectangle, with a centre mark.
 * recordGeometry widens a rectangle narrower or shorter than twice a given radius. It then saves
 * five points: the midpoints of the top, right, bottom and left edges, then the centre. Both draw
 * methods pass the bounds, the centre, the axis unit and the global arrow and length constants to
 * DrawUtil.obtainCoordinatePath. The saved-shape redraw and deleteGeometry depend on the
 * five-point layout and do nothing when it is absent.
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
import com.pelnotor.xh_handwriting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DrawCoordinate extends BaseGeometry{
    /**
     * Axis unit passed to DrawUtil.obtainCoordinatePath on every draw. It stays 0 until
     * setAxisUnit is called.
     */
    int mAxisUnit = 0;

    public void setAxisUnit(int axisUnit) {
        mAxisUnit = axisUnit;
    }

    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        AppMethodBeat.i(35509);
        float left = edges[0];
        float top = edges[1];
        float right = edges[2];
        float bottom = edges[3];
        // Unlike the other shapes, this one reads a fifth value, the radius, from edges.
        float mCoordCircleRadius = edges[4];

        List<PointInfo> pointInfoList = new ArrayList<>(5);
        //适配左右长度是否小于两倍半径，小于以后，左右两边等量外延半径长度
        float ww = right - left;
        // The minimum size is twice the radius truncated to int. For example, left 100, right 110
        // and radius 20 give c 40, ww 10 and diff round(15) = 15, so left becomes 85 and right
        // 125, a width of 40. An odd shortfall rounds up, so the result can exceed c by one.
        int c = (int) (2 * mCoordCircleRadius);
        if (ww < c) {
            float diff = Math.round((c - ww) * 1.f / 2);
            left -= diff;
            right += diff;
        }
        //适配上下长度是否小于两倍半径，小于以后，上下两边等量外延半径长度
        float hh = bottom - top;
        if (hh < c) {
            float diff = Math.round((c - hh) * 1.f / 2);
            top -= diff;
            bottom += diff;
        }
        // xRadis and yRadis are the midpoints of the widened box. Edge points carry indices 0 to 3
        // and the centre carries -1. By list position the centre sits at index 4, and the axis
        // ends pair up as 0/2 and 1/3.
        float xRadis = (right + left) / 2;
        float yRadis = (top + bottom) / 2;
        pointInfoList.add(obtainGeometryPoint(xRadis, top, 0));
        pointInfoList.add(obtainGeometryPoint(right, yRadis, 1));
        pointInfoList.add(obtainGeometryPoint(xRadis, bottom, 2));
        pointInfoList.add(obtainGeometryPoint(left, yRadis, 3));
        pointInfoList.add(obtainGeometryPoint(xRadis, yRadis, -1));
        AppMethodBeat.o(35509);
        return pointInfoList;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35513);
        // Sorting with min and max makes a drag in any direction give the same box, with the
        // centre at its middle.
        float startXNew = Math.min(startX, endX);
        float endXNew = Math.max(startX, endX);
        float startYNew = Math.min(startY, endY);
        float endYNew = Math.max(startY, endY);
        Path path = initGeometryPath();
        DrawUtil.obtainCoordinatePath(mAxisUnit, path, startXNew, startYNew, endXNew, endYNew, (startXNew + endXNew) / 2,
                (startYNew + endYNew) / 2, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);
        canvas.drawPath(path, mGeometryPaint);
        AppMethodBeat.o(35513);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35523);
        List<PointInfo> pointList = pathInfo.pointsList;
        // Only a five-point list built by recordGeometry can be drawn. The centre is read from
        // index 4, not recomputed, and the paint fills and strokes with no dash effect.
        if (pointList == null || pointList.size() != 5) {
            AppMethodBeat.o(35523);
            return;
        }
        Paint paint = PaintUtils.getPathPaint(null, Paint.Style.FILL_AND_STROKE, pathInfo.color);
        Path path = initGeometryPath();
        PointInfo centerPointInfo = pointList.get(4);
        // Positions are truncated to whole pixels after the offset is added.
        int startX = (int) (pathInfo.left + offsetLeft);
        int startY = (int) (pathInfo.top + offsetTop);
        int endX = (int) (pathInfo.right + offsetLeft);
        int endY = (int) (pathInfo.bottom + offsetTop);
        int centerX = (int) (centerPointInfo.x + offsetLeft);
        int centerY = (int) (centerPointInfo.y + offsetTop);
        DrawUtil.obtainCoordinatePath(mAxisUnit, path, startX, startY, endX, endY, centerX,
                centerY, HWGlobalConfig.AXIS_ARROW_HEIGHT, HWGlobalConfig.AXIS_OTHER_LENGTH);
        drawGeoPath(canvas, path, paint);
        AppMethodBeat.o(35523);
    }

    @Override
    public boolean deleteGeometry(PathInfo pathInfo, float lastTouchX, float lastTouchY, float curTouchX, float curTouchY) {
        AppMethodBeat.i(35527);
        List<PointInfo> pointList = pathInfo.pointsList;
        if (Utils.isListEmpty(pointList) || pointList.size() != 5) {
            AppMethodBeat.o(35527);
            return false;
        }
        PointInfo pointInfo1 = pointList.get(0);
        PointInfo pointInfo2 = pointList.get(1);
        PointInfo pointInfo3 = pointList.get(2);
        PointInfo pointInfo4 = pointList.get(3);
        // Point 0 to point 2 is the vertical axis and point 1 to point 3 the horizontal axis. The
        // second check runs only when the first misses.
        boolean result = checkDelete(pointInfo1, pointInfo3, lastTouchX, lastTouchY, curTouchX, curTouchY)
                || checkDelete(pointInfo2, pointInfo4, lastTouchX, lastTouchY, curTouchX, curTouchY);
        AppMethodBeat.o(35527);
        return result;
    }
}
