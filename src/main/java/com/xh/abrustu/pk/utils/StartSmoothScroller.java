/*
 * Smooth scroller that lines up the target item's start edge with the parent's start edge,
 * horizontally and vertically, when scrolling brings it into view.
 */
package com.xh.abrustu.pk.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class StartSmoothScroller extends LinearSmoothScroller {

    public StartSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
