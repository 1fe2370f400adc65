/*
 * A RecyclerView that never intercepts touch events whose first pointer is a stylus, which leaves
 * them to its children; other tools are intercepted as usual.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewExt extends RecyclerView {

    public RecyclerViewExt(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewExt(@NonNull Context context,
                           @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewExt(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // For a stylus the && short-circuits, so the superclass interception logic does not run
        // for that event.
        return e.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS && super.onInterceptTouchEvent(e);
    }
}
