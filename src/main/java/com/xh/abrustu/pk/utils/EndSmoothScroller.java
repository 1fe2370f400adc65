/*
 * Smooth scroller that, when scrolling to a target position, lines up the target item's end edge
 * with the parent's end edge on both axes.
 */
package com.xh.abrustu.pk.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class EndSmoothScroller extends LinearSmoothScroller {

    public EndSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_END;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }

}
