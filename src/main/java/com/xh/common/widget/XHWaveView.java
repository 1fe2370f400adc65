/*
 * Draws water filling a circle, square or heart: each onDraw rebuilds the outline, builds a
 * polygon topped by a sine wave at a height set by progress, fills it clipped to the outline, then
 * strokes the outline and centres the text. Setters store a value and invalidate so the next draw
 * uses it. startAnimation loops phase to slide the wave, and detaching from the window cancels it.
 */
package com.xh.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A shape (circle, square or heart) filled with water up to progress / 1000, whose surface is a
 * moving sine wave; a border around the shape and a text in its middle.
 */
public class XHWaveView extends View {

    public enum Shape {
        CIRCLE, SQUARE, HEART
    }

    private static final int MAX = 1000;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shapePath = new Path();
    private final Path wavePath = new Path();
    private Shape shape = Shape.CIRCLE;
    private int progress;
    private int waveStrong = 50;
    private int waveOffset;
    private float phase;
    private String text = "";
    private ValueAnimator animator;

    public XHWaveView(Context context) {
        this(context, null);
    }

    public XHWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.parseColor("#22A863"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#22A863"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#22A863"));
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        invalidate();
    }

    public void setFrontWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    /** Water level out of 1000. */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, not rejected: 1500 becomes 1000 and -5 becomes 0. onDraw
        // divides by MAX, so 500 fills half the view height.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /** Wave height, in tenths of a percent of the view height. */
    public void setWaveStrong(int waveStrong) {
        // Not clamped. onDraw's amplitude is h * waveStrong / 2000, so h = 200 and the default 50
        // give 5 px each way, a 10 px swing from crest to trough.
        this.waveStrong = waveStrong;
        invalidate();
    }

    /** Shift of the wave along its length, in degrees. */
    public void setWaveOffset(int waveOffset) {
        this.waveOffset = waveOffset;
        invalidate();
    }

    public boolean isAnimation() {
        return animator != null && animator.isRunning();
    }

    public void startAnimation() {
        // Keeps repeated calls from stacking a second animator on the running one.
        if (isAnimation()) {
            return;
        }
        // One turn of the phase every 2000 ms, linear and endless. The wave spans exactly one
        // period across the width, so each turn moves it one wavelength with no visible jump.
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled animator no longer reports running, so startAnimation can build a new one
        // once the view is attached again.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void buildShape(float w, float h) {
        shapePath.reset();
        // The shape sits in the largest centred square: w = 300 and h = 200 give size 200, left
        // 50, top 0.
        float size = Math.min(w, h);
        float left = (w - size) / 2, top = (h - size) / 2;
        switch (shape) {
            case SQUARE:
                shapePath.addRect(left, top, left + size, top + size, Path.Direction.CW);
                break;
            case HEART:
                float cx = w / 2;
                // The heart starts at the notch 30% down the centre line and curves out to the
                // left edge at 35% height. It then runs down to the bottom point and mirrors back
                // up the right side.
                shapePath.moveTo(cx, top + size * 0.3f);
                shapePath.cubicTo(cx - size * 0.1f, top, left, top, left, top + size * 0.35f);
                shapePath.cubicTo(left, top + size * 0.6f, cx - size * 0.2f, top + size * 0.75f, cx, top + size);
                shapePath.cubicTo(cx + size * 0.2f, top + size * 0.75f, left + size, top + size * 0.6f, left + size, top + size * 0.35f);
                shapePath.cubicTo(left + size, top, cx + size * 0.1f, top, cx, top + size * 0.3f);
                shapePath.close();
                break;
            default:
                shapePath.addOval(new RectF(left, top, left + size, top + size), Path.Direction.CW);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        buildShape(w, h);
        // Measured over the whole view height, not the shape's box: h = 200 and progress 250 give
        // 150.
        float level = h * (1 - progress / (float) MAX);
        float amplitude = h * waveStrong / 1000f / 2;
        double shift = Math.toRadians(waveOffset) + phase;
        wavePath.reset();
        // Starting at the bottom-left, the path samples the surface every 4 px, drops to the
        // bottom-right and closes, so everything below the wave is filled before the clip trims
        // it. Math.max(1f, w) keeps the divisor at least 1 while the width is 0.
        wavePath.moveTo(0, h);
        for (int x = 0; x <= (int) w; x += 4) {
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / Math.max(1f, w) + shift)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        // save/restore confine the clip to the fill, so the border and text drawn afterwards are
        // not cut.
        canvas.save();
        canvas.clipPath(shapePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();
        canvas.drawPath(shapePath, borderPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
        // vertically: ascent -16 and descent 4 put the baseline at h / 2 + 6.
        canvas.drawText(text, w / 2, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
