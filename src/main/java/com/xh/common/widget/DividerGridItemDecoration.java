/*
 * Draws grid dividers for a RecyclerView and spaces its columns. getItemOffsets computes the
 * column gap once, from the width of the first item it sees, and caches it in spanWidth and
 * eachItemSpanWidth. It also shifts each item right by its column index and adds bottom space
 * except on the last row. onDraw then paints each child's bottom and right gaps with a single
 * color drawable. The drawing therefore relies on getItemOffsets having run first; until then the
 * gap width is 0.
 */
package com.xh.common.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.matrix.trace.core.AppMethodBeat;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single ColorDrawable that is re-bounded and drawn once per divider, so every divider
     * shares one color.
     */
    private Drawable mDivider;
    /**
     * Stays null until the first getItemOffsets call, then caches the per-column left shift. It is
     * never recomputed afterwards, even if the parent width changes.
     */
    private Float eachItemSpanWidth;
    /**
     * The full horizontal gap between two columns, in pixels. It is the width of each vertical
     * divider and the extra length of each horizontal one.
     */
    private int spanWidth;
    private int mDividerHeight;

    public DividerGridItemDecoration(int color, int mDividerHeight) {
        AppMethodBeat.i(143958);
        mDivider = new ColorDrawable(color);
        this.mDividerHeight = mDividerHeight;
        AppMethodBeat.o(143958);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        AppMethodBeat.i(143960);
        // Horizontal bars are drawn first, then vertical bars over them, where the two meet at the
        // corner after each item.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
        AppMethodBeat.o(143960);
    }

    /**
     * Returns -1 for any layout manager other than GridLayoutManager or
     * StaggeredGridLayoutManager.
     */
    private int getSpanCount(RecyclerView parent) {
        AppMethodBeat.i(143962);
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        AppMethodBeat.o(143962);
        return spanCount;
    }

    /**
     * Draws a bar mDividerHeight tall under each visible child, starting just below its bottom
     * margin.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        AppMethodBeat.i(143963);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The bar is extended by spanWidth so it also spans the gap to the next column and
            // meets the neighbouring bar.
            final int right = child.getRight() + params.rightMargin + spanWidth;
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        AppMethodBeat.o(143963);
    }

    /**
     * Fills the column gap to the right of each child with a bar spanWidth wide, covering the
     * child's height including its vertical margins.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        AppMethodBeat.i(143965);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + spanWidth;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
        AppMethodBeat.o(143965);
    }

    /**
     * Tells whether a position sits in the last column. For grids and vertical staggered grids
     * this means every spanCount-th item. For horizontal staggered grids it means any item in the
     * trailing partial group after the count is rounded down to a multiple of spanCount.
     */
    private boolean isLastColum(RecyclerView parent, int pos, int spanCount, int childCount) {
        AppMethodBeat.i(143966);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                AppMethodBeat.o(143966);
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    AppMethodBeat.o(143966);
                    return true;
                }
            } else {
                // Example: 7 items over 3 spans rounds down to 6, so only position 6 qualifies.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {// 如果是最后一列，则不需要绘制右边
                    AppMethodBeat.o(143966);
                    return true;
                }
            }
        }
        AppMethodBeat.o(143966);
        return false;
    }

    /**
     * Tells whether a position sits in the last row, which getItemOffsets uses to drop the bottom
     * gap.
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount, int childCount) {
        AppMethodBeat.i(143967);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Rounds the count down to the first position of the last row. Example: 10 items over
            // 3 spans gives 9, so only position 9 counts as the last row.
            childCount = childCount % spanCount == 0 ? childCount - spanCount : childCount - childCount % spanCount;
            if (pos >= childCount) {// 如果是最后一行，则不需要绘制底部
                AppMethodBeat.o(143967);
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Example: 8 items over 3 spans rounds down to 6, so positions 6 and 7 are the
                // last row. With 9 items this gives 9, so no position matches.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount) {
                    AppMethodBeat.o(143967);
                    return true;
                }
            } else {
                // In a horizontal staggered grid the rows run across spans, so every spanCount-th
                // item ends a row.
                if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
                    AppMethodBeat.o(143967);
                    return true;
                }
            }
        }
        AppMethodBeat.o(143967);
        return false;
    }

    /**
     * 获取分割线尺寸
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        // The first call fixes the gap sizes. The item's view must be found by the layout manager,
        // and its LayoutParams width must be a fixed pixel size for the arithmetic to hold.
        AppMethodBeat.i(143968);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        if (eachItemSpanWidth == null) {
            int childViewWidth = ((RecyclerView.LayoutParams) parent.getLayoutManager().findViewByPosition(itemPosition).getLayoutParams()).width;
            int totalWrapViewWidth = spanCount * childViewWidth;//子view总宽度
            int padding = parent.getWidth() - totalWrapViewWidth;
            // Example: a parent 1000 wide with 3 columns of 300 leaves 100. spanWidth becomes 50,
            // and eachItemSpanWidth becomes 100/6 ≈ 16.67.
            spanWidth = padding / (spanCount - 1);
            eachItemSpanWidth = padding * 1.0f / ((spanCount - 1) * spanCount);
        }
        // Each column is shifted by its index times eachItemSpanWidth. With the numbers above that
        // gives 0, 16 and 33, spreading the leftover width across the row.
        float left = eachItemSpanWidth * (float) (itemPosition % spanCount);
        outRect.left = (int) left;//给左边预留一点空间
        if (isLastRaw(parent, itemPosition, spanCount, childCount)) {
            // 如果是最后一行，则不需要绘制底部
            outRect.bottom = 0;
        } else {
            outRect.bottom = mDividerHeight;
        }
        AppMethodBeat.o(143968);
    }
}
