/*
 * Base RecyclerView adapter that creates holders through getViewHolder, hands each one the shared
 * child-click listener, and binds a position by passing getItem(position) to the holder's
 * notifyChanged.
 */
package com.xh.brush.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.brush.adapter.viewholder.BaseRecyclerViewHolder;
import com.xh.brush.listener.OnItemChildViewClickListener;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {

    protected abstract BaseRecyclerViewHolder<T> getViewHolder(int viewType);

    /**
     * 获取指定下标的数据（在子类中实现）
     *
     * @param position 索引
     * @return 指定下标的数据
     */
    public abstract T getItem(int position);

    protected Context context;
    /**
     * Parent from the latest onCreateViewHolder, set before getViewHolder runs so implementations
     * can use it.
     */
    protected ViewGroup parent;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copied into each holder at creation, so a listener set later reaches only holders created
     * after that.
     */
    private OnItemChildViewClickListener onItemChildViewClickListener;

    public void setOnItemChildViewClickListener(OnItemChildViewClickListener listener) {
        this.onItemChildViewClickListener = listener;
    }

    @Override
    public BaseRecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        BaseRecyclerViewHolder<T> viewHolder=getViewHolder(viewType);
        //设置点击回调
        viewHolder.setOnItemChildViewClickListener(onItemChildViewClickListener);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder<T> holder, int position) {
        //notifyChanged 在每次绑定item时调用，用于数据的具体更新
        holder.notifyChanged(getItem(position));
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull BaseRecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

    }
}
