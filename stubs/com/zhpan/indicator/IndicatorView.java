// Stand-in for the zhpan IndicatorView library (com.zhpan.indicator, not served): the page dots under
// the high-school home page's book pager. Called members only; one slider a page, the current one
// wider and in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws one slider per pager page in a row or column. The current page's slider is wider and uses
 * the checked colour. Style 0 draws circles and any other style draws rounded bars. The page count
 * is read from the adapter only once, at setup.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int orientation;
    private int normalColor = 0xFFEEEEEE;
    private int checkedColor = 0xFF6CA1FF;
    private float normalWidth = 10;
    private float checkedWidth = 10;
    private float sliderHeight = 10;
    private float gap = 10;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPage;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 horizontal, 1 vertical. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSliderGap(float gap) {
        this.gap = gap;
    }

    /** Kept; the current slider moves at once whatever the mode. */
    public void setSlideMode(int slideMode) {
        // The mode is stored but never read, so the checked slider jumps when a page is selected,
        // whereas the zhpan library can slide or animate it with the scroll offset.
        this.slideMode = slideMode;
    }

    /** 0 circles, otherwise rounded bars. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** Shows one slider per page of the pager's adapter and follows the pager's current page. */
    public void setupWithViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private float length() {
        return pageSize == 0 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int along = (int) Math.ceil(length());
        int across = (int) Math.ceil(sliderHeight);
        if (orientation == 1) {
            setMeasuredDimension(resolveSize(across, widthMeasureSpec), resolveSize(along, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(along, widthMeasureSpec), resolveSize(across, heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float offset = 0;
        for (int i = 0; i < pageSize; i++) {
            float width = i == currentPage ? checkedWidth : normalWidth;
            if (orientation == 1) {
                rect.set(0, offset, sliderHeight, offset + width);
            } else {
                rect.set(offset, 0, offset + width, sliderHeight);
            }
            paint.setColor(i == currentPage ? checkedColor : normalColor);
            float radius = sliderHeight / 2;
            if (indicatorStyle == 0) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, paint);
            } else {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
            offset += width + gap;
        }
    }
}
