/*
 * Draws a horizontal line below each item: getItemOffsets reserves lineHeight pixels under every
 * item, and onDraw fills that strip for each attached child, across the list's width inside its
 * padding.
 */
package com.xh.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-line divider under every item of a vertical list, in the given colour.
 */
public class RecycleViewLineDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int lineHeight;

    public RecycleViewLineDecoration(int color) {
        // Defaults to a line one pixel high.
        this(color, 1);
    }

    public RecycleViewLineDecoration(int color, int lineHeight) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.lineHeight = lineHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the last one included, gets the extra space below it.
        outRect.set(0, 0, 0, lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line begins below the child's bottom margin, inside the strip that
            // getItemOffsets reserved.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
