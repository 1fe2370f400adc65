/*
 * Callback pair for reporting a view error and supplying the root view.
 */
package com.xh.brush.listener;

import android.view.View;

/**
 * description: 视图错误回调接口
 */
public interface OnErrorViewListener {

    void onViewError(Throwable throwable);

    View getRootView();
}
