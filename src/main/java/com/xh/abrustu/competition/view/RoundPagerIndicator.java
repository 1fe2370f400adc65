/*
 * Builds one text tab per adapter page inside a horizontally scrolling row, and recolors the tabs
 * whenever the pager's page changes or setIndex is called. setViewPager has to come first: it
 * registers a page listener that recolors and an adapter listener that rebuilds, then builds the
 * tabs once. Before that, buildTabs leaves the row empty and refreshTabs treats no page as
 * selected.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip over a ViewPager: one tab a page, titled by the adapter's page title. A tap shows that
 * page; the page on screen is the selected tab, and {@link #setIndex(int)} marks the page that is
 * the current one (the round going on).
 */
public class RoundPagerIndicator extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#303D6C");
    private static final int COLOR_NORMAL = Color.parseColor("#A8AAB2");
    private static final int COLOR_CURRENT = Color.parseColor("#FF6A3D");

    private final LinearLayout tabs;
    private ViewPager viewPager;
    /**
     * -1 marks no page as current; only setIndex changes it.
     */
    private int index = -1;

    public RoundPagerIndicator(Context context) {
        this(context, null);
    }

    public RoundPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabs();
            }
        });
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> buildTabs());
        buildTabs();
    }

    /** Marks the page of the current round. */
    public void setIndex(int position) {
        index = position;
        refreshTabs();
    }

    private void buildTabs() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Ten dp in pixels: at density 2 this is 20 px on the sides and 10 px above and below.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setText(adapter.getPageTitle(i));
            final int page = i;
            // Tapping a tab only moves the pager; the recolor comes from the page listener added
            // in setViewPager.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab);
        }
        refreshTabs();
    }

    private void refreshTabs() {
        int selected = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == selected);
            // Selected wins over current: if index equals the page on screen, that tab takes the
            // selected color, not the current one.
            tab.setTextColor(i == selected ? COLOR_SELECTED : i == index ? COLOR_CURRENT : COLOR_NORMAL);
        }
        if (selected >= 0 && selected < tabs.getChildCount()) {
            View tab = tabs.getChildAt(selected);
            // Scrolls so that one tab width shows to the left of the selected tab, stopping at 0;
            // for example, left 300 and width 100 scroll to 200.
            smoothScrollTo(Math.max(0, tab.getLeft() - tab.getWidth()), 0);
        }
    }
}
