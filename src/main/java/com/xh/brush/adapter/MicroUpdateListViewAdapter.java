package com.xh.brush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xh.brush.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that can rebind only the rows showing one item, instead of the whole list.
 */
public abstract class MicroUpdateListViewAdapter<T> extends BaseListViewAdapter<T> {
    private final List<BaseViewHolder<T>> holders = new ArrayList<>();

    public MicroUpdateListViewAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        BaseViewHolder<T> holder = (BaseViewHolder<T>) view.getTag();
        if (holder != null && !holders.contains(holder))
            holders.add(holder);
        return view;
    }

    /**
     * Rebinds each row whose position currently holds item.
     */
    public void notifyDataSetChanged(T item) {
        for (BaseViewHolder<T> holder : holders) {
            int position = holder.getPosition();
            if (item != null && item == getItem(position))
                holder.update(position, item);
        }
    }
}
