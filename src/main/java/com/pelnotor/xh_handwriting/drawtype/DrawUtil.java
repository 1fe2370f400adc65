/*
 * Static path builders for the geometry shapes. obtainCoordinatePath draws two axes through
 * obtainALPath, which appends a line with a triangular head, and adds an origin circle and unit
 * ticks. obtainSimpleArcPath turns a four-point stored arc into an ArcPathInfo with center, radius
 * square, start angle and sweep, all shifted by the given offset.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.inner.ArcPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.ArcUtils;

public class DrawUtil {

    public static Path obtainCoordinatePath(int axisUnit, Path path, float left, float top,
                                            float right, float bottom, float centerX, float centerY,
                                            float length, float width) {


        AppMethodBeat.i(35903);

        // The caller's path is cleared, then everything is appended to it; the same object comes
        // back, since obtainALPath only allocates when handed null.
        path.reset();
        // 绘制坐标以及坐标原点
        path = obtainALPath(path, left, centerY, right, centerY, length, width);
        path = obtainALPath(path, centerX, bottom, centerX, top, length, width);
        path.addCircle(centerX, centerY, width, Path.Direction.CCW);

        // 单位刻度线
        float count = (right - centerX) / axisUnit;
        //x轴从原点至right
        for (int i = 0; i < count; i++) {
            // count stays a float, so a partial unit still gets a tick: with right minus centerX
            // at 250 and axisUnit 100, count is 2.5 and ticks fall at 0, 100 and 200 from the
            // origin. Index 0 puts a tick on the origin in each of the four loops.
            float x = centerX + (i * axisUnit);
            path.moveTo(x, centerY - width);
            path.lineTo(x, centerY);
        }
        //x轴从原点至left
        count = (centerX - left) / axisUnit;
        for (int i = 0; i < count; i++) {
            float x = centerX - (i * axisUnit);
            path.moveTo(x, centerY - width);
            path.lineTo(x, centerY);
        }
        //y轴从原点至top
        count = (centerY - top) / axisUnit;
        for (int i = 0; i < count; i++) {
            float y = centerY - (i * axisUnit);
            path.moveTo(centerX + width, y);
            path.lineTo(centerX, y);
        }
        //y轴从原点至bottom
        count = (bottom - centerY) / axisUnit;
        for (int i = 0; i < count; i++) {
            float y = centerY + (i * axisUnit);
            path.moveTo(centerX + width, y);
            path.lineTo(centerX, y);
        }
        AppMethodBeat.o(35903);
        return path;
    }

    /**
     * 根据起点和终点坐标生成箭头path
     *
     * @param path   被赋值的path，为null时新建
     * @param startX 起点x坐标值
     * @param startY 起点y坐标值
     * @param endX   终点x坐标值
     * @param endY   终点y坐标值
     * @param length 箭头两边线段长度
     * @param width  箭头两边线段宽度
     */
    public static Path obtainALPath(Path path, float startX, float startY, float endX,
                                    float endY, float length, float width) {
        AppMethodBeat.i(35905);

        // Width and length are the legs of the head's right triangle: for width 3 and length 4 the
        // half angle is atan(0.75), about 36.87 degrees, and the barb length is 5.
        double angle = Math.atan(width / length); // 箭头角度
        double arrowLength = Math.sqrt(width * width + length * length); // 箭头的长度
        float[] endXY = {endX, endY};
        // The start-to-end vector goes through rotateVec with the angle of both signs; each result
        // is subtracted from the end point and truncated to int to give one base corner of the
        // head.
        double[] sxy = MathArithmetic.rotateVec(endXY[0] - startX, endXY[1] - startY, angle, true, arrowLength); // 求箭头点坐标
        double[] exy = MathArithmetic.rotateVec(endXY[0] - startX, endXY[1] - startY, -angle, true, arrowLength);
        int secondX = (int) (endX - sxy[0]);
        int secondY = (int) (endY - sxy[1]);
        int thirdX = (int) (endX - exy[0]);
        int thirdY = (int) (endY - exy[1]);
        if (path == null) {
            path = new Path();
        }
        // If both corners truncate to the origin, nothing is appended, not even the shaft, and the
        // path comes back as given or newly created.
        if (secondX == 0 && secondY == 0 && thirdX == 0 && thirdY == 0) {
            AppMethodBeat.o(35905);
            return path;
        }

        // The head is a closed triangle from the tip; the shaft is added afterwards as its own
        // open contour, so close does not join it to the head.
        path.moveTo(endX, endY);
        path.lineTo(secondX, secondY); // 画线到箭头点
        path.lineTo(thirdX, thirdY);
        path.close();

        path.moveTo(startX, startY); // 绘制原本从起点到终点的线
        path.lineTo(endX, endY);

        AppMethodBeat.o(35905);
        return path;
    }

    public static ArcPathInfo obtainSimpleArcPath(PathInfo pathInfo, float startX, float startY) {

        AppMethodBeat.i(35907);

        // 点数不为4时返回null
        ArcPathInfo arcPathInfo = null;
        if (pathInfo.pointsList != null && pathInfo.pointsList.size() == 4) {
            PointInfo pointInfo0 = pathInfo.pointsList.get(0);
            PointInfo pointInfo1 = pathInfo.pointsList.get(1);
            PointInfo pointInfo2 = pathInfo.pointsList.get(2);
            PointInfo pointInfo3 = pathInfo.pointsList.get(3);
            // Point 0 is the arc center, point 1 where the arc starts, point 3 where it stops, and
            // point 2 becomes endX and endY; each is shifted by the offset and truncated to int.
            int startXInt = (int) (pointInfo0.x + startX);
            int startYInt = (int) (pointInfo0.y + startY);
            int stopXInt = (int) (pointInfo1.x + startX);
            int stopYInt = (int) (pointInfo1.y + startY);
            int middleXInt = (int) (pointInfo2.x + startX);
            int middleYInt = (int) (pointInfo2.y + startY);
            int topInt = (int) (pointInfo3.x + startX);
            int topYInt = (int) (pointInfo3.y + startY);

            int offset = stopXInt - startXInt;
            int offsetY = stopYInt - startYInt;
            float startAngle;
            startAngle = ArcUtils.getArcDegree(offset, offsetY);
            float midStartAngle = ArcUtils.getArcDegree(startXInt, startYInt, topInt, topYInt);
            float mStartAngle;
            mStartAngle = startAngle;
            // The radius is the truncated distance from center to arc start, and the oval bounds
            // are the square of side twice that around the center.
            int len = (int) Math.sqrt(offset * offset + offsetY * offsetY);
            RectF arcRectF = new RectF(startXInt - len, startYInt - len, startXInt + len, startYInt + len);
            arcPathInfo = new ArcPathInfo();
            arcPathInfo.startX = startXInt;
            arcPathInfo.startY = startYInt;
            arcPathInfo.endX = middleXInt;
            arcPathInfo.endY = middleYInt;
            arcPathInfo.arcStartX = stopXInt;
            arcPathInfo.arcStartY = stopYInt;
            arcPathInfo.arcStopX = topInt;
            arcPathInfo.arcStopY = topYInt;
            arcPathInfo.startAngle = mStartAngle;
            // The sweep runs from the start angle to the stop angle and is kept positive: start
            // 300 and stop 30 give -270, then 90. Equal angles give 360, a full circle.
            arcPathInfo.sweepAngle = midStartAngle - mStartAngle > 0 ? midStartAngle - mStartAngle : 360 + (midStartAngle - mStartAngle);
            arcPathInfo.rectF = arcRectF;
            arcPathInfo.drawType = pathInfo.drawType;
            arcPathInfo.color = pathInfo.color;
            arcPathInfo.path = pathInfo.path;
            arcPathInfo.pointsList = pathInfo.pointsList;

            arcPathInfo.left = (int) (pathInfo.left + startX);
            arcPathInfo.top = (int) (pathInfo.top + startY);
            arcPathInfo.right = (int) (pathInfo.right + startX);
            arcPathInfo.bottom = (int) (pathInfo.bottom + startY);
        }

        AppMethodBeat.o(35907);
        return arcPathInfo;
    }
}
