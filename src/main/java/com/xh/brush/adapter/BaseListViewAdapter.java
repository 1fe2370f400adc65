/*
 * Keeps the rows in a list that may be null until it is set or first added to. Reads treat null as
 * empty and an out-of-range position as no item, so a ListView can ask before any data arrives.
 */
package com.xh.brush.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list held here; getViewHolder builds the rows.
 */
public abstract class BaseListViewAdapter<T> extends MyBaseAdapter<T> implements IListAdapter<T> {
    protected List<T> list;

    public BaseListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list != null && position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they do not stay stable across inserts or removals.
        return position;
    }

    @Override
    public void setList(List<T> list) {
        this.list = list;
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
        if (this.list == null) {
            // The first list is kept itself, not copied, so later adds and removes also change the
            // caller's list.
            this.list = list;
        } else if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public void remove(int index) {
        if (list != null && index >= 0 && index < list.size())
            list.remove(index);
    }

    @Override
    public void remove(T model) {
        // Removes the first element equal to model; other duplicates stay.
        if (list != null)
            list.remove(model);
    }

    @Override
    public void clear() {
        if (list != null)
            list.clear();
    }
}
