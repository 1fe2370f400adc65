package com.xh.common.widget;

/**
 * Divider of the option lists: a line of the given colour and height under each item.
 */
public class RecyclerViewDivder extends RecycleViewLineDecoration {

    public RecyclerViewDivder(int color, int lineHeight) {
        super(color, lineHeight);
    }
}
