/*
 * Draws one dot per page of the attached pager's adapter, centred in the view, with the current
 * page's dot in green. setIndicatorToViewpager records the current page and registers a listener
 * that updates it and redraws; until it is called, nothing is drawn. The page count is read from
 * the adapter on every draw.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a pager, one per page, the current page's dot highlighted.
 */
public class PageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private ViewPager viewPager;
    private int current;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp radius; dots sit four radii apart, centre to centre.
        dotRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setIndicatorToViewpager(ViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        // Nothing is drawn with no pager, no adapter, or a single page.
        if (count <= 1) {
            return;
        }
        float gap = dotRadius * 4;
        // Centres the row. Example: width 300, radius 6 gives gap 24; with 3 pages, start = 150 -
        // 24 = 126, so the dots sit at 126, 150 and 174.
        float start = getWidth() / 2f - gap * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#22A863") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(start + i * gap, getHeight() / 2f, dotRadius, paint);
        }
    }
}
