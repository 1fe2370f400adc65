/*
 * Builds a pressure-sensitive handwritten stroke from touch events. touchDown resets state and
 * adds the start point twice. touchMove clamps pressure and adds a point. touchUp marks the stroke
 * as ending and adds the end point three times. addPoint keeps a sliding window in mPoint; once it
 * holds four points it wraps them in a SplineCurve, picks step count and width from their speed,
 * and hands curve and widths to one reused SplineCurveStrategy that draws onto drawCanvas.
 * setMaxWidthThreshold should run before touchDown, since every width derives from
 * maxWidthThreshold, which is 0 until set.
 */
package com.pelnotor.xh_handwriting.pen;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.HandWritingCanvas;
import com.pelnotor.xh_handwriting.inner.PointInfo;

import java.util.Vector;

public class DrawingStrokes {
    //坐标变化方向
    public static final int X_ADD_Y_ADD = 0;//0:X递增、Y递增
    public static final int X_ADD_Y_DEC = 1;//1:X递增、Y递减
    public static final int X_ADD_Y_SAM = 2;//2:X递增、Y不变
    public static final int X_DEC_Y_ADD = 3;//3:X递减、Y递增
    public static final int X_DEC_Y_DEC = 4;//4:X递减、Y递减
    public static final int X_DEC_Y_SAM = 5;//5:X递减、Y不变
    public static final int X_SAM_Y_ADD = 6;//6:X不变、Y递增
    public static final int X_SAM_Y_DEC = 7;//7:X不变、Y递减
    public static final int X_SAM_Y_SAM = 8;//8:X不变、Y不变，就是一个点。

    //point
    public Vector<PointInfo> myPoints = new Vector<>();
    /**
     * Sliding window of control points for addPoint: it grows to four, draws one curve, then drops
     * the oldest, so between calls it holds at most three.
     */
    public Vector<PointInfo> mPoint;
    public boolean isReDraw = false;//是否需要重绘

    public Paint mPaint;

    /**
     * Passed to the strategy through initLastPoint only when the strategy is first created.
     */
    public PointInfo lastTop = new PointInfo(), lastBottom = new PointInfo();
    public float mLastX, mLastY;//上一个画的点的坐标
    public float lastLineX, lastLineY;//上一个大概点的坐标
    /**
     * Width of the previous segment; strokeWidth blends toward it and limits each change relative
     * to it, and touchDown seeds it with the width for pressure 0.5.
     */
    public float mLastWidth;

    //other params
    public boolean isDown = false;
    public boolean isUp = false;
    /**
     * User maximum plus HWGlobalConfig.MIN_PEN_SIZE; at 0 the first computed widths are also 0.
     */
    private float maxWidthThreshold;
    public float mLLastX, mLLastY;//上两个点
    public float mLastK = 0;
    public int state = -1;
    public Path strokesPath;
    public SplineCurveStrategy splineCurveStrategy;
    public RectF deletedRectF;//需要删除的区域
    public boolean debug = false;

    public HandWritingCanvas myCanvas;
    Canvas drawCanvas = null;


    public DrawingStrokes() {
        strokesPath = new Path();
        mPoint = new Vector<>();
    }


    /**
     * 更新画布
     *
     * @param handWritingCanvas 画布类
     * @param paint             画笔类
     */
    public void setHwCanvas(HandWritingCanvas handWritingCanvas, Paint paint) {
        myCanvas = handWritingCanvas;
        // An existing paint is kept, so only setDrawPaint replaces it; both copy the argument, so
        // later changes to the caller's Paint do not reach this stroke.
        if (mPaint == null) {
            mPaint = new Paint(paint);
        }
    }

    public void setDrawCanvas(Canvas canvas) {
        drawCanvas = canvas;
    }

    /**
     * 设置画笔属性
     *
     * @param paint 画笔
     */
    public void setDrawPaint(Paint paint) {
        mPaint = new Paint(paint);
    }


    /**
     * 计算笔画宽度
     *
     * @param pressure 按压力度
     */
    public float strokeWidth(float pressure, float maxDelta) {
        // Maps pressure 0..1 linearly onto 0.1..maxWidthThreshold. For example, with a threshold
        // of 5 and pressure 0.8: 0.1 * (1 + 49 * 0.8) = 4.02.
        float mStrokeSize = Math.min(maxWidthThreshold, 0.1f * (1 + (10 * maxWidthThreshold - 1) * pressure));
        // Takes 90% of the target and 10% of the last width, then caps the step at maxDelta. With
        // a target of 4.02, last width 2 and maxDelta 0.2: 3.818 is capped to 2.2.
        float width = (mStrokeSize * 0.9f) + (0.1f * mLastWidth);
        if (width > mLastWidth) {
            return Math.min(width, mLastWidth + maxDelta);
        } else {
            return Math.max(width, mLastWidth - maxDelta);
        }
    }


    /**
     * 设置最大宽度阀值
     *
     * @param maxWidth 最大宽度
     */
    public void setMaxWidthThreshold(float maxWidth) {
        this.maxWidthThreshold = maxWidth + HWGlobalConfig.MIN_PEN_SIZE;
    }

    public float getMaxWidthThreshold() {
        return maxWidthThreshold;
    }


    /**
     * 添加当前点，如果点数够就开始画图
     *
     * @param position 点坐标
     * @param pressure 当前按压力度
     */
    public void addPoint(PointInfo position, float pressure) {
        mPoint.add(position);
        // Nothing is drawn until four points are held; after touchDown's two copies, the second
        // touchMove triggers the first curve.
        if (mPoint.size() > 3) {
            SplineCurve curve = new SplineCurve(mPoint.get(0), mPoint.get(1),
                    mPoint.get(2), mPoint.get(3));

            // Speed between the two middle points decides detail and how fast the width may
            // change: above 3 the curve gets 3 steps and the width may move by up to 3; otherwise
            // it gets 1 step and the width may move by up to 0.2.
            float velocity = curve.point3.velocityFrom(curve.point2);
            float strokeWidth;
            if (velocity > 3) {
                curve.steps = 3;
                strokeWidth = strokeWidth(pressure, 3);
            } else {
                curve.steps = 1;
                strokeWidth = strokeWidth(pressure, 0.2f);
            }
            // The segments flushed by touchUp are drawn with width 1, so the stroke ends thin.
            if (isUp) {
                strokeWidth = 1;
            }
            // A NaN width would poison later blending, so the previous width is reused.
            if (Float.isNaN(strokeWidth)) {
                strokeWidth = mLastWidth;
            }
            // One strategy is reused across segments so it keeps its own state between curves; it
            // is rebuilt only after clearStroke sets it to null.
            if (null != splineCurveStrategy) {
                splineCurveStrategy.updateData(mLastWidth, strokeWidth, curve);
            } else {
                splineCurveStrategy = new SplineCurveStrategy(curve, mLastWidth, strokeWidth, myCanvas, mPaint);
                splineCurveStrategy.initLastPoint(lastTop, lastBottom);
            }
            // Canvas and paint are pushed on every segment, so setDrawCanvas and setDrawPaint take
            // effect on the next curve.
            splineCurveStrategy.setDrawCanvas(drawCanvas);
            splineCurveStrategy.setDrawPaint(mPaint);
            splineCurveStrategy.drawPen(this);
            // Drops the oldest point so the next curve overlaps this one by three points.
            mPoint.remove(0);
        }
    }


    /**
     * 判断两线段是否相交
     */
    public boolean intersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {

        // Bounding boxes that do not overlap cannot intersect; the comparisons are strict, so
        // boxes that merely touch go on to the next test.
        if (Math.max(x1, x2) < Math.min(x3, x4)) {
            return false;
        }

        if (Math.max(y1, y2) < Math.min(y3, y4)) {
            return false;
        }

        if (Math.max(x3, x4) < Math.min(x1, x2)) {
            return false;
        }

        if (Math.max(y3, y4) < Math.min(y1, y2)) {
            return false;
        }

        // Each segment's endpoints must lie on opposite sides of the other segment's line; a zero
        // cross product (collinear or touching) still counts as an intersection.
        if (mult(x3, y3, x2, y2, x1, y1) * mult(x2, y2, x4, y4, x1, y1) < 0) {
            return false;
        }

        if (mult(x1, y1, x4, y4, x3, y3) * mult(x4, y4, x2, y2, x3, y3) < 0) {
            return false;
        }

        return true;
    }

    /**
     * 2D cross product of (p1 - p0) and (p2 - p0); its sign tells which side of the line p0-p1 the
     * point p2 lies on.
     */
    public double mult(float x1, float y1, float x2, float y2, float x0, float y0) {
        return ((x1 - x0) * (y2 - y0) - (x2 - x0) * (y1 - y0));
    }


    /**
     * 计算三点之间的夹角
     */
    public float calculateDegree(float x1, float y1, float x2, float y2, float x3, float y3) {
        // Angle at the middle point (x2, y2) by the law of cosines. For example, (1,0), (0,0),
        // (0,1) gives sides 1, 1 and √2, so cos = 0 and the result is 90.
        float length1 = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        float length2 = (float) Math.sqrt((x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3));
        float length3 = (float) Math.sqrt((x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3));
        if (0.0f == length2 || 0.0f == length1) {
            return 0;
        }
        float cosDegree = (length1 * length1 + length2 * length2 - length3 * length3) / (2 * length1 * length2);
        float radian = (float) Math.acos(cosDegree);
        float degree = (radian * 180 / (float) Math.PI);
        // Rounding can push cosDegree slightly outside [-1, 1], where acos returns NaN; 0 is
        // returned instead.
        if (Float.isNaN(degree)) {
            return 0;
        }
        return degree;
    }

    /**
     * 起笔
     *
     * @param x
     * @param y
     */
    public void touchDown(float x, float y) {
        strokesPath.reset();
        myPoints.clear();
        mPoint.clear();
        isDown = true;
        isUp = false;
        mLLastX = x;
        mLLastY = y;
        mLastX = x;
        mLastY = y;
        mLastWidth = Math.min(maxWidthThreshold, 0.1f * (1 + (10 * maxWidthThreshold - 1) * 0.5f));
        mLastK = 0;
        // The duplicated start point fills the spline window so the first drawn curve begins at
        // the touch-down position.
        addPoint(new PointInfo(x, y), 0.3f);
        addPoint(new PointInfo(x, y), 0.3f);

    }


    /**
     * 运笔
     *
     * @param x
     * @param y
     */
    public void touchMove(float x, float y, float pressure) {
        // Clamps pressure to 0.7..0.9, so device pressure only varies the width within that band.
        pressure = Math.min(Math.max(pressure, 0.7f), 0.9f);
        addPoint(new PointInfo(x, y), pressure);
    }

    /**
     * 上笔
     *
     * @param x
     * @param y
     */
    public void touchUp(float x, float y) {
        isUp = true;
        // Three copies of the end point flush the remaining window, so curves reach the lift-off
        // point, with decreasing pressure.
        addPoint(new PointInfo(x, y), 0.7f);
        addPoint(new PointInfo(x, y), 0.5f);
        addPoint(new PointInfo(x, y), 0.3f);
        myPoints.clear();
    }


    /**
     * After this, setHwCanvas must supply a canvas again; the next addPoint creates a new strategy
     * from lastTop and lastBottom.
     */
    public void clearStroke() {
        myCanvas = null;
        splineCurveStrategy = null;
    }

}
