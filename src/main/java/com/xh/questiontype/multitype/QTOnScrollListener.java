/*
 * Scroll listener that asks an OnLoadMoreListener for more items when a linear list shows its last
 * item completely. It remembers the item count it last fired at, so further scrolls at the end do
 * not fire again until the count changes.
 */
package com.xh.questiontype.multitype;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.questiontype.utils.QTLogUtils;

public class QTOnScrollListener extends RecyclerView.OnScrollListener {

    private static final String TAG = QTOnScrollListener.class.getSimpleName();

    /**
     * Starts at 0, so an empty list (last position -1, count 0) never fires.
     */
    private int mLastItemCount;
    private OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
            // This is -1 when no item is fully visible, which never equals count - 1 for a
            // non-empty list.
            final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            final int totalItemCount = layoutManager.getItemCount();
            // Load more once per item count, when the last item is fully visible
            if (mLastItemCount != totalItemCount && lastVisibleItem == totalItemCount - 1) {
                mLastItemCount = totalItemCount;
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore(recyclerView);
                }
            }
        } else {
            // Logged on every scroll callback while another layout manager is set.
            QTLogUtils.w(TAG, "The OnLoadMoreListener only support LinearLayoutManager");
        }
    }
}
