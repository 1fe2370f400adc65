/*
 * Refresh callback that receives an int page number.
 */
package com.xh.brush.listener;

/**
 * description: 列表刷新回调
 */
public interface OnRefreshPageListener {
    void onRefresh(int page);
}
