/*
 * ListView that does not intercept touch streams whose first pointer is a stylus, so pen strokes
 * reach the child views instead of scrolling the list. Finger touches go through normal
 * interception.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewExt extends ListView {
    public ListViewExt(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // 手写笔事件不拦截
        return (ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) ? false:super.onInterceptTouchEvent(ev);
    }
}
