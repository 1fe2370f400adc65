/*
 * Draws strokes as variable-width ribbons of filled ovals along a Bezier curve, with the width
 * falling as the gap between consecutive points grows. On each move, calcNewWidth turns the
 * distance to the previous point into a width, and the point is added to mBezier. doMove then
 * samples the curve into mHWPointList, and draw paints only the samples after mCurIndex. Up adds a
 * zero-width end node, samples the rest, draws, and clears the list with init, so mHWPointList and
 * mCurIndex hold state for the current stroke only.
 */
package com.pelnotor.xh_handwriting.core.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.pelnotor.xh_handwriting.DrawType;

import java.util.ArrayList;

public class HWCurveDrawableOptV1 extends HWCurveDrawable {
    protected Bezier mBezier;
    /**
     * Scales the pixel distance before the width curve; 100 px becomes 0.8.
     */
    protected static final float DIS_VEL_CAL_FACTOR = 0.008f;
    protected static final double FACTOR = 4;
    /**
     * Roughly one curve sample per 8 px of movement.
     */
    protected static final int STEP_FACTOR = 8;
    protected ArrayList<BezierPoint> mHWPointList;
    /**
     * Index of the last sample already drawn; draw resumes from it.
     */
    private int mCurIndex;

    public HWCurveDrawableOptV1(DrawType drawType, HWDrawableConfig config) {
        super(drawType, config);
        AppMethodBeat.i(30939);
        mHWPointList = new ArrayList<>();
        mBezier = new Bezier();
        AppMethodBeat.o(30939);
    }

    @Override
    protected void drawDownInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth) {
        AppMethodBeat.i(30942);
        init();
        resetPaintColorAlpha(paint);
        // FILL because the stroke is built from ovals, not stroked lines.
        paint.setStyle(Paint.Style.FILL);
        AppMethodBeat.o(30942);
    }

    @Override
    protected void drawMoveInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30947);
        double dis = Math.hypot(x2 - x1, y2 - y1);
        float width = calcNewWidth(dis * DIS_VEL_CAL_FACTOR, FACTOR, pressure, baseWidth);
        // mBezier.addNode（x , y , width）; 获取新增点周围的点插值做贝塞尔曲线然后画
        if (x0 == -1 || y0 == -1) {
            mBezier.init(x1, y1, baseWidth * pressure, x2, y2, width);
        } else {
            mBezier.addNode(x2, y2, width);
        }
        doMove(dis);
        draw(canvas, paint, deletedRectF);
        AppMethodBeat.o(30947);
    }

    @Override
    protected void drawUpInner(Canvas canvas, Paint paint, float x0, float y0, float x1, float y1, float x2, float y2, float pressure, float baseWidth, RectF deletedRectF) {
        AppMethodBeat.i(30955);
        // A zero width at the final node tapers the end. The sample count uses the same (int)dis /
        // 8 + 1 rule as doMove.
        float width = 0;
        mBezier.addNode(x2, y2, width);
        int n = (int) Math.hypot(x2 - x1, y2 - y1) / STEP_FACTOR + 1;
        float step = 1.0f / n;
        for (float u = 0f; u < 1; u += step) { // 生成mHWPointList
            BezierPoint point = mBezier.getPoint(u);
            mHWPointList.add(point);
        }
        mBezier.end();
        // ~~~~结尾~~~~
        for (float u = 0f; u < 1; u += step) { // 生成mHWPointList
            BezierPoint point = mBezier.getPoint(u);
            mHWPointList.add(point);
        }
        draw(canvas, paint, deletedRectF);
        // Clearing afterwards means the next stroke starts with an empty list and index 0.
        init();
        AppMethodBeat.o(30955);
    }

    public void init() {
        AppMethodBeat.i(30958);
        mHWPointList.clear();
        mCurIndex = 0;
        AppMethodBeat.o(30958);
    }

    protected void doMove(double dis) {
        AppMethodBeat.i(30965);
        // The cast applies before the division, so this is integer division: 20 px gives 20 / 8 =
        // 2, plus 1, so u steps by 1/3 from 0.
        int n = (int) dis / STEP_FACTOR + 1;
        float step = 1.0f / n;
        for (float u = 0f; u < 1; u += step) {
            BezierPoint point = mBezier.getPoint(u);
            mHWPointList.add(point);
        }
        AppMethodBeat.o(30965);
    }

    public void draw(Canvas canvas, Paint paint, RectF deletedRectF) {// 下一次从上次暂存的点开始画
        AppMethodBeat.i(30975);
        if (mHWPointList == null || mHWPointList.size() < 1) {
            AppMethodBeat.o(30975);
            return;
        }
        // Starting from the sample at mCurIndex links this batch to the last point drawn before
        // it, so no gap opens between batches.
        int i = mCurIndex;
        BezierPoint start = mHWPointList.get(i);
        BezierPoint end;
        // 画一笔
        for (i = mCurIndex + 1; i < mHWPointList.size(); i++) {
            end = mHWPointList.get(i);
            drawStrokeByOval(canvas, paint, deletedRectF, start, end);
            start = end;
            mCurIndex = i;
        }
        AppMethodBeat.o(30975);
    }

    protected void drawStrokeByOval(Canvas canvas, Paint paint, RectF deletedRectF, BezierPoint p1, BezierPoint p2) {
        AppMethodBeat.i(30982);
        // 两点坐标值相等时不画
        if (p1.x == p2.x && p1.y == p2.y) {
            AppMethodBeat.o(30982);
            return;
        }
        drawStrokeByOval(canvas, paint, deletedRectF, p1.x, p1.y, p1.width, p2.x, p2.y, p2.width);
        AppMethodBeat.o(30982);
    }

    private void drawStrokeByOval(Canvas canvas, Paint paint, RectF deletedRectF, double x1, double y1, double w1, double x2, double y2, double w2) {
        AppMethodBeat.i(31001);
        double dis = Math.hypot(x1 - x2, y1 - y2);
        // About one oval every 3 px; paints under width 6 use 2 px spacing and those over 60 use 4
        // px. For example, 10 px at width 10 gives (int)3.33 + 1 = 4 ovals.
        double n = dis / 3;
        if (paint.getStrokeWidth() < 6) {
            n = dis / 2;
        } else if (paint.getStrokeWidth() > 60) {
            n = dis / 4;
        }
        n = (int) n + 1;
        double dx = (x2 - x1) / n, dy = (y2 - y1) / n, wd = (w2 - w1) / n;
        Path path = initPath();
        for (int it = 0; it < n; it++) {
            RectF rectF = new RectF();
            // Each oval has radius w/4, so its diameter is half the interpolated width. Position
            // and width advance linearly, and the last oval sits one step short of p2, where the
            // next pair begins.
            rectF.set((float) (x1 - w1 / 4), (float) (y1 - w1 / 4), (float) (x1 + w1 / 4), (float) (y1 + w1 / 4));
            path.addOval(rectF, Path.Direction.CCW);
            x1 += dx;
            y1 += dy;
            w1 += wd;
        }
        if (deletedRectF == null) {
            drawPath(canvas, paint, path);
        } else {
            reDrawDeletePath(path, paint, deletedRectF);
        }
        AppMethodBeat.o(31001);
    }

    public float calcNewWidth(double dis, double width_factor, float pressure, float max_width) {
        AppMethodBeat.i(31005);
        // new_width equals width_factor^(-0.6 * dis). With factor 4 and dis 0.8 (100 px) it is
        // about 0.51, so a max of 10 at pressure 0.5 gives 5.1 + 5 = 10.1, while dis 0 gives max *
        // (1 + pressure).
        double new_width = Math.exp(-(dis * 0.6) * Math.log(width_factor));
        // 速度敏感系数0.6，越小变化越慢
        float ret = (float) (new_width * max_width + pressure * max_width);
        AppMethodBeat.o(31005);
        return ret;
    }

}
