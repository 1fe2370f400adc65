/*
 * WebView subclass whose only change is in setOverScrollMode: after applying the mode it calls
 * DensityUtil.setDefault with the hosting Activity, and any exception raised on the way is printed
 * instead of thrown.
 */
package com.xh.common.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.xh.xhcore.common.util.DensityUtil;

/**
 * @PackageName com.xh.common.widget
 * @ClassName: MyWebView
 */

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("NewApi")
    public MyWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // View construction itself calls setOverScrollMode, so this also runs while any of the
        // constructors above is still in progress.
        try {
            super.setOverScrollMode(mode);
            // A context that is not itself an Activity, such as a wrapper, skips the DensityUtil
            // call.
            if (getContext() instanceof Activity) {
                DensityUtil.setDefault((Activity) getContext());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
