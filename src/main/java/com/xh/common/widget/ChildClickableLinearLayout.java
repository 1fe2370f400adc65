/*
 * Lets a flag make this LinearLayout take every touch event for itself, so while childClickable is
 * false its children get no taps or presses; it starts as true, which leaves touch dispatch to the
 * children as usual.
 */
package com.xh.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 子控件不可点击时拦截所有触摸事件
 */
public class ChildClickableLinearLayout extends LinearLayout {
    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!childClickable) {
            return true;
        }
        return false;
    }

    // 设置子控件是否响应点击事件
    public void setChildClickable(boolean childClickable) {
        this.childClickable = childClickable;
    }
}
