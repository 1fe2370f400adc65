/*
 * Walks a view tree depth-first and passes each leaf view to the callback. Nested ViewGroups are
 * recursed into and then bound directly through BrushUtils.bindDelayContinuousClick instead of
 * through the callback.
 */
package com.xh.brush.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * 通用递归
 */
public class BrushViewLooper {

    public static void loopChildren(ViewGroup viewGroup, ViewChildLooper viewChildLooper) {
        for(int i = 0; viewGroup != null && i < viewGroup.getChildCount(); i++) {
            final View childView = viewGroup.getChildAt(i);
            if(childView instanceof ViewGroup) {
                loopChildren((ViewGroup) childView, viewChildLooper);
                BrushUtils.bindDelayContinuousClick(childView);
            } else {
                viewChildLooper.looperChild(childView);
            }
        }
    }

    public interface ViewChildLooper {
        void looperChild(View child);
    }
}
