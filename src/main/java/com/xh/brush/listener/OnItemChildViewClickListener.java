package com.xh.brush.listener;

import android.view.View;

/**
 * description: ItemView 上的子 View 点击回调
 */
public interface OnItemChildViewClickListener {
    /**
     * In the multi-level selector windows, entity carries the first-level position, not item data.
     */
    void onItemChildViewClick(View view, int position, int itemViewType, Object entity);
}
