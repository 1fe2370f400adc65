/*
 * Holds what every geometric shape shares: a paint, a reusable path, a dash effect that follows
 * the line type, the eraser radius and a HandWritingCanvas used when no canvas is given.
 * Subclasses get a cleared path from initGeometryPath, fill it and pass it to drawGeoPath. Shapes
 * store their corners as PointInfo lists from recordGeometry. deleteGeometry walks those corners
 * and reports an eraser hit if a corner lies within eraserHalf of the eraser, if an edge crosses
 * the eraser's last move, or if an edge passes within eraserHalf of it.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.math.MathArithmetic;

import java.util.List;

public abstract class BaseGeometry implements IDrawGeometry {

    /** 绘制几何形状的画笔 */
    Paint mGeometryPaint;
    /** 绘制几何形状的路径 */
    private Path mGeometryPath;
    DashPathEffect mDashPathEffect = null;
    /** 设置的虚线效果，切换线型时保留 */
    private DashPathEffect mConfiguredDashEffect = null;
    float oldX, oldY;
    /** 橡皮擦半径 */
    float eraserHalf;

    private HandWritingCanvas mHandWritingCanvas;

    /**
     * 0:实线; 1:虚线
     */
    private int _lineType = 0;

    /**
     * Sets the active effect too, whatever the current line type, so a later setLineType call
     * decides again between this effect and none.
     */
    void setDashEffect(DashPathEffect dashPathEffect) {
        mDashPathEffect = dashPathEffect;
        mConfiguredDashEffect = dashPathEffect;
    }

    public void setGeometryConfig(Paint geometryPaint, Path geometryPath) {
        mGeometryPaint = geometryPaint;
        mGeometryPath = geometryPath;
    }

    public void setDeleteConfig(float eraserHalf) {
        this.eraserHalf = eraserHalf;
    }

    public void setmHandWritingCanvas(HandWritingCanvas mHandWritingCanvas) {
        this.mHandWritingCanvas = mHandWritingCanvas;
    }

    /**
     * Only 1 selects the stored dash effect; any other value gives a solid line (null effect).
     * Returns this for chaining.
     */
    public BaseGeometry setLineType(int lineType) {
        this._lineType = lineType;
        this.mDashPathEffect = lineType == 1 ? mConfiguredDashEffect : null;
        return this;
    }

    Path initGeometryPath() {
        return initPath(mGeometryPath);
    }

    /**
     * A configured path is reset and reused; without one, a fresh Path is made on every call and
     * never stored.
     */
    private Path initPath(Path geoPath) {
        if(null == geoPath) {
            geoPath = new Path();
        } else {
            geoPath.reset();
        }
        return geoPath;
    }

    /**
     * With neither a canvas nor a HandWritingCanvas, nothing is drawn.
     */
    void drawGeoPath(Canvas geoCanvas, Path geoPath, Paint geoPaint) {
        if(null != geoCanvas) {
            // 有画布时直接绘制，否则交给HandWritingCanvas
            geoCanvas.drawPath(geoPath, geoPaint);
        } else if(null != mHandWritingCanvas) {
            mHandWritingCanvas.drawPath(geoPath, geoPaint);
        }
    }

    @Override
    public boolean isGeometry() {
        return true;
    }

    @Override
    public void initGeometryConfig() {}

    /**
     * pIndex keeps the point's position in the shape's corner order.
     */
    PointInfo obtainGeometryPoint(float x, float y, int pIndex) {
        PointInfo pointInfo = new PointInfo();
        pointInfo.x = x;
        pointInfo.y = y;
        pointInfo.index = pIndex;
        return pointInfo;
    }

    /**
     * 判断当前绘制的形状是否碰撞到橡皮擦<br/>
     * <br/>
     * 判断边角所处的点和当前橡皮擦的坐标点离的距离 <= 橡皮擦半径，以及各条边是否与橡皮擦相交
     */
    @Override
    public boolean deleteGeometry(PathInfo pathInfo, float lastEraserX, float lastEraserY, float eraserX, float eraserY) {
        /**
         * 1:起点是否碰撞到了橡皮擦的坐标点；
         * 2:依次判断相邻两点连成的边是否和橡皮擦相交；
         */
        List<PointInfo> indexPointList = pathInfo.pointsList;
        // The list must hold at least one point, or get(0) throws. The start corner is tested here
        // because the edge check below only tests each edge's end point.
        PointInfo startPoint = indexPointList.get(0);
        if(checkDelete(startPoint.x, startPoint.y, eraserX, eraserY)) {
            return true;
        }
        int indexSize = indexPointList.size();
        // Each pass tests the edge from point i-1 to point i. With a single point the loop never
        // runs and only the start corner counts.
        for(int i = 1; i < indexSize; i++) {
            PointInfo prevIndexPoint = indexPointList.get(i - 1);
            PointInfo nextIndexPoint = indexPointList.get(i);
            if(checkDelete(prevIndexPoint, nextIndexPoint, lastEraserX, lastEraserY, eraserX, eraserY))
                return true;
            // 三角形、矩形、梯形需要额外检查闭合边
            if((DrawType.TRIANGLE.getCode() == pathInfo.drawType || DrawType.RECTANGLE.getCode() == pathInfo.drawType
                || DrawType.TRAPEZIUM.getCode() == pathInfo.drawType) && i == indexSize - 1) {
                // Runs only on the last pass and pairs the first and last corners, so the closing
                // side is tested exactly once.
                PointInfo startIndex = indexPointList.get(0);
                if(checkDelete(startIndex, nextIndexPoint, lastEraserX, lastEraserY, eraserX, eraserY))
                    return true;
            }
        }
        return false;
    }

    /**
     * 根据两个坐标点，判断这两个点和当前橡皮擦面积交叉的情况
     */
    boolean checkDelete(PointInfo prePoint, PointInfo nextPoint, float lastEraserX, float lastEraserY, float eraserX, float eraserY) {
        // The start point is not tested here; deleteGeometry's start check or the previous edge's
        // end check has already covered it.
        float sPX = prePoint.x, sPY = prePoint.y;
        float ePX = nextPoint.x, ePY= nextPoint.y;
        // 判断两个点的位置
        float minPX = Math.min(sPX, ePX), minPY = Math.min(sPY, ePY);
        float maxPX = Math.max(sPX, ePX), maxPY = Math.max(sPY, ePY);

        if(checkDelete(ePX, ePY, eraserX, eraserY))
            return true;
        // -1 means no earlier eraser position. Otherwise an edge crossed by the eraser's path
        // since the last event counts as hit, so a fast stroke that jumps over a thin edge still
        // erases it.
        if(lastEraserX != -1f) {
            if(MathArithmetic.intersect1(sPX, sPY, ePX, ePY, lastEraserX, lastEraserY, eraserX, eraserY))
                return true;
        }
        // The edge's bounding box is compared with the eraser's box (centre ± eraserHalf). For
        // example, edge (0,0)-(10,0) with the eraser at (5,8) and eraserHalf 3 gives 8-3=5 > maxPY
        // 0, so it returns false without any distance math.
        if(eraserX + eraserHalf < minPX || eraserX - eraserHalf > maxPX
            || eraserY + eraserHalf < minPY || eraserY - eraserHalf > maxPY) {
            return false;
        } else {
            // Only when the boxes overlap is the value of MathArithmetic.pointToLine for the
            // eraser centre compared with eraserHalf.
            return MathArithmetic.pointToLine(sPX, sPY, ePX, ePY, eraserX, eraserY) <= eraserHalf;
        }
    }

    /**
     * 判断两个坐标点坐标之间的碰撞
     */
    private boolean checkDelete(float startX, float startY, float endX, float endY) {
        // Compares squared distance with squared radius, so no root is taken, and the boundary
        // counts as a hit: with eraserHalf 5 and points 3 and 4 apart on the axes, 25 <= 25 is
        // true.
        return Math.pow(endY - startY, 2) + Math.pow(endX-startX, 2) <= Math.pow(eraserHalf, 2);
    }

    /**
     * Turns a flat x,y float sequence into the shape's corner list.
     */
    public abstract List<PointInfo> recordGeometry(float... pointsF);
}
