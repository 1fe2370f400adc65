package com.xh.brush.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.xh.brush.listener.OnChildViewClickListener;

/**
 * FrameLayout that inflates layoutId() into itself, binds its views, then runs initAttributeSet,
 * initView, initListener and initData in that order. Child views report clicks through
 * onChildViewClick to the OnChildViewClickListener.
 */
public abstract class BaseFrameLayout extends FrameLayout {
    /**
     * The inflated layout, or this view itself when layoutId() is 0.
     */
    protected View rootView;
    protected Context context;
    private OnChildViewClickListener onChildViewClickListener;

    public BaseFrameLayout(Context context) {
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (layoutId() != 0) {
            rootView = LayoutInflater.from(context).inflate(layoutId(), this, false);
            addView(rootView);
        } else {
            rootView = this;
        }
        ButterKnife.bind(this, rootView);
        initAttributeSet(attrs);
        initView();
        initListener();
        initData();
    }

    protected int layoutId() {
        return 0;
    }

    protected void initAttributeSet(AttributeSet attrs) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.onChildViewClickListener = listener;
    }

    protected void onChildViewClick(View childView, int position) {
        onChildViewClick(childView, position, null);
    }

    protected void onChildViewClick(View childView, int position, Object entity) {
        if (onChildViewClickListener != null)
            onChildViewClickListener.onChildViewClick(childView, position, entity);
    }
}
