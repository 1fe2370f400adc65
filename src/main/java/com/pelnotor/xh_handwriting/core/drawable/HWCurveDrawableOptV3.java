/*
 * Draws a handwriting stroke from a running curve held in mBezier, stamping filled ovals along it,
 * with width falling as the distance between touches grows. Each move feeds the new point into
 * mBezier and then reads its start, control and end points. If the two legs through the control
 * point have nearly equal slope, the piece is drawn as a straight oval run; otherwise it is split
 * at its midpoint into two curves, each sampled at half steps. On up, mBezier is ended and its
 * final curve drawn in two half steps. All oval runs share drawStrokeByOval, whose density is set
 * by getDrawOvalSteps from the paint's stroke width.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;
import com.pelnotor.xh_handwriting.HWGlobalConfig;
import com.pelnotor.xh_handwriting.utils.HWLogUtils;

public class HWCurveDrawableOptV3 extends HWCurveDrawable {

    protected static final float VELOCITY_FACTOR = 0.02f;// 速度系数
    protected static final float U = 0.5f;// 曲线点步长
    protected static final int BEZIER_CURVE_STEPS = 2;// 贝塞尔曲线二次曲线绘制步骤，默认2步
    protected static final float BEZIER_CURVE_STEP = 0.5f;// 贝塞尔曲线步进
    protected static final int Y_OVAL_FACTOR = 4;// 圆半径y轴系数
    protected static final int X_OVAL_FACTOR = 3;// 圆半径x轴系数
    private Bezier mBezier;

    public HWCurveDrawableOptV3(DrawType type, HWDrawableConfig config) {
        super(type, config);
        AppMethodBeat.i(31392);
        mBezier = new Bezier();
        AppMethodBeat.o(31392);
    }

    @Override
    protected void drawDownInner(Canvas canvas, Paint paint, float lastLastPointX, float lastLastPointY,
                                 float lastPointX, float lastPointY, float pointX, float pointY, float penSize,
                                 float penBlend) {
        AppMethodBeat.i(31394);
        // Unlike the V2 drawable, down keeps no sampling cursor to reset; each move redraws its
        // whole current piece from mBezier's points.
        resetPaintColorAlpha(paint);// 重置画笔颜色透明度
        paint.setStyle(Paint.Style.FILL);
        AppMethodBeat.o(31394);
    }

    @Override
    protected void drawMoveInner(Canvas canvas, Paint paint,
                                 float lastLastPointX, float lastLastPointY, float lastPointX,
                                 float lastPointY, float pointX, float pointY,
                                 float penSize, float penBlend, RectF cleanRect) {
        AppMethodBeat.i(31406);
        /*
         * 曲线2种状态的判断：
         * 0-0.5-1的比例，如果 y1-y0/ x1-x0 == y2-y1/ x2-x1，则为二次线性
         * 否则曲线
         * 本方法仅仅为线性近似判断
         */
        float velocity = (float) Math.hypot(pointX - lastPointX, pointY - lastPointY);
        // The distance between the previous and current point stands in for speed; see
        // calcNewWidth for how it narrows the width.
        float w = calcNewWidth(velocity, penSize, penBlend);

        if (lastLastPointX == -1 || lastLastPointY == -1) {
            // A -1 coordinate for the point before the last one marks the first move of a stroke;
            // the curve then starts at the last point with penBlend alone as its starting width.
            mBezier.init(lastPointX, lastPointY, penBlend, pointX, pointY, w);
        } else {
            mBezier.addNode(pointX, pointY, w);
        }

        BezierPoint start = mBezier.getStart();
        BezierPoint middle = mBezier.getControl();
        BezierPoint end = mBezier.getEnd();

        // Comparing the slopes of the control-to-end and start-to-control legs gives a cheap
        // straightness test: e.g. start (0,0), control (1,1), end (2,2.05) gives k0 = 1.05, k1 =
        // 1, k = 1.05, which falls in 0.9 to 1.1 and is drawn as a line.
        float k0 = (end.y - middle.y) / (end.x - middle.x);//终止段直线k
        float k1 = (middle.y - start.y) / (middle.x - start.x);//起始段直线k
        float k = k0 / k1;
        //直线
        if (k >= 0.9f && k <= 1.1f) {
            // A straight piece is drawn as one oval run from start to end, skipping the control
            // point.
            drawStrokeByLine(canvas, paint, cleanRect, start, end);
        } else {
        //曲线
            drawStrokeBySubdivisionBezier(canvas, paint, cleanRect, start, middle, end);
        }
        AppMethodBeat.o(31406);
    }

    @Override
    protected void drawUpInner(Canvas canvas, Paint paint, float lastLastPointX, float lastLastPointY,
                               float lastPointX, float lastPointY, float pointX, float pointY, float penSize,
                               float penBlend, RectF cleanRect) {
        AppMethodBeat.i(31410);
        // The curve is ended before reading its points, so the last piece drawn is whatever
        // mBezier holds once closed.
        mBezier.end();
        drawStrokeByBezier(canvas, paint, cleanRect, mBezier.getStart(), mBezier.getControl(), mBezier.getEnd());
        AppMethodBeat.o(31410);
    }

    private void drawUpBySimulatePoint(Canvas canvas, Paint paint, float w, RectF cleanRect) {
        AppMethodBeat.i(31423);
        BezierPoint middle = mBezier.getControl();
        BezierPoint end = mBezier.getEnd();

        // The extension direction is the whole control-to-end vector, and each added node moves
        // one full vector further along it.
        float ky = end.y - middle.y;
        float kx = end.x - middle.x;
        double dis = Math.hypot(ky, kx);
        HWLogUtils.i(TAG, "paintSizeThreshold = " + w + "; dis = " + dis);
        if (dis > 5) {
            int lines = (int) (dis / (double) 4);
            float aw = end.width / lines;
            float x = end.x;
            float y = end.y;
            float mw = end.width;
            for (int i = 1; i <= lines; i++) {
                x += kx;
                y += ky;
                mw -= aw;
                HWLogUtils.i(TAG, "mw = " + mw);
                mBezier.addNode(x, y, mw);
                // After each added node only a straight run between the curve's start and end is
                // drawn.
                drawStrokeByLine(canvas, paint, cleanRect, mBezier.getStart(), mBezier.getEnd());
            }
        }
        AppMethodBeat.o(31423);
    }

    protected float calcNewWidth(double velocity, float penSize, float penBlend) {
        AppMethodBeat.i(31427);
        // Width term is penBlend * e^(-0.02 v): v 50 gives about 0.368 * penBlend, v 0 gives the
        // full penBlend, and penBlend * penSize + MIN_PEN_SIZE is a floor that speed never
        // removes.
        double wei = velocity * VELOCITY_FACTOR;
        double newWidth = penBlend * Math.exp(-wei) + penBlend * penSize +
                HWGlobalConfig.MIN_PEN_SIZE;
        AppMethodBeat.o(31427);
        return (float) newWidth;
    }

    private void drawStrokeByLine(Canvas canvas, Paint paint, RectF cleanRect, BezierPoint start, BezierPoint end) {
        AppMethodBeat.i(31432);
        drawStrokeByLine(canvas, paint, cleanRect, start.x, start.y, start.width, end.x, end.y, end.width);
        AppMethodBeat.o(31432);
    }

    private void drawStrokeByLine(Canvas canvas, Paint paint, RectF cleanRect, float sx, float sy, float sw, float ex, float ey,
                                  float ew) {
        AppMethodBeat.i(31436);
        drawStrokeByOval(canvas, paint, cleanRect, sx, sy, sw, ex, ey, ew);
        AppMethodBeat.o(31436);
    }

    protected void drawStrokeByBezier(Canvas canvas, Paint paint, RectF cleanRect, BezierPoint start, BezierPoint middle,
                                      BezierPoint end) {
        AppMethodBeat.i(31446);
        float x0 = start.x;
        float y0 = start.y;
        float w0 = start.width;
        // With 2 steps of 0.5 the curve is sampled at 0.5 and 1.0 from its start, giving two
        // straight oval runs that approximate the curve.
        for (int i = 1; i <= BEZIER_CURVE_STEPS; i++) {
            float step = i * BEZIER_CURVE_STEP;
            float x1 = Bezier.getQuadValue(start.x, middle.x, end.x, step);
            float y1 = Bezier.getQuadValue(start.y, middle.y, end.y, step);
            float w1 = Bezier.getWidth(start.width, end.width, step);
            drawStrokeByOval(canvas, paint, cleanRect, x0, y0, w0, x1, y1, w1);
            x0 = x1;
            y0 = y1;
            w0 = w1;
        }
        AppMethodBeat.o(31446);
    }

    //在中点处把二次贝塞尔曲线分成两段，分别绘制
    protected void drawStrokeBySubdivisionBezier(Canvas canvas, Paint paint, RectF cleanRect, BezierPoint start,
                                                 BezierPoint middle, BezierPoint end) {
        AppMethodBeat.i(31458);
        // Taking the points at U = 0.5 between the control point and each end, then the midpoint
        // between those two, splits the curve into halves start→s0Control→join and
        // join→s1Control→end.
        float s0ControlX = Bezier.getLineValue(middle.x, start.x, U);
        float s0ControlY = Bezier.getLineValue(middle.y, start.y, U);
        float s1ControlX = Bezier.getLineValue(middle.x, end.x, U);
        float s1ControlY = Bezier.getLineValue(middle.y, end.y, U);
        float joinX = Bezier.getMid(s0ControlX, s1ControlX);
        float joinY = Bezier.getMid(s0ControlY, s1ControlY);

        // Width is split linearly: the first half runs from start.width to the mean width and the
        // second from there to end.width.
        float widthMid = Bezier.getMid(start.width, end.width);

        // Evaluating each half at 0 gives its first point, so the first oval run of each half
        // begins exactly at that half's start.
        float x0 = Bezier.getQuadValue(start.x, s0ControlX, joinX, 0.0f);
        float y0 = Bezier.getQuadValue(start.y, s0ControlY, joinY, 0.0f);
        float w0 = Bezier.getWidth(start.width, widthMid, 0.0f);
        // Each half is sampled at 0.5 and 1.0, so a curved piece produces four oval runs in total.
        for (int i = 1; i <= BEZIER_CURVE_STEPS; i++) {
            float step = i * BEZIER_CURVE_STEP;
            float x1 = Bezier.getQuadValue(start.x, s0ControlX, joinX, step);
            float y1 = Bezier.getQuadValue(start.y, s0ControlY, joinY, step);
            float w1 = Bezier.getWidth(start.width, widthMid, step);
            drawStrokeByOval(canvas, paint, cleanRect, x0, y0, w0, x1, y1, w1);
            x0 = x1;
            y0 = y1;
            w0 = w1;
        }

        x0 = Bezier.getQuadValue(joinX, s1ControlX, end.x, 0.0f);
        y0 = Bezier.getQuadValue(joinY, s1ControlY, end.y, 0.0f);
        w0 = Bezier.getWidth(widthMid, end.width, 0.0f);
        for (int i = 1; i <= BEZIER_CURVE_STEPS; i++) {
            float step = i * BEZIER_CURVE_STEP;
            float x1 = Bezier.getQuadValue(joinX, s1ControlX, end.x, step);
            float y1 = Bezier.getQuadValue(joinY, s1ControlY, end.y, step);
            float w1 = Bezier.getWidth(widthMid, end.width, step);
            drawStrokeByOval(canvas, paint, cleanRect, x0, y0, w0, x1, y1, w1);
            x0 = x1;
            y0 = y1;
            w0 = w1;
        }
        AppMethodBeat.o(31458);
    }

    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF cleanRect, float tX, float tY, float w, float mX,
                                    float mY, float mW) {
        AppMethodBeat.i(31465);
        //起止点差值
        float kx = mX - tX;
        float ky = mY - tY;

        //根据path路径起止点计算目标迭代次数
        int steps = getDrawOvalSteps(paint, Math.hypot(kx, ky));

        //计算每步的位置及宽度增量
        float lastX = kx / steps;
        float lastY = ky / steps;
        float lastW = (mW - w) / steps;
        Path oval = initPath();
        for (int i = 0; i < steps; i++) {
            //椭圆的两个半轴：x 方向、y 方向
            float oval_a = w / X_OVAL_FACTOR;
            float oval_b = w / Y_OVAL_FACTOR;
            //按一定间距，循环存储轨迹点
            float left = tX - oval_a;
            float right = tX + oval_a;
            float top = tY - oval_b;
            float bottom = tY + oval_b;
            // The four-float addOval overload exists only from API level 21; the RectF overload is
            // used when IS_SDK_DOWN_L is set.
            if (IS_SDK_DOWN_L) {
                oval.addOval(new RectF(left, top, right, bottom), Path.Direction.CCW);
            } else {
                oval.addOval(left, top, right, bottom, Path.Direction.CCW);
            }
            tX = tX + lastX;
            tY = tY + lastY;
            w = w + lastW;
        }
        //重新绘制擦除路径
        if (cleanRect == null) {
            drawPath(canvas, paint, oval);
        } else {
            reDrawDeletePath(oval, paint, cleanRect);
        }
        AppMethodBeat.o(31465);
    }

    protected int getDrawOvalSteps(Paint paint, double hypot) {
        AppMethodBeat.i(31470);
        float strokeWidth = paint.getStrokeWidth();
        double step;
        // Thin paint gets roughly one oval per pixel, thicker paint one per 2, 3 or 4 px: e.g.
        // stroke width 5 and length 7 give 3.5, cut to 3, plus 1 = 4 ovals.
        if (strokeWidth < 4) {
            step = hypot;
        } else if (strokeWidth < 6) {
            step = hypot / 2;
        } else if (strokeWidth < 10) {
            step = hypot / 3;
        } else {
            step = hypot / 4;
        }
        // The +1 keeps the result at least 1, so the callers' divisions by steps never divide by
        // zero.
        int steps = (int) step + 1;
        AppMethodBeat.o(31470);
        return steps;
    }

    private void debugDrawCircle(Canvas canvas, float x, float y, float width, int color) {
    }
}
