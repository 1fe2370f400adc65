package com.xh.brush.adapter;

import android.content.Context;

import java.util.List;

/**
 * RecyclerView adapter over a list held here; the load-more row stays off unless a view is set.
 */
public abstract class BaseListRecyclerViewAdapter<T> extends BaseLoadMoreRecyclerViewAdapter<T> {

    public BaseListRecyclerViewAdapter(Context context) {
        super(context);
    }

    public BaseListRecyclerViewAdapter(Context context, List<T> list) {
        super(context, list);
    }
}
