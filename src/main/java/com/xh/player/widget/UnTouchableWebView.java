/*
 * A WebView that ignores all touch input and logs its size whenever that size changes. It also
 * restores the hosting Activity's density whenever its over-scroll mode is set.
 */
package com.xh.player.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.xh.xhcore.common.util.DensityUtil;

public class UnTouchableWebView extends WebView {

    public UnTouchableWebView(Context context) {
        super(context);
    }

    public UnTouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Runs each time the over-scroll mode is set, which the View framework also does during
        // construction.
        super.setOverScrollMode(mode);
        // 恢复 Activity 的默认 density 设置
        if (getContext() instanceof Activity) {
            DensityUtil.setDefault((Activity) getContext());
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        Log.d("UnTouchableWebView:", " Width:" + getWidth() + " Height:" + getHeight()) ;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes a touch, so taps and scrolls go to the parent instead of the page.
        return false;
    }
}
