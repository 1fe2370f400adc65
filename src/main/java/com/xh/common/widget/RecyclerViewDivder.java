package com.xh.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider of the option lists: the theme's list divider between the items, laid along the given
 * orientation.
 */
public class RecyclerViewDivder extends DividerItemDecoration {

    public RecyclerViewDivder(Context context, int orientation) {
        super(context, orientation);
    }
}
