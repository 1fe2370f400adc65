/*
 * Base for holders that build their own view: the constructor inflates layoutId(), binds
 * ButterKnife fields, runs initView then initListener, and tags the root view with the holder so
 * an adapter can get it back through getTag. Subclasses supply update(obj) and the child-click
 * handler.
 */
package com.xh.brush.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public abstract class MyBaseViewHolder<T> {
    protected Context context;
    protected int position;
    protected View rootView;

    public MyBaseViewHolder(Context context) {
        this.context = context;
        // layoutId() runs inside the super constructor, before subclass field initializers, so it
        // must return a constant; 0 means nothing is inflated and every setup step below is
        // skipped.
        if (0 != layoutId()) {
            // 为ViewHolder指定布局文件
            rootView = LayoutInflater.from(context).inflate(layoutId(), null);
        }
        if (null != rootView) {
            ButterKnife.bind(this, rootView);
            initView();
            initListener();
            rootView.setTag(this);
        }
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }


    public int getPosition() {
        return position;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 自定义继承BaseViewHolder的控件根据适配器需求回调
     */

    protected abstract void onItemChildViewClick(View view, int childViewId, Object object);

    /**
     * 使用了tag，记住不要把相同的该viewholder用于不同类型的item
     */
    protected void onItemChildViewClick(View view, int childViewId) {
        onItemChildViewClick(view, childViewId, null);
    }

    /**
     * 【必须重写】传递数据，更新view
     */
    protected abstract void update(T obj);

    protected void initListener() {
    }

    protected void initView() {
    }


    /**
     * 定义传入的layout文件的id
     */
    protected abstract int layoutId();
}
