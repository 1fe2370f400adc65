// Stand-in for SwipeAdapterWrapper of yanzhenjie's recyclerview-swipe 1.1.4 (see
// SwipeMenuRecyclerView): the adapter a SwipeMenuRecyclerView shows, the header views (field
// mHeaderViews, which the app replaces to drop them) followed by the wrapped adapter's items.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final RecyclerView.Adapter mAdapter;
    private SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderItemCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderItemCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderItemCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    SwipeAdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    void release() {
        mAdapter.unregisterAdapterDataObserver(mObserver);
    }

    public RecyclerView.Adapter getOriginAdapter() {
        return mAdapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(BASE_ITEM_TYPE_HEADER + mHeaderViews.size(), view);
    }

    public int getHeaderItemCount() {
        return mHeaderViews.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderItemCount();
    }

    @Override
    public int getItemCount() {
        // Only headers and wrapped items are counted, because this stub keeps no footer views. The
        // library's wrapper also counts footers placed after the items.
        return getHeaderItemCount() + mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderViews.keyAt(position);
        }
        return mAdapter.getItemViewType(position - getHeaderItemCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        // Items come from the wrapped adapter unchanged. The library's wrapper instead puts each
        // item inside a swipe-menu layout when a menu creator is set.
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position)) {
            mAdapter.onBindViewHolder(holder, position - getHeaderItemCount());
        }
    }
}
