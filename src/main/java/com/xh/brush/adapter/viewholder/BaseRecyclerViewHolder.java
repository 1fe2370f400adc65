package com.xh.brush.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.xh.brush.listener.OnItemChildViewClickListener;

/**
 * RecyclerView holder that builds its row from layoutId(), binds its views and reports child view
 * clicks with its adapter position. The row is inflated into a container that takes over the
 * row's layout params, because the layout id is only known once the holder exists.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    private OnItemChildViewClickListener onItemChildViewClickListener;

    /**
     * For a view built by the caller; layoutId() is not used and nothing is bound.
     */
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public BaseRecyclerViewHolder(Context context) {
        this(context, null);
    }

    public BaseRecyclerViewHolder(Context context, ViewGroup parent) {
        super(new FrameLayout(context));
        this.context = context;
        View content = LayoutInflater.from(context).inflate(layoutId(), parent, false);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null) {
            itemView.setLayoutParams(params);
            content.setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
        }
        ((FrameLayout) itemView).addView(content);
        ButterKnife.bind(this, itemView);
        initView();
        initListener();
    }

    public void setOnItemChildViewClickListener(OnItemChildViewClickListener listener) {
        this.onItemChildViewClickListener = listener;
    }

    /**
     * Called by the adapter on every bind.
     */
    public void notifyChanged(T data) {
        update(data);
    }

    protected void onItemChildViewClick(View view, int childViewId) {
        onItemChildViewClick(view, childViewId, null);
    }

    /**
     * The listener gets the holder's adapter position, then childViewId as the item view type.
     */
    protected void onItemChildViewClick(View view, int childViewId, Object object) {
        if (onItemChildViewClickListener != null) {
            onItemChildViewClickListener.onItemChildViewClick(view, getAdapterPosition(), childViewId, object);
        }
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected abstract void update(T data);

    protected abstract int layoutId();
}
