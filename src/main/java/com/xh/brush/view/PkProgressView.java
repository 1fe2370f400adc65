/*
 * Draws a horizontal track of maxProgress stations with two markers, one for the self side and one
 * for the other side. onDraw first replays a Picture of the grey track, recorded on the first
 * draw, and that same pass fills points with the centre of every station. drawProgressCard then
 * indexes into points to place the markers. When the markers differ, a ripple around the leading
 * marker keeps requesting redraws, and alphasList and radiusList carry its rings between frames.
 */
package com.xh.brush.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.R;

import java.util.ArrayList;
import java.util.List;

public class PkProgressView extends View {
    Paint wavePaint;
    private int selfProgress;
    private int otherProgress;
    /**
     * Records which setter ran last: -1 means none yet, 0 means setSelfProgress and 1 means
     * setOtherProgress. It is only read when both progresses are equal.
     */
    private int CHANGE_PROGRESS_VALUE = -1;
    private int maxProgress = 10;
    private List<Point> points = new ArrayList<>();
    private Picture picture;

    /**
     * Parallel lists with one entry per ripple ring: index i of each holds that ring's alpha and
     * its growth beyond the base radius.
     */
    private List<Integer> alphasList = new ArrayList<>(); //透明度值
    private List<Float> radiusList = new ArrayList<>(); //圆半径值

    public PkProgressView(Context context) {
        super(context);
        AppMethodBeat.i(45120);
        // Software rendering is used so the shadow layer set in drawCircle3 is drawn. The seed
        // entries give the ripple one starting ring at full alpha and zero growth.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        alphasList.add(255);
        radiusList.add(0F);
        AppMethodBeat.o(45120);
    }

    public PkProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(45123);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        alphasList.add(255);
        radiusList.add(0F);
        AppMethodBeat.o(45123);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(45127);
        super.onDraw(canvas);

        drawPicture(canvas);

        drawProgressCard(canvas);
        AppMethodBeat.o(45127);
    }

    /**
     * @description 绘制静态背景
     */
    private void drawPicture(Canvas canvas) {
        AppMethodBeat.i(45133);
        // The track is recorded only on the first draw, using the size at that moment. Later
        // changes to size or maxProgress neither rebuild it nor refill points.
        if (picture == null) {
            picture = new Picture();
            Canvas recordingCanvas = picture.beginRecording(getWidth(), getHeight());

            // Each station gets an equal integer slot. For example, width 500 with 10 stations
            // gives 50px slots, so station 3 spans 150 to 200 with its dot at 175; any remainder
            // of the division is left empty at the right.
            int distanceX = getWidth() / maxProgress; //X 指定条X轴距离
            int startY = getHeight() / 2; //Y 一律取总高度一半
            int startX;
            int endX;
            for (int i = 0; i < maxProgress; i++) {
                startX = i * distanceX;
                endX = startX + distanceX;
                Point startPoint = new Point(startX, startY);
                Point endPoint = new Point(endX, startY);

                //line
                drawLines(recordingCanvas, i, startPoint, endPoint);

                //circle
                int circleX = (startPoint.x + endPoint.x) / 2;
                int circleY = (startPoint.y + endPoint.y) / 2;
                Point circlePoint = new Point(circleX, circleY);
                points.add(circlePoint);

                // Only the first and last stations get the larger dot and a number label (1 and
                // maxProgress); inner stations get the small dot.
                if (i == 0 || i == maxProgress - 1) {
                    drawCircle2(recordingCanvas, circlePoint);
                    drawTextPaint(recordingCanvas, i, circlePoint);
                } else {
                    drawCircle1(recordingCanvas, circlePoint);

                }
            }
            picture.endRecording();
        }
        canvas.drawPicture(picture);
        AppMethodBeat.o(45133);
    }

    /**
     * @description 绘制动态进度卡
     */
    private void drawProgressCard(Canvas canvas) {
        AppMethodBeat.i(45143);
        // Clamps both indices to the last station, so an overshooting value draws on the final
        // dot.
        if (otherProgress >= points.size()) otherProgress = points.size() - 1;
        if (selfProgress >= points.size()) selfProgress = points.size() - 1;

        if (selfProgress != otherProgress) {
            int xOffsetColor1 = 0;
            int xOffsetColor2 = 0;

            // On distinct stations, both markers sit exactly on their dots and the ripple
            // surrounds whichever is further along.
            drawCircle3(canvas, Color.parseColor("#41BEFF"), xOffsetColor1, points.get(selfProgress));
            drawCircle3(canvas, Color.parseColor("#FF4C78"), xOffsetColor2, points.get(otherProgress));
            //波浪动画
            Point circleWavePoint;
            int paintColor;
            if (selfProgress > otherProgress) {
                circleWavePoint = points.get(selfProgress);
                paintColor = Color.parseColor("#41BEFF");
            } else {
                circleWavePoint = points.get(otherProgress);
                paintColor = Color.parseColor("#FF4C78");
            }
            // Rings fade to nothing as they approach this radius.
            float rippleRadius = getResources().getDimension(R.dimen.dp_30);
            drawCircleWave(canvas, circleWavePoint, paintColor, rippleRadius);
        } else {
            // offset 系数
            if (CHANGE_PROGRESS_VALUE == 0) {
                //交换时候偏移量
                int xOffsetColor1 = 0;
                int xOffsetColor2 = (int) getResources().getDimension(R.dimen.dp_10);
                drawCircle3(canvas, Color.parseColor("#41BEFF"), xOffsetColor1, points.get(selfProgress));
                drawCircle3(canvas, Color.parseColor("#FF4C78"), xOffsetColor2, points.get(otherProgress));
            } else if (CHANGE_PROGRESS_VALUE == 1) {
                //交换时候偏移量
                int xOffsetColor1 = 0;
                int xOffsetColor2 = (int) getResources().getDimension(R.dimen.dp_10);
                drawCircle3(canvas, Color.parseColor("#FF4C78"), xOffsetColor1, points.get(otherProgress));
                drawCircle3(canvas, Color.parseColor("#41BEFF"), xOffsetColor2, points.get(selfProgress));
            }
        }
        AppMethodBeat.o(45143);
    }

    /**
     * @description 绘制波浪动画
     */

    private void drawCircleWave(Canvas canvas, Point point, int paintColor, float rippleRadius) {
        AppMethodBeat.i(45154);
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(paintColor);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));

        // Each ring is drawn with its stored alpha, then grown by 0.3px and faded for the next
        // frame. Its drawn radius starts at the large dot's radius.
        for (int i = 0; i < alphasList.size(); i++) {
            int alpha = alphasList.get(i);
            wavePaint.setAlpha(alpha);
            Float radius = radiusList.get(i);
            float ringRadius = radius + getResources().getDimension(R.dimen.brush_dp_radius_circle1);
            canvas.drawCircle(point.x, point.y, ringRadius, wavePaint);
            // Alpha falls linearly with distance: with rippleRadius 90 and ringRadius 45, alpha
            // becomes (1 - 0.5) * 255 = 127. Once a ring reaches rippleRadius it stops changing.
            if (alpha > 0 && ringRadius < rippleRadius) {
                alpha = (int) ((1.0f - ringRadius * 1.0f / rippleRadius) * 255);
                alphasList.set(i, alpha);
                radius += 0.3F;
                radiusList.set(i, radius);
            }
        }

        // A new ring spawns once the newest has grown by a third of rippleRadius. Dropping the
        // oldest whenever more than two exist leaves at most two rings after each frame.
        if (radiusList.get(radiusList.size() - 1) >= rippleRadius / 3) {
            alphasList.add(255);
            radiusList.add(0F);
        }
        if (radiusList.size() > 2) {
            radiusList.remove(0);
            alphasList.remove(0);
        }
        // Requests the next frame, so the ripple keeps animating for as long as the markers are on
        // different stations.
        postInvalidate();
        AppMethodBeat.o(45154);
    }

    /**
     * @description 绘制中间点
     */
    private void drawCircle1(Canvas canvas, Point point) {
        AppMethodBeat.i(45156);
        Paint paintCircle1 = new Paint();
        paintCircle1.setStyle(Paint.Style.FILL);
        paintCircle1.setAntiAlias(true);
        paintCircle1.setColor(Color.parseColor("#D2D2D2"));
        canvas.drawCircle(point.x, point.y, getResources().getDimension(R.dimen.brush_dp_radius_circle2), paintCircle1);
        AppMethodBeat.o(45156);
    }

    /**
     * @description 绘制首尾点
     */
    private void drawCircle2(Canvas canvas, Point point) {
        AppMethodBeat.i(45164);
        Paint paintCircle2 = new Paint();
        paintCircle2.setStyle(Paint.Style.FILL);
        paintCircle2.setAntiAlias(true);
        paintCircle2.setColor(Color.parseColor("#D2D2D2"));
        canvas.drawCircle(point.x, point.y, getResources().getDimension(R.dimen.brush_dp_radius_circle1), paintCircle2);
        AppMethodBeat.o(45164);
    }

    /**
     * @description 绘制进度item
     */
    private void drawCircle3(Canvas canvas, int color, int xOffset, Point point) {
        AppMethodBeat.i(45170);
        Paint paintCircle3 = new Paint();
        paintCircle3.setStyle(Paint.Style.FILL);
        paintCircle3.setAntiAlias(true);
        paintCircle3.setColor(color);
        paintCircle3.setShadowLayer(1f, 0f, 1f, Color.parseColor("#90000000"));

        // xOffset shifts the dot only horizontally, and the shadow falls one pixel below it.
        canvas.drawCircle(point.x + xOffset, point.y, getResources().getDimension(R.dimen.brush_dp_radius_circle1), paintCircle3);
        AppMethodBeat.o(45170);
    }

    /**
     * @description 绘制线
     */
    private void drawLines(Canvas canvas, int i, Point startPoint, Point endPoint) {
        AppMethodBeat.i(45186);
        Paint line = new Paint();
        line.setStyle(Paint.Style.STROKE);
        line.setAntiAlias(true);
        line.setColor(Color.parseColor("#D2D2D2"));
        line.setStrokeWidth(1);

        // The first segment starts at its midpoint and the last ends at its midpoint, so the line
        // runs from the first dot to the last dot without overhang.
        if (i == 0) {
            canvas.drawLine((startPoint.x + endPoint.x) / 2, startPoint.y, endPoint.x, endPoint.y, line);
        } else if (i == maxProgress - 1) {
            canvas.drawLine(startPoint.x, startPoint.y, (startPoint.x + endPoint.x) / 2, endPoint.y, line);
        } else {
            canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, line);
        }
        AppMethodBeat.o(45186);
    }

    /**
     * @description 画文字
     */
    private void drawTextPaint(Canvas canvas, int i, Point point) {
        AppMethodBeat.i(45207);
        int viewWidth = point.x;
        int viewHeight = point.y;

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(getResources().getDimension(R.dimen.sp_14));

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 计算文字baseline
        float offsetY = viewHeight + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(i + 1), viewWidth, offsetY, textPaint);
        AppMethodBeat.o(45207);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Only takes effect if set before the first draw, since the track and station points are built
     * once. It does not request a redraw.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getSelfProgress() {
        return selfProgress;
    }

    /**
     * Marks the self side as last changed and redraws; the value is clamped to the last station
     * only when drawn.
     */
    public void setSelfProgress(int selfProgress) {
        AppMethodBeat.i(45217);
        this.selfProgress = selfProgress;
        CHANGE_PROGRESS_VALUE = 0;
        invalidate();
        AppMethodBeat.o(45217);
    }

    public int getOtherProgress() {
        return otherProgress;
    }

    public void setOtherProgress(int otherProgress) {
        AppMethodBeat.i(45223);
        this.otherProgress = otherProgress;
        CHANGE_PROGRESS_VALUE = 1;
        invalidate();
        AppMethodBeat.o(45223);
    }
}
