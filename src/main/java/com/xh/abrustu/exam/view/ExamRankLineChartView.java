/*
 * Keeps its own copy of the ranks and redraws on each change. onDraw scales the ranks between the
 * best and worst value into the view's height and spaces the points evenly across the width. It
 * draws the dots and labels before the line.
 */
package com.xh.abrustu.exam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The class-rank trend of the latest exams on the exam analysis page: one point per exam, oldest
 * on the left, a better (smaller) rank drawn higher, each point labelled with its rank.
 */
public class ExamRankLineChartView extends View {
    private final List<Integer> rankList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ExamRankLineChartView(Context context) {
        this(context, null);
    }

    public ExamRankLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#3F80EA"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setColor(Color.parseColor("#3F80EA"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the values, so later changes to the caller's list don't reach the chart; null clears
     * it.
     */
    public void setRankList(List<Integer> ranks) {
        rankList.clear();
        if (ranks != null) {
            rankList.addAll(ranks);
        }
        invalidate();
    }

    public void clearData() {
        rankList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rankList.isEmpty()) {
            return;
        }
        int best = Integer.MAX_VALUE;
        int worst = Integer.MIN_VALUE;
        for (int rank : rankList) {
            best = Math.min(best, rank);
            worst = Math.max(worst, rank);
        }
        // A margin of two text heights on every side leaves room for the labels above the top
        // point.
        float pad = textPaint.getTextSize() * 2;
        float width = getWidth() - 2 * pad;
        float height = getHeight() - 2 * pad;
        Path path = new Path();
        for (int i = 0; i < rankList.size(); i++) {
            int rank = rankList.get(i);
            // Even spacing: with three ranks and width 300, x is pad, pad + 150 and pad + 300; a
            // lone rank sits in the middle.
            float x = pad + (rankList.size() == 1 ? width / 2 : width * i / (rankList.size() - 1));
            // The best rank maps to the top: with best 1 and worst 5, rank 3 is at half height; if
            // all ranks are equal they sit at the middle.
            float y = pad + (worst == best ? height / 2 : height * (rank - best) / (float) (worst - best));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // The dot radius is twice the line width, which is 4 dp.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2, pointPaint);
            canvas.drawText(String.valueOf(rank), x, y - textPaint.getTextSize() / 2, textPaint);
        }
        // Drawn after the loop, so the line lies over the dots and labels.
        canvas.drawPath(path, linePaint);
    }
}
