/*
 * Draws a horizontal progress track of maxProgress evenly spaced slots, with up to three coloured
 * markers and an expanding ripple over one slot. The grey track, dots and the two numbered end
 * circles are recorded into a Picture on the first draw and replayed on later draws. The slot
 * centres are saved in points at that time, and the markers are then placed by indexing into
 * points. When markers share a slot, drawProgressCard shifts them sideways by offset and picks at
 * most one slot for the ripple. While a ripple is shown, drawCircleWave calls postInvalidate so
 * that onDraw runs again and the ripple keeps growing.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.xh.abrustu.R;

import java.util.ArrayList;
import java.util.List;

public class CptProgressView extends View {


    /**
     * Stays -1 until one of the three progress setters runs, and drawProgressCard draws no markers
     * while it is -1. The values 0, 1 and 2 record which setter ran, but only -1 is ever tested.
     */
    private int changeProgressValue = -1;

    //题目数量
    private int maxProgress = 10;
    /**
     * Defaults to 0, while the other two progress values default to -1. Once any setter has run,
     * the self marker is therefore drawn at slot 0 even if setSelfProgress was never called.
     */
    private int selfProgress;
    /**
     * A value of -1 hides this marker, because markers are drawn only for values above -1.
     */
    private int redProgress = -1;

    private int purpleProgress = -1;



    //重叠时的偏移量，圆半径，波纹最大半径
    private int offset;
    /**
     * Radius of the markers and end circles, and also the starting radius of every ripple ring.
     * drawPicture may shrink it when the slots are narrow.
     */
    private int circle;
    private int wave;

    //小圆半径
    private int dot;

    private int padding;
    private float textSize;
    /**
     * One centre per slot, filled only while the picture is being recorded, and indexed directly
     * by the progress values.
     */
    private List<Point> points = new ArrayList<>();
    /**
     * Recorded once on the first draw and never rebuilt, so the view size and maxProgress in force
     * at that moment fix the layout.
     */
    private Picture picture;
    /**
     * This list and radiusList are parallel: entry i holds the alpha of ripple ring i and how far
     * that ring has grown beyond circle.
     */
    private List<Integer> alphasList = new ArrayList<>();
    private List<Float> radiusList = new ArrayList<>();
    /**
     * How many pixels each ripple ring grows per frame. It is scaled down together with circle
     * when the slots are narrow.
     */
    private float fluctuation = 0.3f;
    Paint wavePaint;


    public CptProgressView(Context context) {
        this(context, null);
    }

    public CptProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shadow that drawCircle3 puts on circles needs software rendering on
        // hardware-accelerated canvases on older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Seeds the first ripple ring: fully opaque, with no growth yet.
        alphasList.add(255);
        radiusList.add(0f);

        offset = (int) getResources().getDimension(R.dimen.dp_10);
        circle = (int) getResources().getDimension(R.dimen.brush_dp_radius_circle1);
        wave = (int) getResources().getDimension(R.dimen.dp_30);
        padding = (int) getResources().getDimension(R.dimen.dp_1);
        textSize = getResources().getDimension(R.dimen.sp_14);
        dot = (int) getResources().getDimension(R.dimen.brush_dp_radius_circle2);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the background first so the markers sit on top. This call also fills points, which
        // drawProgressCard reads.
        drawPicture(canvas);

        drawProgressCard(canvas);

    }


    //录制图片的方式进行编辑  1. 画布坐标区域的点 2. 画布上坐标底层的折线 3. 画布上点中的文字
    private void drawPicture(Canvas canvas) {

        if (picture == null) {
            picture = new Picture();
            Canvas c = picture.beginRecording(getWidth(), getHeight());

            //每个题目的坐标的单元间距
            int space = getWidth() / maxProgress;
            // Runs when a slot cannot fit two marker radii plus offset. For example, space 40,
            // offset 10 and padding 1 give circle = (40-10)/2-1 = 14, and wave later becomes 35.
            // wave is assigned last because the three lines before it divide by the old wave to
            // scale text, dot and fluctuation by the same ratio.
            if (space < circle * 2 + offset) {
                circle = (space - offset) / 2 - padding;
                textSize = (float) (circle * 2.5 * textSize / wave);
                dot = (int) (circle * 2.5 * dot / wave);
                fluctuation = (float) (circle * 2.5 * fluctuation / wave);
                wave = (int) (circle * 2.5);
            }
            int y = getHeight() / 2;
            int X = getWidth() / 2;
            for (int i = 0; i < maxProgress; i++) {
                // Slot i spans i*space to (i+1)*space, and its centre (point) lies half a space in
                // from the left edge of the slot.
                Point point1 = new Point(i * space, y);
                Point point2 = new Point((i + 1) * space, y);
                drawLines(c, i, point1, point2);

                int x = (point1.x + point2.x) / 2;
                int y1 = (point1.y + point2.y) / 2;

                Point point = new Point(x, y1);
                points.add(point);

                // Only the first and last slots get the large circle and a number, so the labels
                // read 1 and maxProgress. All middle slots get small dots.
                if (i == 0 || i == maxProgress - 1) { //第一个 和 最后一个的圆画在左右两边
                    drawCircle2(c, point);
                    drawTextPaint(c, i, point); //在第一个和最后一个坐标文字的时候开始画文字
                } else {
                    drawCircle1(c, point);
                }

            }
            picture.endRecording();
        }
        canvas.drawPicture(picture);
    }

    //画出各方进度的圆点以及领先者的波纹
    private void drawProgressCard(Canvas canvas) {
        // Clamps every value to the last slot so that points.get stays in range. Negative values
        // never get here because the setters reject them.
        if (redProgress >= maxProgress) {
            redProgress = maxProgress - 1;
        }

        if (selfProgress >= maxProgress) {
            selfProgress = maxProgress - 1;
        }


        if (purpleProgress >= maxProgress) {
            purpleProgress = maxProgress - 1;
        }

        if (changeProgressValue == -1) {
            return;
        }

        // Horizontal shifts, in pixels, applied to the self, red and purple markers so that
        // markers sharing a slot stay visible side by side.
        int delta = 0; //自己坐标 和 玩家 坐标冲突的位移，
        int delta1 = 0; // 敌人坐标 和 玩家 坐标冲突的位移，

        int delta2 = 0;// Purple 和 其他人 坐标冲突的位移，


        // Slot that gets the ripple, or -1 for no ripple. color holds the ripple colour for that
        // slot.
        int index = -1; //代表波的位置
        int color = 0; //圆点的颜色


        // Purple is handled first and takes the ripple by default. On the last slot it cannot move
        // right, so it moves left by offset for each other marker sharing that slot, up to
        // 2*offset.
        if (-1 < purpleProgress) {


            if (purpleProgress == maxProgress - 1) { //当数值在最后一个坐标

                if (purpleProgress == redProgress) { //Purple和 red坐标位置相同 就错开各自的坐标
                    delta2 = delta2 - offset;
                }

                if (purpleProgress == selfProgress) { //Purple和 自己的坐标位置相同 就向左错开各自的坐标
                    delta2 = delta2 - offset;

                }

            }

            color = Color.parseColor("#E568FF");
            index = purpleProgress;
            drawCircle3(canvas, color, delta2, points.get(purpleProgress));

        }


        if (-1 < redProgress) {


            // Red placed just to the right of purple. Because a shared slot cancels the ripple
            // here, red takes the ripple only when it is strictly ahead of purple; when red is
            // behind purple, the ripple stays with purple.
            if (redProgress == purpleProgress) { //敌人坐标和 玩家坐标相同，敌人向右偏移
                delta1 = delta2 + offset;
                index = -1; // 一个坐标位置只能画一个波纹
            } else if (redProgress > purpleProgress) { //如果敌人坐标在玩家坐标之前
                index = redProgress;
                color = Color.parseColor("#FF4C78");
                if (redProgress == maxProgress - 1 && redProgress == selfProgress) { //敌人在最后一个坐标点 抢镜 敌人往左偏移
                    delta1 = delta1 - offset;
                }
            }

            drawCircle3(canvas, Color.parseColor("#FF4C78"), delta1, points.get(redProgress));

        }


        if (-1 < selfProgress) {

            // On middle slots, self moves right by offset for each marker it shares a slot with.
            // For example, if self, red and purple are all at slot 3, the shifts are 0, offset and
            // 2*offset. On the last slot self stays centred, and the other markers move left
            // instead.
            if (selfProgress != maxProgress - 1) { //如果自己不在尾部这个坐标
                if (selfProgress == purpleProgress) { //自己 和 prupleProgress相同 自己向右偏移
                    delta = delta + offset;
                }
                if (selfProgress == redProgress) {  //自己 和 redProgress相同 自己向右偏移
                    delta = delta + offset;
                }
            }


            // Self takes the ripple only when it is alone and ahead of red. For example, purple at
            // 2 and red at 5 give index 5; self at 5 then clears the ripple, while self at 6 takes
            // it.
            if (selfProgress > index) {

                if (selfProgress == purpleProgress || selfProgress == redProgress) { //自己和玩家或敌人的坐标重叠，不画波纹
                    index = -1;
                } else if (selfProgress > redProgress) { //如果自己在敌人的后面
                    color = Color.parseColor("#41BEFF");
                    index = selfProgress;
                }
            } else if (selfProgress == index) { //自己和领先者在同一个坐标位置，不画波纹
                index = -1;
            }

            // Self is drawn last, so it paints over the other markers where their circles overlap.
            drawCircle3(canvas, Color.parseColor("#41BEFF"), delta, points.get(selfProgress));

        }

        //进行波纹动画
        if (-1 != index) {

            drawCircleWave(canvas, points.get(index), color, wave);


        }
    }

    //画扩散波纹 centerPoint 圆心，color 波纹颜色，wave 扩散的最大半径
    private void drawCircleWave(Canvas canvas, Point centerPoint, int color, float wave) {
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(color);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));
        // Each ring is drawn at its current size, then updated. The alpha is recomputed from the
        // radius before growing, so it fades linearly to 0 at wave. For example, circle 20, wave
        // 60 and radius 10 give an alpha of (1-30/60)*255 = 127.
        for (int i = 0; i < alphasList.size(); i++) {
            int alpha = alphasList.get(i); //初始255，每一次进来都值都会小
            wavePaint.setAlpha(alpha); //一个逐渐透明为0的
            Float radius = radiusList.get(i); //初始为0
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius + circle, wavePaint); //最小circle
            if (alpha > 0 && radius + circle < wave) { //半径小于 wave 时继续扩散
                //圆从 circle 扩散到 wave
                alpha = (int) ((1.0f - (radius + circle) * 1.0f / wave) * 255); //半径为 circle 时为 255，达到 wave 时为 0
                //重要: 透明度与扩散的圆的半径成反比例   半径越大，透明度越小
                alphasList.set(i, alpha);
                radiusList.set(i, radius + fluctuation); //这个在变化  从0~
            }
        }
        // A new ring starts once the newest ring has grown by a third of wave.
        if (radiusList.get(radiusList.size() - 1) >= wave / 3) {
            alphasList.add(255);
            radiusList.add(0f);
        }

        // Keeps at most two rings: adding a third ring drops the oldest one.
        if (radiusList.size() > 2) {
            radiusList.remove(0);
            alphasList.remove(0);
        }

        // Asks for another frame, which reruns onDraw and moves the ripple one step further.
        postInvalidate();
    }

    //小圆圈
    private void drawCircle1(Canvas canvas, Point point) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D2D2D2"));
        canvas.drawCircle(point.x, point.y, dot, paint);
    }

    //大圆圈
    private void drawCircle2(Canvas canvas, Point point) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D2D2D2"));
        canvas.drawCircle(point.x, point.y, circle, paint);
    }

    /**
     * @param canvas  画布
     * @param color   颜色
     * @param offsetX x轴偏移量 防止多个圆在同一坐标出现重叠
     * @param point   这是哪一个坐标
     */
    private void drawCircle3(Canvas canvas, int color, int offsetX, Point point) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        //  阴影  radius dx dy color
        paint.setShadowLayer(1, 0, 1, Color.parseColor("#90000000"));//阴影
        // Only x is shifted, so markers that share a slot stay on the same horizontal line.
        canvas.drawCircle(offsetX + point.x, point.y, circle, paint);
    }

    //两点之间画一条线
    private void drawLines(Canvas c, int i, Point point1, Point point2) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#D2D2D2"));
        paint.setStrokeWidth(1);

        // The first segment starts at its slot centre and the last segment ends at its slot
        // centre, so the track runs from the first end circle to the last one.
        if (i == 0) {
            c.drawLine((point1.x + point2.x) / 2, point1.y, point2.x, point2.y, paint);
        } else if (i == maxProgress - 1) {
            c.drawLine(point1.x, point1.y, (point1.x + point2.x) / 2, point2.y, paint);
        } else {
            c.drawLine(point1.x, point1.y, point2.x, point2.y, paint);
        }
    }

    // 在坐标点中绘制序号文字
    private void drawTextPaint(Canvas c, int i, Point point) {
        int x = point.x;
        int y = point.y;

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // top is the text height. Moving the baseline down by half that height minus bottom
        // centres the glyphs vertically on point.y.
        float top = fontMetrics.bottom - fontMetrics.top;
        float baseline = y + (top / 2 - fontMetrics.bottom);
        textPaint.setTextAlign(Paint.Align.CENTER);

        c.drawText(String.valueOf(i + 1), x, baseline, textPaint); //相对应第几道坐标

    }


    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Only stores the value, so it must be set before the first draw to affect the recorded layout
     * and the clamping.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getSelfProgress() {
        return selfProgress;
    }

    public void setSelfProgress(int selfProgress) {
        // Negative values are ignored. invalidate must be called on the UI thread.
        if (selfProgress < 0) {
            return;
        }
        this.selfProgress = selfProgress;
        changeProgressValue = 0;
        invalidate();
    }

    public int getRedProgress() {
        return redProgress;
    }

    public void setRedProgress(int value) {
        if (value < 0) {
            return;
        }
        redProgress = value;
        changeProgressValue = 1;
        invalidate();
    }


    public void setPurpleProgress(int value) {
        if (value < 0) {
            return;
        }
        changeProgressValue = 2;
        // Replaces offset with a different dimension, which is then used for every later overlap
        // shift of all three markers.
        offset = (int) getResources().getDimension(R.dimen.dp_6);
        purpleProgress = value;
        invalidate();
    }

    public int getPurpleProgress() {
        return purpleProgress;
    }
}
