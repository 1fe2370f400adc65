package com.xh.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The lecture canvas's frame: its content scrolls and zooms about a point as the recorded
 * actions ask.
 */
public class ZoomLayout extends FrameLayout {
    private float zoom = 1f;
    private boolean disallowIntercept;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Zooms the content to the scale about the point (in this view's pixels). */
    public void setScale(float scale, float pivotX, float pivotY) {
        zoom = scale;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setPivotX(pivotX + getScrollX());
            getChildAt(i).setPivotY(pivotY + getScrollY());
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
    }

    public float getScale() {
        return zoom;
    }

    /** Back to the unzoomed, unscrolled canvas. */
    public void resetImitate() {
        setScale(1f, 0f, 0f);
        scrollTo(0, 0);
    }

    public void setDisallowInterceptTouchEvent(boolean disallowInterceptTouchEvent) {
        disallowIntercept = disallowInterceptTouchEvent;
        requestDisallowInterceptTouchEvent(disallowInterceptTouchEvent);
    }

    public boolean isDisallowInterceptTouchEvent() {
        return disallowIntercept;
    }
}
