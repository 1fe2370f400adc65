/*
 * ListView adapter base that gets a holder for each new row, gives it the child-click listener,
 * updates it with the position and getItem, and returns its root view.
 */
package com.xh.brush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.xh.brush.adapter.viewholder.BaseViewHolder;
import com.xh.brush.listener.OnItemChildViewClickListener;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    public MyBaseAdapter(Context context) {
        this.context = context;
    }
    /**
     * Subclasses override this to build a holder for a new row; the default returns null.
     */
    protected BaseViewHolder<T> getViewHolder(int position) { return null; }

    @Override
    public abstract T getItem(int position);

    private OnItemChildViewClickListener onItemChildViewClickListener;
    public void setOnItemChildViewClickListener(OnItemChildViewClickListener listener) {
        this.onItemChildViewClickListener=listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> viewHolder;
        // New rows get a fresh holder; recycled rows read it back from the view's tag, so that tag
        // must hold a BaseViewHolder.
        if (convertView == null) {
            viewHolder=getViewHolder(position);
            viewHolder.setOnItemChildViewClickListener(onItemChildViewClickListener);
        }
        else
        {
            viewHolder = (BaseViewHolder<T>) convertView.getTag();
        }
        // The holder is updated with the position and item on every call, whether the row is new
        // or recycled.
        viewHolder.update(position,getItem(position));
        return viewHolder.getRootView();
    }

}
