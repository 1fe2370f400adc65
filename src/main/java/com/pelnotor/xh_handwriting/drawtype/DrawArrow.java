/*
 * Draws a straight line with a closed triangular head at its end point, building on DrawLine. Live
 * drawing uses the configured geometry paint. Stored strokes are drawn only from exactly two
 * points, with an undashed FILL_AND_STROKE paint in the stroke's colour, so the head is filled.
 * The head size comes from the HWGlobalConfig arrow constants.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.List;

/**
 * 箭头(继承于直线,箭头画在终点处)
 */
public class DrawArrow extends DrawLine {

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        obtainALPath(null, startX, startY, stopX, stopY, HWGlobalConfig.DEF_ARROW_HEIGHT, HWGlobalConfig.DEF_OTHER_LENGTH);
        drawAL(canvas, mGeometryPaint, startX, startY, stopX, stopY);
    }

    @Override
    public List<PointInfo> recordGeometry(float... pointsF) {
        // Returns null rather than a corner list.
        return null;
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float posOffsetX, float posOffsetY) {
        List<PointInfo> pointList = pathInfo.pointsList;
        // Any other point count draws nothing.
        if(pointList != null && pointList.size() == 2) {
            Paint geoPaint = PaintUtils.getPathPaint(null, Paint.Style.FILL_AND_STROKE, pathInfo.color, updateDefPaintSize(mPaintSizeThreshold));
            PointInfo pointInfo1 = pointList.get(0);
            PointInfo pointInfo2 = pointList.get(1);
            drawAL(canvas, geoPaint, pointInfo1.x + posOffsetX, pointInfo1.y + posOffsetY, pointInfo2.x + posOffsetX, pointInfo2.y + posOffsetY);
        }
    }

    private void drawAL(Canvas canvas, Paint paint, float sx, float sy, float ex, float ey) {
        drawGeoPath(canvas, obtainALPath(null, sx, sy, ex, ey, HWGlobalConfig.DEF_ARROW_HEIGHT, HWGlobalConfig.DEF_OTHER_LENGTH), paint);
    }

    /**
     * 根据反三角函数算出箭头两翼的角度，生成箭头路径
     */
    private Path obtainALPath(Path customPath, float sx, float sy, float ex, float ey, float length, float width) {
        // The wings sit at ±angle from the shaft, at distance r from the tip; for example, length
        // 20 and width 10 give an angle of about 26.6 degrees and r of about 22.36.
        double angle = Math.atan(width / length);
        double r = Math.sqrt(length * length + width * width);
        float dx = ex - sx, dy = ey - sy;
        // The vectors that MathArithmetic.rotateVec returns for +angle and -angle are subtracted
        // from the tip (ex, ey) to place the two wing points.
        double[] xyRotate1 = MathArithmetic.rotateVec(dx, dy, angle, true, r);
        double[] xyRotate2 = MathArithmetic.rotateVec(dx, dy, -angle, true, r);
        int x3 = (int) (ex - xyRotate1[0]);
        int y3 = (int) (ey - xyRotate1[1]);
        int x4 = (int) (ex - xyRotate2[0]);
        int y4 = (int) (ey - xyRotate2[1]);

        // Without a custom path, a new Path is allocated on every call.
        Path alPath = customPath != null? customPath : new Path();
        // When all four wing values are zero, the path stays empty and nothing is drawn.
        if(!(0 == x3 && 0 == y3 && 0 == x4 && 0 == y4)) {
            // The tip and both wings form a closed triangle, which the fill paint fills.
            alPath.moveTo(ex, ey);
            alPath.lineTo(x3, y3);
            alPath.lineTo(x4, y4);
            alPath.close();

            // The shaft is a separate subpath from the start to the tip.
            alPath.moveTo(sx, sy);
            alPath.lineTo(ex, ey);
        }
        return alPath;
    }
}
