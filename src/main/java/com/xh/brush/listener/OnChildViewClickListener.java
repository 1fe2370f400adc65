package com.xh.brush.listener;

import android.view.View;

/**
 * description: Item 中的子 View 回调监听
 */
public interface OnChildViewClickListener {
    /**
     * Called with the clicked child view, its item position and that item's data.
     */
    void onChildViewClick(View childView, int position, Object entity);
}
