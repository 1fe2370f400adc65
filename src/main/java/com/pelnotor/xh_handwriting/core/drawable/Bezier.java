/*
 * Builds a chain of quadratic Bézier segments through a stream of stroke points, where each point
 * carries a position and a width. init seeds the first segment and each addNode shifts it along:
 * the previous end becomes the new start, the last raw point becomes the control, and the new end
 * is the midpoint between that control and the incoming point. end() closes the stroke with a
 * segment whose width tapers. Callers sample the current segment with getPoint or getQuadPoint for
 * u in [0, 1]. The four anchor objects are created once and mutated in place.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import com.pelnotor.xh_handwriting.utils.HandWritingCacheUtils;

/**
 * 描述：贝塞尔曲线
 */
public class Bezier {
    // 锚点，即起点和终点
    private BezierPoint mStart, mEnd;
    // 控制点，即贝塞尔曲线控制线段端点位置
    private BezierPoint mControl, mNextControl;

    public Bezier(){
        mStart = new BezierPoint();
        mEnd = new BezierPoint();

        mControl = new BezierPoint();
        mNextControl = new BezierPoint();
    }

    /**
     * Reads only x, y and width from both points, so neither argument is kept.
     */
    public void init(BezierPoint point, BezierPoint mNextPoint) {
        init(point.x, point.y, point.width, mNextPoint.x, mNextPoint.y, mNextPoint.width);
    }

    /**
     * Ignoring the rounding in getMid, (0,0,w4) and (8,0,w8) give start (0,0,4), end at the
     * midpoint (4,0,6), control at the quarter point (2,0,5) and a pending next control of
     * (8,0,8).
     */
    public void init(float x1,float y1,float w1,float x2,float y2,float w2){
        mStart.set(x1, y1, w1);
        float tmpX = getMid(x1, x2);
        float tmpY = getMid(y1, y2);
        float tmpW = getMid(w1, w2);
        mEnd.set(tmpX, tmpY, tmpW);
        mControl.set(getMid(x1, tmpX), getMid(y1, tmpY), getMid(w1, tmpW));
        mNextControl.set(x2, y2, w2);
    }

    public void addNode(BezierPoint point) {
        addNode(point.x, point.y, point.width);
    }

    /**
     * Order matters, because mStart must copy the old mEnd and mControl must copy the old
     * mNextControl before mNextControl is overwritten.
     */
    public void addNode(float x, float y, float w) {
        mStart.set(mEnd);
        mEnd.set(getMid(mNextControl.x, x),getMid(mNextControl.y, y),getMid(mNextControl.width, w));
        mControl.set(mNextControl);
        mNextControl.set(x, y, w);
    }

    /**
     * mStart is set first, so the control and the final end read the new start; with a start width
     * of 6, the control gets width 3 and the end gets 1.5.
     */
    public void end() {
        mStart.set(mEnd);
        mControl.set(getMid(mStart.x, mNextControl.x), getMid(mStart.y, mNextControl.y), mStart.width / 2);
        mEnd.set(mNextControl.x, mNextControl.y, mStart.width / 4);
    }

    /**
     * Returns the live internal object, which later calls to init, addNode or end overwrite.
     */
    public BezierPoint getStart() {
        return mStart;
    }

    public BezierPoint getEnd() {
        return mEnd;
    }

    public BezierPoint getControl() {
        return mControl;
    }

    public BezierPoint getNextControl() {
        return mNextControl;
    }


    /**
     * x and y follow the quadratic curve, while the width is interpolated linearly between the
     * start and end widths.
     */
    public BezierPoint getQuadPoint(float u) {
        return new BezierPoint(getQuadX(u), getQuadY(u), getW(u));
    }

    private float getQuadX(float u) {
        return getQuadValue(mStart.x, mControl.x, mEnd.x, u);
    }

    private float getQuadY(float u) {
        return getQuadValue(mStart.y, mControl.y, mEnd.y, u);
    }

    /**
     * 三次贝塞尔曲线
     * @param t 输入数据[0f, 1f]
     */
    public static float getCubicValue(float start,float control1, float control2, float end, float t){
        return (float) (Math.pow(1.0 - t, 3) * start + 3 * t * Math.pow(1.0 - t, 2) * control1 + Math.pow(t, 2) * 3 * (1.0 - t) * control2 + Math.pow(t, 3) * end);
    }

    //t表示当前曲线所在位置
    public static float getQuadValue(float start, float control, float end, float t) {
        // For t = 0.5 the weights are 0.25, 0.5 and 0.25, so start 0, control 4 and end 4 give 3.
        return (float)(Math.pow(1 - t, 2) * start + 2 * t * (1 - t) * control + Math.pow(t, 2) * end);
    }

    public BezierPoint getPoint(float u) {
        return new BezierPoint(getX(u), getY(u), getW(u));
    }

    private float getX(float u) {
        return getQuadValue(mStart.x, mControl.x, mEnd.x, u);
    }

    private float getY(float u) {
        return getQuadValue(mStart.y, mControl.y, mEnd.y, u);
    }

    private float getW(float u) {
        return getWidth(mStart.width, mEnd.width, u);
    }

    public static float getMid(float p1,float p2){
        // The average goes through HandWritingCacheUtils.keepDecimalPoint1 before it is stored in
        // any anchor.
        return HandWritingCacheUtils.keepDecimalPoint1((p1 + p2) / 2);
    }

    public static float getWidth(float start, float end, float u) {
        // With start 2, end 6 and u 0.25, the value is 3 before it goes through keepDecimalPoint
        // with 2.
        return HandWritingCacheUtils.keepDecimalPoint(start + (end - start) * u,2);
    }

    /**
     * 两点式直线数值
     */
    public static float getLineValue(float start, float end, float u) {
        return start * (1 - u) + end * u;
    }
}
