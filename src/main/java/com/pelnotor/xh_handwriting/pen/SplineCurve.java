/*
 * Holds four control points of a uniform cubic B-spline segment. Evaluates a coordinate at
 * parameter t with point(), and estimates the segment's length by sampling it.
 */
package com.pelnotor.xh_handwriting.pen;

import com.pelnotor.xh_handwriting.inner.PointInfo;

public class SplineCurve {

    public SplineCurve(PointInfo p1, PointInfo p2, PointInfo p3, PointInfo p4) {
        point1 = p1;
        point2 = p2;
        point3 = p3;
        point4 = p4;
    }

    public PointInfo point1;
    public PointInfo point2;
    public PointInfo point3;
    public PointInfo point4;
    /**
     * Default sample count; DrawingStrokes overrides it with 1 or 3 per curve.
     */
    public int steps = 10;

    /**
     * Approximates arc length with a polyline of steps + 1 samples, so steps must be positive.
     * Each segment is summed in double precision, so short segments still count toward the
     * total.
     */
    public float length() {
        int i;
        double length = 0;
        double pX = 0;
        double pY = 0;
        for (i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            double x = point(t, this.point1.x, this.point2.x, this.point3.x, this.point4.x);
            double y = point(t, this.point1.y, this.point2.y, this.point3.y, this.point4.y);

            if (i > 0) {
                double xdiff = x - pX;
                double ydiff = y - pY;
                length += Math.sqrt(xdiff * xdiff + ydiff * ydiff);
            }

            pX = x;
            pY = y;
        }
        return (float) length;

    }

    /**
     * Uniform B-spline basis whose weights sum to 1. At t = 0 it gives (start + 4*c1 + c2) / 6,
     * and at t = 1 it gives (c1 + 4*c2 + end) / 6, so the curve runs near the middle two points
     * without passing through any of them.
     */
    public double point(float t, float start, float c1, float c2, float end) {
        return (start * (1.0 - t) * (1.0 - t) * (1.0 - t) / 6.0
                + c1 * (3.0f * t * t * t - 6 * t * t + 4) / 6.0
                + c2 * (-3.0f * t * t * t + 3.0f * t * t + 3.0f * t + 1) / 6.0
                + end * t * t * t / 6.0);
    }
}
