/*
 * A ViewPager that never intercepts touches whose first pointer is a stylus, so pen strokes reach
 * the child views instead of becoming page swipes. Finger touches page as normal. Exceptions
 * thrown by the base touch handling are caught, printed and treated as an unhandled event.
 */
package com.xh.module.doquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 自己重写ViewPager  拦截onInterceptTouchEvent方法，拦截触控笔事件
 */
public class XhViewPager extends ViewPager {
    public XhViewPager(Context context) {
        super(context);
    }

    public XhViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(99579);
        // Only pointer index 0 is checked, so a gesture that starts with a finger and adds a
        // stylus as a second pointer is judged by the finger.
        boolean isStylus = ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS;
        if (isStylus) {
            AppMethodBeat.o(99579);
            return false;
        } else {
            try {
                boolean booleanValue = super.onInterceptTouchEvent(ev);
                AppMethodBeat.o(99579);
                return booleanValue;
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(99579);
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(99581);
        try {
            boolean booleanValue = super.onTouchEvent(event);
            AppMethodBeat.o(99581);
            return booleanValue;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(99581);
            return false;
        }
    }
}
