/*
 * Static plane-geometry helpers: vector rotation, distances, side-of-line tests, segment crossing,
 * and where lines meet circles and ellipses, with no fields or shared state. The nine-argument
 * checkDelete is a hit test that tries three checks in turn: an endpoint radius check, a crossing
 * test against the last pointer move, and a perpendicular-distance test. checkOvalDelete uses
 * getPoint to find two points on a circle, then uses the sign of getValue at those points to see
 * whether the circle touches an ellipse. Most methods wrap their work in AppMethodBeat.i and
 * AppMethodBeat.o with a matching id, and each early return calls o first so the pairs stay
 * balanced.
 */
package com.pelnotor.xh_handwriting.math;

import android.graphics.Point;
import android.graphics.PointF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.inner.PointInfo;

/**
 * 数学算法
 */

public class MathArithmetic {

    /**
     * Rotates (px, py) by ang radians using the standard rotation matrix and can rescale the
     * result to newLen; element 0 is x and element 1 is y. For example, (1, 0) rotated by π/2
     * gives about (0, 1), and with isChLen true and newLen 3 it gives (0, 3).
     */
    public static double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {
        AppMethodBeat.i(37370);

        double mathstr[] = new double[2];
        // 矢量旋转函数，参数含义分别是x分量、y分量、旋转角、是否改变长度、新长度
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            // d is the length after rotation; for a zero input vector d is 0 and the division
            // gives NaN components.
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
        }
        mathstr[0] = vx;
        mathstr[1] = vy;
        AppMethodBeat.o(37370);

        return mathstr;
    }

    public static double lineSpace(PointInfo point1, PointInfo point2) {
        AppMethodBeat.i(37373);
        // Uses only the x and y of each PointInfo.
        double lineSpace = lineSpace(point1.x, point1.y, point2.x, point2.y);
        AppMethodBeat.o(37373);
        return lineSpace;
    }

    public static double lineSpace(float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(37377);
        double lineSpace;
        // Math.hypot gives the Euclidean distance, for example 5 for points (0,0) and (3,4).
        double lineLength = Math.hypot(x1 - x2, y1 - y2);
        lineSpace = lineLength;
        AppMethodBeat.o(37377);
        return lineSpace;
    }

    /**
     * 点和线 最小距离
     */
    public static double pointToLine(float x1, float y1, float x2, float y2, float x, float y) {
        // Finds the distance from (x, y) to the segment, not the infinite line, from the three
        // side lengths of the triangle the point forms with the segment's ends.
        AppMethodBeat.i(37384);
        double space = 0;
        double a, b, c;
        a = lineSpace(x1, y1, x2, y2);// 线段的长度
        b = lineSpace(x1, y1, x, y);// （x1,y1）到点的距离
        c = lineSpace(x2, y2, x, y);// （x2,y2）到点的距离

        // The 0.000001 tolerances treat near-zero lengths as zero, so a point on an endpoint
        // returns 0 and a degenerate segment returns the distance to its start.
        if (c <= 0.000001 || b <= 0.000001) {
            // 点与线段端点重合
            space = 0;
        } else {
            // When one squared side is at least the sum of the other two, the angle at that
            // endpoint is right or obtuse, so the nearest point is the endpoint itself. For ends
            // (0,0),(4,0) and point (-3,4), a=4, b=5, c≈8.06; 65 ≥ 16+25, so the result is b=5.
            if (a <= 0.000001) {
                // 表示直线长度为零
                space = b;
            } else if (c * c >= a * a + b * b) {
                // 点在延长线上
                space = b;
            } else if (b * b >= a * a + c * c) {
                // 点在延长线上
                space = c;
            } else {
                // 点在线段上
                double p = (a + b + c) / 2;// 半周长
                // Heron's formula gives the triangle area and h = 2s/a is its height over the
                // segment. For ends (0,0),(4,0) and point (2,3): a=4, b=c≈3.606, p≈5.606, s=6,
                // h=3.
                double s = Math.sqrt(p * (p - a) * (p - b) * (p - c));// 海伦公式求面积
                double h = 2 * s / a;// 返回点到线的距离（利用三角形面积公式求高）
                space = h;
            }
        }
        double pointToLine = space;
        AppMethodBeat.o(37384);

        return pointToLine;
    }

    /**
     * 判断点跟直线的位置关系
     * 小于0，c点在线段ab的右侧；等于0，c点在直线ab上；大于0，c点在线段ab左侧。
     * （注意c不能与a或b在一条与x轴垂直的直线上，即xa=xc=xb的错误情况）
     */
    public static int direction(Point a, Point b, Point c) {
        // Integer cross product of (c−a) and (b−a); the sign tells which side of the line ab c
        // lies on. For a=(0,0), b=(0,1), c=(1,0) it is 1.
        int direc = (c.x - a.x) * (b.y - a.y) - (b.x - a.x) * (c.y - a.y);

        return direc;
    }

    /**
     * 返回(a - c) X (b - c)的叉乘值,判断c是否在a,b线上,a,b点可任意放置
     */
    @Deprecated
    public static double mult(Point a, Point b, Point c) {
        // Cross product of (a−c) and (b−c), computed in int and widened to double; zero means the
        // three points are collinear.
        return (a.x - c.x) * (b.y - c.y) - (b.x - c.x) * (a.y - c.y);
    }

    /**
     * 已知线段（a,b）（c,d）， 判断其是否相交
     */
    @Deprecated
    public static boolean intersect1(Point a, Point b, Point c, Point d) {
        // First checks that the bounding boxes of ab and cd overlap, then checks that each segment
        // straddles the other's line. mult(c,b,a)·mult(b,d,a) ≥ 0 means c and d are not strictly
        // on the same side of ab. Touching or collinear-overlapping segments count as crossing.
        AppMethodBeat.i(37393);
        boolean bool = false;
        // 快速排斥实验
        if (Math.max(a.x, b.x) >= Math.min(c.x, d.x) && Math.max(a.y, b.y) >= Math.min(c.y, d.y)
                && Math.max(c.x, d.x) >= Math.min(a.x, b.x) && Math.max(c.y, d.y) >= Math.min(a.y, b.y) &&
                //跨立实验
                mult(c, b, a) * mult(b, d, a) >= 0 && mult(a, d, c) * mult(d, b, c) >= 0) {
            bool = true;
        }
        AppMethodBeat.o(37393);

        return bool;
    }

    /**
     * 已知线段（a,b）（c,d）， 判断其是否相交
     */
    public static boolean intersect1(float a, float a1, float b, float b1, float c, float c1, float d, float d1) {
        // Float form of the box-overlap and straddle test, with each point given as a pair:
        // (a,a1), (b,b1), (c,c1), (d,d1). The cross products come from the six-argument mult,
        // whose third point is the pivot.
        AppMethodBeat.i(37394);
        boolean bool = false;
        // 快速排斥实验
        if (Math.max(a, b) >= Math.min(c, d)
                && Math.max(a1, b1) >= Math.min(c1, d1)
                && Math.max(c, d) >= Math.min(a, b)
                && Math.max(c1, d1) >= Math.min(a1, b1)
		/*
		 * 跨立实验
		 */
                && mult(c, c1, b, b1, a, a1) * mult(b, b1, d, d1, a, a1) >= 0
                && mult(a, a1, d, d1, c, c1) * mult(d, d1, b, b1, c, c1) >= 0) {
            bool = true;
        }
        AppMethodBeat.o(37394);

        return bool;
    }

    /**
     * 判断修改框跟原意线条是否相匹配（目前用的圆本身）
     */
    public static boolean checkDelete(float x1, float y1, float x2, float y2, float delinate) {
        // Compares squared distance with squared radius so no square root is needed; the boundary
        // counts as a hit. For example, (0,0) and (3,4) with delinate 5 gives 25 ≤ 25, which is
        // true.
        AppMethodBeat.i(37396);
        boolean Drag = Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2) <= Math.pow(delinate, 2);
        AppMethodBeat.o(37396);
        return Drag;
    }

    /**
     * 椭圆相交判断
     *
     * @param x0 椭圆中心x，同时为直线起点x
     * @param y0 椭圆中心y，同时为直线起点y
     * @param ra 椭圆x方向半轴
     * @param rb 椭圆y方向半轴
     * @param x1 圆心x，同时为直线终点x
     * @param y1 圆心y，同时为直线终点y
     * @param r  圆半径
     */
    public static boolean checkOvalDelete(float x0, float y0, float ra, float rb, float x1, float y1, float r) {
        AppMethodBeat.i(37400);
        // The line runs from the ellipse center to the circle center, so it meets the circle at
        // one point nearer the ellipse center and one farther away. Both points lie on the line
        // through the two centers. If the centers share an x, getPoint takes its vertical branch
        // and returns (x1, y1±r).
        PointF points[] = getPoint(x1, y1, r, x0, y0, x1, y1);

        // getValue is negative inside the ellipse and positive outside, so a product ≤ 0 means the
        // two points are on different sides or one lies on the curve. For ellipse center (0,0)
        // with ra=rb=10 and circle (10,0) r=2, the points (12,0) and (8,0) give 0.44 and −0.36, so
        // the result is true.
        boolean bool_left = getValue(x0, y0, ra, rb, points[0].x, points[0].y)
                * getValue(x0, y0, ra, rb, points[1].x, points[1].y) <= 0;// 两交点分别位于椭圆内外
        AppMethodBeat.o(37400);

        return bool_left;
    }

    public static boolean checkDelete(PointInfo touchStr, PointInfo downStr, float lastX, float lastY, float currentX, float currentY, float delinate) {
        AppMethodBeat.i(37402);
        // touchStr is passed as the first segment end and downStr as the second; only the second
        // end gets the direct radius check.
        boolean checkDelete = checkDelete(touchStr.x, touchStr.y, downStr.x, downStr.y, lastX, lastY, currentX, currentY, delinate);
        AppMethodBeat.o(37402);

        return checkDelete;
    }

    public static boolean checkDelete(float x1, float y1, float x2, float y2, float preMoveX, float preMoveY, float currentX, float currentY, float delinate) {
        AppMethodBeat.i(37404);
        /*
         * 线的大小 最大外围
         */
        float LineX = Math.min(x1, x2);
        float LineY = Math.min(y1, y2);
        float LineXE = Math.max(x1, x2);
        float LineYE = Math.max(y1, y2);

        // The checks run from cheapest to most costly. First, is the current point within delinate
        // of (x2,y2)? Next, unless preMoveX is −1, does the move from the previous point cross the
        // segment? Last, does the current point lie inside the segment's box widened by delinate,
        // and is pointToLine ≤ delinate? The box test skips the Heron computation for points far
        // away. For the segment (0,0)–(10,0) with delinate 2, the point (5,1.5) passes the box
        // test and its distance of 1.5 makes it a hit.
        boolean checkDelete;
        // 根据二维空间中点到点的Drag公式，判断两点xy距离的平方和是否小于或等于线条的平方
        if (checkDelete(x2, y2, currentX, currentY, delinate)) {
            checkDelete = true;
        } else if (preMoveX != -1 && intersect1(x1, y1, x2, y2, preMoveX, preMoveY, currentX, currentY)) {
            // 扫图
            checkDelete = true;
        }
        /*
         * 当前点在线的外围范围内时，根据所求到的点到线的垂直距离，判断是否小于所设定的距离
         */
        else if (currentX + delinate >= LineX && currentX - delinate <= LineXE
                && currentY + delinate >= LineY && currentY - delinate <= LineYE
                && (pointToLine(x1, y1, x2, y2, currentX, currentY) <= delinate)) {
            checkDelete = true;
        } else {
            checkDelete = false;

        }
        AppMethodBeat.o(37404);

        return checkDelete;
    }

    /**
     * 求解直线P1P2和以O为中心r为半径的圆的交点，返回两个交点
     */
    public static PointF[] getPoint(float ox, float oy, float r, float x1, float y1, float x2, float y2) {
        AppMethodBeat.i(37408);
        // Returns the two crossings of the infinite line P1P2 with the circle; if the line misses
        // the circle, the square root of a negative number makes the coordinates NaN.
        PointF intersections[] = new PointF[]{new PointF(), new PointF()};
        double x = 0, y = 0;
        if (x2 == x1) {
            // Handles a vertical line, where no slope exists: the y offset from the center follows
            // from Pythagoras, giving (x1, oy±h).
            double h = Math.sqrt((double) r * r - (double) (x1 - ox) * (x1 - ox));
            intersections[0].set(x1, (float) (oy + h));
            intersections[1].set(x1, (float) (oy - h));
            AppMethodBeat.o(37408);
            return intersections;
        }
        // Writes the line as y = kx + b and subtracts oy from b so the circle center sits at y =
        // 0. Putting this into (x−ox)² + y² = r² gives (k²+1)x² + 2(kb−ox)x + (ox²+b²−r²) = 0.
        // Index 0 receives the root with +√ and index 1 the root with −√, and oy is added back to
        // each y. For center (10,0), r 2 and the line y = 0, the roots are x = 12 and x = 8.
        double k = (double) (y2 - y1) / (x2 - x1);
        double b = y2 - k * x2;
        b -= oy;
        double a = (k * k + 1);

        double b1 = 2 * (k * b - ox);
        double c = ox * ox + b * b - r * r;
        x = (-b1 + Math.sqrt(b1 * b1 - 4 * a * c)) / (2 * a);
        y = k * x + b;
        intersections[0].x = (float) x;
        intersections[0].y = (float) (y + oy);
        x = (-b1 - Math.sqrt(b1 * b1 - 4 * a * c)) / (2 * a);
        y = k * x + b;
        intersections[1].x = (float) x;
        intersections[1].y = (float) (y + oy);
        AppMethodBeat.o(37408);

        return intersections;
    }

    public static float getValue(float ox, float oy, float ra, float rb, float px, float py) {
        AppMethodBeat.i(37411);

        // 椭圆算法判断是否在修改区域内 椭圆标准方程
        float retXxstr = (float) Math.pow((px - ox), 2) / (float) Math.pow(ra, 2);
        float retXystr = (float) Math.pow((py - oy), 2) / (float) Math.pow(rb, 2);
        float retStr = retXxstr + retXystr;
        float retStr2 = retStr - 1;
        float value = retStr2;

        AppMethodBeat.o(37411);

        return value;
    }

    /**
     * 手指到中心点的直线与 圆的最近交点
     *
     * @param off_X   圆心x
     * @param off_Y   圆心y
     * @param mRadius 半径
     * @param start   直线起点
     * @param end     直线终点
     * @return 离起点最近的交点，没有交点时返回null
     */
    public static PointF closestIntersection(float off_X, float off_Y, float mRadius, PointF start, PointF end) {
        AppMethodBeat.i(37413);
        PointF point;
        PointF point1 = new PointF();
        PointF point2 = new PointF();

        // The helper fills point1 and point2 and returns how many crossings the infinite line has.
        // With two, the one nearer start wins; for example, circle (0,0) r 5 and start (−10,0)
        // toward (10,0) gives (−5,0), not (5,0).
        int num = findLineCircleIntersections(off_X, off_Y, mRadius, start, end,
                point1, point2);
        if (num == 1) {
            point = point1;
        } else if (num == 2) {
            if (distance(point1, start) < distance(point2, start)) {
                point = point1;
            } else {
                point = point2;
            }
        } else {
            point = null;
        }
        AppMethodBeat.o(37413);

        return point;
    }

    /**
     * Euclidean distance between the two points, the same value Math.hypot would give.
     */
    private static double distance(PointF choice, PointF pointf) {
        AppMethodBeat.i(37415);
        double value = 0.0f;
        value = Math.sqrt(Math.pow(choice.x - pointf.x, 2)
                + Math.pow(choice.y - pointf.y, 2));
        AppMethodBeat.o(37415);

        return value;
    }

    private static int findLineCircleIntersections(
            float cx,
            float cy,
            float radius,
            PointF point1,
            PointF point2,
            PointF intersection1,
            PointF intersection2) {
        // Solves |point1 + t·(point2−point1) − center|² = radius² as A·t² + B·t + C = 0, with t
        // allowed outside 0..1, so the whole line counts. A near 0 means the two points coincide,
        // and det < 0 means no crossing; both leave NaN in the outputs. For center (0,0), r 5 and
        // the line (−10,0)→(10,0): A=400, B=−400, C=75, det=40000, t=0.75 and t=0.25, giving (5,0)
        // and (−5,0).
        AppMethodBeat.i(37424);
        float dx, dy, A, B, C, det, t;

        dx = point2.x - point1.x;
        dy = point2.y - point1.y;

        A = dx * dx + dy * dy;
        B = 2 * (dx * (point1.x - cx) + dy * (point1.y - cy));
        C = (point1.x - cx) * (point1.x - cx) + (point1.y - cy) * (point1.y - cy)
                - radius * radius;

        det = B * B - 4 * A * C;
        if ((A <= 0.0000001) || (det < 0)) {
            intersection1.set(Float.NaN, Float.NaN);
            intersection2.set(Float.NaN, Float.NaN);
            AppMethodBeat.o(37424);
            return 0;
        } else if (det == 0) {
            t = -B / (2 * A);
            intersection1.set(point1.x + t * dx, point1.y + t * dy);
            intersection2.set(Float.NaN, Float.NaN);
            AppMethodBeat.o(37424);
            return 1;
        } else {
            t = (float) ((-B + Math.sqrt(det)) / (2 * A));
            intersection1.set(point1.x + t * dx, point1.y + t * dy);
            t = (float) ((-B - Math.sqrt(det)) / (2 * A));
            intersection2.set(point1.x + t * dx, point1.y + t * dy);
            AppMethodBeat.o(37424);
            return 2;
        }
    }

    /**
     * 求线段 point1-point2 所在直线与以(cx, cy)为圆心、radius为半径的圆的交点，
     * ints 中保存第一个交点的坐标（无交点时为-1），返回交点数量
     *
     * @param cx      圆心x
     * @param cy      圆心y
     * @param radius  半径
     * @param point1X 线段起始点x
     * @param point1Y 线段起始点y
     * @param point2X 线段终点x
     * @param point2Y 线段终点y
     * @param ints    交点坐标
     */
    public static int findLineCircleIntersections(
            float cx,
            float cy,
            float radius,
            float point1X,
            float point1Y,
            float point2X,
            float point2Y,
            float[] ints) {
        AppMethodBeat.i(37429);

        // ints needs at least two slots, and both stay −1 when no crossing is found.
        ints[0] = -1;
        ints[1] = -1;
        float dx, dy, A, B, C, det, t;

        dx = point2X - point1X;
        dy = point2Y - point1Y;

        A = dx * dx + dy * dy;
        B = 2 * (dx * (point1X - cx) + dy * (point1Y - cy));
        C = (point1X - cx) * (point1X - cx) + (point1Y - cy) * (point1Y - cy)
                - radius * radius;

        det = B * B - 4 * A * C;
        if ((A <= 0.0000001) || (det < 0)) {
            AppMethodBeat.o(37429);
            return 0;
        } else {
            if (det == 0) {
                t = -B / (2 * A);
                ints[0] = point1X + t * dx;
                ints[1] = point1Y + t * dy;

                AppMethodBeat.o(37429);
                return 1;
            } else {
                // With two crossings only the root with +√det goes into ints; the return value
                // still reports 2. For the circle (0,0) r 5 and the line (−10,0)→(10,0), ints
                // becomes (5,0).
                t = (float) ((-B + Math.sqrt(det)) / (2 * A));
                ints[0] = point1X + t * dx;
                ints[1] = point1Y + t * dy;
                //如果同时有两个
                Math.sqrt(det);

                AppMethodBeat.o(37429);
                return 2;
            }
        }
    }

    /**
     * 判断一条直线与椭圆的交点 X0, Y0 为椭圆中心点坐标
     *
     * @param ell_ST_X   椭圆外接矩形起始点x坐标
     * @param ell_ST_Y   椭圆外接矩形起始点y坐标
     * @param ell_END_X  椭圆外接矩形结束点x坐标
     * @param ell_END_Y  椭圆外接矩形结束点y坐标
     * @param line_ST_X  直线起始点x坐标
     * @param line_ST_Y  直线起始点y坐标
     * @param line_END_X 直线结束点x坐标
     * @param line_END_Y 直线结束点y坐标
     * @return 若有解则对应椭圆上一点或两点坐标 无解则为null
     */
    public static PointF[] intersectsOvalAndLine(float ell_ST_X, float ell_ST_Y,
                                                 float ell_END_X, float ell_END_Y,
                                                 float line_ST_X, float line_ST_Y,
                                                 float line_END_X, float line_END_Y) {
        AppMethodBeat.i(37440);
        PointF[] pointslist = null;

        // The half axes and center come from the bounding rectangle; the rectangle (0,0)–(20,10)
        // gives a=10, b=5 and center (10,5).
        float a = (ell_END_X - ell_ST_X) / 2;// x方向半轴
        float b = (ell_END_Y - ell_ST_Y) / 2;// y方向半轴
        float x0 = (ell_END_X + ell_ST_X) / 2;//椭圆中心点X
        float y0 = (ell_END_Y + ell_ST_Y) / 2;//椭圆中心点Y

        double aPowerTwo = Math.pow(a, 2.0);
        double bPowerTwo = Math.pow(b, 2.0);

        float dy = line_END_Y - line_ST_Y;
        float dx = line_END_X - line_ST_X;
        //使斜率为无穷大的线
        if (dx == 0) {
            // A vertical line lies at a horizontal distance tempDX from the center, and the y
            // offsets are ±(b/a)·√(a²−tempDX²). For the rectangle above and x=16, tempDX=6 and
            // d=4, so the points are (16,9) and (16,1).
            float tempDX = Math.abs(line_END_X - x0);//直线到椭圆中心点相差的绝对值
            //直线不相交
            if (tempDX > a) {
                AppMethodBeat.o(37440);
                return null;
            }
            //切点一个交点
            if (tempDX == a) {
                pointslist = new PointF[1];
                pointslist[0] = new PointF(line_END_X, y0);
            }
            //	两点相交点
            else {
                pointslist = new PointF[2];
                float d = (float) (b / a * Math.sqrt(aPowerTwo - Math.pow(tempDX, 2.0)));
                pointslist[0] = new PointF(line_END_X, y0 + d);

                pointslist[1] = new PointF(line_END_X, y0 - d);
            }
            AppMethodBeat.o(37440);

            return pointslist;
        }
        //水平的线
        if (dy == 0) {
            // A horizontal line mirrors the vertical case with the axes swapped, using x offsets
            // ±(a/b)·√(b²−tempDY²).
            float tempDY = Math.abs(line_END_Y - y0);
            //直线不相交
            if (tempDY > b) {
                AppMethodBeat.o(37440);
                return null;
            }
            //切点一个交点
            if (tempDY == b) {
                pointslist = new PointF[1];
                pointslist[0] = new PointF(x0, line_END_Y);
            } else {
                pointslist = new PointF[2];
                float d = (float) ((a / b) * Math.sqrt(bPowerTwo - Math.pow(tempDY, 2.0)));
                pointslist[0] = new PointF(x0 + d, line_END_Y);

                pointslist[1] = new PointF(x0 - d, line_END_Y);
            }
            AppMethodBeat.o(37440);

            return pointslist;
        }

        float k = dy / dx;// 直线KX系数
        // In coordinates centered on the ellipse the line is Y = kX − offset. Putting it into
        // X²/a² + Y²/b² = 1 gives e·X² − 2a²k·offset·X + a²(offset² − b²) = 0 with e = b² + k²a².
        // The discriminant reduces to a²b²(e − offset²), so the sign of c decides whether there
        // are 0, 1 or 2 crossings.
        float offset = k * (line_END_X - x0) + y0 - line_END_Y;
        // 直线方程为 y=kx+b
        double e = bPowerTwo + Math.pow(k, 2.0) * aPowerTwo;
        // 相交判断
        float c = (float) (e - Math.pow(offset, 2.0));

        // 不相交返回null
        if (c < 0) {
            AppMethodBeat.o(37440);
            return null;
        }

        float x = 0, d = 0;
        //切点
        if (c == 0) {
            // The tangent point is X = a²k·offset/e, shifted back by x0, with y taken from the
            // line through the line's end point.
            pointslist = new PointF[1];
            // -B
            d = (float) -(-aPowerTwo * k * offset);
            x = (float) (d / e);
            x = x0 + x;
            float y = -k * line_END_X + line_END_Y + k * x;
            pointslist[0] = new PointF(x, y);
        } else {// 相交
            pointslist = new PointF[2];

            // -B
            d = (float) (-aPowerTwo * k * offset);
            //	根号里 √D
            float sqrtD = (float) (a * b * Math.sqrt(c));

            // Roots X = (−d ± ab√c)/e, shifted back by x0. For a=2, b=1, center (0,0) and the line
            // through (0,0) and (1,1): k=1, offset=0, e=5, c=5, which gives (0.894, 0.894) and
            // (−0.894, −0.894).
            x = (float) ((sqrtD - d) / e);
            x = x + x0;
            //直线方程为 y=kx+b
            float lineB = line_END_Y - k * line_END_X;//直线方程 B
            float y = k * x + lineB;

            pointslist[0] = new PointF(x, y);

            x = (float) ((-sqrtD - d) / e);
            x = x + x0;
            y = k * x + lineB;
            pointslist[1] = new PointF(x, y);
        }

        AppMethodBeat.o(37440);

        return pointslist;
    }

    /***
     * 求线段 p1p2 与线段 p3p4 的交点，不相交时返回null
     */
    public static PointF intersects(PointF p1, PointF p2, PointF p3, PointF p4) {
        // Returns null when the segments do not meet, and otherwise a new PointF at the crossing.
        AppMethodBeat.i(37443);
        PointF out = intersects(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y, p4.x, p4.y);
        AppMethodBeat.o(37443);
        return out;
    }

    public static PointF intersects(float p1x, float p1y, float p2x, float p2y,
                                    float p3x, float p3y, float p4x, float p4y) {
        AppMethodBeat.i(37449);
        PointF p = null;

        // 三角形 p1 p2 p3 与 p1 p2 p4 的有向面积的两倍
        float areaAbc = (p1x - p3x) * (p2y - p3y) - (p1y - p3y) * (p2x - p3x);
        // The signs of the cross products (p1−p3)×(p2−p3) and (p1−p4)×(p2−p4) show which side of
        // line p1p2 each of p3 and p4 lies on. A positive product puts both on the same side, so
        // there is no crossing.
        float areaAbd = (p1x - p4x) * (p2y - p4y) - (p1y - p4y) * (p2x - p4x);

        // p3 p4 在线段 p1p2 的同侧
        if (areaAbc * areaAbd > 0) {
            AppMethodBeat.o(37449);
            return p;
        }

        // 三角形 p3 p4 p1 的有向面积的两倍
        float areaCda = (p3x - p1x) * (p4y - p1y) - (p3y - p1y) * (p4x - p1x);

        // p1 p2 在线段 p3p4 的同侧
        if ((areaCda + areaAbc - areaAbd) * areaCda > 0) {
            // areaCda + areaAbc − areaAbd equals the matching product for p2, so this checks that
            // p1 and p2 lie on different sides of p3p4 without a fourth cross product.
            AppMethodBeat.o(37449);
            return p;
        }

        //相交点
        float t = areaCda / (areaAbd - areaAbc);
        // t is the fraction along p1p2 where the crossing lies. For p1(0,0), p2(4,4), p3(0,4),
        // p4(4,0): areaAbc=16, areaAbd=−16, areaCda=−16, so t=0.5 and the point is (2,2).
        p = new PointF(p1x + (p2x - p1x) * t, p1y + t * (p2y - p1y));
        AppMethodBeat.o(37449);

        return p;
    }

    /**
     * 求点到直线的垂足，作为最近点
     */
    public static PointF calcClosestPointOnSegment(PointInfo start, PointInfo end, PointInfo point) {
        AppMethodBeat.i(37453);
        // Uses only the x and y of each PointInfo.
        PointF pointf = calcClosestPointOnSegment(start.x, start.y, end.x, end.y, point.x, point.y);
        AppMethodBeat.o(37453);
        return pointf;
    }

    /**
     * 求点到直线的垂足，作为最近点
     */
    public static PointF calcClosestPointOnSegment(float sx, float sy, float ex, float ey, float pointX, float pointY) {
        AppMethodBeat.i(37458);
        float xDelta = ex - sx;
        float yDelta = ey - sy;

        // u is the projection of the point onto the line, scaled so that 0 is the start and 1 is
        // the end. It is not clamped, so the result is the foot of the perpendicular on the
        // infinite line. From (0,0) to (10,0), point (3,5) gives u=0.3 and (3,0), while (15,2)
        // gives u=1.5 and (15,0). Equal start and end make the divisor zero.
        float u = ((pointX - sx) * xDelta + (pointY - sy) * yDelta) /
                (xDelta * xDelta + yDelta * yDelta);

        // 取x，y坐标
        PointF pointF = new PointF(sx + u * xDelta, sy + u * yDelta);
        AppMethodBeat.o(37458);
        return pointF;
    }

    public static float lerp(float from, float to, float howmuch) {
        // Linear interpolation, with howmuch 0 giving from and 1 giving to; for example, from 10
        // to 20 with 0.25 gives 12.5.
        return from + (to - from) * howmuch;
    }

    public static double mult(float xa, float yb, float xc, float zd, float xe, float ye) {
        // Float form of mult: the cross product of (xa,yb)−(xe,ye) and (xc,zd)−(xe,ye), whose sign
        // shows which side of the line from (xe,ye) through (xc,zd) the point (xa,yb) lies on.
        return (xa - xe) * (zd - ye) - (xc - xe) * (yb - ye);
    }

}
