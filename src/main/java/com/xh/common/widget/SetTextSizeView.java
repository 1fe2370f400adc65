/*
 * Draws a line with three evenly spaced stops and a larger dot on the chosen one. Any touch snaps
 * to the nearest stop and redraws, and the listener is called only when the finger lifts, with the
 * final stop. setCurrentProgress clamps its input, so a stop index is always 0, 1 or 2.
 */
package com.xh.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider with three stops (normal, big, biggest text): a line with a dot on each stop and a
 * larger dot on the chosen one. A tap or drag moves to the nearest stop and tells the listener.
 */
public class SetTextSizeView extends View {

    private static final int POINT_COUNT = 3;

    public interface OnPointResultListener {
        void onPointResult(int position);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int currentProgress;
    private OnPointResultListener onPointResultListener;

    public SetTextSizeView(Context context) {
        this(context, null);
    }

    public SetTextSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#999999"));
        // Line thickness is 2dp.
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.parseColor("#22A863"));
    }

    public void setOnPointResultListener(OnPointResultListener listener) {
        this.onPointResultListener = listener;
    }

    public void setCurrentProgress(int progress) {
        // Clamps to 0..2: 5 becomes 2, -1 becomes 0.
        currentProgress = Math.max(0, Math.min(POINT_COUNT - 1, progress));
        invalidate();
    }

    private float pointX(int i) {
        float margin = 16 * density;
        // Stops run from 16dp in at each end. Example: width 332px at density 2 gives a 32px
        // margin and stops at 32, 166 and 300.
        return margin + (getWidth() - 2 * margin) * i / (POINT_COUNT - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(pointX(0), y, pointX(POINT_COUNT - 1), y, linePaint);
        for (int i = 0; i < POINT_COUNT; i++) {
            // The chosen stop has a 10dp radius and the others 5dp.
            canvas.drawCircle(pointX(i), y, (i == currentProgress ? 10 : 5) * density, pointPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int nearest = 0;
        for (int i = 1; i < POINT_COUNT; i++) {
            // A strict comparison sends a touch exactly between two stops to the lower one.
            if (Math.abs(event.getX() - pointX(i)) < Math.abs(event.getX() - pointX(nearest))) {
                nearest = i;
            }
        }
        setCurrentProgress(nearest);
        // During a drag the view only redraws; the listener gets the stop where the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP && onPointResultListener != null) {
            onPointResultListener.onPointResult(currentProgress);
        }
        // Returning true keeps the move and up events coming to this view.
        return true;
    }
}
