/*
 * Single no-argument callback for a refresh action.
 */
package com.xh.brush.listener;

/**
 * description: 刷新回调
 */
public interface OnRefreshListener {
    void onRefresh();
}
