/*
 * Keeps one shared, lazily created config that holds an empty-state view and an error-view
 * listener; callers read both through getInstance.
 */
package com.xh.brush.config;

import android.view.View;

import com.xh.brush.listener.OnErrorViewListener;

public class BrushViewConfig {

    //默认为null，请根据业务需求设定，框架没有提供默认值，请根据业务需求自定义
    private View emptyView;
    private OnErrorViewListener onErrorViewListener;

    private static BrushViewConfig config;

    /**
     * The instance is built on the first call, so settings made before then go to that same
     * object.
     */
    public static BrushViewConfig getInstance() {
        if (config == null)
            config = new BrushViewConfig();
        return config;
    }

    private BrushViewConfig() {
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public OnErrorViewListener getOnErrorViewListener() {
        return onErrorViewListener;
    }

    public void setOnErrorViewListener(OnErrorViewListener onErrorViewListener) {
        this.onErrorViewListener = onErrorViewListener;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Passing null drops the stored view and listener, and the next getInstance builds a fresh
     * empty config.
     */
    public static void setConfig(BrushViewConfig config) {
        BrushViewConfig.config = config;
    }
}
