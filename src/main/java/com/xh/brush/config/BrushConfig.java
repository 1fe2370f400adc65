/*
 * Keeps one shared instance, made on the first getInstance call, that holds a default empty view
 * and a default error-view listener; RefreshController copies the listener from it when each
 * controller is constructed.
 */
package com.xh.brush.config;

import android.view.View;

import com.xh.brush.listener.OnErrorViewListener;

public class BrushConfig {
    private static BrushConfig config;
    /**
     * Later calls return the same object, so values set once are seen by every reader.
     */
    public static BrushConfig getInstance(){
        if(config==null){
            config=new BrushConfig();
        }
        return config;
    }
    private BrushConfig(){

    }

    private View emptyView;

    private OnErrorViewListener onErrorViewListener;

    /**
     * setEmptyView
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public OnErrorViewListener getOnErrorViewListener() {
        return onErrorViewListener;
    }

    /**
     * setOnErrorViewListener
     * @param onErrorViewListener
     */
    public void setOnErrorViewListener(OnErrorViewListener onErrorViewListener) {
        this.onErrorViewListener = onErrorViewListener;
    }

    public View getEmptyView() {
        return emptyView;
    }


}
