/*
 * RecyclerView adapter over a plain list that can add one extra load-more row after the data.
 * setLoadMoreView switches that row on or off. getItemCount adds one slot only when it is on and
 * the list is not empty, and that slot, at index equal to the list size, gets view type -2, which
 * onCreateViewHolder maps to the single prebuilt more holder. That holder's update clicks the more
 * view, and in a staggered grid the slot spans every column. List edits through the IListAdapter
 * methods do not notify the view, so callers call notifyDataSetChanged themselves.
 */
package com.xh.brush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 含有加载更多的RecyclerView
 */
public abstract class BaseLoadMoreRecyclerViewAdapter<T>
        extends BaseRecyclerViewAdapter<T> implements IListAdapter<T> {

    /**
     * Taken from the RecyclerView on attach; while it is null the full-span step in
     * onBindViewHolder is skipped.
     */
    private RecyclerView.LayoutManager layoutManager;

    protected BaseRecyclerViewHolder<T> moreViewHolder;
    protected List<T> list;
    /**
     * True exactly when setLoadMoreView was last given a non-null view.
     */
    protected boolean isEnableLoadMore = false;


    public BaseLoadMoreRecyclerViewAdapter(Context context) {
        super(context);
    }

    public BaseLoadMoreRecyclerViewAdapter(Context context, List<T> list) {
        super(context);
        this.list = list;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        layoutManager = recyclerView.getLayoutManager();
    }

    public void setLoadMoreView(View moreView) {
        isEnableLoadMore = moreView != null;
        if (moreView != null) {
            // The view is passed in directly, so layoutId returns 0; each update fires the more
            // view's click listener.
            moreViewHolder = new BaseRecyclerViewHolder<T>(moreView) {
                @Override
                protected void update(T model) {
                    AppMethodBeat.i(37425);
                    itemView.callOnClick();
                    AppMethodBeat.o(37425);
                }

                @Override
                protected int layoutId() {
                    return 0;
                }
            };//加载更多View
        } else {
            moreViewHolder = null;
        }
        // Notifies only when there is data, because with an empty list the count is the same
        // whether or not the more row is on.
        if (getListSize() > 0)//有数据时才刷新
            notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = getListSize();
        // For example, 10 items with load-more on gives 11 and 0 items gives 0, so an empty list
        // never shows the more row.
        return isEnableLoadMore && count > 0 ? count + 1 : count;
    }

    protected int getListSize() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public T getItem(int position) {
        // Any position outside the list, including the more slot, yields null.
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public List<T> getList() {
        return list;
    }

    @Override
    public void addData(T model) {
        if (list == null)
            list = new ArrayList<>();
        list.add(model);
    }

    @Override
    public void addList(List<T> list) {
        // A null current list adopts the given list reference itself, so later adds change the
        // caller's list; otherwise the items are appended, and a null argument is ignored.
        if (this.list == null) {
            this.list = list;
        } else if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public void remove(int index) {
        if (list != null && index >= 0 && list.size() > index)
            list.remove(index);
    }

    @Override
    public void remove(T model) {
        // Removes only the first item that compareEqual matches; a null list removes nothing.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (compareEqual(list.get(i), model)) {
                list.remove(i);
                return;
            }
        }
    }

    @Override
    public void clear() {
        if (list != null)
            list.clear();
    }


    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder<T> holder, int position) {
        // Only the more slot in a staggered grid gets full span; the cast expects the staggered
        // layout params that manager gives its children.
        if (position == getListSize() && layoutManager != null
                && layoutManager instanceof StaggeredGridLayoutManager && moreViewHolder != null) {

            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
            holder.itemView.setLayoutParams(lp);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // -2 marks the more slot; with 5 items it is position 5.
        if (position == getListSize())
            return -2;
        return super.getItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == -2 ? moreViewHolder : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Compares by identity by default; subclasses override it to remove by value.
     */
    protected boolean compareEqual(T model, T model1) {
        return model == model1;
    }
}
