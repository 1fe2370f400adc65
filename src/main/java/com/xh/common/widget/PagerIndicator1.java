/*
 * Builds equal-width tabs from the pager's adapter, one per page, with the current page's label in
 * green. A tap calls setCurrentItem on the pager, and the page-change listener registered here
 * recolours the tabs. Page count and titles are read once, when setViewPager is called, so the
 * adapter must be set before that.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a pager: one label per page title, the current page's label highlighted; tapping a
 * label turns the pager to it.
 */
public class PagerIndicator1 extends LinearLayout {

    private ViewPager viewPager;

    public PagerIndicator1(Context context) {
        this(context, null);
    }

    public PagerIndicator1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Without an adapter the count is 0, so the loop below never runs and adapter is not
        // dereferenced.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page with no title shows its 1-based number: page 0 shows "1".
            tab.setText(title == null ? String.valueOf(i + 1) : title);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // The listener only fires on later page changes, so the starting page is highlighted here.
        highlight(pager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#22A863") : Color.parseColor("#666666"));
        }
    }
}
