/*
 * Lays out a row with the first child as content at the row's full width and the other children
 * placed after it, past the right edge. Their summed widths form menuWidth. onInterceptTouchEvent
 * takes the gesture only once a move passes the touch slop horizontally from the down point.
 * onTouchEvent then scrolls between 0 and menuWidth and snaps open or shut on release. downX,
 * lastX and dragging carry state from the intercept step to the touch handling.
 */
package com.xh.brush.view.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is its content and whose other children are a menu laid out to the
 * right of it; dragging left reveals the menu, dragging right hides it again. A drag that ends
 * past half of the menu opens it, otherwise it closes.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        // menuWidth is reset here because onMeasure can run more than once per layout.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0)
                width = child.getMeasuredWidth();
            else
                menuWidth += child.getMeasuredWidth();
        }
        // The row's width comes from the first child alone, so the menu lies outside the visible
        // area until the row is scrolled.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content takes the row's measured width, so it fills the row even when the row is
            // wider than the child measured itself.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, child.getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            // This keeps a scrolling parent from taking the gesture once the row is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll and reveals the menu. For example, a
                // scroll of 50, a lastX of 300 and a current x of 280 give 70.
                int x = (int) (getScrollX() + lastX - ev.getX());
                // The scroll is clamped so the row never moves right of its content's start or
                // further left than the menu's width.
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200 px menu, a scroll of 120 snaps open to 200, while a scroll of 100
                // snaps shut to 0.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                dragging = false;
                return true;
            default:
                // Returning true for every action, down included, keeps this view receiving the
                // rest of the gesture.
                return true;
        }
    }
}
