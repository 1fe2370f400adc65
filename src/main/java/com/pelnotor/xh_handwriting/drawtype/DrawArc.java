/*
 * Draws an arc gesture: a 10-degree arc around the touch start, with its radius reaching to the
 * current point. When the radius comes close to that of the previous arc, it snaps to it and
 * dashed helper lines are drawn. drawArcGeneral writes the computed geometry back into the shared
 * temporary ArcPathInfo and records the arc's bounds in mArcBounds. Stored arcs are redrawn from
 * an ArcPathInfo directly, or after DrawUtil converts a plain PathInfo. setArcConfig and
 * initGeometryConfig must run before drawGeometry, since the measure, rectangles and arrays they
 * set are used there without null checks.
 */
package com.pelnotor.xh_handwriting.drawtype;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.inner.ArcPathInfo;
import com.pelnotor.xh_handwriting.inner.PathInfo;
import com.pelnotor.xh_handwriting.inner.PointInfo;
import com.pelnotor.xh_handwriting.utils.ArcUtils;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;
import com.pelnotor.xh_handwriting.utils.PaintUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 弧形
 */
public class DrawArc extends BaseGeometry {
    public static final String TAG = "DrawArc";
    // 临时路径值
    Path mPrevPath = new Path();
    /**
     * Rectangle for the helper arc at the previous radius, rebuilt around the current centre on
     * each draw.
     */
    RectF mPrevArcRectF = new RectF();
    /**
     * mArcRectF is allocated in initGeometryConfig; mArcBounds comes from setArcConfig and is
     * overwritten with the arc's bounds on every live draw.
     */
    private RectF mArcRectF, mArcBounds;
    /**
     * Two-element x,y buffers filled by PathMeasure.getPosTan; mTan receives tangents that are
     * never read.
     */
    private float[] mArcStarts, mArcStops, mTan;
    /** 绘制弧形时用的路径测量 */
    PathMeasure mPathMeasure;
    /** 前一段弧形辅助线的颜色 */
    private int mPrevColor;
    /** 与前一段弧形半径吸附的容差 */
    private int mPrevArcOffset;
    private ArcPathInfo mGeometryTempInfo;

    /**
     * prevArcOffset is the radius tolerance for snapping, compared with strict inequalities in
     * drawArcGeneral.
     */
    void setArcConfig(int prevColor, int prevArcOffset, ArcPathInfo geoTempInfo, PathMeasure pathMeasure, RectF arcBounds) {
        mPathMeasure = pathMeasure;
        mPrevColor = prevColor;
        mPrevArcOffset = prevArcOffset;
        mGeometryTempInfo = geoTempInfo;
        mArcBounds = arcBounds;
    }

    @Override
    public void initGeometryConfig() {
        mArcRectF = new RectF();
        mArcStarts = new float[2];
        mArcStops = new float[2];
        mTan = new float[2];
    }

    /**
     * Needs at least eight floats, four x,y pairs, or the array access throws; their indexes are 0
     * to 3 in order.
     */
    @Override
    public List<PointInfo> recordGeometry(float... pointsF) {
        /** 接收到4个点的坐标 */
        List<PointInfo> indexPoints = new ArrayList<>(4);
        indexPoints.add(obtainGeometryPoint(pointsF[0], pointsF[1], 0));
        indexPoints.add(obtainGeometryPoint(pointsF[2], pointsF[3], 1));
        indexPoints.add(obtainGeometryPoint(pointsF[4], pointsF[5], 2));
        indexPoints.add(obtainGeometryPoint(pointsF[6], pointsF[7], 3));
        return indexPoints;
    }

    /**
     * The start point is the arc centre and the stop point sets radius and direction.
     */
    @Override
    public void drawGeometry(Canvas canvas, float startX, float startY, float stopX, float stopY) {
        drawArcGeneral(canvas, mGeometryTempInfo, startX, startY, stopX, stopY);
    }

    /**
     * 从库存取出来的弧形笔迹数据
     */
    @Override
    public void drawGeometryByPathInfo(Canvas canvas, PathInfo pathInfo, float posOffsetX, float posOffsetY) {
        // The paint uses the current dash effect, so a dashed line type also dashes stored arcs.
        Paint geoPaint = PaintUtils.getPathPaint(mDashPathEffect, Paint.Style.STROKE, pathInfo.color);
        if(pathInfo instanceof ArcPathInfo) {
            drawArc(canvas, geoPaint, (ArcPathInfo) pathInfo);
        } else {
            // 库存数据的辅助信息封装
            ArcPathInfo arcPathInfo = DrawUtil.obtainSimpleArcPath(pathInfo, posOffsetX, posOffsetY);
            // Invalid stored data is logged and skipped, not drawn.
            if(null == arcPathInfo) {
                HWLogUtils.e(TAG, "无效弧形笔迹信息!!!");
            } else {
                drawArc(canvas, geoPaint, arcPathInfo);
            }
        }
    }

    /**
     * 按弧形笔迹信息绘制弧线
     */
    private void drawArc(Canvas canvas, Paint paint, ArcPathInfo arcPathInfo) {
        // Uses only rectF, startAngle and sweepAngle; the other stored fields do not affect the
        // redraw.
        Path tarPath = initGeometryPath();
        tarPath.addArc(arcPathInfo.rectF, arcPathInfo.startAngle, arcPathInfo.sweepAngle);
        drawGeoPath(canvas, tarPath, paint);
    }

    /**
     * 以(centerX, centerY)为圆心、到(lastX, lastY)的距离为半径绘制一段10度的弧，
     * 半径与前一段弧形接近时吸附到前一段弧形的半径上
     */
    private void drawArcGeneral(Canvas canvas, ArcPathInfo arcPathInfo, float centerX, float centerY, float lastX, float lastY) {
        // Without temporary info there is no previous arc, so no snapping, no helper lines and no
        // write-back.
        ArcPathInfo prevPath = null;
        if(null != arcPathInfo) {
            prevPath = arcPathInfo.prev;
        }
        // Paired with restore at the end.
        canvas.save(); // 状态机存
        int arcRadius = 0;
        if(null != prevPath) {
            float prevDx = prevPath.endX - prevPath.startX;
            float prevDy = prevPath.endY - prevPath.startY;
            // The previous radius is the distance from the previous start (its centre) to its end,
            // cut to int: start (0,0), end (30,40) gives 50.
            arcRadius = (int) Math.sqrt(prevDx * prevDx + prevDy * prevDy);
            // Centred on the current centre, not the previous one, so the helper arc shows the old
            // radius around the new point.
            mPrevArcRectF.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        }
        Path arcPath = initGeometryPath();
        float degree = ArcUtils.getArcDegree(lastX - centerX, lastY - centerY);
        // Truncated to int like the previous radius, so both compare in whole pixels.
        int finalRadius = (int) Math.sqrt((lastX - centerX) * (lastX - centerX) + (lastY - centerY) * (lastY - centerY));
        boolean isMerge = false;
        // With arcRadius 50 and offset 5, radii 46 to 54 snap to 50, but 45 and 55 do not.
        if(null != prevPath && arcRadius - mPrevArcOffset < finalRadius && finalRadius < arcRadius + mPrevArcOffset) {
            finalRadius = arcRadius;
            isMerge = true;
        }
        mArcRectF.set(centerX - finalRadius, centerY - finalRadius, centerX + finalRadius, centerY + finalRadius);
        // Starting 5 degrees before the touch angle and sweeping 10 puts the finger direction in
        // the middle of the arc.
        float startAngle = degree - 5.0F;
        float sweepAngle = 10.0F;
        arcPath.addArc(mArcRectF, startAngle, sweepAngle);
        // forceClosed is false, so the length is the arc alone.
        mPathMeasure.setPath(arcPath, false);
        float totalWidth = mPathMeasure.getLength();
        if(null != prevPath) {
            if(isMerge) {
                mPathMeasure.getPosTan(totalWidth / 2, mArcStarts, mTan);
                // When snapped, the end point moves to the arc's midpoint, so the radius line and
                // the stored end lie on the snapped radius.
                lastX = (int) mArcStarts[0];
                lastY = (int) mArcStarts[1];
            }
        }
        // Arc endpoints are read now because mArcStarts is reused below for the helper arc's
        // midpoint.
        mPathMeasure.getPosTan(0, mArcStarts, mTan);
        mPathMeasure.getPosTan(totalWidth, mArcStops, mTan);
        float arcStartX = mArcStarts[0];
        float arcStartY = mArcStarts[1];
        float arcStopX = mArcStops[0];
        float arcStopY = mArcStops[1];
        if(null != prevPath) {
            mPrevPath.reset();
            // The helper arc uses the same angles as the new arc but the previous radius, drawn in
            // mPrevColor.
            mPrevPath.addArc(mPrevArcRectF, startAngle, sweepAngle);
            // 制作半虚线
            ArcUtils.drawArcPath(canvas, mPrevPath, mGeometryPaint, mPrevColor);
            // The measure is switched to the helper path, so the main arc's values must already be
            // copied out.
            mPathMeasure.setPath(mPrevPath, false);
            mPathMeasure.getPosTan(mPathMeasure.getLength() / 2, mArcStarts, mTan);
            // Joins the end point to the helper arc's midpoint with a dashed line.
            ArcUtils.drawDashLine(canvas, lastX, lastY, mArcStarts[0], mArcStarts[1], mDashPathEffect, mGeometryPaint, mPrevColor);
        }
        canvas.drawPath(arcPath, mGeometryPaint);
        // 画弧圆点
        ArcUtils.drawArcCenter(canvas, centerX, centerY, mGeometryPaint);
        // 画直线部分的虚线
        ArcUtils.drawArcRadiusDashLine(canvas, centerX, centerY, lastX, lastY, mDashPathEffect, mGeometryPaint);

        if (null != arcPathInfo) {
            // 弧形多数据依赖更新
            arcPathInfo.arcStartX = (int) arcStartX;
            arcPathInfo.arcStartY = (int) arcStartY;
            arcPathInfo.arcStopX = (int) arcStopX;
            arcPathInfo.arcStopY = (int) arcStopY;
            // Stores the reference to mArcRectF, which the next drawArcGeneral call changes in
            // place.
            arcPathInfo.rectF = mArcRectF;
            arcPathInfo.startAngle = startAngle;
            arcPathInfo.sweepAngle = sweepAngle;
            arcPathInfo.degree = degree;
            arcPathInfo.startX = centerX;
            arcPathInfo.startY = centerY;
            // The possibly snapped end becomes the next arc's previous end, from which its snap
            // radius is derived.
            arcPathInfo.endX = lastX;
            arcPathInfo.endY = lastY;
        }
        // 记录弧形路径的边界
        arcPath.computeBounds(mArcBounds, true);

        canvas.restore(); // 状态机取
    }
}
