/*
 * Draws a straight segment between two points. The live preview uses the shared geometry paint. A
 * saved line must carry exactly two points, which are shifted by the offset and stroked with its
 * colour, the dash effect and a size from updateDefPaintSize. recordGeometry returns null and
 * isGeometry reports false.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.List;

/**
 * 连线
 */
public class DrawLine extends BaseGeometry {
    /**
     * Input to updateDefPaintSize when saved lines are redrawn. It is set through the
     * package-private setPaintSizeThreshold.
     */
    public float mPaintSizeThreshold;

    void setPaintSizeThreshold(float pst) {
        this.mPaintSizeThreshold = pst;
    }

    @Override
    public List<PointInfo> recordGeometry(float... edges) {
        return null;
    }

    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35543);
        drawLine(canvas, this.mGeometryPaint, startX, startY, endX, endY);
        AppMethodBeat.o(35543);
    }

    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float offsetLeft, float offsetTop) {
        AppMethodBeat.i(35548);
        List<PointInfo> pointList = pathInfo.pointsList;
        if (pointList == null || pointList.size() != 2) {
            AppMethodBeat.o(35548);
            return;
        }
        // The last argument is derived from mPaintSizeThreshold, not taken from mGeometryPaint, so
        // saved lines get a size computed independently of the live preview.
        Paint perPaint = PaintUtils.getPathPaint(this.mDashPathEffect, Paint.Style.STROKE, pathInfo.color, updateDefPaintSize(this.mPaintSizeThreshold));
        PointInfo pointInfo1 = pointList.get(0);
        PointInfo pointInfo2 = pointList.get(1);
        drawLine(canvas, perPaint, pointInfo1.x + offsetLeft, pointInfo1.y + offsetTop, pointInfo2.x + offsetLeft, pointInfo2.y + offsetTop);
        AppMethodBeat.o(35548);
    }

    public float updateDefPaintSize(float paintSize) {
        AppMethodBeat.i(35551);
        // For example, a size of 3 gives MIN_PEN_SIZE + 1.5, which keepDecimalPoint then keeps to
        // two decimal places.
        paintSize = HandWritingCacheUtils.keepDecimalPoint(HWGlobalConfig.MIN_PEN_SIZE + paintSize * 0.5f, 2);
        AppMethodBeat.o(35551);
        return paintSize;
    }

    private void drawLine(Canvas canvas, Paint paint, float startX, float startY, float endX, float endY) {
        AppMethodBeat.i(35555);
        // Both draw methods go through this helper, so the preview and the redraw build the same
        // single-segment path.
        Path path = initGeometryPath();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        drawGeoPath(canvas, path, paint);
        AppMethodBeat.o(35555);
    }

    @Override
    public boolean isGeometry() {
        return false;
    }
}
