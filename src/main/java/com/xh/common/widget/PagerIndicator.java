/*
 * Shows one text tab per title in a horizontal row that scrolls when it is wider than the view.
 * setDataSourceList rebuilds the tabs and colours the chosen one without notifying. A tap
 * recolours the tabs and calls onPageSelected on the listener, which is its only link to a pager.
 */
package com.xh.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * A row of tab labels (the subjects); the selected one is highlighted. Tapping a label selects
 * it and reports the position through the page-change listener, as a pager would.
 */
public class PagerIndicator extends HorizontalScrollView {

    private final LinearLayout container;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public PagerIndicator(Context context) {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView holds a single child, so the tabs go into this LinearLayout.
        addView(container);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setDataSourceList(List<String> titles, int selectedPosition) {
        // Old tabs are removed, so each call replaces the whole row.
        container.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            // Each tab captures its own index for the click.
            tab.setOnClickListener(v -> select(position, true));
            container.addView(tab);
        }
        // notify is false here, so loading data never calls the listener; a position outside the
        // list leaves every tab grey.
        select(selectedPosition, false);
    }

    /**
     * Recolours each tab, green for the chosen one and grey for the rest; it does not scroll the
     * row.
     */
    private void select(int position, boolean notify) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#22A863") : Color.parseColor("#666666"));
        }
        if (notify && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }
}
