/*
 * RecyclerView whose touch interception depends on the tool type of the event.
 */
package com.xh.questiontype.multitype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class QTRecyclerView extends RecyclerView {

    public QTRecyclerView(Context context) {
        super(context);
    }

    public QTRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QTRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stylus touches are left to the children instead of scrolling the list
        final boolean isStylus = event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS;
        // Only pointer index 0 is checked; finger and mouse events keep the normal interception
        // and scrolling.
        return !isStylus && super.onInterceptTouchEvent(event);
    }
}
