/*
 * Draws a radar chart with as many vertices as the larger of the label count and the longest
 * series, and draws nothing below three. onDraw draws five grid rings and the spokes, then each
 * series as a polygon scaled by value / maxValue (capped at 1) and by animProgress. It then draws
 * the labels beyond the ring and an optional icon at the label of the highest value. onTouchEvent
 * reuses angle() and radius() to hit-test the labels. addData appends a series and restarts a
 * 0-to-1 grow-in.
 */
package com.xh.common.widget.radarview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar (spider) chart of the knowledge nodes: one axis per vertex text, concentric grid
 * polygons, each series filled in its colour, scaled to the maximum value. The series grow in
 * when added; a tap on a vertex text tells the listener its index. An icon can mark the vertex
 * of the highest value.
 */
public class RadarView extends View {

    public interface OnVerTextClickListener {
        void onVerTextClick(int index);
    }

    private static final int GRID_LAYERS = 5;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<RadarData> dataList = new ArrayList<>();
    private List<String> vertexText = new ArrayList<>();
    /**
     * The value drawn at the full radius; larger values are capped there.
     */
    private float maxValue = 100f;
    private boolean rotationEnable = true;
    /**
     * Multiplier on every series' radius; it is 1 whenever no grow-in is running.
     */
    private float animProgress = 1f;
    private ValueAnimator animator;
    private OnVerTextClickListener onVerTextClickListener;
    private int highIconResid;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setRotationEnable(boolean rotationEnable) {
        this.rotationEnable = rotationEnable;
    }

    public void setOnVerTextClickListener(OnVerTextClickListener listener) {
        this.onVerTextClickListener = listener;
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText == null ? new ArrayList<>() : vertexText;
        invalidate();
    }

    public void setHighIconResid(int resid) {
        this.highIconResid = resid;
        invalidate();
    }

    public void addData(RadarData data) {
        dataList.add(data);
        // Stops any grow-in still running before the new one starts from 0. Since animProgress is
        // shared, the earlier series shrink back and grow in along with the new one.
        cancleAnime();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            animProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void clearRadarData() {
        dataList.clear();
        invalidate();
    }

    public void cancleAnime() {
        if (animator != null) {
            animator.cancel();
            animProgress = 1f;
        }
    }

    private int vertexCount() {
        int count = vertexText.size();
        for (RadarData data : dataList) {
            // Five labels and a 6-value series give 6 vertices, and the sixth has no label.
            count = Math.max(count, data.getValues().size());
        }
        return count;
    }

    private float radius() {
        // 65% of half the shorter side leaves room for the labels: a 400 × 300 view gives 97.5.
        return Math.min(getWidth(), getHeight()) / 2f * 0.65f;
    }

    private float angle(int i, int count) {
        // Vertex 0 points straight up (-π/2, since screen y grows downward), and the rest follow
        // clockwise in equal steps. With count 4 the order is up, right, down, left.
        return (float) (-Math.PI / 2 + 2 * Math.PI * i / count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = vertexCount();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        for (int layer = 1; layer <= GRID_LAYERS; layer++) {
            path.reset();
            float lr = r * layer / GRID_LAYERS;
            for (int i = 0; i < count; i++) {
                float x = (float) (cx + lr * Math.cos(angle(i, count)));
                float y = (float) (cy + lr * Math.sin(angle(i, count)));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, gridPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, (float) (cx + r * Math.cos(angle(i, count))), (float) (cy + r * Math.sin(angle(i, count))), gridPaint);
        }
        // Taken over all series; the strict > keeps the first index on ties. It stays -1 only when
        // there is no series or every value is -1 or lower.
        int highest = -1;
        float highestValue = -1;
        for (RadarData data : dataList) {
            path.reset();
            List<Float> values = data.getValues();
            for (int i = 0; i < count; i++) {
                // Missing or null entries are drawn as 0, at the centre.
                float v = i < values.size() && values.get(i) != null ? values.get(i) : 0f;
                if (v > highestValue) {
                    highestValue = v;
                    highest = i;
                }
                // r = 100, v = 80, maxValue = 100 and animProgress 0.5 give 40 px. A v of 150 is
                // capped at the full 100 before the progress factor.
                float vr = r * Math.min(1f, v / maxValue) * animProgress;
                float x = (float) (cx + vr * Math.cos(angle(i, count)));
                float y = (float) (cy + vr * Math.sin(angle(i, count)));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            dataPaint.setStyle(Paint.Style.FILL);
            dataPaint.setColor(data.getColor());
            // setColor also sets alpha, so alpha is applied after it: a translucent fill at
            // 96/255, then an opaque outline of the same path.
            dataPaint.setAlpha(96);
            canvas.drawPath(path, dataPaint);
            dataPaint.setStyle(Paint.Style.STROKE);
            dataPaint.setAlpha(255);
            canvas.drawPath(path, dataPaint);
        }
        // Labels sit 1.5 text sizes outside the outer ring; onTouchEvent uses the same distance.
        float tr = r + textPaint.getTextSize() * 1.5f;
        for (int i = 0; i < vertexText.size(); i++) {
            float x = (float) (cx + tr * Math.cos(angle(i, count)));
            float y = (float) (cy + tr * Math.sin(angle(i, count)));
            // Each \n starts a new line one text size lower, with the first line on the anchor's
            // baseline.
            String[] lines = vertexText.get(i).split("\n");
            for (int l = 0; l < lines.length; l++) {
                canvas.drawText(lines[l], x, y + l * textPaint.getTextSize(), textPaint);
            }
        }
        if (highIconResid != 0 && highest >= 0) {
            // Decoded on every draw; a failed decode returns null and the icon is skipped.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), highIconResid);
            if (icon != null) {
                float x = (float) (cx + tr * Math.cos(angle(highest, count)));
                float y = (float) (cy + tr * Math.sin(angle(highest, count)));
                // Centred horizontally on the label anchor, with its bottom one text size above
                // the anchor's baseline.
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - textPaint.getTextSize() - icon.getHeight(), null);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN lets the view receive the ACTION_UP that follows.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onVerTextClickListener != null && !vertexText.isEmpty()) {
            int count = vertexCount();
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            float tr = radius() + textPaint.getTextSize() * 1.5f;
            // The hit box is a square reaching 2.5 text sizes each way from each label anchor.
            // Where boxes overlap, the lowest index wins.
            float hit = textPaint.getTextSize() * 2.5f;
            for (int i = 0; i < vertexText.size(); i++) {
                float x = (float) (cx + tr * Math.cos(angle(i, count)));
                float y = (float) (cy + tr * Math.sin(angle(i, count)));
                if (Math.abs(event.getX() - x) < hit && Math.abs(event.getY() - y) < hit) {
                    onVerTextClickListener.onVerTextClick(i);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
