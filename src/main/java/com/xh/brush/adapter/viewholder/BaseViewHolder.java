/*
 * View holder that records which item it shows and forwards child-view clicks to an optional
 * OnItemChildViewClickListener. The adapter calls update(position, obj), which stores the position
 * and then runs the subclass's update(obj).
 */
package com.xh.brush.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.xh.brush.listener.OnItemChildViewClickListener;

/**
 * 类的介绍：带有自定义item子view点击事件的viewHolder类
 */
public abstract class BaseViewHolder<T> extends MyBaseViewHolder<T> {

    private OnItemChildViewClickListener onItemChildViewClickListener;

    public BaseViewHolder(Context context) {
        super(context);
    }

    public void setOnItemChildViewClickListener(OnItemChildViewClickListener onItemChildViewClickListener) {
        this.onItemChildViewClickListener = onItemChildViewClickListener;
    }

    @Override
    protected void onItemChildViewClick(View view, int position, Object obj) {
        // Without a listener the click is dropped; with one, it gets the item position stored by
        // update, then the child view id the base class passed in.
        if (null != onItemChildViewClickListener) {
            onItemChildViewClickListener.onItemChildViewClick(view, this.position, position, obj);
        }
    }

    public void update(int position, T obj) {
        this.position = position;
        update(obj);
    }
}
